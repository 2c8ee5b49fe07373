/*
 * Gson request body for one page of residents; the page is chosen by pageNumber and pageSize.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * pageNumber alone is var, so one request can be advanced page by page; a null SearchKeyWord is
 * dropped under Gson's default settings.
 */
data class OfflineResidentsRequest(
    @SerializedName(value = "FK_CareHomeID")
    val FK_CareHomeID: Int,
    @SerializedName(value = "SearchKeyWord")
    val SearchKeyWord: String?,
    @SerializedName(value = "ResidentStageID")
    val ResidentStageID: Int,
    @SerializedName(value = "PageNumber")
    var pageNumber: Int,
    @SerializedName(value = "PageSize")
    val pageSize: Int
)
