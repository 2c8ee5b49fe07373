/*
 * Gives model classes extra names that the compiler replaces with the target class, so an alias
 * creates no new type. A value declared as ObservationCategory is an ObservationsCatagory, and the
 * two names mix freely in assignments and calls. Several names share one target, so editing a
 * target class changes every alias that points at it.
 */
package app.model

/**
 * Names the code uses for model classes that exist under another spelling. Each alias points at
 * the one class that holds the fields its users read.
 */
typealias ObservationCategory = ObservationsCatagory
typealias OfflineObservationCategory = OfflineObservationsCatagory
typealias ObservationResponseModel = ObservationResonseModel
typealias OffNarrativeStoryResponse = OffNarativeStoryResponse
typealias CarePlanPdfResponse = CarePlanPDFResponse
typealias RiskAssessmentPdf = RiskAssessmentPDF
typealias ObservationsSubCategoryModel = ObservationsSubCatagoryModel
/**
 * LookUpValue is a second name for ObservationsSubCatagoryModel, so functions overloaded on
 * LookUpValue and ObservationsSubCategoryModel would have the same signature and clash.
 */
typealias LookUpValue = ObservationsSubCatagoryModel
typealias ObservationsCategoryModel = SubCategoryDetailsList
/**
 * SubCategoryDetail and ObservationsCategoryModel both resolve to SubCategoryDetailsList.
 */
typealias SubCategoryDetail = SubCategoryDetailsList

typealias LocationOfIncident = LocationOfIncidentList
typealias NatureOfIncidentType = NatureOfIncidentTypeList
typealias TypeOfIncident = TypeOfIncidentList
typealias TreatmentLocation = TreatmentLocationList
typealias ReasonFall = ReasonFallList
typealias Manager = ManagerList
typealias Resident = ResidentList
typealias ResidentInvolved = IncidentResidentInvolved

typealias OrderDishImage = OrderDishImages
/**
 * DishItem2 resolves to OrdersListResponse; the DishItem3 data class is a separate declaration.
 */
typealias DishItem2 = OrdersListResponse
typealias DishOrder = OffOrders
typealias DishModel = EventName
typealias MealOrder = Order
typealias UpcomingOrder = UpComingOrdersResponse
typealias UpcomingOrderResponse = UpComingOrderResponseV2
typealias MealPlannerSaveResponse = SaveMealPlannerResponse
typealias DeleteResult = DeleteDraftedMealPlanner

typealias TaskQuery = GetTasksRequest
typealias Task = TasksList
typealias TaskTimelineEntry = TasksTimelineViewList
typealias TasksCountResponse = GetTasksCountResponse
typealias TasksTimelineViewResponse = GetManagementTasksTimelineViewResponse

typealias ResidentCareItems = Iconsitems
/**
 * ObservationIcon and ResidentCareItems are both Iconsitems.
 */
typealias ObservationIcon = Iconsitems
typealias ObservationMaster = ObservationMasterList
typealias RecordingMedia = ShiftObservationMediaResponse
typealias ProfilePicUploadResponse2 = ObservationProfilePicUploadResponse
typealias ObservationRecordingRequest = OfflineSaveMultiObservationRecordingRequest
typealias ControlDetail = ControlDetails
typealias ControlDetail2 = ControlDetailsRequest
/**
 * ControlDetailRequest and ControlDetail2 are the same type, while ControlDetail resolves to
 * ControlDetails.
 */
typealias ControlDetailRequest = ControlDetailsRequest
typealias LookupItem = LookupDataSource
typealias Observation = OfferedFoodObs
typealias ObservationItem = ObservationsDataModel
typealias ObservationDate = ObservationDatesResultsData

typealias UserMessages = UserMessagesData
typealias UpdateDetail = AppUpdateDetails
typealias CareHomeRole = UsersData
typealias SelectedUser = UsersResponse
typealias StaffSchedule = Staff
typealias ResidentDetail = EnquiryDetailsModel
/**
 * ResidentDetails differs from ResidentDetail by one letter yet resolves to another class,
 * ResidentGPTelephoneModel.
 */
typealias ResidentDetails = ResidentGPTelephoneModel
typealias MealPlanRequest = GetMealPlannerRequest
typealias MealPlanEntry = GetMealPlannerResponse
