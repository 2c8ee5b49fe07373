/*
 * Three position callbacks, for select, remove and update, each receiving only an Int index.
 */
package app.callback

interface IndexListener {

    fun onSelect(mPos: Int)
    fun onRemove(mPos: Int)
    fun onUpdate(mPos: Int)

}
