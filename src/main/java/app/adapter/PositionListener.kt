/*
 * Callback that passes a new position, as an Int, to whoever listens.
 */
package app.adapter

interface PositionListener {
    fun onPositionChanged(position: Int)
}
