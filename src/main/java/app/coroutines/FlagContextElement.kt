/*
 * Mutable on/off flag carried in a coroutine context and looked up by its companion Key. It starts
 * disabled and is changed in place.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FlagContextElement : AbstractCoroutineContextElement(Key) {
    @JvmField
    var enabled = false

    companion object Key : CoroutineContext.Key<FlagContextElement>
}
