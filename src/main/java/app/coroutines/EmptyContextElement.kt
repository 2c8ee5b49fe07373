/*
 * Context element that is its own key and carries no data. Its presence marks a context, and
 * DispatchedContinuation adds it when missing.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

internal object EmptyContextElement : CoroutineContext.Element, CoroutineContext.Key<EmptyContextElement> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
