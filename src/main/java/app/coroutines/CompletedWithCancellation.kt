/*
 * Pairs a successful result with the handler to run if the continuation is cancelled.
 * ContinuationStates builds it when a handler is supplied.
 */
package app.coroutines

class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (Throwable) -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedWithCancellation) return false

        if (result != other.result) return false
        if (onCancellation != other.onCancellation) return false

        return true
    }

    override fun hashCode(): Int {
        // A null result counts as 0, so the hash becomes 31*0 plus the handler's hash.
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + onCancellation.hashCode()
        return result1
    }

    override fun toString(): String {
        return "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
    }
}
