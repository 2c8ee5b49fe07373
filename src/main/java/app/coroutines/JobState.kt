/*
 * Minimal job state: whether it is active and its parent Job, which may be null.
 */
package app.coroutines

interface JobState{
    val isActive: Boolean
    val parent: Job?
}
