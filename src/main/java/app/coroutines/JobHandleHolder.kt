/*
 * Holds a single JobState handle, exposed as a plain Java field.
 */
package app.coroutines

internal class JobHandleHolder(
    @JvmField val handle: JobState
)
