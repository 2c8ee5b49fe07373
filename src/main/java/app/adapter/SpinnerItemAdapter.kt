/*
 * Feeds an AdapterView, such as a Spinner, with residents and shows each one as first name, a
 * space, then last name. getItem returns the ResidentList at the index, and getItemId returns the
 * index itself. getView inflates a new spinner_item row on every call; convertView is not reused.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.model.ResidentList
import app.support.nullToEmpty
import com.valreto.kitchen.R

class SpinnerItemAdapter(private val context: Context, private val items: List<ResidentList>) : BaseAdapter()  {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(index: Int): Any {
        return items[index]
    }

    override fun getItemId(id: Int): Long {
        return id.toLong()
    }

    override fun getView(index: Int, convertView: View?, viewGroup: ViewGroup?): View {
        val view  = LayoutInflater.from(context).inflate(R.layout.spinner_item,viewGroup,false)
        view!!.findViewById<TextView>(R.id.tv_SpinnerItem).text = nullToEmpty((items[index].firstName + " " +items[index].lastName))
        return view
    }

}
