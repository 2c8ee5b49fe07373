package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * The three flags are independent, and nothing in this type makes one imply another.
 */
data class Permission(
    @ColumnName("PermissionID")     val PermissionID: Int,
    @ColumnName("ModuleID")         val ModuleID: Int,
    @ColumnName("ModuleName")       val ModuleName: String,
    @ColumnName("CanWrite")         val CanWrite: Boolean,
    @ColumnName("CanRead")          val CanRead: Boolean,
    @ColumnName("CanDelete")        val CanDelete: Boolean

)
