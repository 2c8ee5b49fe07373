/*
 * Describes access to one module: a permission id and a module id, a module name, and separate
 * write, read and delete flags, each bound by Gson to the PascalCase key shown.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Permission(
    @SerializedName("PermissionID")     val PermissionID: Int,
    @SerializedName("ModuleID")         val ModuleID: Int,
    @SerializedName("ModuleName")       val ModuleName: String,
    @SerializedName("CanWrite")         val CanWrite: Boolean,
    @SerializedName("CanRead")          val CanRead: Boolean,
    @SerializedName("CanDelete")        val CanDelete: Boolean

)
