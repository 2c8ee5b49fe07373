/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit generates the code that
 * builds and sends each request. For each method, the annotation gives the relative path and verb.
 * The {Name} placeholders in the path are filled from the @Path arguments, @Body objects are
 * serialized by the configured converter, and @Part arguments are assembled into multipart forms.
 * The interface keeps no state. Every method returns a cold RxJava Single or Observable, so
 * nothing is sent until something subscribes, and each new subscription issues a fresh request.
 * Many offlinesync endpoints take page number and size in the path, so callers walk those lists
 * page by page.
 */
package app.api

import app.carer.model.SaveIncidentFormObservationResponse
import app.model.AllUsersResponse
import app.model.ApiResponse
import app.model.AppUpdateModel
import app.model.AppointmentResponse
import app.model.CarePlanMarkReadRequest
import app.model.CarePlanMarkReadResponse
import app.model.CarePlanPdfResponse
import app.model.CareHomeApprovedEnquiryListRequest
import app.model.CareHomeResponse
import app.model.ChangePasswordRequest
import app.model.ContactDetailsResponse
import app.model.DeleteOrderRequest
import app.model.DeleteResult
import app.model.DishItem2
import app.model.DishItem3
import app.model.DishResponse
import app.model.EnquiryDetailsListModel
import app.model.FeedbackModel
import app.model.FeedbackResponse
import app.model.FluidDetailResponse
import app.model.ForgotPasswordResponse
import app.model.GetInfectionControlTimelineViewResponse
import app.model.GetOfflineTasksRequest
import app.model.GetTasksResponse
import app.model.GroupResponse
import app.model.HomeEnquiryListResponse
import app.model.IncidentLogResponse
import app.model.IncidentLookupsResponse
import app.model.IncidentRequest
import app.model.IncidentResponse
import app.model.KitchenLookupResponse
import app.model.LastSyncDateResponse
import app.model.LoginRequest
import app.model.LoginResult
import app.model.MealPlanEntry
import app.model.MealPlanRequest
import app.model.MealPlannerByIdResponse
import app.model.MealPlannerSaveResponse
import app.model.MessageStatusResponse
import app.model.MessagesRequest
import app.model.MessagesResponse
import app.model.MessagesSummary
import app.model.MyProfileUpdateRequest
import app.model.MyRotaRequest
import app.model.MyRotaResponse
import app.model.NarrativeBindingItem
import app.model.NotificationAlert
import app.model.NotificationResolvedRequest
import app.model.NotificationsResponse
import app.model.ObservationCategory
import app.model.ObservationDatesModel
import app.model.ObservationIconsDataResponse
import app.model.ObservationNewDataModel
import app.model.ObservationRecordingRequest
import app.model.ObservationScheduleRequest
import app.model.ObservationsDataModel
import app.model.OffDeleteFeedbackRequest
import app.model.OffDeleteOrderRequest
import app.model.OffNarativeResult
import app.model.OffNewOrderRequest
import app.model.OffOverDueResult
import app.model.OffResIconsResult
import app.model.OffSaveFeedbackRequest
import app.model.OfferedFoodObsModel
import app.model.OfflineMessagesResponse
import app.model.OfflineObservationCategory
import app.model.OfflineOrdersRequest
import app.model.OfflineOrdersResponse
import app.model.OfflineResidentObservationRecord
import app.model.OfflineResidentsRequest
import app.model.OfflineResidentsResponse
import app.model.OfflineSaveMultiObservationResponse
import app.model.OfflineSaveObservationRecordingRequest
import app.model.OfflineSaveObservationResponse
import app.model.OrderDeleteRequest
import app.model.OrderDetailResponse
import app.model.OrderFeedbackRequest
import app.model.OrderStatusResponse
import app.model.OverDueResponse
import app.model.ProfileDetailsRequest
import app.model.ProfileDetailsResponse
import app.model.ProfilePicUploadResponse
import app.model.ProfilePicUploadResponse2
import app.model.RecordingMedia
import app.model.RepositioningData
import app.model.Result
import app.model.ResetPasswordRequest
import app.model.ResidentUpload
import app.model.ResidentsListResponse
import app.model.RiskAssessmentPdf
import app.model.RolePermissionResponse
import app.model.SaveAlertsResponse
import app.model.SaveDishRequest
import app.model.SaveIncidentCommentRequest
import app.model.SaveIncidentFormObservationRequest
import app.model.SaveManualAlertRequest
import app.model.SaveMealPlannerRequest
import app.model.SaveMultiObservationRecordingRequest
import app.model.SaveObservationRecordingRequest
import app.model.SaveObservationResponse
import app.model.SaveOffOrderResponse
import app.model.SaveOrderRequest
import app.model.SendMessageModel
import app.model.SendOfflineMessageModel
import app.model.TaskQuery
import app.model.TasksCountResponse
import app.model.TasksTimelineViewResponse
import app.model.UnclearNotificationCountRequest
import app.model.UnclearNotificationCountResponse
import app.model.UpcomingEventsRequest
import app.model.UpcomingEventsResponse
import app.model.UpcomingObservationsResponse
import app.model.UpcomingOrder
import app.model.UpcomingOrderResponse
import app.model.UpdateTaskStatusRequest
import app.model.UserDetailsResponse
import app.model.UserRolesResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.RequestBody

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Retrofit.create turns this into a proxy. The builder's base URL is prefixed to every relative
 * path, and the builder must have an RxJava 2 call adapter and a body converter for these model
 * types, otherwise building a call fails. With that adapter, a non-2xx status reaches the
 * subscriber as an error rather than as a parsed response.
 */
