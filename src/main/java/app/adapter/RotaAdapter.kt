/*
 * Shows one row per entry of dates, with a weekday and month-day label and a status built from the
 * shifts, leave or day off of the first staff member. Row i reads DayDetails[i] of Staff[0], so
 * that list is read in the same order as dates. When Staff or DayDetails is null, the row gets its
 * date label but its status text is not set.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.MyRotaResponse
import com.valreto.kitchen.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RotaAdapter(private val myRotaList: MyRotaResponse, private val dates: Array<String>, private val context: Context) :
    RecyclerView.Adapter<RotaAdapter.RotaViewHolder>() {

    class RotaViewHolder(myRotaView: View) : RecyclerView.ViewHolder(myRotaView) {
        val dateView: TextView = myRotaView.findViewById(R.id.tvDate)
        val statusView: TextView = myRotaView.findViewById(R.id.tvStatus)
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RotaViewHolder, i: Int) {
        // The ?. chain yields null when Staff, its first entry or DayDetails is null, and then the
        // let block below is skipped.
        val dayDetail = myRotaList.Staff?.get(0)?.DayDetails?.get(i)
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val timeFormatter: DateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        // Each date must match "yyyy-MM-dd". The label is the abbreviated weekday on one line and
        // "MMM dd" on the next.
        val date: Date = format.parse(dates[i])
        holder.dateView.text = android.text.format.DateFormat.format("EEE", date).toString() + "\n" + android.text.format.DateFormat.format("MMM dd", date)
        dayDetail?.let {
            // Each allocated shift adds its abbreviation, then start and end times. For example, a
            // shift from 09:00 to 17:30 adds "\n<abbreviation>\n09:00 - 17:30\n".
            var status = ""
            if (dayDetail.AllocatedStaff.isNotEmpty()) {
                for (allocatedEmployee in dayDetail.AllocatedStaff) {
                    val startTime = timeFormatter.parse(allocatedEmployee.ShiftStartTime)
                    val endTime = timeFormatter.parse(allocatedEmployee.ShiftEndTime)
                    status += "\n${allocatedEmployee.ShiftAbbrevation}\n${android.text.format.DateFormat.format("HH:mm", startTime)} - ${android.text.format.DateFormat.format("HH:mm", endTime)}\n"
                }
            }
            // Leave, full or half day, appends Leavetype after any shifts; otherwise a day off
            // appends d_o. The na string is added only when there are no shifts and neither flag
            // equals 1. trim then drops the leading and trailing newlines.
            if (dayDetail.IsLeave == 1 || dayDetail.IsHalfDayLeave == 1) {
                status += "\n${dayDetail.Leavetype}"
            } else if (dayDetail.IsDayOff == 1) {
                status += "\n${context.getString(R.string.d_o)}"
            } else if (status.isEmpty()) {
                status += "\n${context.getString(R.string.na)}"
            }
            status = status.trim()
            holder.statusView.text = status
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RotaViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_item_my_rota, parent, false)
        return RotaViewHolder(itemView)
    }
}
