/*
 * On and off toggle callbacks, each passing an Int position and a Boolean reason flag.
 */
package app.callback

interface ToggleListener {

    fun onToggleOn(mPos: Int, reasonValue:Boolean)

    fun onToggleOff(mPos: Int, reasonValue: Boolean)
}