interface ApiService {

    /**
     * The LoginRequest is written as the request body, and the Single emits one LoginResult or an
     * error.
     */
    @POST("authentication/userLogin")
    fun login(@Body request: LoginRequest): Single<LoginResult>

    /**
     * The username becomes a single path segment, so it is percent-encoded; a "/" inside it turns
     * into %2F instead of adding a segment.
     */
    @GET("user/forgotPassword/{Username}")
    fun forgotPassword(@Path("Username") username: String): Single<ForgotPasswordResponse>

    @POST("user/resetPassword")
    fun resetPassword(@Body request: ResetPasswordRequest): Single<Result<String>>

    /**
     * The response is a bare ContactDetailsResponse, not wrapped in the Result type that many
     * sibling calls use.
     */
    @GET("User/getContactProfessionDetails/{CareHomeId}")
    fun getContactProfessionDetails(@Path("CareHomeId") CareHomeId: String): Single<ContactDetailsResponse>

    /**
     * This call returns its payload inside Result, so callers unwrap it before reading the profile
     * details.
     */
    @POST("upload/GetUploadDetails")
    fun getUploadDetails(@Body request: ProfileDetailsRequest): Single<Result<ProfileDetailsResponse>>

    /**
     * The two text fields go as named form parts, each carrying whatever content type its
     * RequestBody has. The file part has no name in its annotation because a MultipartBody.Part
     * must carry its own form name and filename.
     */
    @Multipart
    @POST("upload/UploadFile")
    fun uploadFile(
        @Part("UploadTypeId") uploadTypeId: RequestBody,
        @Part("ResidentID") ResidentID: RequestBody,
        @Part getFile: MultipartBody.Part
    ): Single<ProfilePicUploadResponse>

    /**
     * The user id fills the last segment; the call returns Result wrapping a String.
     */
    @GET("authentication/userLogout/{UserId}")
    fun logout(@Path("UserId") loginuserId: String): Single<Result<String>>

    /**
     * Profile changes go as a JSON body; the reply is Result wrapping a String.
     */
    @POST("User/updateUser")
    fun updateUser(@Body request: MyProfileUpdateRequest): Single<Result<String>>

    @POST("notification/SaveMessage")
    fun saveMessage(@Body request: SendMessageModel): Single<Result<String>>


    /**
     * The Int id is rendered with toString, so (42, "5") requests
     * notification/getNotificationAlert/42/5.
     */
    @GET("notification/getNotificationAlert/{UserId}/{CarehomeID}")
    fun getNotificationAlert(
        @Path("UserId") loginuserId: Int,
        @Path("CarehomeID") careHomeID: String
    ): Single<Result<NotificationsResponse>>


    /**
     * The fourth segment is fixed to "true" in the template, and the IsRead argument fills
     * {IsClear}. For example, (7, 0, "3") requests notification/GetAllMessagesSummary/7/0/true/3.
     */
    @GET("notification/GetAllMessagesSummary/{FK_SenderID}/{IsClear}/true/{carehomeId}")
    fun getMessagesSummary(
        @Path("FK_SenderID") FK_SenderID: Int,
        @Path("IsClear") IsRead: Int,
        @Path("carehomeId") careHomeID: String
    ): Single<Result<MessagesSummary>>

    /**
     * The trailing slash in the annotation is kept, so the request path ends with "/".
     */
    @POST("notification/getUnClearMessages/")
    fun getUnClearMessages(@Body request: UnclearNotificationCountRequest): Single<UnclearNotificationCountResponse>

    @POST("notification/clearMarkAsResolved")
    fun clearMarkAsResolved(@Body request: NotificationResolvedRequest): Single<Result<String>>

