/*
 * JobState that always reports inactive and keeps the parent it was given.
 */
package app.coroutines

class InactiveHandle(override val parent: Job?) : JobState {
    override val isActive: Boolean
        get() = false

    override fun toString(): String {
        return super.toString()
    }
}
