/*
 * Mutable pair of a chip's title and whether it is selected.
 */
package app.model

data class ChipModel(
    var title: String,
    var isSelected: Boolean
)