    /**
     * Parameters are declared in the opposite order to the placeholders, but Retrofit matches them
     * by name. A call with ("3", "7") therefore requests notification/GetMessageContactList/7/3.
     */
    @GET("notification/GetMessageContactList/{LoginUserId}/{FK_CareHomeID}")
    fun getMessageContactList(
        @Path("FK_CareHomeID") FK_CareHomeID: String,
        @Path("LoginUserId") LoginUserId: String
    ): Single<AllUsersResponse>


    @POST("Kitchen/saveKitchenDish")
    fun saveKitchenDish(@Body request: SaveDishRequest): Single<DishResponse>

    @POST("User/UpdateUserPassword")
    fun updateUserPassword(@Body request: ChangePasswordRequest): Single<Result<String>>

    /**
     * Page number and size travel as path segments, and the Observable emits one page and then
     * completes. Callers request further pages by calling again with a higher PageNumber.
     */
    @GET("offlinesync/GetOfflineNarrative/{CarehomeID}/{PageNumber}/{PageSize}")
    fun getOfflineNarrative(
        @Path("CarehomeID") carehomeID: String,
        @Path("PageNumber") PageNumber: Int,
        @Path("PageSize") PageSize: Int
    ): Observable<OffNarativeResult>


    /**
     * The login user id fills {userid} after the care home id.
     */
    @GET("CareHome/getCareHomes/{carehomeid}/{userid}")
    fun getCareHomes(
        @Path("carehomeid") CarehomeID: String,
        @Path("userid") loginUserId: String
    ): Single<CareHomeResponse>

    @POST("enquiry/getCareHomeApprovedEnquiryList")
    fun getCareHomeApprovedEnquiryList(
        @Body request: CareHomeApprovedEnquiryListRequest
    ): Single<HomeEnquiryListResponse>

    /**
     * The list of meal plan entries arrives inside Result.
     */
    @POST("Kitchen/GetMealPlanner")
    fun getMealPlannerList(@Body request: MealPlanRequest): Single<Result<List<MealPlanEntry>>>

    /**
     * Takes no arguments, so every call requests the same path.
     */
    @GET("User/getroles")
    fun getroles(): Single<UserRolesResponse>

    @GET("enquiry/getResidentFloorList/{CareHomeID}")
    fun getResidentFloorList(
        @Path("CareHomeID") CareHomeID: String
    ): Single<ResidentsListResponse>

    /**
     * Whatever string is passed fills the {LoginUserId} segment.
     */
    @GET("offlinesync/GetSyncStatus/{LoginUserId}")
    fun getSyncStatus(@Path("LoginUserId") CareHomeID: String): Single<Result<LastSyncDateResponse>>

    /**
     * Despite being a GET, the reply type is SaveAlertsResponse, the same type saveManualAlert
     * returns.
     */
    @GET("notification/MarkAllAsRead/{LoginuserID}")
    fun markAllAsRead(@Path("LoginuserID") CareHomeID: String): Single<SaveAlertsResponse>

    /**
     * The user id and the care home id each fill their own segment, in that order.
     */
    @GET("QA/getAllQATaskList/{userId}/{careHomeID}")
    fun getAllQATaskList(
        @Path("userId") userID: String,
        @Path("careHomeID") careHomeID: String
    ): Single<TasksCountResponse>

    @POST("QA/getViewAllTasksList")
    fun getViewAllTasksList(@Body newRequest: TaskQuery): Single<GetTasksResponse>

    /**
     * The second segment is the literal text null, so "12" requests
     * observation/getOrderDetails/12/null. getOrderDetailsByRecordingId fills that same slot with
     * a recording id.
     */
    @GET("observation/getOrderDetails/{ResidentID}/null")
    fun getOrderDetails(@Path("ResidentID") ResidentID: String): Single<OrderDetailResponse>

    @GET("carehome/getRolePemrissionsByRoleID/{UserRoleID}")
    fun getRolePemrissionsByRoleID(@Path("UserRoleID") UserRoleID: String): Single<RolePermissionResponse>

    /**
     * The Int id is written with toString into the path.
     */
    @GET("User/getUserDetails/{UserId}")
    fun getUserDetails(@Path("UserId") UserId: Int): Single<UserDetailsResponse>

    /**
     * The update is posted as a body, and the reply is parsed as AppointmentResponse.
     */
    @POST("QA/updateQAAction")
    fun updateQAAction(@Body updateValuesObject: UpdateTaskStatusRequest): Single<AppointmentResponse>

    /**
     * The Int action id fills the last segment.
     */
    @GET("QA/getActionHistoryByActionID/{ID}")
    fun getActionHistoryByActionID(@Path("ID") ID: Int): Single<TasksTimelineViewResponse>

    /**
     * Same shape as the previous call, but the reply is parsed into the infection-control timeline
     * type.
     */
    @GET("QA/getICActionHistoryByICActionID/{ID}")
    fun getICActionHistoryByICActionID(@Path("ID") ID: Int): Single<GetInfectionControlTimelineViewResponse>

