package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * A single-field wrapper whose class, property and key all share one name.
 */
data class HeaderText(
    @ColumnName("HeaderText")       val HeaderText: String

)
