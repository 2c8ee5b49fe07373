/*
 * Binds each TasksList to a task row with its date, assigner, area, action, id, notes, a status
 * badge and struck-through text for inactive tasks. onBindViewHolder fills in the text first. Then
 * show() picks the badge and the edit button from the status, and after that the inactive and
 * reassigned checks may hide the edit button, so the later checks win. Edit taps hand the task to
 * TaskEditListener, and timeline taps open TasksTimelineViewActivity with the task as an extra.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.TasksList
import com.valreto.kitchen.R.id as ResourceIds
import app.support.nullToEmpty
import com.valreto.kitchen.R
import com.valreto.kitchen.ui.activity.TasksTimelineViewActivity
import com.valreto.kitchen.util.ReadMoreText
import java.text.SimpleDateFormat
import java.util.Locale

class TaskAdapter(
    private val context: Context,
    private val tasks: List<TasksList>,
    private val listener: TaskEditListener
) : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {
    /**
     * Read only while binding; setShowActions requests no refresh, so the change applies to rows
     * bound after the call.
     */
    private var showActions = true

    interface TaskEditListener {
        fun onTaskEdit(position: TasksList)
    }

    private fun onEditClick(position: TasksList, view: View) {
        listener.onTaskEdit(position)
    }

    private fun onTimelineClick(position: TasksList, view: View) {
        // The task is attached under the key TASK_DATA, and any reader must use that same key.
        val intent = Intent(context, TasksTimelineViewActivity::class.java)
        intent.putExtra("TASK_DATA", position)
        context.startActivity(intent)
    }

    inner class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val taskDateText: TextView = itemView.findViewById(ResourceIds.task_date)
        val assignedText: TextView = itemView.findViewById(ResourceIds.task_assigned)
        val areaText: TextView = itemView.findViewById(ResourceIds.task_environment)
        val actionText: TextView = itemView.findViewById(ResourceIds.task_action)
        val openText: TextView = itemView.findViewById(ResourceIds.task_status_open)
        val completedText: TextView = itemView.findViewById(ResourceIds.task_status_completed)
        val inProgressText: TextView = itemView.findViewById(ResourceIds.task_status_in_progress)
        val editButton: ImageButton = itemView.findViewById(ResourceIds.task_edit)
        val notesText: ReadMoreText = itemView.findViewById(ResourceIds.task_notes)
        val timelineButton: ImageButton = itemView.findViewById(ResourceIds.task_timeline)
        val taskIdText: TextView = itemView.findViewById(ResourceIds.task_id)
    }

    fun setShowActions(show: Boolean) {
        this.showActions = show
    }

    override fun getItemCount(): Int = tasks.size

    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_tasks, parent, false)
        return TaskViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = tasks[position]

        // A null assignedDate becomes an empty string, which fails to parse, so the date text ends
        // up empty.
        holder.taskDateText.text = formatDate(task.assignedDate ?: "", "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm")
        holder.assignedText.text = "Assigned by " + (task.assignedBy ?: "")
        holder.areaText.text = task.area
        holder.actionText.text = task.actionRequired
        holder.taskIdText.text = task.taskID

        // Hidden action buttons use INVISIBLE so the row layout keeps its shape; later checks
        // switch the edit button to GONE only while showActions is true.
        if (showActions) {
            holder.editButton.visibility = View.VISIBLE
            holder.timelineButton.visibility = View.VISIBLE
        } else {
            holder.editButton.visibility = View.INVISIBLE
            holder.timelineButton.visibility = View.INVISIBLE
        }

        val notes = task.additionalComments
        // Null or empty notes leave the field blank instead of showing the Notes label.
        if (!notes.isNullOrEmpty()) {
            holder.notesText.text = "Notes : " + nullToEmpty(notes)
            holder.notesText.invalidate()
        } else {
            holder.notesText.text = ""
            holder.notesText.invalidate()
        }

        // 1 = open, 2 = in progress, 3 = completed
        when (task.status) {
            // Status 1 shows the edit button and the open badge, status 2 shows the edit button
            // and the in-progress badge, and status 3 shows only the completed badge; any other
            // value leaves these views as they were.
            1 -> show(holder, true, false, true)
            2 -> show(holder, true, true, false)
            3 -> show(holder, false, false, false)
        }

        holder.editButton.setOnClickListener { onEditClick(task, it) }

        // Inactive tasks lose the edit button and get struck-through text. Assigning the flag
        // outright replaces all other paint flags on those views, while the active branch ANDs
        // with the inverse and clears only the strike-through bit.
        if (task.isActive == false) {
            if (showActions) {
                holder.editButton.visibility = View.GONE
            }
            val flag = Paint.STRIKE_THRU_TEXT_FLAG
            holder.taskDateText.paintFlags = flag
            holder.assignedText.paintFlags = flag
            holder.areaText.paintFlags = flag
            holder.actionText.paintFlags = flag
            holder.notesText.paintFlags = flag
        } else {
            val clear = Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.taskDateText.paintFlags = holder.taskDateText.paintFlags and clear
            holder.assignedText.paintFlags = holder.assignedText.paintFlags and clear
            holder.areaText.paintFlags = holder.areaText.paintFlags and clear
            holder.actionText.paintFlags = holder.actionText.paintFlags and clear
            holder.notesText.paintFlags = holder.notesText.paintFlags and clear
        }

        // Runs after the status and inactive rules, so a reassigned task never offers the edit
        // button, whatever its status.
        if (task.isReassigned == true && showActions) {
            holder.editButton.visibility = View.GONE
        }

        holder.timelineButton.setOnClickListener { onTimelineClick(task, it) }
    }

    /**
     * showEdit is ignored while showActions is false, which leaves the edit button INVISIBLE as
     * set during binding; the badges are updated either way.
     */
    private fun show(holder: TaskViewHolder, showEdit: Boolean, showProgress: Boolean, showOpen: Boolean) {
        if (showActions) {
            holder.editButton.visibility = (if (showEdit) View.VISIBLE else View.GONE)
        }

        holder.inProgressText.visibility = (if (showProgress) View.VISIBLE else View.GONE)
        holder.openText.visibility = (if (showOpen) View.VISIBLE else View.GONE)

        // show completed only if others are hidden
        holder.completedText.visibility =
            (if (!showProgress && !showOpen && !showEdit) View.VISIBLE else View.GONE)
    }

    /**
     * Parses the date with the input pattern and reformats it with the output pattern, both in the
     * English locale; any parse failure gives an empty string instead of an exception.
     */
    private fun formatDate(date: String, input: String, output: String): String {
        return try {
            val sdf = SimpleDateFormat(input, Locale.ENGLISH)
            val formatter = SimpleDateFormat(output, Locale.ENGLISH)
            formatter.format(sdf.parse(date))
        } catch (e: Exception) {
            ""
        }
    }
}