    /**
     * The third parameter, careHomeID1, fills {loginId}, so ("5", "9", "42") requests
     * pccp/downloadCareplanPDF/5/9/42.
     */
    @GET("pccp/downloadCareplanPDF/{careHomeID}/{residentID}/{loginId}")
    fun downloadCareplanPDF(
        @Path("careHomeID") careHomeID: String,
        @Path("residentID") residentID: String,
        @Path("loginId") careHomeID1: String
    ): Single<CarePlanPdfResponse>

    @POST("pccp/updateReadDate")
    fun updateReadDate(
        @Body request: CarePlanMarkReadRequest
    ): Single<CarePlanMarkReadResponse>

    /**
     * Fetches one EnquiryDetailsListModel, wrapped in Result, for the given ResidentId.
     */
    @GET("observation/GetResidentDetailsById/{ResidentId}")
    fun getResidents(@Path("ResidentId") ResidentId: String): Single<Result<EnquiryDetailsListModel>>

    /**
     * All three ids are strings and are placed in the path in the order resident, care home,
     * category.
     */
    @GET("observation/getOfferedObservationDetails/{ResidentID}/{CarehomeID}/{CategoryID}")
    fun getOfferedFoodObservationDetails(
        @Path("ResidentID") ResidentID: String,
        @Path("CarehomeID") CarehomeID: String,
        @Path("CategoryID") CategoryID: String
    ): Single<OfferedFoodObsModel>

    /**
     * The overdue entries come back as a list inside Result.
     */
    @GET("observation/GetOverdueList/{EnquiryID}")
    fun getOverdueList(@Path("EnquiryID") EnquiryID: String):Single<Result<List<OverDueResponse>>>

    @GET("observation/getObservationPDFFile/{observationrecordingID}")
    fun getObservationPDFFile(
        @Path("observationrecordingID") observationrecordingID: String
    ): Single<RiskAssessmentPdf>

    /**
     * The care home id selects which lookup set the reply holds.
     */
    @GET("incidents/getIncidentLookup/{CareHomeID}")
    fun getIncidentLookup(@Path("CareHomeID") CareHomeID: String): Single<IncidentLookupsResponse>

    @POST("incidents/DraftIncidents")
    fun draftIncidents(
        @Body request: IncidentRequest
    ): Single<IncidentResponse>

    /**
     * The incident id comes first in the path, then the login id.
     */
    @GET("incidents/getIncidentLogByID/{incidentId}/{loginId}")
    fun getIncidentLogByID(
        @Path("incidentId") incidentId: String,
        @Path("loginId") loginId: String
    ): Single<IncidentLogResponse>

    /**
     * The reply type is imported from app.carer.model, unlike most types here.
     */
    @POST("incidents/saveIncidentFromObservation")
    fun saveIncidentFromObservation(
        @Body request: SaveIncidentFormObservationRequest
    ): Single<SaveIncidentFormObservationResponse>

    /**
     * The deletion is requested with a GET whose path carries the dish id; the reply is
     * DeleteResult.
     */
    @GET("Kitchen/DeleteMealPlannerDish/{MealPlannerDishID}")
    fun deleteMealPlannerDish(@Path("MealPlannerDishID") MealPlannerDishID: String): Single<DeleteResult>

    @GET("Kitchen/getKitchenLookups")
    fun getKitchenLookups(): Single<KitchenLookupResponse>

    /**
     * One endpoint serves both create and update, and the body decides which applies.
     */
    @POST("Kitchen/SaveKitchenMealPlanner")
    fun createOrUpdateMealPlanner(@Body request:SaveMealPlannerRequest): Single<MealPlannerSaveResponse>

    /**
     * Although it fetches by one id, the payload is a list inside Result.
     */
    @GET("Kitchen/GetMealPlannerById/{MealPlannerID}")
    fun getMealPlannerById(@Path("MealPlannerID") mealPlannerId : String):Single<Result<List<MealPlannerByIdResponse>>>

    /**
     * Shares its reply type with saveIncidentFromObservation.
     */
    @POST("observation/updateIncidentLogComments")
    fun updateIncidentLogComments(@Body request: SaveIncidentCommentRequest): Single<SaveIncidentFormObservationResponse>

    /**
     * Filters go in the body, and the reply is wrapped in Result.
     */
    @POST("observation/getUpcomingObservations")
    fun getUpcomingObservations(
        @Body request: ObservationScheduleRequest
    ): Single<Result<UpcomingObservationsResponse>>

    @POST("Rota/getMyRotaPlan")
    fun getMyRotaPlan(@Body request: MyRotaRequest): Single<Result<MyRotaResponse>>

    @POST("notification/SaveManualAlert")
    fun saveManualAlert(
        @Body request: SaveManualAlertRequest
    ): Single<SaveAlertsResponse>

