package app.util

/**
 * A mutable box around one value, shared between a row and the listeners built for it, so a
 * listener reads whatever value the row holds when it fires.
 */
class ControlHolder<T>(var value: T)
