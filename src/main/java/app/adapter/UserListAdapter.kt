/*
 * Lists users by name and profile image and reports card taps by position through
 * ItemClickListener. onBindViewHolder hands off to the holder's bind, which reads the adapter's
 * users list. The list must be non-null, because both getItemCount and bind dereference it with
 * !!.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.UsersResponse
import app.support.AppConfig
import app.support.nullToEmpty
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import de.hdodenhof.circleimageview.CircleImageView

class UserListAdapter(
    val context: Context, val users: List<UsersResponse>?, val listener: ItemClickListener
) : RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_all_users, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return users!!.size
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are declared nullable, but bind dereferences each one with !!, so a missing id
         * in the layout throws at bind time.
         */
        private var cardLayout: RelativeLayout? = itemView.findViewById(R.id.cardlayout)
        private var carerName: TextView? = itemView.findViewById(R.id.text_carername)
        private var message: TextView? = itemView.findViewById(R.id.text_message)
        private var dateTime: TextView? = itemView.findViewById(R.id.text_datetime)
        private var carerImage: CircleImageView? = itemView.findViewById(R.id.img_carer)

        fun bind(position: Int) {

            val item = users!![position]
            carerName!!.text = nullToEmpty(item.UserName)
            // Both fields are cleared on every bind, so a recycled row never shows text left from
            // another user.
            dateTime!!.text = ""
            message!!.text = ""
            // Spaces in UploadPath are encoded as %20. A null path loads the bare base URL, which
            // falls back to ic_profile if the load fails.
            Glide.with(context)
                .load(AppConfig.profileImageBaseUrl + (item.UploadPath?.replace(" ", "%20")
                    ?: ""))
                .error(R.drawable.ic_profile).into(carerImage!!)

            // The click reports the position captured at this bind, not a user object.
            cardLayout!!.setOnClickListener { onCardClicked(this@UserListAdapter, position, it) }

        }

        private fun onCardClicked(adapter: UserListAdapter, position: Int, view: View) {
            adapter.listener.onItemClick(position)
        }
    }

    /**
     * Implemented by the owner of the list to receive the tapped row's index into users.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)

    }

}