    /**
     * The many-recordings variant; it shares SaveObservationResponse with
     * saveObservationRecording.
     */
    @POST("observation/SaveObservationMultiRecording")
    fun saveObservationMultiRecording(@Body request: SaveMultiObservationRecordingRequest): Single<SaveObservationResponse>

    @POST("observation/saveObservationRecording")
    fun saveObservationRecording(@Body request: SaveObservationRecordingRequest): Single<SaveObservationResponse>

    @GET("observation/getObservationDates/{FK_ResidentID}")
    fun getObservationDates(@Path("FK_ResidentID") FK_ResidentID: String): Single<ObservationDatesModel>

    /**
     * date and selectedIds are each placed as a single encoded segment, so any "/" in them becomes
     * %2F. Callers must format both values so they fit within one segment.
     */
    @GET("observation/getObservationRecordingsByDate/{FK_ResidentID}/{date}/{selectedIds}")
    fun getObservationRecordingsByDate(
        @Path("FK_ResidentID") FK_ResidentID: String,
        @Path("date") date: String,
        @Path("selectedIds") selectedIds: String
    ): Single<ObservationNewDataModel>

    /**
     * A paged list: pageNumber and pageSize travel in the path, and the reply wraps a list in
     * Result.
     */
    @GET("observation/getObservationRecordings/{FK_ResidentID}/{pageNumber}/{pageSize}")
    fun getObservationRecordings(
        @Path("FK_ResidentID") FK_ResidentID: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("pageSize") pageSize: Int
    ): Single<Result<List<ObservationsDataModel>>>

    /**
     * The resident id and the recording id together select the media list.
     */
    @GET("observation/GetRecordingMediaDetails/{FK_ResidentID}/{FK_RecordingID}")
    fun getRecordingMediaDetails(
        @Path("FK_ResidentID") FK_ResidentID: String,
        @Path("FK_RecordingID") FK_RecordingID: String
    ): Single<Result<List<RecordingMedia>>>

    /**
     * Shares the UpcomingEventsRequest body type with getUpcomingOrderDetails, but returns a list
     * of events inside Result.
     */
    @POST("observation/getUpcomingEvents")
    fun getUpcomingEvents(
        @Body request: UpcomingEventsRequest
    ): Single<Result<List<UpcomingEventsResponse>>>

    /**
     * Uses the same request type as getUpcomingEvents, but the reply is a bare
     * UpcomingOrderResponse.
     */
    @POST("observation/getUpcomingOrderDetails")
    fun getUpcomingOrderDetails(
        @Body request: UpcomingEventsRequest
    ): Single<UpcomingOrderResponse>


    @GET("observation/getObservationCategoryDetails/{CareHomeID}/{ResidentID}")
    fun getObservationCategoryDetails(
        @Path("CareHomeID") CareHomeID: String,
        @Path("ResidentID") ResidentID: String
    ): Single<Result<List<ObservationCategory>>>

    /**
     * The two middle segments are fixed to 0, so ("7", "3") requests
     * offlinesync/GetOfflineAllMessagesSummary/7/0/0/3.
     */
    @GET("offlinesync/GetOfflineAllMessagesSummary/{FK_SenderID}/0/0/{CareHomeId}")
    fun getOfflineMessagesSummary(
        @Path("FK_SenderID") FK_SenderID: String,
        @Path("CareHomeId") CareHomeId: String
    ): Single<Result<OfflineMessagesResponse>>

    /**
     * The reply is a bare list, with no Result wrapper.
     */
    @POST("notification/GetMessages")
    fun getMessages(@Body request: MessagesRequest): Single<List<MessagesResponse>>

    @GET("pccp/getObservationIcons/{UserId}")
    fun getObservationIcons(@Path("UserId") UserId: String): Single<Result<ObservationIconsDataResponse>>

    /**
     * The Booleans are written as "true" or "false" in the path.
     */
    @GET("notification/ClearNotificationMessage/{LoginUserId}/{FK_SenderID}/{IsGroup}/{IsFamilyMessage}")
    fun clearNotificationMessage(
        @Path("LoginUserId") LoginUserId: String,
        @Path("FK_SenderID") FK_SenderID: String,
        @Path("IsGroup") IsGroup: Boolean,
        @Path("IsFamilyMessage") IsFamilyMessage: Boolean
    ): Single<Result<String>>

    /**
     * The care home id alone selects the user list.
     */
    @GET("user/getUsersByCarehomeID/{careHomeID}")
    fun getUsersByCarehomeID(
        @Path("careHomeID") CareHomeID: String
    ): Single<AllUsersResponse>

