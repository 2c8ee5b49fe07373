/*
 * Abstract base for a cancellation callback that can also be called as a function of Throwable;
 * subclasses implement onCancel.
 */
package app.coroutines

import kotlinx.coroutines.internal.k_2

abstract class CancelHandler : k_2(), (Throwable) -> Unit {
    abstract fun onCancel(cause: Throwable)
}
