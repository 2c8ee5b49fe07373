package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The first three properties carry no c_2 annotation, unlike the last three.
 */
data class ControlDetailsRequest(
    var SubCategoryTransactionalID: Int,
    var SubCategoryName: String,
    var ResultValueOffline: String,
    @c_2("FK_LU_ControlType") var fK_LU_ControlType: Int,
    @c_2("SubCategoryDefination_TransactionalID") var subCategoryDefination_TransactionalID: Int,
    @c_2("ResultValue") var ResultValue: String
)