    /**
     * The recording id narrows the fluid details to one recording of the resident.
     */
    @GET("observation/getFluidObservationDetails/{ResidentID}/{RecordingId}")
    fun getFluidObservationDetails(
        @Path("ResidentID") ResidentID: String,
        @Path("RecordingId") RecordingId: String
    ): Single<FluidDetailResponse>


    /**
     * Same path as getOrderDetails, but the second segment holds a real recording id instead of
     * the literal null.
     */
    @GET("observation/getOrderDetails/{ResidentID}/{RecordingId}")
    fun getOrderDetailsByRecordingId(
        @Path("ResidentID") ResidentID: String,
        @Path("RecordingId") RecordingId: String
    ): Single<OrderDetailResponse>


    /**
     * Takes an Int dish id, while deleteDishMedia takes both of its ids as strings.
     */
    @GET("Kitchen/DeleteDish/{DishID}")
    fun deleteDish(@Path("DishID") DishID: Int): Single<Result<String>>

    @GET("Kitchen/DeleteDishMedia/{DishID}/{DishMediaID}")
    fun deleteDishMedia(
        @Path("DishID") DishID: String,
        @Path("DishMediaID") DishMediaID: String
    ): Single<Result<String>>


    /**
     * Date is inserted as a path segment, so a "/" in it would be encoded as %2F rather than
     * splitting the path.
     */
    @GET("Kitchen/GetUpcomingOrders/{FK_CareHomeID}/{Date}")
    fun getUpcomingOrders(
        @Path("FK_CareHomeID") FK_CareHomeID: String,
        @Path("Date") Date: String
    ): Single<Result<List<UpcomingOrder>>>

    /**
     * The meal type is an Int and sits before the date and the care home id.
     */
    @GET("Kitchen/GetOrderDetails/{FK_MealTypeID}/{Date}/{FK_CareHomeID}")
    fun getKitchenOrderDetails(
        @Path("FK_MealTypeID") FK_MealTypeID: Int,
        @Path("Date") Date: String,
        @Path("FK_CareHomeID") FK_CareHomeID: String
    ): Single<Result<List<DishItem2>>>

    /**
     * The care home id and the date select which feedback is consolidated.
     */
    @GET("Kitchen/ConsolidatedFeedback/{FK_CareHomeID}/{Date}")
    fun getConsolidatedFeedback(
        @Path("FK_CareHomeID") FK_CareHomeID: String,
        @Path("Date") Date: String
    ): Single<Result<List<FeedbackModel>>>

    /**
     * The feedback is posted as a body, and the reply is parsed as FeedbackResponse.
     */
    @POST("Kitchen/SaveOrderFeedback")
    fun saveOrderFeedback(@Body request: OrderFeedbackRequest): Single<FeedbackResponse>

    @GET("observation/getRepositioningDetails/{ResidentID}")
    fun getRepositioningDetails(@Path("ResidentID") ResidentID: String): Single<RepositioningData>

    /**
     * Takes an Int dish id, and the details arrive as a list inside Result.
     */
    @GET("Kitchen/getKitchenDishDetails/{DishID}")
    fun getKitchenDishDetails(@Path("DishID") DishID: Int): Single<Result<List<DishItem3>>>

    /**
     * Here the care home id is an Int, unlike the String ids used by most other Kitchen calls.
     */
    @GET("Kitchen/getKitchenDishList/{FK_CareHomeID}")
    fun getKitchenDishList(@Path("FK_CareHomeID") FK_CareHomeID: Int): Single<ApiResponse>

