/*
 * Shows a list of observation categories, each row with an icon, a name, a checkbox and a
 * collapsible nested RecyclerView of its subcategories driven by a CategoryAdapter2.
 * onBindViewHolder fills the row and builds the nested adapter from the subcategories that have a
 * name. It also wires the checkbox, expand area and chevron listeners. Checking a category
 * highlights and expands its row. Unchecking collapses it, or first asks in a dialog whether to
 * clear the data if any subcategory is selected. Selection lives on the model objects
 * (category.isSelected, item.isSelected), not in the views, so recycled rows are restored from
 * them at the end of binding.
 */
package app.adapter

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidCallback
import app.model.ObservationsCatagory as ObservationCategory
import app.model.ObservationsSubCatagoryModel as ObservationsSubCategoryModel
import app.model.SubCategoryDetailsList
import app.support.ExpandUtils
import app.support.getCategoryIconRes
import app.viewmodel2.ObservationViewModel
import com.valreto.kitchen.R

class CategoryAdapter(
    private val activity: Activity,
    private val categories: List<ObservationCategory>,
    private val fragmentNavigation: VoidCallback,
    private val onViewClick: PositionListener,
    private val residentName: String,
    private val observationsViewModel: ObservationViewModel
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Shared by all rows. Every bind of a category with a subcategory list and every confirmed
     * clear replaces it, so it refers to the nested adapter created most recently, not to any
     * particular row's.
     */
    private var subCategoryAdapter: CategoryAdapter2? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_categories_list, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The listeners below mix this captured category with a fresh lookup through
        // holder.adapterPosition at click time.
        val category = categories[holder.adapterPosition]

        // getCategoryIconRes picks the icon resource from the category name; the !! makes binding
        // throw if no drawable comes back for it.
        val categoryIcon =
            ContextCompat.getDrawable(activity, getCategoryIconRes(category.ObservationCategoryName))!!
        holder.getCategoryIcon().setImageDrawable(categoryIcon)
        holder.getCategoryText().text = category.ObservationCategoryName
        Log.d("MultiLogCategoryAdapter",category.ObservationCategoryName.toString())

        val subCategoryList = category.subCategoryDetailsList
        if (subCategoryList != null) {
            // Subcategories whose subCategoryName is null are left out of the nested list,
            // although the unchecked path below still counts and clears them on the full list.
            val filterSubList = ArrayList<SubCategoryDetailsList>()
            for (item in subCategoryList) {
                if (item.subCategoryName != null) filterSubList.add(item)
            }
            // A new nested adapter is made on every bind and receives this holder and the
            // resident's ID; category.residentID must be non-null here or the !! throws.
            subCategoryAdapter = CategoryAdapter2(
                activity, filterSubList, fragmentNavigation,
                holder, onViewClick, category.residentID!!, residentName, observationsViewModel
            )
            holder.getSubCategoryList().adapter = subCategoryAdapter
            holder.getSubCategoryList().setHasFixedSize(true)
            holder.getSubCategoryList().layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }

        // Checking always highlights, expands and marks the category. Unchecking collapses
        // directly only when no subcategory has isSelected == true; otherwise it asks before
        // discarding that data.
        holder.getCheckBox().setOnCheckedChangeListener { compoundButton, isSelected ->
            if (isSelected) {
                holder.getSelectionLayout().background =
                    activity.getDrawable(R.drawable.category_selected)
                ExpandUtils.expand(holder.getSubCategoryLayout())
                holder.getExpandIcon()
                    .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_top))
                category.isSelected = true
            } else {
                // Counts over the unfiltered list, so a selected subcategory without a name still
                // leads to the confirmation dialog.
                var selectedCount = 0
                for (item in categories[holder.adapterPosition].subCategoryDetailsList
                    ?: emptyList()) {
                    if (item.isSelected == true) selectedCount++
                }
                if (selectedCount == 0) {
                    holder.getSelectionLayout().background = null
                    ExpandUtils.collapse(holder.getSubCategoryLayout())
                    holder.getExpandIcon().setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_chevron_right
                        )
                    )
                    category.isSelected = false
                } else {
                    if (categories[holder.adapterPosition].subCategoryDetailsList.isNullOrEmpty()) {
                        holder.getSelectionLayout().background = null
                        ExpandUtils.collapse(holder.getSubCategoryLayout())
                        holder.getExpandIcon().setImageDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.ic_chevron_right
                            )
                        )
                        category.isSelected = false
                    } else {
                        // Not cancelable, so back presses and outside taps do not close it; only
                        // the three controls wired below dismiss it.
                        val dialogBuilder = AlertDialog.Builder(activity)
                        dialogBuilder.setCancelable(false)

                        val dialogView =
                            LayoutInflater.from(activity).inflate(R.layout.cancle_dialog, null, false)
                        dialogBuilder.setView(dialogView)

                        val dialog = dialogBuilder.create()
                        // The transparent window background lets the inflated cancle_dialog layout
                        // draw its own shape instead of the default dialog frame.
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val tvTempCloseTitle =
                            dialogView.findViewById<TextView>(R.id.tv_exitDialog_title)
                        val btnTempCloseYes =
                            dialogView.findViewById<AppCompatButton>(R.id.btn_exitDialog_yes)
                        val btnTempCloseNo =
                            dialogView.findViewById<AppCompatButton>(R.id.btn_exitDialog_no)
                        val imgTempCloseDeviceCancel =
                            dialogView.findViewById<ImageView>(R.id.img_cancelDialogClose)

                        tvTempCloseTitle.text =
                            activity.getString(R.string.clear_the_subcategory_data)

                        btnTempCloseYes.setOnClickListener {
                            // Confirming deselects every subcategory of this category, empties its
                            // lookUpInputList and hides the error on each of its controlDetails
                            // fields.
                            for (item in categories[holder.adapterPosition].subCategoryDetailsList
                                ?: emptyList()) {
                                item.isSelected = false
                                item.lookUpInputList = emptyList()
                                for (field in item.controlDetails
                                    ?: emptyList()) {
                                    field.isErrorVisible = false
                                }
                            }
                            // The nested list is rebuilt so the cleared state shows. Unlike the
                            // bind path, this one gets the full list, including subcategories
                            // without a name.
                            subCategoryAdapter = CategoryAdapter2(
                                activity,
                                categories[holder.adapterPosition].subCategoryDetailsList
                                    ?: emptyList(),
                                fragmentNavigation, holder, onViewClick, category.residentID!!, residentName,
                                observationsViewModel
                            )
                            holder.getSubCategoryList().adapter = subCategoryAdapter
                            holder.getSelectionLayout().background = null
                            ExpandUtils.collapse(holder.getSubCategoryLayout())
                            holder.getExpandIcon().setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity, R.drawable.ic_chevron_right
                                )
                            )
                            category.isSelected = false
                            dialog.dismiss()
                        }

                        btnTempCloseNo.setOnClickListener {
                            // Re-checking fires the checked listener again with true, which
                            // re-applies the highlight, the expansion and category.isSelected =
                            // true; the subcategory data is untouched.
                            holder.getCheckBox().isChecked = true
                            dialog.dismiss()
                        }

                        // Only dismisses: the box stays unchecked while the subcategory data and
                        // category.isSelected keep their values.
                        imgTempCloseDeviceCancel.setOnClickListener { dialog.dismiss() }

                        dialog.show()
                    }
                }
            }
        }

        // Tapping anywhere in the expand area acts like tapping the chevron.
        holder.getExpandLayout().setOnClickListener {
            holder.getExpandIcon().performClick()
        }

        holder.getExpandIcon().setOnClickListener {
            // Toggles on the panel's current visibility, independently of the checkbox, and swaps
            // the icon between ic_top (open) and ic_chevron_right (closed).
            if (holder.getSubCategoryLayout().visibility == View.VISIBLE) {
                ExpandUtils.collapse(holder.getSubCategoryLayout())
                holder.getExpandIcon()
                    .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_chevron_right))
            } else {
                ExpandUtils.expand(holder.getSubCategoryLayout())
                holder.getExpandIcon()
                    .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_top))
            }
        }

        // Runs after the listener is attached. If the recycled checkbox's state differs from
        // category.isSelected, the listener fires and brings the highlight and expansion in line.
        // A null isSelected counts as unchecked.
        holder.getCheckBox().setChecked(category.isSelected ?: false)

    }

    /**
     * Forwards only to the most recently created nested adapter, and throws through !! if no row
     * with a subcategory list has been bound yet.
     */
    fun setSpinnerData(spinnerData: ArrayList<ObservationsSubCategoryModel>) {
        subCategoryAdapter!!.setSpinnerData(spinnerData)
    }

    /**
     * Each view is found once when the holder is created and reused across binds.
     */
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getSelectionLayout(): LinearLayoutCompat {
            return selectionLayout
        }

        fun getSubCategoryLayout(): LinearLayout {
            return subCategoryLayout
        }

        fun getCategoryText(): TextView {
            return categoryText
        }

        fun getCheckBox(): CheckBox {
            return checkBox
        }

        fun getCategoryIcon(): ImageView {
            return categoryIcon
        }

        fun getSubCategoryList(): RecyclerView {
            return subCategoryList
        }

        fun getExpandLayout(): LinearLayoutCompat {
            return expandLayout
        }

        fun getExpandIcon(): ImageView {
            return expandIcon
        }

        private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox_category)
        private val categoryIcon: ImageView = itemView.findViewById(R.id.img_category_icon)
        private val categoryText: TextView = itemView.findViewById(R.id.text_category)
        private val expandIcon: ImageView = itemView.findViewById(R.id.ivExpand)
        private val expandLayout: LinearLayoutCompat = itemView.findViewById(R.id.clExpand)
        private val subCategoryLayout: LinearLayout =
            itemView.findViewById(R.id.layout_subcategoryDeatials)
        private val noSubCategoryText: TextView = itemView.findViewById(R.id.tvNoSubCat)
        private val subCategoryList: RecyclerView = itemView.findViewById(R.id.rvSubCategoryDetails)
        private val selectionLayout: LinearLayoutCompat = itemView.findViewById(R.id.llCatSelection)

    }

    override fun getItemCount(): Int {
        return categories.size
    }

}
