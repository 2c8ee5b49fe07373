/*
 * Starts a suspending block directly on the caller's thread. The block returns either the
 * suspension marker or a completed value. Failures are handled in two ways: they are wrapped and
 * passed through the completion's U method, or they are delivered to the completion through
 * resumeWith.
 */
package coroutines

import app.coroutines.l1_2
import app.coroutines.v_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.s_2
import kotlinx.coroutines.internal.updateThreadContext

 /**
  * A thrown exception is wrapped in v_2 and handled like a result. A non-suspended result goes to
  * completion.U. If that returns l1_2.b, the caller sees suspension; if it returns a v_2, its
  * field a is thrown; otherwise the value is unwrapped through l1_2.h.
  */
 fun <T, R> startCoroutineUninterceptedOrReturn(completion: s_2<in T>, receiver: R, block: Function2<R,Continuation<T>,Any?>): Any?{
    val result = try {
        block.invoke(receiver, completion)
    } catch (e: Throwable) {
        v_2(e)
    }
    return if (result == COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
    } else {
        val state = completion.U(result)
        if (state == l1_2.b)
            COROUTINE_SUSPENDED
        else {
            if (state is v_2) throw state.a
            l1_2.h(state)
        }
    }
}
/**
 * The completion's thread context is installed for the block and restored in finally, even if the
 * block throws. If the block suspends, nothing is resumed here, because the block resumes the
 * completion itself later.
 */
fun <R, T> Function2<R,Continuation<T>,Any?>.startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val probeCompletion = probeCoroutineCreated(completion)
    val result: Any?
    try {
        // Run the block with the completion's thread context installed
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            result = invoke(receiver, probeCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        probeCompletion.resumeWith( Result.failure(e))
        return
    }
    if (result != COROUTINE_SUSPENDED) {
        probeCompletion.resumeWith( Result.success(result as T))
    }
}
