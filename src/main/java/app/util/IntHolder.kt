package app.util

/**
 * A mutable box around one Int, shared between a row and the listeners built for it.
 */
class IntHolder(var value: Int)
