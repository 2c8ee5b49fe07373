package app.model

import serialization.ColumnName

/**
 * A single-field wrapper whose class, property and key all share one name.
 */
data class HeaderText(
    @ColumnName("HeaderText")       val HeaderText: String

)
