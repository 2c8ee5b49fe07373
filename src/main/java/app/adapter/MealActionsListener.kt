/*
 * Lets meal rows ask their host to show an info, warning or confirmation message.
 */
package app.adapter

interface MealActionsListener {
    fun showInfo(title: String, message: String)
    fun showWarning(title: String, message: String)
    fun showConfirm(title: String, message: String)
}
