/*
 * Starts coroutines through the completion's interceptor so that the first resumption is
 * dispatched and can be cancelled. Failures raised while starting go to a continuation instead of
 * being thrown.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Creation and interception happen before the first cancellable resume. Any exception from those
 * steps fails the completion.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * An existing continuation is resumed with Unit. If dispatching throws, the failure is sent to
 * caller, not to completion.
 */
fun startCoroutine(completion: Continuation<Unit>, caller: Continuation<*>){
    try {
        completion.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        caller.resumeWith(Result.failure(e))
    }
}