    /**
     * Annotation order does not matter. Each list element becomes its own part, so an empty list
     * sends only the two named fields.
     */
    @POST("Kitchen/SaveKitchenDishMedia")
    @Multipart
    fun saveKitchenDishMedia(
        @Part("UploadTypeId") uploadTypeId: RequestBody,
        @Part("DishID") dishID: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Single<MessageStatusResponse>


    /**
     * Every text field is a RequestBody, so callers must turn ids and flags into bodies
     * themselves. Field names are sent exactly as spelled in the annotations.
     */
    @POST("notification/SaveMessageMedia")
    @Multipart
    fun saveMessageMedia(
        @Part("UploadTypeId") uploadTypeId: RequestBody,
        @Part("FK_SenderID") FK_SenderID: RequestBody,
        @Part("FK_ReceiverID") FK_ReceiverID: RequestBody,
        @Part("FK_LU_MessageType") FK_LU_MessageType: RequestBody,
        @Part("MessageText") MessageText: RequestBody,
        @Part("LoggedinUserId") LoggedinUserId: RequestBody,
        @Part("IsManintainceJob") IsManintainceJob: RequestBody,
        @Part("IsGroupMessage") IsGroupMessage: RequestBody,
        @Part("careHomeID") careHomeID: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Single<MessageStatusResponse>

    /**
     * The order is posted as a body, and the reply is parsed as OrderStatusResponse.
     */
    @POST("Kitchen/saveKitchenResidentOrders")
    fun saveKitchenResidentOrders(@Body request: SaveOrderRequest): Single<OrderStatusResponse>

    /**
     * The groups arrive as a list inside Result.
     */
    @GET("notification/GetAllMessagesGroup/{UserID}/{CarehomeID}")
    fun getAllMessagesGroup(
        @Path("UserID") UserID: String,
        @Path("CarehomeID") CarehomeID: String
    ): Single<Result<List<GroupResponse>>>

    /**
     * Identifies the upload to remove through a ResidentUpload body.
     */
    @POST("upload/DeleteUploadDetails")
    fun deleteUploadDetails(@Body request: ResidentUpload): Single<Result<String>>

    /**
     * Paged like the other offlinesync lookups, but it returns a Single.
     */
    @GET("offlinesync/GetOfflineObservationLookup/{CarehomeID}/{PageNumber}/{PageSize}")
    fun getOfflineObservationLookup(
        @Path("CarehomeID") CarehomeID: String,
        @Path("PageNumber") PageNumber: Int,
        @Path("PageSize") PageSize: Int
    ): Single<Result<List<OfflineObservationCategory>>>

    /**
     * The offline task query goes in the body; it shares GetTasksResponse with
     * getViewAllTasksList.
     */
    @POST("offlinesync/GetOfflineAllTasksList")
    fun getOfflineAllTasksList(@Body request: GetOfflineTasksRequest): Single<GetTasksResponse>

    /**
     * Same request type as clearMarkAsResolved, but it goes to the offlinesync path and returns an
     * Observable.
     */
    @POST("offlinesync/OfflineClearMarkAsResolved")
    fun offlineClearMarkAsResolved(@Body request: NotificationResolvedRequest): Observable<Result<String>>

    @POST("offlinesync/getOfflineApprovedEnquiryList")
    fun getOfflineApprovedEnquiryList(@Body request: OfflineResidentsRequest): Observable<OfflineResidentsResponse>

    /**
     * Paged by care home: each call returns one page of resident icon data.
     */
    @GET("offlinesync/GetResidentIconsDetails/{CarehomeID}/{PageNumber}/{PageSize}")
    fun getResidentIconsDetails(
        @Path("CarehomeID") CarehomeID: String,
        @Path("PageNumber") PageNumber: Int,
        @Path("PageSize") PageSize: Int
    ): Observable<OffResIconsResult>

    /**
     * Paged like getResidentIconsDetails, with its own result type.
     */
    @GET("offlinesync/GetResidentOverDueList/{CarehomeID}/{PageNumber}/{PageSize}")
    fun getResidentOverDueList(
        @Path("CarehomeID") CarehomeID: String,
        @Path("PageNumber") PageNumber: Int,
        @Path("PageSize") PageSize: Int
    ): Observable<OffOverDueResult>

    /**
     * Sends one offline recording per call and emits its OfflineSaveObservationResponse once.
     */
    @POST("offlinesync/saveOfflineObservationRecording")
    fun saveOfflineObservationRecording(@Body request: OfflineSaveObservationRecordingRequest): Observable<OfflineSaveObservationResponse>

    /**
     * This and deleteMyResidentOrders both post to a DeleteResidentOrders path; they differ in the
     * case of the first segment and in their body and reply types.
     */
    @POST("kitchen/DeleteResidentOrders")
    fun deleteResidentOrders(@Body request: OrderDeleteRequest): Single<Result<String>>

    @POST("Kitchen/DeleteResidentOrders")
    fun deleteMyResidentOrders(@Body request: DeleteOrderRequest): Single<DeleteResult>

    /**
     * The offline delete requests use their own request types and return Observables that emit
     * Result once.
     */
    @POST("offlinesync/DeleteOfflineResidentOrders")
    fun deleteMyOffResidentOrders(@Body request: OffDeleteOrderRequest): Observable<Result<String>>

    @POST("offlinesync/DeleteOfflineResidentFeedback")
    fun deleteMyOffResidentFeedback(@Body request: OffDeleteFeedbackRequest): Observable<Result<String>>

    /**
     * Posts saved-offline feedback; the reply is Result wrapping a String.
     */
    @POST("offlinesync/SaveOfflineOrderFeedback")
    fun savemyOffOrderFeedback(@Body request: OffSaveFeedbackRequest): Observable<Result<String>>

    /**
     * Text-only offline message; media goes through saveOfflineMessageMedia.
     */
    @POST("offlinesync/SaveOfflineMessage")
    fun saveOfflineMessage(@Body request: SendOfflineMessageModel): Observable<MessageStatusResponse>

    /**
     * Like saveMessageMedia, but it sends FK_CareHomeID instead of careHomeID and adds
     * CreatedDateTime, so the time the message was made offline travels with it.
     */
    @POST("offlinesync/SaveOfflineMessageMedia")
    @Multipart
    fun saveOfflineMessageMedia(
        @Part("UploadTypeId") uploadTypeId: RequestBody,
        @Part("FK_SenderID") FK_SenderID: RequestBody,
        @Part("FK_ReceiverID") FK_ReceiverID: RequestBody,
        @Part("FK_LU_MessageType") FK_LU_MessageType: RequestBody,
        @Part("MessageText") MessageText: RequestBody,
        @Part("LoggedinUserId") LoggedinUserId: RequestBody,
        @Part("IsManintainceJob") IsManintainceJob: RequestBody,
        @Part("FK_CareHomeID") FK_CareHomeID: RequestBody,
        @Part("IsGroupMessage") IsGroupMessage: RequestBody,
        @Part("CreatedDateTime") CreatedDateTime: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Observable<MessageStatusResponse>

    /**
     * Sits under notification/ rather than offlinesync/. The Int LastMessageID is written with
     * toString as the final segment.
     */
    @GET("notification/offlineNotificationClearNotificationMessage/{LoginUserId}/{FK_SenderID}/{IsGroup}/{IsFamilyMessage}/{LastMessageID}")
    fun clearOfflineMessageNotification(
        @Path("LoginUserId") LoginUserId: String,
        @Path("FK_SenderID") FK_SenderID: String,
        @Path("IsGroup") IsGroup: Boolean,
        @Path("IsFamilyMessage") IsFamilyMessage: Boolean,
        @Path("LastMessageID") LastMessageID: Int
    ): Observable<MessageStatusResponse>

    /**
     * The notifications arrive as a list inside Result.
     */
    @GET("offlinesync/GetOfflineNotification/{FK_SenderID}/{CareHomeId}")
    fun getOfflineNotification(
        @Path("FK_SenderID") FK_SenderID: String,
        @Path("CareHomeId") CareHomeId: String
    ): Single<Result<List<NotificationAlert>>>

    @POST
    fun isApkUpdated(@Url url: String): Single<AppUpdateModel>


    /**
     * The offline order is posted as a body and emits SaveOffOrderResponse once.
     */
    @POST("offlinesync/SaveOfflineKitchenResidentOrders")
    fun saveOfflineKitchenResidentOrders(@Body request: OffNewOrderRequest): Observable<SaveOffOrderResponse>

    /**
     * Paged by care home, with page number and size as path segments.
     */
    @GET("offlinesync/GetResidentObservationRecord/{CarehomeID}/{PageNumber}/{PageSize}")
    fun getResidentObservationRecord(
        @Path("CarehomeID") CarehomeID: String,
        @Path("PageNumber") PageNumber: Int,
        @Path("PageSize") PageSize: Int
    ): Observable<OfflineResidentObservationRecord>

    /**
     * Posts to GetKitchenOrderLookup; the reply is OfflineOrdersResponse inside Result.
     */
    @POST("offlinesync/GetKitchenOrderLookup")
    fun getKitchenLookup(@Body request: OfflineOrdersRequest): Single<Result<OfflineOrdersResponse>>

    /**
     * The resident, the care home and the login user fill their segments in that order.
     */
    @GET("pccp/GetResidentNarrativeStory/{ResidentId}/{FK_CareHomeID}/{LoginUserID}")
    fun getResidentNarrativeStory(
        @Path("ResidentId") ResidentId: String,
        @Path("FK_CareHomeID") FK_CareHomeID: String,
        @Path("LoginUserID") LoginUserID: String
    ): Single<Result<List<NarrativeBindingItem>>>

    /**
     * The six named text parts identify the recording, resident, care home, upload type, media
     * type and user. Every list element is sent as its own file part.
     */
    @POST("Upload/SaveObservationMedia")
    @Multipart
    fun saveObservationMedia(
        @Part("RecordingID") recordingID: RequestBody,
        @Part("FK_ResidentID") FK_ResidentID: RequestBody,
        @Part("FK_CareHomeID") FK_CareHomeID: RequestBody,
        @Part("UploadTypeId") uploadTypeId: RequestBody,
        @Part("FK_MediaType") FK_MediaType: RequestBody,
        @Part("LoggedinUserId") LoggedinUserId: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Single<ProfilePicUploadResponse2>

    /**
     * Sends the multi-recording sync in one body and emits a single
     * OfflineSaveMultiObservationResponse.
     */
    @POST("offlinesync/SaveOfflineSyncObservationMultiRecording")
    fun saveOfflineSyncObservationMultiRecording(@Body request: ObservationRecordingRequest): Single<OfflineSaveMultiObservationResponse>
}
