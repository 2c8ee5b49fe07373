/*
 * Wraps a continuation as a scope coroutine whose context always contains EmptyContextElement,
 * adding it only when missing. On each resume, afterResume first restores any thread context saved
 * by claim. It then converts the raw state to a Result and resumes the wrapped continuation inside
 * that continuation's own thread context. claim stores the pair that the next afterResume
 * consumes, and tryReleaseClaim drops it.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

class DispatchedContinuation<T>(
    context: CoroutineContext,
    continuation: Continuation<T>
) : ScopeCoroutine<T>(if (context[EmptyContextElement] != null) context else context + EmptyContextElement, continuation) {
    private var claimedContext: CoroutineContext? = null
    private var claimedValue: Any? = null


    override fun afterResume(result: Any?) {
        // The saved context is restored and cleared first, so a claim is applied at most once.
        claimedContext?.let {
            restoreThreadContext(it, claimedValue)
            claimedContext = null
            claimedValue = null
        }

        val state = ContinuationStates.unwrapResult(result, uCont)
        val realContext = uCont.context
        // oldValue is what must be restored once resumeWith returns.
        val oldValue = updateThreadContext(realContext, null)
        val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
            UndispatchedCoroutine.updateCompletion(uCont, realContext, oldValue)
        } else null
        try {
            uCont.resumeWith(state)
        } finally {
            // This runs even if resumeWith throws. With no undispatched object, or when its
            // tryReleaseClaim returns true, the thread context is put back to oldValue here.
            if (undispatched == null || undispatched.tryReleaseClaim()) {
                restoreThreadContext(realContext, oldValue)
            }
        }
    }

    /**
     * Clears the saved context and value.
     * Returns false if nothing was saved.
     */
    fun tryReleaseClaim(): Boolean {
        if (claimedContext == null) return false
        claimedContext = null
        claimedValue = null
        return true
    }

    /**
     * Saves the context and value that are restored before the next resume.
     */
    fun claim(context: CoroutineContext, value: Any?) {
        claimedContext = context
        claimedValue = value
    }
}
