/*
 * Two-value visibility choice; there is no third, invisible state.
 */
package app.support

enum class Visibility {
    VISIBLE,
    GONE
}
