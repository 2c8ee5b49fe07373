/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package app.callback

interface VoidCallback {
    fun invoke()
}
