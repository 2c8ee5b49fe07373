/*
 * Converts between Result and the raw state stored for a continuation. Failures become
 * CompletedExceptionally, and successes become either the plain value or a
 * CompletedWithCancellation. unwrapResult turns a raw state back into a Result.
 */
package app.coroutines

import kotlin.coroutines.Continuation

object ContinuationStates {
    /**
     * Any state other than CompletedExceptionally, null included, is returned as a success through
     * an unchecked cast.
     */
    fun <T> unwrapResult(result: Any?, continuation: Continuation<T>): Result<T> {
        return when (result) {
            is CompletedExceptionally -> Result.failure(result.cause)
            else -> Result.success(result as T)
        }
    }

    /**
     * A failure always wins: the exception becomes CompletedExceptionally. Otherwise the bare
     * value is returned.
     */
    fun <T> createCompletedState(result: Result<T>, continuation: ContinuationRef<*>): Any? {
        result.exceptionOrNull()?.let {
            return CompletedExceptionally(it)
        }
        return result.getOrNull()
    }

    /**
     * For example, success 5 with no handler gives 5, and with a handler it gives
     * CompletedWithCancellation(5, handler). A failure gives CompletedExceptionally whether or not
     * a handler is set.
     */
    fun <T> createCancellableState(result: Result<T>, handler: ((Throwable) -> Unit)? = null): Any? {
        result.exceptionOrNull()?.let {
            return CompletedExceptionally(it)
        }
        if (handler == null) {
            return result.getOrNull()
        }

        return CompletedWithCancellation(result.getOrNull(), handler)
    }
}
