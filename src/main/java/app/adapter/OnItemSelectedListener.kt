/*
 * Callback that reports a selected item by its position.
 */
package app.adapter

interface OnItemSelectedListener {
    fun onItemSelected(position: Int)
}
