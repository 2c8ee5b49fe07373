/*
 * Keeps an offline copy of several server lists (residents, observations, alerts, messages, meal
 * plans, dishes, orders and feedback) in a Room database and serves the OrderStore calls that
 * read, replace, flag and clear them. The constructor builds one insertion adapter per table it
 * writes and one reusable statement per bulk delete or targeted update, all tied to the single
 * RoomDatabase passed in. Every write binds model values to numbered placeholders and runs in its
 * own transaction, so each call either lands whole or rolls back. Every read takes a pooled query,
 * binds its arguments, and hands it to a private __query helper that maps each row through an
 * __entityCursorConverter method. List-valued fields are stored as text by eight converter
 * objects, and four methods pair parent rows with child rows from another table inside one
 * transaction.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.CareHomeUserLocation;
import app.model.ControlDetailsRequest;
import app.model.ControlValue;
import app.model.DishItem3;
import app.model.DishTypeList;
import app.model.DishWithResidents;
import app.model.EnquiryDetailsModel;
import app.model.FeedbackDetailModel;
import app.model.FeedbackDishWithResidents;
import app.model.FeedbackResidentWithDish;
import app.model.GetMealPlannerResponse;
import app.model.HomeEnquiryList;
import app.model.Iconsitems;
import app.model.MealTypeItem;
import app.model.MessagesData;
import app.model.MessagesSummaryData;
import app.model.MultiImageResponse;
import app.model.NarrativeBindingItem;
import app.model.NotificationAlert;
import app.model.NotificationResolved;
import app.model.ObservationMasterDetails;
import app.model.ObservationMasterList;
import app.model.ObservationsCatagory;
import app.model.OffFeedbackModel;
import app.model.OffOrders;
import app.model.OfflineMessagesRead;
import app.model.OrderDishImages;
import app.model.OrderResidentsModel;
import app.model.OverDueResponse;
import app.model.ResidentWithDishes;
import app.model.ResidentsFloorList;
import app.model.SubCategoryDetailsList;
import app.model.TasksList;
import app.model.UpComingOrdersResponse;
import app.model.UpcomingEventsResponse;
import app.model.UserCareHomes;
import app.model.UserProfileModel;
import app.model.UsersResponse;
import app.support.CareHomeListConverter;
import app.support.ControlValueListConverter;
import app.support.DetailsListConverter;
import app.support.DetailsRequestListConverter;
import app.support.DishImageListConverter;
import app.support.MessageResponseListConverter;
import app.support.StringListConverter;
import app.support.UserDetailListConverter;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of OrderStore, in the shape room-compiler's Java code generation emits. Every
 * insert replaces the row with the same primary key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CareDaoImpl implements OrderStore {
  // The one database that every adapter, statement and query below runs against. Writes open and
  // close their own transaction on it; plain reads run without one, and only the four methods that
  // join parent and child rows wrap their reads in a transaction.
  private final RoomDatabase __db;

  // Insertion adapters, one per table this class writes. Each pairs an INSERT OR REPLACE text with
  // a bind method that copies one model into the numbered placeholders. They are built once so
  // Room can keep a single compiled statement per table and hand it out again on every insert
  // call.
  private final EntityInsertionAdapter<HomeEnquiryList> __insertionAdapterOfHomeEnquiryList;

  private final EntityInsertionAdapter<ResidentsFloorList> __insertionAdapterOfResidentsFloorList;

  private final EntityInsertionAdapter<EnquiryDetailsModel> __insertionAdapterOfEnquiryDetailsModel;

  private final EntityInsertionAdapter<OverDueResponse> __insertionAdapterOfOverDueResponse;

  // Writes the table named NarrativeBindingItems, in the plural; getObservations reads that table
  // and clearCache empties it, so a table rename has to change all three SQL texts.
  private final EntityInsertionAdapter<NarrativeBindingItem> __insertionAdapterOfNarrativeBindingItem;

  private final EntityInsertionAdapter<Iconsitems> __insertionAdapterOfIconsitems;

  private final EntityInsertionAdapter<ObservationMasterList> __insertionAdapterOfObservationMasterList;

  private final EntityInsertionAdapter<NotificationAlert> __insertionAdapterOfNotificationAlert;

  private final EntityInsertionAdapter<NotificationResolved> __insertionAdapterOfNotificationResolved;

  private final EntityInsertionAdapter<UsersResponse> __insertionAdapterOfUsersResponse;

  // Writes the table named UserDetails rather than one named after the model; getReportRows reads
  // it, clearUsers empties it and saveSubCategory inserts through this adapter.
  private final EntityInsertionAdapter<UserCareHomes> __insertionAdapterOfUserCareHomes;

  private final EntityInsertionAdapter<OfflineMessagesRead> __insertionAdapterOfOfflineMessagesRead;

  private final EntityInsertionAdapter<MessagesSummaryData> __insertionAdapterOfMessagesSummaryData;

  private final EntityInsertionAdapter<MessagesData> __insertionAdapterOfMessagesData;

  // Writes the table spelled UpcomingEventsReponse; getResidentsByName and clearUpcomingEvents use
  // the same spelling, so all three must change together if the table name changes.
  private final EntityInsertionAdapter<UpcomingEventsResponse> __insertionAdapterOfUpcomingEventsResponse;

  private final EntityInsertionAdapter<UpComingOrdersResponse> __insertionAdapterOfUpComingOrdersResponse;

  private final EntityInsertionAdapter<GetMealPlannerResponse> __insertionAdapterOfGetMealPlannerResponse;

  private final EntityInsertionAdapter<DishTypeList> __insertionAdapterOfDishTypeList;

  // Writes the MealTypeList table, which getChatLinks reads and clearMealTypes empties.
  private final EntityInsertionAdapter<MealTypeItem> __insertionAdapterOfMealTypeItem;

  // Writes the DishItem table. getObservationCategories reads it back and clearDishes empties it.
  private final EntityInsertionAdapter<DishItem3> __insertionAdapterOfDishItem3;

  private final EntityInsertionAdapter<FeedbackDetailModel> __insertionAdapterOfFeedbackDetailModel;

  private final EntityInsertionAdapter<OffFeedbackModel> __insertionAdapterOfOffFeedbackModel;

  private final EntityInsertionAdapter<TasksList> __insertionAdapterOfTasksList;

  private final EntityInsertionAdapter<OffOrders> __insertionAdapterOfOffOrders;

  private final EntityInsertionAdapter<OrderResidentsModel> __insertionAdapterOfOrderResidentsModel;

  private final EntityInsertionAdapter<ObservationsCatagory> __insertionAdapterOfObservationsCatagory;

  // Fixed DELETE and UPDATE statements follow, one per method that runs them. A method acquires
  // its statement, binds any arguments, runs it inside a transaction and releases it in a finally
  // block. Release hands the compiled statement back for the next call; while it is still held, a
  // second acquire compiles a separate copy instead of sharing it.
  private final SharedSQLiteStatement __preparedStmtOfClearDishFeedbacks;

  private final SharedSQLiteStatement __preparedStmtOfClearSession;

  private final SharedSQLiteStatement __preparedStmtOfClearTables;

  private final SharedSQLiteStatement __preparedStmtOfClearDishes;

  private final SharedSQLiteStatement __preparedStmtOfClearFeedbacks;

  private final SharedSQLiteStatement __preparedStmtOfClearRatings;

  private final SharedSQLiteStatement __preparedStmtOfClearAlerts;

  private final SharedSQLiteStatement __preparedStmtOfClearSettings;

  private final SharedSQLiteStatement __preparedStmtOfClearCache;

  private final SharedSQLiteStatement __preparedStmtOfClearLinks;

  private final SharedSQLiteStatement __preparedStmtOfClearLinkRecords;

  private final SharedSQLiteStatement __preparedStmtOfClearOrders;

  private final SharedSQLiteStatement __preparedStmtOfClearResidents;

  private final SharedSQLiteStatement __preparedStmtOfClearMealPlans;

  private final SharedSQLiteStatement __preparedStmtOfClearKitchenOrders;

  private final SharedSQLiteStatement __preparedStmtOfClearNotifications;

  private final SharedSQLiteStatement __preparedStmtOfClearUpcomingEvents;

  private final SharedSQLiteStatement __preparedStmtOfClearMealTypes;

  private final SharedSQLiteStatement __preparedStmtOfClearDishTypes;

  private final SharedSQLiteStatement __preparedStmtOfClearCategories;

  private final SharedSQLiteStatement __preparedStmtOfClearMessages;

  private final SharedSQLiteStatement __preparedStmtOfClearObservationMasters;

  private final SharedSQLiteStatement __preparedStmtOfClearKitchenFeedback;

  private final SharedSQLiteStatement __preparedStmtOfClearObservations;

  private final SharedSQLiteStatement __preparedStmtOfClearUsers;

  private final SharedSQLiteStatement __preparedStmtOfClearReports;

  // Holds an UPDATE of four HomeEnquiryList columns, not an INSERT. insertResidentSummary is the
  // only method that runs it.
  private final SharedSQLiteStatement __preparedStmtOfInsertResidentSummary;

  private final SharedSQLiteStatement __preparedStmtOfSetResidentFlags;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResidentObservations;

  private final SharedSQLiteStatement __preparedStmtOfSetResidentOrderFlag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResidentOrder;

  private final SharedSQLiteStatement __preparedStmtOfSetOrderFlags;

  private final SharedSQLiteStatement __preparedStmtOfRenameResident;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResidentDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateResidentDetails;

  private final SharedSQLiteStatement __preparedStmtOfSetAlertFlags;

  private final SharedSQLiteStatement __preparedStmtOfSetDishFlags;

  private final SharedSQLiteStatement __preparedStmtOfSetMealFlags;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageLink;

  private final SharedSQLiteStatement __preparedStmtOfSetTrackingMode;

  private final SharedSQLiteStatement __preparedStmtOfSetRoomFlags;

  private final SharedSQLiteStatement __preparedStmtOfSetTrackingValues;

  private final SharedSQLiteStatement __preparedStmtOfSetMessageFlags;

  private final SharedSQLiteStatement __preparedStmtOfSetResidentRoom;

  private final SharedSQLiteStatement __preparedStmtOfSetObservationFlags;

  // Matches OfflineMessagesRead rows on their lastMessageId column; clearById runs it.
  private final SharedSQLiteStatement __preparedStmtOfClearById;

  // Converters that turn the list fields into text for a column and back again. Each is created
  // once here and shared by every bind method and row reader that handles its list type, so the
  // text a toJson call writes must be what the matching fromJson call can read.
  private final CareHomeListConverter __careHomeListConverter = new CareHomeListConverter();

  private final ControlValueListConverter __controlValueListConverter = new ControlValueListConverter();

  private final DetailsListConverter __detailsListConverter = new DetailsListConverter();

  private final DetailsRequestListConverter __detailsRequestListConverter = new DetailsRequestListConverter();

  // DishImageListConverter serves four columns: dishImages in UpComingOrdersResponse,
  // GetMealPlannerResponse and OffOrders, and DishImagesList in DishItem. A change to its text
  // format affects all four tables at once.
  private final DishImageListConverter __dishImageListConverter = new DishImageListConverter();

  private final MessageResponseListConverter __messageResponseListConverter = new MessageResponseListConverter();

  // StringListConverter serves three columns: photos in ObservationMasterList, and syncStatus in
  // both FeedbackDetailModel and OrderResidentsModel.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final UserDetailListConverter __userDetailListConverter = new UserDetailListConverter();

  // Builds every adapter and statement up front against the given database. Room asks each one for
  // its SQL through createQuery only when that statement is first acquired, so nothing here
  // touches the database yet.
  public CareDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for HomeEnquiryList. The INSERT names 38 columns and has 38 placeholders, and bind
    // fills indexes 1 through 38 in that same order.
    this.__insertionAdapterOfHomeEnquiryList = new EntityInsertionAdapter<HomeEnquiryList>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes which number each value gets in bind. A new column added at the
        // end needs one more placeholder and one more bind call; a column inserted in the middle
        // shifts every later index.
        return "INSERT OR REPLACE INTO `HomeEnquiryList` (`EnquiryID`,`FullName`,`Gender`,`PreferredName`,`FK_LU_GenderID`,`FK_LU_CareNeedID`,`CareNeed`,`FK_LU_FundingID`,`Funding`,`MobileNumber`,`Email`,`LastUpdated`,`LastObservationUser`,`RoleName`,`OverDue`,`thickenedFluidsType`,`dietaryRequirements`,`foodRequirementType`,`RoomNumber`,`ProfilePic`,`Age`,`IsAssessment`,`Status`,`StatusId`,`BaselineAssessmentStatus`,`BaselineAssessmentStatusId`,`IsDisplayButton`,`IsAlocated`,`DNAR`,`Assistance`,`isDiet`,`AllocatedUserId`,`ResidentStatus`,`RestrictedFluidLimit`,`TargetFluidLimit`,`IsRestrictedFluid`,`FluidIntake`,`ResidentStatusID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeEnquiryList value) {
        stmt.bindLong(1, value.getEnquiryID());
        if (value.getFullName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getFullName()); }
        if (value.getGender() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getGender()); }
        if (value.getPreferredName() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getPreferredName()); }
        if (value.getFK_LU_GenderID() == null) { stmt.bindNull(5); } else { stmt.bindLong(5, value.getFK_LU_GenderID()); }
        if (value.getFK_LU_CareNeedID() == null) { stmt.bindNull(6); } else { stmt.bindLong(6, value.getFK_LU_CareNeedID()); }
        if (value.getCareNeed() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getCareNeed()); }
        if (value.getFK_LU_FundingID() == null) { stmt.bindNull(8); } else { stmt.bindLong(8, value.getFK_LU_FundingID()); }
        if (value.getFunding() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getFunding()); }
        if (value.getMobileNumber() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getMobileNumber()); }
        if (value.getEmail() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getEmail()); }
        if (value.getLastUpdated() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getLastUpdated()); }
        if (value.getLastObservationUser() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getLastObservationUser()); }
        if (value.getRoleName() == null) { stmt.bindNull(14); } else { stmt.bindString(14, value.getRoleName()); }
        if (value.getOverDue() == null) { stmt.bindNull(15); } else { stmt.bindLong(15, value.getOverDue()); }
        if (value.getThickenedFluidsType() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getThickenedFluidsType()); }
        if (value.getDietaryRequirements() == null) { stmt.bindNull(17); } else { stmt.bindString(17, value.getDietaryRequirements()); }
        if (value.getFoodRequirementType() == null) { stmt.bindNull(18); } else { stmt.bindString(18, value.getFoodRequirementType()); }
        if (value.getRoomNumber() == null) { stmt.bindNull(19); } else { stmt.bindString(19, value.getRoomNumber()); }
        if (value.getProfilePic() == null) { stmt.bindNull(20); } else { stmt.bindString(20, value.getProfilePic()); }
        if (value.getAge() == null) { stmt.bindNull(21); } else { stmt.bindString(21, value.getAge()); }
        if (value.getIsAssessment() == null) { stmt.bindNull(22); } else { stmt.bindLong(22, value.getIsAssessment()); }
        if (value.getStatus() == null) { stmt.bindNull(23); } else { stmt.bindString(23, value.getStatus()); }
        if (value.getStatusId() == null) { stmt.bindNull(24); } else { stmt.bindString(24, value.getStatusId()); }
        if (value.getBaselineAssessmentStatus() == null) { stmt.bindNull(25); } else { stmt.bindString(25, value.getBaselineAssessmentStatus()); }
        if (value.getBaselineAssessmentStatusId() == null) { stmt.bindNull(26); } else { stmt.bindString(26, value.getBaselineAssessmentStatusId()); }
        if (value.getIsDisplayButton() == null) { stmt.bindNull(27); } else { stmt.bindLong(27, value.getIsDisplayButton()); }
        // IsAlocated is a nullable Boolean stored as 1, 0 or NULL. The row reader turns it back
        // with != 0, so true, false and null all survive a round trip.
        final Integer _tmp28 = value.getIsAlocated() == null ? null : (value.getIsAlocated() ? 1 : 0);
        if (_tmp28 == null) { stmt.bindNull(28); } else { stmt.bindLong(28, _tmp28); }
        if (value.getDNAR() == null) { stmt.bindNull(29); } else { stmt.bindLong(29, value.getDNAR()); }
        if (value.getAssistance() == null) { stmt.bindNull(30); } else { stmt.bindLong(30, value.getAssistance()); }
        // isDiet goes through bindLong, so its getter yields a number here even though its name
        // reads like a Boolean; any numeric value is stored as it is.
        if (value.isDiet() == null) { stmt.bindNull(31); } else { stmt.bindLong(31, value.isDiet()); }
        if (value.getAllocatedUserId() == null) { stmt.bindNull(32); } else { stmt.bindLong(32, value.getAllocatedUserId()); }
        if (value.getResidentStatus() == null) { stmt.bindNull(33); } else { stmt.bindString(33, value.getResidentStatus()); }
        if (value.getRestrictedFluidLimit() == null) { stmt.bindNull(34); } else { stmt.bindString(34, value.getRestrictedFluidLimit()); }
        if (value.getTargetFluidLimit() == null) { stmt.bindNull(35); } else { stmt.bindString(35, value.getTargetFluidLimit()); }
        if (value.getIsRestrictedFluid() == null) { stmt.bindNull(36); } else { stmt.bindLong(36, value.getIsRestrictedFluid()); }
        if (value.getFluidIntake() == null) { stmt.bindNull(37); } else { stmt.bindString(37, value.getFluidIntake()); }
        if (value.getResidentStatusID() == null) { stmt.bindNull(38); } else { stmt.bindLong(38, value.getResidentStatusID()); }
      }
    };
    // Adapter for ResidentsFloorList. FloorType is bound with bindString and no null check, and
    // bindString rejects a null, so that insert would throw. FloorID may be null.
    this.__insertionAdapterOfResidentsFloorList = new EntityInsertionAdapter<ResidentsFloorList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ResidentsFloorList` (`FloorType`,`FloorID`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResidentsFloorList value) {
        stmt.bindString(1, value.getFloorType());
        if (value.getFloorID() == null) { stmt.bindNull(2); } else { stmt.bindLong(2, value.getFloorID()); }
      }
    };
    // Adapter for EnquiryDetailsModel, 61 columns. enquiryID at index 1 is a string bound without
    // a null check. Every other value accepts null. All are text except ResidentStatusID, the only
    // one bound as a number.
    this.__insertionAdapterOfEnquiryDetailsModel = new EntityInsertionAdapter<EnquiryDetailsModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EnquiryDetailsModel` (`enquiryID`,`fK_CareHomeID`,`carehomename`,`title`,`titledescription`,`firstName`,`lastName`,`preferredName`,`fk_lu_GenderID`,`gendername`,`liketobeknownas`,`fk_lu_enquirysourceid`,`enquirysource`,`fk_lu_careneedid`,`careneed`,`fk_lu_relationshipstatusid`,`dateofbirth`,`religion`,`telephponenumber`,`mobilenumber`,`email`,`sourceofassessinfonumber`,`nextofkin`,`LegalPowerOfAttorney1`,`legalpowerofattorney`,`nextofkintelephonenumber`,`additionalnotes`,`nhsnumber`,`hospitalnumber`,`dateofassessment`,`placeofassessment`,`medicalhistory`,`allergies`,`phobias`,`dnaprinplace`,`currentgp`,`changeofgpdiscussedandagreed`,`otherprofesionalsinvolvedsupportresident`,`sourceofassessmentinfo`,`fk_nextofkinid`,`fk_lu_enquirystatusid`,`enquirystatus`,`rejectednotes`,`createdby`,`createddate`,`modifiedby`,`modifieddate`,`isactive`,`fk_lu_findingid`,`fk_lu_preferredcontactid`,`notes`,`age`,`age1`,`overdue`,`FirstLanguage`,`POALabelName`,`RoomNumber`,`ResidentStatus`,`HospitalAdmissionDate`,`HospitialReasons`,`ResidentStatusID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnquiryDetailsModel value) {
        // The key here is text, unlike the numeric EnquiryID of HomeEnquiryList; setResidentRoom
        // and getDayDishes both match this column against an int argument.
        stmt.bindString(1, value.getEnquiryID());
        if (value.getFK_CareHomeID() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getFK_CareHomeID()); }
        if (value.getCarehomename() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getCarehomename()); }
        if (value.getTitle() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getTitle()); }
        if (value.getTitledescription() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getTitledescription()); }
        if (value.getFirstName() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getFirstName()); }
        if (value.getLastName() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getLastName()); }
        if (value.getPreferredName() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getPreferredName()); }
        if (value.getFk_lu_GenderID() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getFk_lu_GenderID()); }
        if (value.getGendername() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getGendername()); }
        if (value.getLiketobeknownas() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getLiketobeknownas()); }
        if (value.getFk_lu_enquirysourceid() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getFk_lu_enquirysourceid()); }
        if (value.getEnquirysource() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getEnquirysource()); }
        if (value.getFk_lu_careneedid() == null) { stmt.bindNull(14); } else { stmt.bindString(14, value.getFk_lu_careneedid()); }
        if (value.getCareneed() == null) { stmt.bindNull(15); } else { stmt.bindString(15, value.getCareneed()); }
        if (value.getFk_lu_relationshipstatusid() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getFk_lu_relationshipstatusid()); }
        if (value.getDateofbirth() == null) { stmt.bindNull(17); } else { stmt.bindString(17, value.getDateofbirth()); }
        if (value.getReligion() == null) { stmt.bindNull(18); } else { stmt.bindString(18, value.getReligion()); }
        if (value.getTelephponenumber() == null) { stmt.bindNull(19); } else { stmt.bindString(19, value.getTelephponenumber()); }
        if (value.getMobilenumber() == null) { stmt.bindNull(20); } else { stmt.bindString(20, value.getMobilenumber()); }
        if (value.getEmail() == null) { stmt.bindNull(21); } else { stmt.bindString(21, value.getEmail()); }
        if (value.getSourceofassessinfonumber() == null) { stmt.bindNull(22); } else { stmt.bindString(22, value.getSourceofassessinfonumber()); }
        if (value.getNextofkin() == null) { stmt.bindNull(23); } else { stmt.bindString(23, value.getNextofkin()); }
        if (value.getLegalPowerOfAttorney1() == null) { stmt.bindNull(24); } else { stmt.bindString(24, value.getLegalPowerOfAttorney1()); }
        if (value.getLegalpowerofattorney() == null) { stmt.bindNull(25); } else { stmt.bindString(25, value.getLegalpowerofattorney()); }
        if (value.getNextofkintelephonenumber() == null) { stmt.bindNull(26); } else { stmt.bindString(26, value.getNextofkintelephonenumber()); }
        if (value.getAdditionalnotes() == null) { stmt.bindNull(27); } else { stmt.bindString(27, value.getAdditionalnotes()); }
        if (value.getNhsnumber() == null) { stmt.bindNull(28); } else { stmt.bindString(28, value.getNhsnumber()); }
        if (value.getHospitalnumber() == null) { stmt.bindNull(29); } else { stmt.bindString(29, value.getHospitalnumber()); }
        if (value.getDateofassessment() == null) { stmt.bindNull(30); } else { stmt.bindString(30, value.getDateofassessment()); }
        if (value.getPlaceofassessment() == null) { stmt.bindNull(31); } else { stmt.bindString(31, value.getPlaceofassessment()); }
        if (value.getMedicalhistory() == null) { stmt.bindNull(32); } else { stmt.bindString(32, value.getMedicalhistory()); }
        if (value.getAllergies() == null) { stmt.bindNull(33); } else { stmt.bindString(33, value.getAllergies()); }
        if (value.getPhobias() == null) { stmt.bindNull(34); } else { stmt.bindString(34, value.getPhobias()); }
        if (value.getDnaprinplace() == null) { stmt.bindNull(35); } else { stmt.bindString(35, value.getDnaprinplace()); }
        if (value.getCurrentgp() == null) { stmt.bindNull(36); } else { stmt.bindString(36, value.getCurrentgp()); }
        if (value.getChangeofgpdiscussedandagreed() == null) { stmt.bindNull(37); } else { stmt.bindString(37, value.getChangeofgpdiscussedandagreed()); }
        if (value.getOtherprofesionalsinvolvedsupportresident() == null) { stmt.bindNull(38); } else { stmt.bindString(38, value.getOtherprofesionalsinvolvedsupportresident()); }
        if (value.getSourceofassessmentinfo() == null) { stmt.bindNull(39); } else { stmt.bindString(39, value.getSourceofassessmentinfo()); }
        if (value.getFk_nextofkinid() == null) { stmt.bindNull(40); } else { stmt.bindString(40, value.getFk_nextofkinid()); }
        if (value.getFk_lu_enquirystatusid() == null) { stmt.bindNull(41); } else { stmt.bindString(41, value.getFk_lu_enquirystatusid()); }
        if (value.getEnquirystatus() == null) { stmt.bindNull(42); } else { stmt.bindString(42, value.getEnquirystatus()); }
        if (value.getRejectednotes() == null) { stmt.bindNull(43); } else { stmt.bindString(43, value.getRejectednotes()); }
        if (value.getCreatedby() == null) { stmt.bindNull(44); } else { stmt.bindString(44, value.getCreatedby()); }
        if (value.getCreateddate() == null) { stmt.bindNull(45); } else { stmt.bindString(45, value.getCreateddate()); }
        if (value.getModifiedby() == null) { stmt.bindNull(46); } else { stmt.bindString(46, value.getModifiedby()); }
        if (value.getModifieddate() == null) { stmt.bindNull(47); } else { stmt.bindString(47, value.getModifieddate()); }
        if (value.getIsactive() == null) { stmt.bindNull(48); } else { stmt.bindString(48, value.getIsactive()); }
        if (value.getFk_lu_findingid() == null) { stmt.bindNull(49); } else { stmt.bindString(49, value.getFk_lu_findingid()); }
        if (value.getFk_lu_preferredcontactid() == null) { stmt.bindNull(50); } else { stmt.bindString(50, value.getFk_lu_preferredcontactid()); }
        if (value.getNotes() == null) { stmt.bindNull(51); } else { stmt.bindString(51, value.getNotes()); }
        if (value.getAge() == null) { stmt.bindNull(52); } else { stmt.bindString(52, value.getAge()); }
        if (value.getAge1() == null) { stmt.bindNull(53); } else { stmt.bindString(53, value.getAge1()); }
        if (value.getOverdue() == null) { stmt.bindNull(54); } else { stmt.bindString(54, value.getOverdue()); }
        if (value.getFirstLanguage() == null) { stmt.bindNull(55); } else { stmt.bindString(55, value.getFirstLanguage()); }
        if (value.getPOALabelName() == null) { stmt.bindNull(56); } else { stmt.bindString(56, value.getPOALabelName()); }
        if (value.getRoomNumber() == null) { stmt.bindNull(57); } else { stmt.bindString(57, value.getRoomNumber()); }
        if (value.getResidentStatus() == null) { stmt.bindNull(58); } else { stmt.bindString(58, value.getResidentStatus()); }
        if (value.getHospitalAdmissionDate() == null) { stmt.bindNull(59); } else { stmt.bindString(59, value.getHospitalAdmissionDate()); }
        if (value.getHospitialReasons() == null) { stmt.bindNull(60); } else { stmt.bindString(60, value.getHospitialReasons()); }
        if (value.getResidentStatusID() == null) { stmt.bindNull(61); } else { stmt.bindLong(61, value.getResidentStatusID()); }
      }
    };
    // Adapter for OverDueResponse. ObservationID at index 6 is the only value bound
    // unconditionally. setResidentFlags matches on ObservationID together with FK_ResidentID, and
    // deleteResidentDetails matches on FK_ResidentID alone.
    this.__insertionAdapterOfOverDueResponse = new EntityInsertionAdapter<OverDueResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OverDueResponse` (`isNotRequired`,`ObservationCategoryID`,`ObservationCategoryName`,`LastObservationRecorded`,`TimeOverDue`,`ObservationID`,`ResidentName`,`Logo`,`FK_ResidentID`,`madeby`,`RoleName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverDueResponse value) {
        // isNotRequired keeps three states, 1, 0 or NULL. getResidentIdNumber counts NULL as 0
        // through IFNULL, so an unset flag counts as false there.
        final Integer _tmp1 = value.isNotRequired() == null ? null : (value.isNotRequired() ? 1 : 0);
        if (_tmp1 == null) { stmt.bindNull(1); } else { stmt.bindLong(1, _tmp1); }
        if (value.getObservationCategoryID() == null) { stmt.bindNull(2); } else { stmt.bindLong(2, value.getObservationCategoryID()); }
        if (value.getObservationCategoryName() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getObservationCategoryName()); }
        if (value.getLastObservationRecorded() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getLastObservationRecorded()); }
        if (value.getTimeOverDue() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getTimeOverDue()); }
        stmt.bindLong(6, value.getObservationID());
        if (value.getResidentName() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getResidentName()); }
        if (value.getLogo() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getLogo()); }
        if (value.getFK_ResidentID() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getFK_ResidentID()); }
        if (value.getMadeby() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getMadeby()); }
        if (value.getRoleName() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getRoleName()); }
      }
    };
    // Adapter for NarrativeBindingItems. id and residentId are both bound without null checks, so
    // both must be present. getObservations later selects by residentId.
    this.__insertionAdapterOfNarrativeBindingItem = new EntityInsertionAdapter<NarrativeBindingItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NarrativeBindingItems` (`id`,`residentId`,`SegmentName`,`SegmentID`,`NarrativeText`,`NextReviewedAt`,`documentcount`,`assessmentcount`,`IsReadButtonVisible`,`EventID`,`ReadID`,`SimpleNarrativeText`,`AdditionalComments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NarrativeBindingItem value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getResidentId());
        if (value.getSegmentName() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getSegmentName()); }
        if (value.getSegmentID() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getSegmentID()); }
        if (value.getNarrativeText() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getNarrativeText()); }
        if (value.getNextReviewedAt() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getNextReviewedAt()); }
        if (value.getDocumentcount() == null) { stmt.bindNull(7); } else { stmt.bindLong(7, value.getDocumentcount()); }
        if (value.getAssessmentcount() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getAssessmentcount()); }
        // IsReadButtonVisible is a nullable Boolean stored as 1, 0 or NULL. The temporaries are
        // named after their placeholder number, so _tmp9 goes to index 9.
        final Integer _tmp9 = value.getIsReadButtonVisible() == null ? null : (value.getIsReadButtonVisible() ? 1 : 0);
        if (_tmp9 == null) { stmt.bindNull(9); } else { stmt.bindLong(9, _tmp9); }
        if (value.getEventID() == null) { stmt.bindNull(10); } else { stmt.bindLong(10, value.getEventID()); }
        if (value.getReadID() == null) { stmt.bindNull(11); } else { stmt.bindLong(11, value.getReadID()); }
        if (value.getSimpleNarrativeText() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getSimpleNarrativeText()); }
        if (value.getAdditionalComments() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getAdditionalComments()); }
      }
    };
    // Adapter for Iconsitems, 28 columns. residentID at index 1 is the only value bound
    // unconditionally. deleteResidentObservations and getMealTypes both select on it.
    this.__insertionAdapterOfIconsitems = new EntityInsertionAdapter<Iconsitems>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Iconsitems` (`residentID`,`dNAR`,`diabetic`,`foodRequirements`,`CallBellAppropriatelyYes`,`CallBellAppropriatelyNo`,`problemWithVision`,`problemWithHearing`,`assistance`,`incontinenceType`,`fulidIntake`,`fulidIntakeValue`,`Birthday`,`LikesActiivities`,`IsRepositioning`,`RepositioningIntervalId`,`ThickenedFluids`,`FK_ThickenedFluidsTypeId`,`AnxietyAndDepressionTypeId`,`WalkingAndFalling`,`Isskintact`,`IncontinenceTypeData`,`FoodRequirementType`,`WalkingAidDesc`,`RiskFallingdesc`,`CareNeed`,`tagetFluidml`,`consumedInTake`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Iconsitems value) {
        stmt.bindLong(1, value.getResidentID());
        // Each nullable Boolean becomes 1, 0 or NULL. Each temporary is named after its
        // placeholder number (_tmp2 goes to index 2), so a new column must keep name and index in
        // step.
        final Integer _tmp2 = value.getDNAR() == null ? null : (value.getDNAR() ? 1 : 0);
        if (_tmp2 == null) { stmt.bindNull(2); } else { stmt.bindLong(2, _tmp2); }
        final Integer _tmp3 = value.getDiabetic() == null ? null : (value.getDiabetic() ? 1 : 0);
        if (_tmp3 == null) { stmt.bindNull(3); } else { stmt.bindLong(3, _tmp3); }
        final Integer _tmp4 = value.getFoodRequirements() == null ? null : (value.getFoodRequirements() ? 1 : 0);
        if (_tmp4 == null) { stmt.bindNull(4); } else { stmt.bindLong(4, _tmp4); }
        final Integer _tmp5 = value.getCallBellAppropriatelyYes() == null ? null : (value.getCallBellAppropriatelyYes() ? 1 : 0);
        if (_tmp5 == null) { stmt.bindNull(5); } else { stmt.bindLong(5, _tmp5); }
        final Integer _tmp6 = value.getCallBellAppropriatelyNo() == null ? null : (value.getCallBellAppropriatelyNo() ? 1 : 0);
        if (_tmp6 == null) { stmt.bindNull(6); } else { stmt.bindLong(6, _tmp6); }
        final Integer _tmp7 = value.getProblemWithVision() == null ? null : (value.getProblemWithVision() ? 1 : 0);
        if (_tmp7 == null) { stmt.bindNull(7); } else { stmt.bindLong(7, _tmp7); }
        final Integer _tmp8 = value.getProblemWithHearing() == null ? null : (value.getProblemWithHearing() ? 1 : 0);
        if (_tmp8 == null) { stmt.bindNull(8); } else { stmt.bindLong(8, _tmp8); }
        final Integer _tmp9 = value.getAssistance() == null ? null : (value.getAssistance() ? 1 : 0);
        if (_tmp9 == null) { stmt.bindNull(9); } else { stmt.bindLong(9, _tmp9); }
        final Integer _tmp10 = value.getIncontinenceType() == null ? null : (value.getIncontinenceType() ? 1 : 0);
        if (_tmp10 == null) { stmt.bindNull(10); } else { stmt.bindLong(10, _tmp10); }
        final Integer _tmp11 = value.getFulidIntake() == null ? null : (value.getFulidIntake() ? 1 : 0);
        if (_tmp11 == null) { stmt.bindNull(11); } else { stmt.bindLong(11, _tmp11); }
        if (value.getFulidIntakeValue() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getFulidIntakeValue()); }
        final Integer _tmp13 = value.getBirthday() == null ? null : (value.getBirthday() ? 1 : 0);
        if (_tmp13 == null) { stmt.bindNull(13); } else { stmt.bindLong(13, _tmp13); }
        final Integer _tmp14 = value.getLikesActiivities() == null ? null : (value.getLikesActiivities() ? 1 : 0);
        if (_tmp14 == null) { stmt.bindNull(14); } else { stmt.bindLong(14, _tmp14); }
        final Integer _tmp15 = value.getIsRepositioning() == null ? null : (value.getIsRepositioning() ? 1 : 0);
        if (_tmp15 == null) { stmt.bindNull(15); } else { stmt.bindLong(15, _tmp15); }
        if (value.getRepositioningIntervalId() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getRepositioningIntervalId()); }
        final Integer _tmp17 = value.getThickenedFluids() == null ? null : (value.getThickenedFluids() ? 1 : 0);
        if (_tmp17 == null) { stmt.bindNull(17); } else { stmt.bindLong(17, _tmp17); }
        if (value.getFK_ThickenedFluidsTypeId() == null) { stmt.bindNull(18); } else { stmt.bindString(18, value.getFK_ThickenedFluidsTypeId()); }
        // AnxietyAndDepressionTypeId is handled as a Boolean here, stored as 1 or 0, and the row
        // reader turns it back with != 0.
        final Integer _tmp19 = value.getAnxietyAndDepressionTypeId() == null ? null : (value.getAnxietyAndDepressionTypeId() ? 1 : 0);
        if (_tmp19 == null) { stmt.bindNull(19); } else { stmt.bindLong(19, _tmp19); }
        final Integer _tmp20 = value.getWalkingAndFalling() == null ? null : (value.getWalkingAndFalling() ? 1 : 0);
        if (_tmp20 == null) { stmt.bindNull(20); } else { stmt.bindLong(20, _tmp20); }
        final Integer _tmp21 = value.getIsskintact() == null ? null : (value.getIsskintact() ? 1 : 0);
        if (_tmp21 == null) { stmt.bindNull(21); } else { stmt.bindLong(21, _tmp21); }
        if (value.getIncontinenceTypeData() == null) { stmt.bindNull(22); } else { stmt.bindString(22, value.getIncontinenceTypeData()); }
        if (value.getFoodRequirementType() == null) { stmt.bindNull(23); } else { stmt.bindString(23, value.getFoodRequirementType()); }
        if (value.getWalkingAidDesc() == null) { stmt.bindNull(24); } else { stmt.bindString(24, value.getWalkingAidDesc()); }
        if (value.getRiskFallingdesc() == null) { stmt.bindNull(25); } else { stmt.bindString(25, value.getRiskFallingdesc()); }
        if (value.getCareNeed() == null) { stmt.bindNull(26); } else { stmt.bindString(26, value.getCareNeed()); }
        if (value.getTagetFluidml() == null) { stmt.bindNull(27); } else { stmt.bindString(27, value.getTagetFluidml()); }
        if (value.getConsumedInTake() == null) { stmt.bindNull(28); } else { stmt.bindString(28, value.getConsumedInTake()); }
      }
    };
    // Adapter for ObservationMasterList, 34 columns, the table most of the count and flag methods
    // work on. isNeedToSync and recordingID are always bound; the rest accept null.
    this.__insertionAdapterOfObservationMasterList = new EntityInsertionAdapter<ObservationMasterList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ObservationMasterList` (`isNeedToSync`,`FK_CareHomeID`,`FK_ObservationID`,`IsMarkforHandover`,`ModifiedBy`,`UnitofMeasureValue`,`FK_SubCategoryID`,`FK_SubCategoryControlID`,`Result_Value`,`controlDetailsRequest`,`photos`,`fk_residantid`,`masterSubCategoryID`,`FK_IncidentID`,`mobilityFallsCount`,`lastobservationrecorded`,`createddate`,`modifieddate`,`observationcategoryname`,`recordtime`,`recordingvalue`,`subcategoryName`,`resultValue`,`recordingID`,`isImagesAvailable`,`isDeleted`,`IsPdfAvailable`,`deletedUserName`,`deletedNotes`,`isMultiLog`,`isMultiControl`,`controlValues`,`parentRecordingID`,`incidentLogComments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObservationMasterList value) {
        // isNeedToSync is a plain boolean, so every row holds exactly 1 or 0. That lets the count
        // and list methods split the table cleanly by binding true or false.
        stmt.bindLong(1, value.isNeedToSync() ? 1 : 0);
        if (value.getFK_CareHomeID() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getFK_CareHomeID()); }
        if (value.getFK_ObservationID() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getFK_ObservationID()); }
        final Integer _tmp4 = value.getIsMarkforHandover() == null ? null : (value.getIsMarkforHandover() ? 1 : 0);
        if (_tmp4 == null) { stmt.bindNull(4); } else { stmt.bindLong(4, _tmp4); }
        if (value.getModifiedBy() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getModifiedBy()); }
        if (value.getUnitofMeasureValue() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getUnitofMeasureValue()); }
        if (value.getFK_SubCategoryID() == null) { stmt.bindNull(7); } else { stmt.bindLong(7, value.getFK_SubCategoryID()); }
        if (value.getFK_SubCategoryControlID() == null) { stmt.bindNull(8); } else { stmt.bindLong(8, value.getFK_SubCategoryControlID()); }
        if (value.getResult_Value() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getResult_Value()); }
        // controlDetailsRequest, photos and controlValues are lists stored as text through their
        // converters. If toJson returns null, the column is stored as NULL and the row reader
        // hands null back to fromJson.
        final String _tmp10 = __detailsRequestListConverter.toJson(value.getControlDetailsRequest());
        if (_tmp10 == null) { stmt.bindNull(10); } else { stmt.bindString(10, _tmp10); }
        final String _tmp11 = __stringListConverter.toJson(value.getPhotos());
        if (_tmp11 == null) { stmt.bindNull(11); } else { stmt.bindString(11, _tmp11); }
        if (value.getFk_residantid() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getFk_residantid()); }
        if (value.getMasterSubCategoryID() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getMasterSubCategoryID()); }
        if (value.getFK_IncidentID() == null) { stmt.bindNull(14); } else { stmt.bindString(14, value.getFK_IncidentID()); }
        if (value.getMobilityFallsCount() == null) { stmt.bindNull(15); } else { stmt.bindLong(15, value.getMobilityFallsCount()); }
        if (value.getLastobservationrecorded() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getLastobservationrecorded()); }
        if (value.getCreateddate() == null) { stmt.bindNull(17); } else { stmt.bindString(17, value.getCreateddate()); }
        if (value.getModifieddate() == null) { stmt.bindNull(18); } else { stmt.bindString(18, value.getModifieddate()); }
        if (value.getObservationcategoryname() == null) { stmt.bindNull(19); } else { stmt.bindString(19, value.getObservationcategoryname()); }
        if (value.getRecordtime() == null) { stmt.bindNull(20); } else { stmt.bindString(20, value.getRecordtime()); }
        if (value.getRecordingvalue() == null) { stmt.bindNull(21); } else { stmt.bindString(21, value.getRecordingvalue()); }
        if (value.getSubcategoryName() == null) { stmt.bindNull(22); } else { stmt.bindString(22, value.getSubcategoryName()); }
        if (value.getResultValue() == null) { stmt.bindNull(23); } else { stmt.bindString(23, value.getResultValue()); }
        // recordingID is always bound. setDishFlags and setObservationFlags both match rows on it
        // and write a new value into it, and getOrdersFiltered and getDishNames read it.
        stmt.bindLong(24, value.getRecordingID());
        final Integer _tmp25 = value.isImagesAvailable() == null ? null : (value.isImagesAvailable() ? 1 : 0);
        if (_tmp25 == null) { stmt.bindNull(25); } else { stmt.bindLong(25, _tmp25); }
        final Integer _tmp26 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp26 == null) { stmt.bindNull(26); } else { stmt.bindLong(26, _tmp26); }
        final Integer _tmp27 = value.getIsPdfAvailable() == null ? null : (value.getIsPdfAvailable() ? 1 : 0);
        if (_tmp27 == null) { stmt.bindNull(27); } else { stmt.bindLong(27, _tmp27); }
        if (value.getDeletedUserName() == null) { stmt.bindNull(28); } else { stmt.bindString(28, value.getDeletedUserName()); }
        if (value.getDeletedNotes() == null) { stmt.bindNull(29); } else { stmt.bindString(29, value.getDeletedNotes()); }
        // isMultiLog may be NULL. countMultiLogs, getDishNames and getOrdersFiltered compare it
        // directly, so a NULL row matches neither true nor false there. countSingleObservations
        // and getResidentOrders wrap it in IFNULL, so there NULL counts as false.
        final Integer _tmp30 = value.isMultiLog() == null ? null : (value.isMultiLog() ? 1 : 0);
        if (_tmp30 == null) { stmt.bindNull(30); } else { stmt.bindLong(30, _tmp30); }
        final Integer _tmp31 = value.isMultiControl() == null ? null : (value.isMultiControl() ? 1 : 0);
        if (_tmp31 == null) { stmt.bindNull(31); } else { stmt.bindLong(31, _tmp31); }
        final String _tmp32 = __controlValueListConverter.toJson(value.getControlValues());
        if (_tmp32 == null) { stmt.bindNull(32); } else { stmt.bindString(32, _tmp32); }
        if (value.getParentRecordingID() == null) { stmt.bindNull(33); } else { stmt.bindLong(33, value.getParentRecordingID()); }
        if (value.getIncidentLogComments() == null) { stmt.bindNull(34); } else { stmt.bindString(34, value.getIncidentLogComments()); }
      }
    };
    // Adapter for NotificationAlert. AlertID is always bound, and the five Is flags are nullable
    // Booleans. getAlerts and getCurrentSessionId treat a NULL IsCleared as 0.
    this.__insertionAdapterOfNotificationAlert = new EntityInsertionAdapter<NotificationAlert>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationAlert` (`AlertID`,`AlertType`,`FK_MasterAlertID`,`AlertModule`,`AlertTrigger`,`AlertTitle`,`AlertText`,`ActionTimeLimit`,`ActionTakenDatTime`,`ActionTakenBy_UserID`,`IsEscalated`,`IsActionTaken`,`IsActive`,`IsCleared`,`IsResolved`,`CreatedDate`,`UploadPath`,`ActualFilename`,`SentBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationAlert value) {
        stmt.bindLong(1, value.getAlertID());
        if (value.getAlertType() == null) { stmt.bindNull(2); } else { stmt.bindLong(2, value.getAlertType()); }
        if (value.getFK_MasterAlertID() == null) { stmt.bindNull(3); } else { stmt.bindLong(3, value.getFK_MasterAlertID()); }
        if (value.getAlertModule() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getAlertModule()); }
        if (value.getAlertTrigger() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getAlertTrigger()); }
        if (value.getAlertTitle() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getAlertTitle()); }
        if (value.getAlertText() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getAlertText()); }
        if (value.getActionTimeLimit() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getActionTimeLimit()); }
        if (value.getActionTakenDatTime() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getActionTakenDatTime()); }
        if (value.getActionTakenBy_UserID() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getActionTakenBy_UserID()); }
        final Integer _tmp11 = value.getIsEscalated() == null ? null : (value.getIsEscalated() ? 1 : 0);
        if (_tmp11 == null) { stmt.bindNull(11); } else { stmt.bindLong(11, _tmp11); }
        final Integer _tmp12 = value.getIsActionTaken() == null ? null : (value.getIsActionTaken() ? 1 : 0);
        if (_tmp12 == null) { stmt.bindNull(12); } else { stmt.bindLong(12, _tmp12); }
        final Integer _tmp13 = value.getIsActive() == null ? null : (value.getIsActive() ? 1 : 0);
        if (_tmp13 == null) { stmt.bindNull(13); } else { stmt.bindLong(13, _tmp13); }
        final Integer _tmp14 = value.getIsCleared() == null ? null : (value.getIsCleared() ? 1 : 0);
        if (_tmp14 == null) { stmt.bindNull(14); } else { stmt.bindLong(14, _tmp14); }
        final Integer _tmp15 = value.getIsResolved() == null ? null : (value.getIsResolved() ? 1 : 0);
        if (_tmp15 == null) { stmt.bindNull(15); } else { stmt.bindLong(15, _tmp15); }
        if (value.getCreatedDate() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getCreatedDate()); }
        if (value.getUploadPath() == null) { stmt.bindNull(17); } else { stmt.bindString(17, value.getUploadPath()); }
        if (value.getActualFilename() == null) { stmt.bindNull(18); } else { stmt.bindString(18, value.getActualFilename()); }
        if (value.getSentBy() == null) { stmt.bindNull(19); } else { stmt.bindString(19, value.getSentBy()); }
      }
    };
    // Adapter for NotificationResolved. All five values are bound without null checks, so id, Type
    // and UserID must be non-null strings. isNeedToSync is always 1 or 0, and setTrackingMode
    // changes it by AlertId.
    this.__insertionAdapterOfNotificationResolved = new EntityInsertionAdapter<NotificationResolved>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationResolved` (`id`,`isNeedToSync`,`AlertId`,`Type`,`UserID`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationResolved value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.isNeedToSync() ? 1 : 0);
        stmt.bindLong(3, value.getAlertId());
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getUserID());
      }
    };
    // Adapter for UsersResponse. UserID is a required string. IsActive and IsGroupContact are
    // bound as plain numbers, not converted from Booleans, so any integer value is kept.
    this.__insertionAdapterOfUsersResponse = new EntityInsertionAdapter<UsersResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UsersResponse` (`UserID`,`UserName`,`Email`,`MobileNumber`,`RoleName`,`FK_RoleID`,`IsActive`,`UploadPath`,`ActualFilename`,`IsGroupContact`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersResponse value) {
        stmt.bindString(1, value.getUserID());
        if (value.getUserName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getUserName()); }
        if (value.getEmail() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getEmail()); }
        if (value.getMobileNumber() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getMobileNumber()); }
        if (value.getRoleName() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getRoleName()); }
        if (value.getFK_RoleID() == null) { stmt.bindNull(6); } else { stmt.bindLong(6, value.getFK_RoleID()); }
        if (value.getIsActive() == null) { stmt.bindNull(7); } else { stmt.bindLong(7, value.getIsActive()); }
        if (value.getUploadPath() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getUploadPath()); }
        if (value.getActualFilename() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getActualFilename()); }
        if (value.getIsGroupContact() == null) { stmt.bindNull(10); } else { stmt.bindLong(10, value.getIsGroupContact()); }
      }
    };
    // Adapter for UserCareHomes into the UserDetails table. userId is required. The two list
    // columns pass through userDetailListConverter and careHomeListConverter, and a null result
    // from either is stored as NULL.
    this.__insertionAdapterOfUserCareHomes = new EntityInsertionAdapter<UserCareHomes>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserDetails` (`userId`,`userDetails`,`careHomes`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCareHomes value) {
        stmt.bindString(1, value.getUserId());
        final String _tmp2 = __userDetailListConverter.toJson(value.getUserDetails());
        if (_tmp2 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp2); }
        final String _tmp3 = __careHomeListConverter.toJson(value.getCareHomes());
        if (_tmp3 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp3); }
      }
    };
    // Adapter for OfflineMessagesRead. senderId and both message-kind flags may be null.
    // lastMessageId at index 4 is always bound, and clearById deletes rows by that value.
    this.__insertionAdapterOfOfflineMessagesRead = new EntityInsertionAdapter<OfflineMessagesRead>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OfflineMessagesRead` (`senderId`,`isGroupMessage`,`isFamilyMessage`,`lastMessageId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineMessagesRead value) {
        if (value.getSenderId() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getSenderId()); }
        final Integer _tmp2 = value.isGroupMessage() == null ? null : (value.isGroupMessage() ? 1 : 0);
        if (_tmp2 == null) { stmt.bindNull(2); } else { stmt.bindLong(2, _tmp2); }
        final Integer _tmp3 = value.isFamilyMessage() == null ? null : (value.isFamilyMessage() ? 1 : 0);
        if (_tmp3 == null) { stmt.bindNull(3); } else { stmt.bindLong(3, _tmp3); }
        stmt.bindLong(4, value.getLastMessageId());
      }
    };
    // Adapter for MessagesSummaryData. UserId at index 7 is a required string. UnreadMessageCount
    // may be NULL, which getIds returns as a null entry; setTrackingValues overwrites it for one
    // link.
    this.__insertionAdapterOfMessagesSummaryData = new EntityInsertionAdapter<MessagesSummaryData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MessagesSummaryData` (`TotalCount`,`FK_MessageLinkID`,`UnreadMessageCount`,`MessageText`,`MessageDateTime`,`Username`,`UserId`,`FK_RoleID`,`MessageClass`,`UploadPath`,`ActualFilename`,`IsGroupMessage`,`isSysemMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessagesSummaryData value) {
        if (value.getTotalCount() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getTotalCount()); }
        if (value.getFK_MessageLinkID() == null) { stmt.bindNull(2); } else { stmt.bindLong(2, value.getFK_MessageLinkID()); }
        if (value.getUnreadMessageCount() == null) { stmt.bindNull(3); } else { stmt.bindLong(3, value.getUnreadMessageCount()); }
        if (value.getMessageText() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getMessageText()); }
        if (value.getMessageDateTime() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getMessageDateTime()); }
        if (value.getUsername() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getUsername()); }
        stmt.bindString(7, value.getUserId());
        if (value.getFK_RoleID() == null) { stmt.bindNull(8); } else { stmt.bindLong(8, value.getFK_RoleID()); }
        if (value.getMessageClass() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getMessageClass()); }
        if (value.getUploadPath() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getUploadPath()); }
        if (value.getActualFilename() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getActualFilename()); }
        final Integer _tmp12 = value.getIsGroupMessage() == null ? null : (value.getIsGroupMessage() ? 1 : 0);
        if (_tmp12 == null) { stmt.bindNull(12); } else { stmt.bindLong(12, _tmp12); }
        final Integer _tmp13 = value.isSysemMessage() == null ? null : (value.isSysemMessage() ? 1 : 0);
        if (_tmp13 == null) { stmt.bindNull(13); } else { stmt.bindLong(13, _tmp13); }
      }
    };
    // Adapter for MessagesData. isNeedToSync, isSystemMessage and isReadOnly are plain booleans
    // stored as 1 or 0, and MessageID is always bound. The photos list passes through
    // messageResponseListConverter.
    this.__insertionAdapterOfMessagesData = new EntityInsertionAdapter<MessagesData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MessagesData` (`fK_MessageLinkID`,`isNeedToSync`,`receiverId`,`isGroupMessage`,`isSystemMessage`,`isReadOnly`,`MessageID`,`MessageText`,`FK_LU_MessageType`,`MessageDate`,`MessageTime`,`MessageClass`,`firstname`,`fK_SenderID`,`IsActive`,`isManintainceJob`,`ImageCount`,`photos`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessagesData value) {
        if (value.getFK_MessageLinkID() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getFK_MessageLinkID()); }
        stmt.bindLong(2, value.isNeedToSync() ? 1 : 0);
        if (value.getReceiverId() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getReceiverId()); }
        final Integer _tmp4 = value.isGroupMessage() == null ? null : (value.isGroupMessage() ? 1 : 0);
        if (_tmp4 == null) { stmt.bindNull(4); } else { stmt.bindLong(4, _tmp4); }
        stmt.bindLong(5, value.isSystemMessage() ? 1 : 0);
        stmt.bindLong(6, value.isReadOnly() ? 1 : 0);
        stmt.bindLong(7, value.getMessageID());
        if (value.getMessageText() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getMessageText()); }
        if (value.getFK_LU_MessageType() == null) { stmt.bindNull(9); } else { stmt.bindLong(9, value.getFK_LU_MessageType()); }
        if (value.getMessageDate() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getMessageDate()); }
        if (value.getMessageTime() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getMessageTime()); }
        if (value.getMessageClass() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getMessageClass()); }
        if (value.getFirstname() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getFirstname()); }
        if (value.getFK_SenderID() == null) { stmt.bindNull(14); } else { stmt.bindString(14, value.getFK_SenderID()); }
        final Integer _tmp15 = value.getIsActive() == null ? null : (value.getIsActive() ? 1 : 0);
        if (_tmp15 == null) { stmt.bindNull(15); } else { stmt.bindLong(15, _tmp15); }
        final Integer _tmp16 = value.isManintainceJob() == null ? null : (value.isManintainceJob() ? 1 : 0);
        if (_tmp16 == null) { stmt.bindNull(16); } else { stmt.bindLong(16, _tmp16); }
        if (value.getImageCount() == null) { stmt.bindNull(17); } else { stmt.bindLong(17, value.getImageCount()); }
        final String _tmp18 = __messageResponseListConverter.toJson(value.getPhotos());
        if (_tmp18 == null) { stmt.bindNull(18); } else { stmt.bindString(18, _tmp18); }
      }
    };
    // Adapter for UpcomingEventsResponse. All five values are strings bound without null checks,
    // so each must be present. getResidentsByName matches on the first ten characters of
    // EventDate.
    this.__insertionAdapterOfUpcomingEventsResponse = new EntityInsertionAdapter<UpcomingEventsResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UpcomingEventsReponse` (`id`,`ResidentName`,`EventName`,`EventDate`,`Timeleft`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpcomingEventsResponse value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getResidentName());
        stmt.bindString(3, value.getEventName());
        stmt.bindString(4, value.getEventDate());
        stmt.bindString(5, value.getTimeleft());
      }
    };
    // Adapter for UpComingOrdersResponse. residentOrderDetailsID and dishID are required strings.
    // deleteResidentOrder and renameResident match rows on residentOrderDetailsID.
    this.__insertionAdapterOfUpComingOrdersResponse = new EntityInsertionAdapter<UpComingOrdersResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UpComingOrdersResponse` (`date`,`residentOrderDetailsID`,`dishID`,`dishName`,`mealType`,`residentName`,`roomNumber`,`dishImages`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpComingOrdersResponse value) {
        if (value.getDate() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getDate()); }
        stmt.bindString(2, value.getResidentOrderDetailsID());
        stmt.bindString(3, value.getDishID());
        if (value.getDishName() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getDishName()); }
        if (value.getMealType() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getMealType()); }
        if (value.getResidentName() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getResidentName()); }
        if (value.getRoomNumber() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getRoomNumber()); }
        final String _tmp8 = __dishImageListConverter.toJson(value.getDishImages());
        if (_tmp8 == null) { stmt.bindNull(8); } else { stmt.bindString(8, _tmp8); }
      }
    };
    // Adapter for GetMealPlannerResponse. Everything is bound unconditionally except dishImages,
    // description, calories and date. mealTypeID is stored as text, which is why getMealPlans
    // binds it as a string.
    this.__insertionAdapterOfGetMealPlannerResponse = new EntityInsertionAdapter<GetMealPlannerResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GetMealPlannerResponse` (`mealPlannerID`,`mealTypeID`,`mealType`,`mealPlannerDishID`,`dishID`,`dishImages`,`dishName`,`description`,`dishTypeId`,`dishType`,`calories`,`colourCode`,`id`,`isSelected`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GetMealPlannerResponse value) {
        stmt.bindString(1, value.getMealPlannerID());
        stmt.bindString(2, value.getMealTypeID());
        stmt.bindString(3, value.getMealType());
        stmt.bindString(4, value.getMealPlannerDishID());
        stmt.bindString(5, value.getDishID());
        final String _tmp6 = __dishImageListConverter.toJson(value.getDishImages());
        if (_tmp6 == null) { stmt.bindNull(6); } else { stmt.bindString(6, _tmp6); }
        stmt.bindString(7, value.getDishName());
        if (value.getDescription() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getDescription()); }
        stmt.bindString(9, value.getDishTypeId());
        stmt.bindString(10, value.getDishType());
        if (value.getCalories() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getCalories()); }
        stmt.bindString(12, value.getColourCode());
        stmt.bindString(13, value.getId());
        stmt.bindLong(14, value.isSelected() ? 1 : 0);
        if (value.getDate() == null) { stmt.bindNull(15); } else { stmt.bindString(15, value.getDate()); }
      }
    };
    // Adapter for DishTypeList. Both columns accept null, so a row with no id can be written.
    this.__insertionAdapterOfDishTypeList = new EntityInsertionAdapter<DishTypeList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DishTypeList` (`iD`,`lookupValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishTypeList value) {
        if (value.getID() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getID()); }
        if (value.getLookupValue() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getLookupValue()); }
      }
    };
    // Adapter for MealTypeItem into the MealTypeList table. Both values may be null.
    this.__insertionAdapterOfMealTypeItem = new EntityInsertionAdapter<MealTypeItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MealTypeList` (`mealTypeID`,`mealType`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MealTypeItem value) {
        if (value.getMealTypeID() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getMealTypeID()); }
        if (value.getMealType() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getMealType()); }
      }
    };
    // Adapter for DishItem3 into the DishItem table. isSelected is a plain boolean stored as 1 or
    // 0, while isActive is nullable. The image list passes through dishImageListConverter.
    this.__insertionAdapterOfDishItem3 = new EntityInsertionAdapter<DishItem3>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DishItem` (`dishID`,`dishName`,`fKDishType`,`dishType`,`colourCode`,`allergies`,`description`,`calories`,`createdBy`,`createdDate`,`modifiedBy`,`modifiedDate`,`isActive`,`MediaPath`,`MediaName`,`DishImagesList`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishItem3 value) {
        if (value.getDishID() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getDishID()); }
        if (value.getDishName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getDishName()); }
        if (value.getFKDishType() == null) { stmt.bindNull(3); } else { stmt.bindLong(3, value.getFKDishType()); }
        if (value.getDishType() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getDishType()); }
        if (value.getColourCode() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getColourCode()); }
        if (value.getAllergies() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getAllergies()); }
        if (value.getDescription() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getDescription()); }
        if (value.getCalories() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getCalories()); }
        if (value.getCreatedBy() == null) { stmt.bindNull(9); } else { stmt.bindLong(9, value.getCreatedBy()); }
        if (value.getCreatedDate() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getCreatedDate()); }
        if (value.getModifiedBy() == null) { stmt.bindNull(11); } else { stmt.bindLong(11, value.getModifiedBy()); }
        if (value.getModifiedDate() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getModifiedDate()); }
        final Integer _tmp13 = value.isActive() == null ? null : (value.isActive() ? 1 : 0);
        if (_tmp13 == null) { stmt.bindNull(13); } else { stmt.bindLong(13, _tmp13); }
        if (value.getMediaPath() == null) { stmt.bindNull(14); } else { stmt.bindString(14, value.getMediaPath()); }
        if (value.getMediaName() == null) { stmt.bindNull(15); } else { stmt.bindString(15, value.getMediaName()); }
        final String _tmp16 = __dishImageListConverter.toJson(value.getDishImagesList());
        if (_tmp16 == null) { stmt.bindNull(16); } else { stmt.bindString(16, _tmp16); }
        stmt.bindLong(17, value.isSelected() ? 1 : 0);
      }
    };
    // Adapter for FeedbackDetailModel, 33 columns. Many values are bound without null checks
    // (relationId, date, orderFeedbackID, dishID, the rating and detail text, names and codes), so
    // the model must supply them. syncStatus is a list stored as text.
    this.__insertionAdapterOfFeedbackDetailModel = new EntityInsertionAdapter<FeedbackDetailModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FeedbackDetailModel` (`isNeedToSync`,`relationId`,`syncStatus`,`date`,`createdDate`,`modifiedDate`,`feedBackDeletedUserId`,`residentOrderDetailsId`,`orderFeedbackID`,`dishID`,`fK_ResidentID`,`orderRating`,`feedbackDetails`,`mealTypeID`,`dishTypeId`,`dishType`,`colorCode`,`feedbackDate`,`feedbackTime`,`residentName`,`roomNumber`,`dishName`,`mediaPath`,`mediaName`,`mediaOriginalName`,`profilePic`,`deleteReason`,`deletedBy`,`deletedDate`,`isActive`,`feedBackBy`,`residentAllergies`,`dishallergens`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbackDetailModel value) {
        stmt.bindLong(1, value.isNeedToSync() ? 1 : 0);
        stmt.bindString(2, value.getRelationId());
        final String _tmp3 = __stringListConverter.toJson(value.getSyncStatus());
        if (_tmp3 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp3); }
        stmt.bindString(4, value.getDate());
        if (value.getCreatedDate() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getCreatedDate()); }
        if (value.getModifiedDate() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getModifiedDate()); }
        if (value.getFeedBackDeletedUserId() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getFeedBackDeletedUserId()); }
        if (value.getResidentOrderDetailsId() == null) { stmt.bindNull(8); } else { stmt.bindLong(8, value.getResidentOrderDetailsId()); }
        // orderFeedbackID is always bound. setAlertFlags rewrites it, and setRoomFlags sets the
        // sync flag by matching it.
        stmt.bindLong(9, value.getOrderFeedbackID());
        stmt.bindLong(10, value.getDishID());
        stmt.bindLong(11, value.getFK_ResidentID());
        stmt.bindString(12, value.getOrderRating());
        stmt.bindString(13, value.getFeedbackDetails());
        stmt.bindLong(14, value.getMealTypeID());
        stmt.bindLong(15, value.getDishTypeId());
        stmt.bindString(16, value.getDishType());
        stmt.bindString(17, value.getColorCode());
        stmt.bindString(18, value.getFeedbackDate());
        stmt.bindString(19, value.getFeedbackTime());
        stmt.bindString(20, value.getResidentName());
        if (value.getRoomNumber() == null) { stmt.bindNull(21); } else { stmt.bindString(21, value.getRoomNumber()); }
        stmt.bindString(22, value.getDishName());
        if (value.getMediaPath() == null) { stmt.bindNull(23); } else { stmt.bindString(23, value.getMediaPath()); }
        if (value.getMediaName() == null) { stmt.bindNull(24); } else { stmt.bindString(24, value.getMediaName()); }
        if (value.getMediaOriginalName() == null) { stmt.bindNull(25); } else { stmt.bindString(25, value.getMediaOriginalName()); }
        if (value.getProfilePic() == null) { stmt.bindNull(26); } else { stmt.bindString(26, value.getProfilePic()); }
        if (value.getDeleteReason() == null) { stmt.bindNull(27); } else { stmt.bindString(27, value.getDeleteReason()); }
        if (value.getDeletedBy() == null) { stmt.bindNull(28); } else { stmt.bindString(28, value.getDeletedBy()); }
        if (value.getDeletedDate() == null) { stmt.bindNull(29); } else { stmt.bindString(29, value.getDeletedDate()); }
        stmt.bindLong(30, value.isActive() ? 1 : 0);
        if (value.getFeedBackBy() == null) { stmt.bindNull(31); } else { stmt.bindString(31, value.getFeedBackBy()); }
        if (value.getResidentAllergies() == null) { stmt.bindNull(32); } else { stmt.bindString(32, value.getResidentAllergies()); }
        if (value.getDishallergens() == null) { stmt.bindNull(33); } else { stmt.bindString(33, value.getDishallergens()); }
      }
    };
    // Adapter for OffFeedbackModel. orderAvgRating is the only value bound with bindDouble, and
    // the row reader reads it back with getFloat. id, date, dishID, colorCode, dishName and
    // dishType must be present.
    this.__insertionAdapterOfOffFeedbackModel = new EntityInsertionAdapter<OffFeedbackModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OffFeedbackModel` (`id`,`date`,`dishID`,`colorCode`,`dishName`,`orderAvgRating`,`dishType`,`mediaPath`,`mediaName`,`residentAllergies`,`dishallergens`,`mediaOriginalName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OffFeedbackModel value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getDate());
        stmt.bindString(3, value.getDishID());
        stmt.bindString(4, value.getColorCode());
        stmt.bindString(5, value.getDishName());
        if (value.getOrderAvgRating() == null) { stmt.bindNull(6); } else { stmt.bindDouble(6, value.getOrderAvgRating()); }
        stmt.bindString(7, value.getDishType());
        if (value.getMediaPath() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getMediaPath()); }
        if (value.getMediaName() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getMediaName()); }
        if (value.getResidentAllergies() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getResidentAllergies()); }
        if (value.getDishallergens() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getDishallergens()); }
        if (value.getMediaOriginalName() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getMediaOriginalName()); }
      }
    };
    // Adapter for TasksList. id at index 3 is always bound; the rest accept null. isPublished,
    // isActive and isReassigned are nullable Booleans.
    this.__insertionAdapterOfTasksList = new EntityInsertionAdapter<TasksList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TasksList` (`fk_userid`,`assignedBy`,`id`,`additionalComments`,`area`,`actionRequired`,`status`,`statusType`,`assignedDate`,`createdDate`,`actionType`,`isPublished`,`taskID`,`isActive`,`isReassigned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TasksList value) {
        if (value.getFk_userid() == null) { stmt.bindNull(1); } else { stmt.bindLong(1, value.getFk_userid()); }
        if (value.getAssignedBy() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getAssignedBy()); }
        stmt.bindLong(3, value.getId());
        if (value.getAdditionalComments() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getAdditionalComments()); }
        if (value.getArea() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getArea()); }
        if (value.getActionRequired() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getActionRequired()); }
        if (value.getStatus() == null) { stmt.bindNull(7); } else { stmt.bindLong(7, value.getStatus()); }
        if (value.getStatusType() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getStatusType()); }
        if (value.getAssignedDate() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getAssignedDate()); }
        if (value.getCreatedDate() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getCreatedDate()); }
        if (value.getActionType() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getActionType()); }
        final Integer _tmp12 = value.isPublished() == null ? null : (value.isPublished() ? 1 : 0);
        if (_tmp12 == null) { stmt.bindNull(12); } else { stmt.bindLong(12, _tmp12); }
        if (value.getTaskID() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getTaskID()); }
        final Integer _tmp14 = value.isActive() == null ? null : (value.isActive() ? 1 : 0);
        if (_tmp14 == null) { stmt.bindNull(14); } else { stmt.bindLong(14, _tmp14); }
        final Integer _tmp15 = value.isReassigned() == null ? null : (value.isReassigned() ? 1 : 0);
        if (_tmp15 == null) { stmt.bindNull(15); } else { stmt.bindLong(15, _tmp15); }
      }
    };
    // Adapter for OffOrders. Every value except the dishImages list is bound without a null check,
    // including dishallergens, so that text must be present. id is the value getResidentMeals
    // matches against OrderResidentsModel.relationId.
    this.__insertionAdapterOfOffOrders = new EntityInsertionAdapter<OffOrders>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OffOrders` (`id`,`date`,`dishID`,`dishTypeId`,`dishType`,`mealPlannerID`,`mealTypeID`,`dishName`,`colorCode`,`dishallergens`,`dishImages`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OffOrders value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getDate());
        stmt.bindLong(3, value.getDishID());
        stmt.bindLong(4, value.getDishTypeId());
        stmt.bindString(5, value.getDishType());
        stmt.bindLong(6, value.getMealPlannerID());
        stmt.bindLong(7, value.getMealTypeID());
        stmt.bindString(8, value.getDishName());
        stmt.bindString(9, value.getColorCode());
        stmt.bindString(10, value.getDishallergens());
        final String _tmp11 = __dishImageListConverter.toJson(value.getDishImages());
        if (_tmp11 == null) { stmt.bindNull(11); } else { stmt.bindString(11, _tmp11); }
      }
    };
    // Adapter for OrderResidentsModel, 30 columns. isResidentFeedback is bound as a number, not a
    // Boolean. residentAllergies at index 30 must be present. The row reader sets it through a
    // setter after construction.
    this.__insertionAdapterOfOrderResidentsModel = new EntityInsertionAdapter<OrderResidentsModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OrderResidentsModel` (`isNeedToSync`,`relationId`,`date`,`syncStatus`,`deletedUserId`,`FeedbackDetails`,`feedbackDate`,`OrderRating`,`feedbackDeletedUserId`,`feedbackIsActive`,`feedbackDeleteReason`,`feedbackDeletedDate`,`feedBackId`,`isResidentChoice`,`orderCreatedDate`,`residentname`,`residentOrderDetailsID`,`dishID`,`residentOrderID`,`residentID`,`isResidentFeedback`,`profilePic`,`roomNumber`,`orderInstructions`,`isActive`,`deleteReason`,`deletedDate`,`modifiedDate`,`deletedBy`,`residentAllergies`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderResidentsModel value) {
        stmt.bindLong(1, value.isNeedToSync() ? 1 : 0);
        // relationId ties this row to an OffOrders id. getResidentMeals and getMealSlots join the
        // two tables through it, so it must hold the parent's id string exactly.
        stmt.bindString(2, value.getRelationId());
        stmt.bindString(3, value.getDate());
        final String _tmp4 = __stringListConverter.toJson(value.getSyncStatus());
        if (_tmp4 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp4); }
        if (value.getDeletedUserId() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getDeletedUserId()); }
        if (value.getFeedbackDetails() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getFeedbackDetails()); }
        if (value.getFeedbackDate() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getFeedbackDate()); }
        if (value.getOrderRating() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getOrderRating()); }
        if (value.getFeedbackDeletedUserId() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getFeedbackDeletedUserId()); }
        final Integer _tmp10 = value.getFeedbackIsActive() == null ? null : (value.getFeedbackIsActive() ? 1 : 0);
        if (_tmp10 == null) { stmt.bindNull(10); } else { stmt.bindLong(10, _tmp10); }
        if (value.getFeedbackDeleteReason() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getFeedbackDeleteReason()); }
        if (value.getFeedbackDeletedDate() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getFeedbackDeletedDate()); }
        if (value.getFeedBackId() == null) { stmt.bindNull(13); } else { stmt.bindLong(13, value.getFeedBackId()); }
        final Integer _tmp14 = value.isResidentChoice() == null ? null : (value.isResidentChoice() ? 1 : 0);
        if (_tmp14 == null) { stmt.bindNull(14); } else { stmt.bindLong(14, _tmp14); }
        if (value.getOrderCreatedDate() == null) { stmt.bindNull(15); } else { stmt.bindString(15, value.getOrderCreatedDate()); }
        stmt.bindString(16, value.getResidentname());
        stmt.bindLong(17, value.getResidentOrderDetailsID());
        stmt.bindLong(18, value.getDishID());
        stmt.bindLong(19, value.getResidentOrderID());
        stmt.bindLong(20, value.getResidentID());
        stmt.bindLong(21, value.isResidentFeedback());
        if (value.getProfilePic() == null) { stmt.bindNull(22); } else { stmt.bindString(22, value.getProfilePic()); }
        if (value.getRoomNumber() == null) { stmt.bindNull(23); } else { stmt.bindString(23, value.getRoomNumber()); }
        if (value.getOrderInstructions() == null) { stmt.bindNull(24); } else { stmt.bindString(24, value.getOrderInstructions()); }
        stmt.bindLong(25, value.isActive() ? 1 : 0);
        if (value.getDeleteReason() == null) { stmt.bindNull(26); } else { stmt.bindString(26, value.getDeleteReason()); }
        if (value.getDeletedDate() == null) { stmt.bindNull(27); } else { stmt.bindString(27, value.getDeletedDate()); }
        stmt.bindString(28, value.getModifiedDate());
        if (value.getDeletedBy() == null) { stmt.bindNull(29); } else { stmt.bindString(29, value.getDeletedBy()); }
        stmt.bindString(30, value.getResidentAllergies());
      }
    };
    // Adapter for ObservationsCatagory. observationCategoryID is always bound. isPCCPSegment is
    // bound as text despite its name, and the subcategory list passes through
    // detailsListConverter.
    this.__insertionAdapterOfObservationsCatagory = new EntityInsertionAdapter<ObservationsCatagory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ObservationsCatagory` (`isSelected`,`subCategoryDetailsList`,`observationCategoryID`,`ObservationCategoryName`,`isPCCPSegment`,`FK_PCCP_SegmentID`,`Logo`,`FamilyAppCategoryName`,`unitOfMeasure`,`ObservationID`,`FK_ObservationFrequencyID`,`IntervalName`,`FK_ObservationReviewPeriodID`,`reviewPeriodName`,`observationStartDate`,`observationEndDate`,`notes`,`reasonForInactivation`,`lastObservationRecorded`,`nextObservationAt`,`residentName`,`age`,`residentID`,`ResidentStatus`,`ResidentStatusID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObservationsCatagory value) {
        final Integer _tmp1 = value.isSelected() == null ? null : (value.isSelected() ? 1 : 0);
        if (_tmp1 == null) { stmt.bindNull(1); } else { stmt.bindLong(1, _tmp1); }
        final String _tmp2 = __detailsListConverter.toJson(value.getSubCategoryDetailsList());
        if (_tmp2 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp2); }
        stmt.bindLong(3, value.getObservationCategoryID());
        if (value.getObservationCategoryName() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getObservationCategoryName()); }
        if (value.isPCCPSegment() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.isPCCPSegment()); }
        if (value.getFK_PCCP_SegmentID() == null) { stmt.bindNull(6); } else { stmt.bindLong(6, value.getFK_PCCP_SegmentID()); }
        if (value.getLogo() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getLogo()); }
        if (value.getFamilyAppCategoryName() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getFamilyAppCategoryName()); }
        if (value.getUnitOfMeasure() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getUnitOfMeasure()); }
        if (value.getObservationID() == null) { stmt.bindNull(10); } else { stmt.bindLong(10, value.getObservationID()); }
        if (value.getFK_ObservationFrequencyID() == null) { stmt.bindNull(11); } else { stmt.bindLong(11, value.getFK_ObservationFrequencyID()); }
        if (value.getIntervalName() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getIntervalName()); }
        if (value.getFK_ObservationReviewPeriodID() == null) { stmt.bindNull(13); } else { stmt.bindLong(13, value.getFK_ObservationReviewPeriodID()); }
        if (value.getReviewPeriodName() == null) { stmt.bindNull(14); } else { stmt.bindString(14, value.getReviewPeriodName()); }
        if (value.getObservationStartDate() == null) { stmt.bindNull(15); } else { stmt.bindString(15, value.getObservationStartDate()); }
        if (value.getObservationEndDate() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getObservationEndDate()); }
        if (value.getNotes() == null) { stmt.bindNull(17); } else { stmt.bindString(17, value.getNotes()); }
        if (value.getReasonForInactivation() == null) { stmt.bindNull(18); } else { stmt.bindString(18, value.getReasonForInactivation()); }
        if (value.getLastObservationRecorded() == null) { stmt.bindNull(19); } else { stmt.bindString(19, value.getLastObservationRecorded()); }
        if (value.getNextObservationAt() == null) { stmt.bindNull(20); } else { stmt.bindString(20, value.getNextObservationAt()); }
        if (value.getResidentName() == null) { stmt.bindNull(21); } else { stmt.bindString(21, value.getResidentName()); }
        if (value.getAge() == null) { stmt.bindNull(22); } else { stmt.bindLong(22, value.getAge()); }
        if (value.getResidentID() == null) { stmt.bindNull(23); } else { stmt.bindLong(23, value.getResidentID()); }
        if (value.getResidentStatus() == null) { stmt.bindNull(24); } else { stmt.bindString(24, value.getResidentStatus()); }
        if (value.getResidentStatusID() == null) { stmt.bindNull(25); } else { stmt.bindLong(25, value.getResidentStatusID()); }
      }
    };
    this.__preparedStmtOfClearDishFeedbacks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `MessagesSummaryData`";
        return _query;
      }
    };
    // Deletes only the OrderResidentsModel rows whose isNeedToSync equals the bound value.
    // clearSession always binds 0, so rows still marked 1 are kept.
    this.__preparedStmtOfClearSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `OrderResidentsModel` WHERE isNeedToSync = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTables = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Iconsitems`";
        return _query;
      }
    };
    this.__preparedStmtOfClearDishes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `DishItem`";
        return _query;
      }
    };
    this.__preparedStmtOfClearFeedbacks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `FeedbackDetailModel`";
        return _query;
      }
    };
    this.__preparedStmtOfClearRatings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `ObservationMasterDetails`";
        return _query;
      }
    };
    this.__preparedStmtOfClearAlerts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `UsersResponse`";
        return _query;
      }
    };
    this.__preparedStmtOfClearSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `TasksList`";
        return _query;
      }
    };
    this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `NarrativeBindingItems`";
        return _query;
      }
    };
    this.__preparedStmtOfClearLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `EnquiryDetailsModel`";
        return _query;
      }
    };
    this.__preparedStmtOfClearLinkRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `NotificationAlert`";
        return _query;
      }
    };
    this.__preparedStmtOfClearOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `UpComingOrdersResponse`";
        return _query;
      }
    };
    this.__preparedStmtOfClearResidents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `ResidentsFloorList`";
        return _query;
      }
    };
    this.__preparedStmtOfClearMealPlans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `GetMealPlannerResponse`";
        return _query;
      }
    };
    this.__preparedStmtOfClearKitchenOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `OffOrders`";
        return _query;
      }
    };
    this.__preparedStmtOfClearNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `NotificationResolved`";
        return _query;
      }
    };
    this.__preparedStmtOfClearUpcomingEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `UpcomingEventsReponse`";
        return _query;
      }
    };
    this.__preparedStmtOfClearMealTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `MealTypeList`";
        return _query;
      }
    };
    this.__preparedStmtOfClearDishTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `DishTypeList`";
        return _query;
      }
    };
    this.__preparedStmtOfClearCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `HomeEnquiryList`";
        return _query;
      }
    };
    this.__preparedStmtOfClearMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `MessagesData`";
        return _query;
      }
    };
    this.__preparedStmtOfClearObservationMasters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `ObservationMasterList`";
        return _query;
      }
    };
    this.__preparedStmtOfClearKitchenFeedback = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `OffFeedbackModel`";
        return _query;
      }
    };
    this.__preparedStmtOfClearObservations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `ObservationsCatagory`";
        return _query;
      }
    };
    this.__preparedStmtOfClearUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `UserDetails`";
        return _query;
      }
    };
    this.__preparedStmtOfClearReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `OverDueResponse`";
        return _query;
      }
    };
    // An UPDATE, so insertResidentSummary changes four columns of a HomeEnquiryList row that
    // already exists and creates nothing when no row has the given EnquiryID.
    this.__preparedStmtOfInsertResidentSummary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HomeEnquiryList SET OverDue = ?, LastUpdated = ?, LastObservationUser = ?, RoleName = ? WHERE EnquiryID = ?";
        return _query;
      }
    };
    // Changes isNotRequired only where both ObservationID and FK_ResidentID match, so the same
    // observation id under another resident is left alone.
    this.__preparedStmtOfSetResidentFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OverDueResponse SET isNotRequired = ? WHERE ObservationID = ? AND FK_ResidentID = ?";
        return _query;
      }
    };
    // Deletes every Iconsitems row for one residentID; deleteResidentObservations binds a string
    // to it.
    this.__preparedStmtOfDeleteResidentObservations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Iconsitems` WHERE residentID = ?";
        return _query;
      }
    };
    // Sets isNotRequired in UpcomingObservationsResponseData for one observationID and
    // fKResidentID pair.
    this.__preparedStmtOfSetResidentOrderFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UpcomingObservationsResponseData SET isNotRequired = ? WHERE observationID = ? AND fKResidentID = ?";
        return _query;
      }
    };
    // Removes UpComingOrdersResponse rows whose residentOrderDetailsID equals the bound string.
    this.__preparedStmtOfDeleteResidentOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `UpComingOrdersResponse` WHERE residentOrderDetailsID = ?";
        return _query;
      }
    };
    // Sets the sync flag and replaces residentOrderDetailsID in one pass. Rows matching the old id
    // in ?3 receive the new id from ?2. For example, flag false, 501 and 7 clear the flag on the
    // row numbered 7 and renumber it 501.
    this.__preparedStmtOfSetOrderFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OrderResidentsModel SET isNeedToSync = ?, residentOrderDetailsID = ? WHERE residentOrderDetailsID = ?";
        return _query;
      }
    };
    // Rows whose residentOrderDetailsID equals ?2 are given the value in ?1. renameResident binds
    // its old argument to ?1 and _new to ?2.
    this.__preparedStmtOfRenameResident = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UpComingOrdersResponse SET residentOrderDetailsID = ? WHERE residentOrderDetailsID = ?";
        return _query;
      }
    };
    // Deletes every OverDueResponse row for one FK_ResidentID.
    this.__preparedStmtOfDeleteResidentDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `OverDueResponse` WHERE FK_ResidentID = ?";
        return _query;
      }
    };
    // Moves FeedbackDetailModel rows from one residentOrderDetailsId (?2) to another (?1).
    this.__preparedStmtOfUpdateResidentDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE FeedbackDetailModel SET residentOrderDetailsId = ? WHERE residentOrderDetailsId = ?";
        return _query;
      }
    };
    // Like SetOrderFlags but for feedback. Rows whose orderFeedbackID equals ?3 get the flag from
    // ?1 and the new orderFeedbackID from ?2.
    this.__preparedStmtOfSetAlertFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE FeedbackDetailModel SET isNeedToSync = ?, orderFeedbackID = ? WHERE orderFeedbackID = ?";
        return _query;
      }
    };
    // In ObservationMasterList, rows whose recordingID equals ?3 get the sync flag from ?1 and
    // recordingID ?2.
    this.__preparedStmtOfSetDishFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ObservationMasterList SET isNeedToSync = ?, recordingID = ? WHERE recordingID = ?";
        return _query;
      }
    };
    // In MessagesData, rows whose MessageID equals ?3 get the sync flag from ?1 and MessageID ?2.
    this.__preparedStmtOfSetMealFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MessagesData SET isNeedToSync = ?, MessageID = ? WHERE MessageID = ?";
        return _query;
      }
    };
    // Moves every MessagesData row from one fK_MessageLinkID (?2) to another (?1).
    this.__preparedStmtOfUpdateMessageLink = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MessagesData SET fK_MessageLinkID = ? WHERE fK_MessageLinkID = ?";
        return _query;
      }
    };
    // Sets isNeedToSync on every NotificationResolved row with the given AlertId, however many
    // there are.
    this.__preparedStmtOfSetTrackingMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NotificationResolved SET isNeedToSync = ? WHERE AlertId = ?";
        return _query;
      }
    };
    // Sets only the sync flag of FeedbackDetailModel rows whose orderFeedbackID matches; the id
    // itself stays.
    this.__preparedStmtOfSetRoomFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE FeedbackDetailModel SET isNeedToSync = ? WHERE orderFeedbackID = ?";
        return _query;
      }
    };
    // Overwrites UnreadMessageCount for the MessagesSummaryData rows of one FK_MessageLinkID.
    this.__preparedStmtOfSetTrackingValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MessagesSummaryData SET UnreadMessageCount = ? WHERE FK_MessageLinkID = ?";
        return _query;
      }
    };
    // Sets only the sync flag on OrderResidentsModel rows with the given residentOrderDetailsID.
    this.__preparedStmtOfSetMessageFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OrderResidentsModel SET isNeedToSync = ? WHERE residentOrderDetailsID = ?";
        return _query;
      }
    };
    // Writes the bound text into the overdue column of the EnquiryDetailsModel row whose enquiryID
    // matches.
    this.__preparedStmtOfSetResidentRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE EnquiryDetailsModel SET overdue = ? WHERE enquiryID = ?";
        return _query;
      }
    };
    // Matches on parentRecordingID and recordingID together (?4 and ?5), then writes the flag and
    // both ids from ?1 to ?3. Both old values must match for a row to change.
    this.__preparedStmtOfSetObservationFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ObservationMasterList SET isNeedToSync = ?, parentRecordingID = ?, recordingID = ? WHERE parentRecordingID = ? AND recordingID = ?";
        return _query;
      }
    };
    // Deletes OfflineMessagesRead rows by lastMessageId; every row sharing that value goes.
    this.__preparedStmtOfClearById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `OfflineMessagesRead` WHERE lastMessageId = ?";
        return _query;
      }
    };
  }

  // Returns UnreadMessageCount for every MessagesSummaryData row. There is no ORDER BY, so the
  // order is whatever SQLite scans. A NULL count gives a null entry instead of being skipped, so
  // the list length equals the row count.
  @Override
  public List<Integer> getIds() {
    final String _sql = "SELECT UnreadMessageCount FROM MessagesSummaryData";
    // Takes a query object from Room's shared pool. The 0 says no arguments will be bound, and the
    // release in the finally block returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking read is not made from inside a suspending transaction; it
    // throws in that case before any SQL runs.
    __db.assertNotSuspendingTransaction();
    // The false tells Room not to copy the cursor into memory first, so rows come straight from
    // the live cursor, which must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count up front so the list never has to grow while it fills.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Testing isNull first keeps a NULL distinct from 0, which getInt alone would return for a
        // NULL column.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally happens even if reading a row
      // throws, so neither is left open or out of the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts ObservationMasterList rows whose isNeedToSync equals status, whose isMultiLog equals
  // issynced and whose observationcategoryname equals by. isMultiLog is compared without IFNULL,
  // so rows where it is NULL are counted for neither true nor false. getDishNames returns the
  // recordingIDs of exactly these rows.
  @Override
  public int countMultiLogs(final boolean status, final boolean issynced, final String by) {
    final String _sql = "SELECT COUNT(*) FROM ObservationMasterList WHERE isNeedToSync = ? AND isMultiLog = ? AND observationcategoryname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, status ? 1 : 0);
    _statement.bindLong(2, issynced ? 1 : 0);
    // A null category binds NULL, and observationcategoryname = NULL is never true in SQL, so the
    // count is then 0 rather than a count over all categories.
    if (by == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, by);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces exactly one row, so the 0 fallback only covers a cursor that
      // unexpectedly holds no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts ObservationMasterList rows with isNeedToSync equal to status and isMultiLog, with NULL
  // read as 0, equal to issynced. For example, three pending rows whose isMultiLog is NULL, 0 and
  // 1 give 2 when issynced is false and 1 when it is true. getResidentOrders returns these same
  // rows in full.
  @Override
  public int countSingleObservations(final boolean status, final boolean issynced) {
    final String _sql = "SELECT COUNT(*) FROM ObservationMasterList WHERE isNeedToSync = ? AND IFNULL(isMultiLog, 0) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, status ? 1 : 0);
    _statement.bindLong(2, issynced ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts MessagesData rows whose isNeedToSync equals status. The adapter always stores that
  // column as 1 or 0, so the counts for true and false add up to the table's row count.
  @Override
  public int countMessages(final boolean status) {
    final String _sql = "SELECT COUNT(*) FROM MessagesData WHERE isNeedToSync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, status ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts NotificationResolved rows whose isNeedToSync equals status. getObservationFlags returns
  // the same rows, and setTrackingMode changes the flag per AlertId.
  @Override
  public int countAlerts(final boolean status) {
    final String _sql = "SELECT COUNT(*) FROM NotificationResolved WHERE isNeedToSync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, status ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts OrderResidentsModel rows by isNeedToSync. clearSession removes the rows counted by
  // false, and getResidentMeals lists rows with a matching OffOrders parent.
  @Override
  public int countOrders(final boolean status) {
    final String _sql = "SELECT COUNT(*) FROM OrderResidentsModel WHERE isNeedToSync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, status ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts FeedbackDetailModel rows by isNeedToSync. getSubCategories lists them, but only those
  // whose OffFeedbackModel parent exists, so its size can be smaller than this count.
  @Override
  public int countFeedbacks(final boolean status) {
    final String _sql = "SELECT COUNT(*) FROM FeedbackDetailModel WHERE isNeedToSync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, status ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row of the MessagesSummaryData table; nothing is bound and no row is kept.
  @Override
  public void clearDishFeedbacks() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE. The outer finally releases it even if the transaction
    // below throws.
    final SupportSQLiteStatement _statement = __preparedStmtOfClearDishFeedbacks.acquire();
    try {
      // The single statement still runs in its own transaction, so the delete is committed as one
      // unit and rolled back whole if it fails.
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        // Marking success before endTransaction is what commits. If executeUpdateDelete throws,
        // this line is skipped and endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDishFeedbacks.release(_statement);
    }
  }

  // Deletes only the OrderResidentsModel rows whose isNeedToSync is 0, and keeps those still
  // marked 1. The 0 is fixed here, not passed in by the caller.
  @Override
  public void clearSession() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearSession.acquire();
    // Bound before the transaction opens; binding only sets the placeholder and does not touch the
    // database.
    _statement.bindLong(1, 0);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSession.release(_statement);
    }
  }

  // Deletes every Iconsitems row; deleteResidentObservations removes a single resident's rows
  // instead.
  @Override
  public void clearTables() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearTables.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTables.release(_statement);
    }
  }

  // Deletes every row of the DishItem table, which insertEntries fills and
  // getObservationCategories reads.
  @Override
  public void clearDishes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearDishes.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDishes.release(_statement);
    }
  }

  // Deletes every FeedbackDetailModel row, including rows whose isNeedToSync is still 1; unlike
  // clearSession there is no filter.
  @Override
  public void clearFeedbacks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearFeedbacks.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearFeedbacks.release(_statement);
    }
  }

  // Deletes every row of ObservationMasterDetails, the table findObservationId and
  // findObservationCategory read from.
  @Override
  public void clearRatings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearRatings.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearRatings.release(_statement);
    }
  }

  // Deletes every UsersResponse row; insertAlerts fills that table and getAlertList reads it.
  @Override
  public void clearAlerts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearAlerts.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAlerts.release(_statement);
    }
  }

  // Deletes every TasksList row, after which getSessionStatus returns 0.
  @Override
  public void clearSettings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearSettings.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSettings.release(_statement);
    }
  }

  // Deletes every NarrativeBindingItems row for all residents at once; getObservations then
  // returns an empty list for any id.
  @Override
  public void clearCache() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearCache.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCache.release(_statement);
    }
  }

  // Deletes every EnquiryDetailsModel row, which insertLinks fills and getDayDishes reads.
  @Override
  public void clearLinks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearLinks.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLinks.release(_statement);
    }
  }

  // Deletes every NotificationAlert row, cleared or not; getAlerts and getCurrentSessionId then
  // find nothing.
  @Override
  public void clearLinkRecords() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearLinkRecords.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLinkRecords.release(_statement);
    }
  }

  // Deletes every UpComingOrdersResponse row; deleteResidentOrder removes one order id instead.
  @Override
  public void clearOrders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearOrders.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearOrders.release(_statement);
    }
  }

  // Deletes every ResidentsFloorList row; getMessageThreads then returns an empty list.
  @Override
  public void clearResidents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearResidents.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearResidents.release(_statement);
    }
  }

  // Deletes every GetMealPlannerResponse row, for all dates and meal types.
  @Override
  public void clearMealPlans() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearMealPlans.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearMealPlans.release(_statement);
    }
  }

  // Deletes every OffOrders row. getResidentMeals drops any OrderResidentsModel row with no
  // matching OffOrders row, so after this it returns nothing until the orders are inserted again.
  @Override
  public void clearKitchenOrders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearKitchenOrders.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearKitchenOrders.release(_statement);
    }
  }

  // Deletes every NotificationResolved row, including those whose isNeedToSync is still 1.
  @Override
  public void clearNotifications() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearNotifications.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearNotifications.release(_statement);
    }
  }

  // Deletes every row of the UpcomingEventsReponse table.
  @Override
  public void clearUpcomingEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearUpcomingEvents.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearUpcomingEvents.release(_statement);
    }
  }

  // Deletes every MealTypeList row; getChatLinks then returns an empty list.
  @Override
  public void clearMealTypes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearMealTypes.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearMealTypes.release(_statement);
    }
  }

  // Deletes every DishTypeList row.
  @Override
  public void clearDishTypes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearDishTypes.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDishTypes.release(_statement);
    }
  }

  // Deletes every HomeEnquiryList row, after which insertResidentSummary has no row left to
  // update.
  @Override
  public void clearCategories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearCategories.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCategories.release(_statement);
    }
  }

  // Deletes every MessagesData row, including rows still marked isNeedToSync 1.
  @Override
  public void clearMessages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearMessages.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearMessages.release(_statement);
    }
  }

  // Deletes every ObservationMasterList row, pending or not, so all the count methods over that
  // table then return 0.
  @Override
  public void clearObservationMasters() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearObservationMasters.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearObservationMasters.release(_statement);
    }
  }

  // Deletes every OffFeedbackModel row. getSubCategories drops FeedbackDetailModel rows whose
  // parent is missing, so it returns nothing until the parents come back.
  @Override
  public void clearKitchenFeedback() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearKitchenFeedback.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearKitchenFeedback.release(_statement);
    }
  }

  // Deletes every ObservationsCatagory row.
  @Override
  public void clearObservations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearObservations.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearObservations.release(_statement);
    }
  }

  // Deletes every row of the UserDetails table written through the UserCareHomes adapter.
  @Override
  public void clearUsers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearUsers.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearUsers.release(_statement);
    }
  }

  // Deletes every OverDueResponse row; deleteResidentDetails removes one resident's rows instead.
  @Override
  public void clearReports() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearReports.acquire();
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearReports.release(_statement);
    }
  }

  // Writes a list of ResidentsFloorList rows in one transaction and returns their row ids in list
  // order.
  @Override
  public long[] insertResidentDetails(final List<ResidentsFloorList> list) {
    // A null list returns an empty array without opening a transaction. An empty list goes on,
    // opens one and also returns an empty array.
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the shared INSERT OR REPLACE once per element. The returned array holds
      // each new row's id at the same position as its element.
      final long[] _result = __insertionAdapterOfResidentsFloorList.insertAndReturnIdsArray(list);
      // Reached only when every row went in. If any insert throws, this is skipped and
      // endTransaction rolls back the whole batch, so a failed call leaves none of the list
      // behind.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes OrderResidentsModel rows as one batch in one transaction; a row whose key already
  // exists is replaced in place. Each row's relationId should match an OffOrders id for
  // getResidentMeals and getMealSlots to pair it.
  @Override
  public long[] insertOrderResidents(final List<OrderResidentsModel> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfOrderResidentsModel.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the full MessagesData rows whose isNeedToSync equals status, in no set order;
  // countMessages gives the size of the same set.
  @Override
  public List<MessagesData> getResidentsList(final boolean status) {
    final String _sql = "SELECT * FROM MessagesData WHERE isNeedToSync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, status ? 1 : 0);
    final List<MessagesData> _result = __queryMessagesData(_statement);
    return _result;
  }

  // Writes OffFeedbackModel rows in one transaction. Their ids are the keys
  // FeedbackDetailModel.relationId must hold for the joins in getObservationsByResident and
  // getSubCategories.
  @Override
  public long[] insertDishFeedbacks(final List<OffFeedbackModel> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfOffFeedbackModel.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes FeedbackDetailModel rows in one transaction and returns their row ids; a failure rolls
  // back the whole list.
  @Override
  public long[] insertResidentFeedbacks(final List<FeedbackDetailModel> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfFeedbackDetailModel.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes HomeEnquiryList rows in one transaction. insertResidentSummary can update these rows
  // afterwards by EnquiryID.
  @Override
  public long[] insertCategories(final List<HomeEnquiryList> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfHomeEnquiryList.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes Iconsitems rows in one transaction; rows are later read and deleted per residentID.
  @Override
  public long[] insertMealSlots(final List<Iconsitems> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfIconsitems.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes UpcomingEventsResponse rows into the UpcomingEventsReponse table in one transaction.
  @Override
  public long[] insertResidentObservations(final List<UpcomingEventsResponse> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfUpcomingEventsResponse.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes DishTypeList rows in one transaction; getDishTypes reads all of them back.
  @Override
  public long[] insertDishTypes(final List<DishTypeList> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfDishTypeList.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes MealTypeItem rows into MealTypeList in one transaction; getChatLinks reads them back.
  @Override
  public long[] insertChatLinks(final List<MealTypeItem> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfMealTypeItem.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes TasksList rows in one transaction; getSessionStatus then counts them.
  @Override
  public long[] insertSettings(final List<TasksList> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfTasksList.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes UsersResponse rows in one transaction; getAlertList reads them back.
  @Override
  public long[] insertAlerts(final List<UsersResponse> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfUsersResponse.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes NotificationAlert rows in one transaction; saveMessageLinkRecord is the single-row form
  // of the same insert.
  @Override
  public long[] insertMessageRecords(final List<NotificationAlert> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfNotificationAlert.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes MessagesData rows in one transaction; saveMessageData is the single-row form.
  @Override
  public long[] insertMessages(final List<MessagesData> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfMessagesData.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes MessagesSummaryData rows in one transaction; saveMessage is the single-row form.
  @Override
  public long[] insertChatMessages(final List<MessagesSummaryData> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfMessagesSummaryData.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the HomeEnquiryList row whose EnquiryID equals residentId, setting OverDue to id,
  // LastUpdated to date, LastObservationUser to name and RoleName to role. If no row has that
  // EnquiryID, nothing changes and no error is raised.
  @Override
  public void insertResidentSummary(final int id, final String date, final String name, final String role, final int residentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfInsertResidentSummary.acquire();
    // Arguments go in SET-list order, then the WHERE: id is ?1 and residentId is ?5. A null date,
    // name or role clears that column to NULL.
    _statement.bindLong(1, id);
    if (date == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, date);
    }
    if (name == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, name);
    }
    if (role == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, role);
    }
    _statement.bindLong(5, residentId);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertResidentSummary.release(_statement);
    }
  }

  // Writes EnquiryDetailsModel rows in one transaction; the text enquiryID is their key.
  @Override
  public long[] insertLinks(final List<EnquiryDetailsModel> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfEnquiryDetailsModel.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes OffOrders rows in one transaction. These are the parents that getMealSlots and
  // getResidentMeals join OrderResidentsModel rows to.
  @Override
  public long[] insertReplies(final List<OffOrders> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfOffOrders.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes ObservationMasterList rows in one transaction; each row's list columns pass through the
  // three converters.
  @Override
  public long[] insertObservationItems(final List<ObservationMasterList> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfObservationMasterList.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes ObservationsCatagory rows in one transaction; getAllObservations reads them all back.
  @Override
  public long[] insertObservations(final List<ObservationsCatagory> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfObservationsCatagory.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes DishItem3 rows into the DishItem table in one transaction.
  @Override
  public long[] insertEntries(final List<DishItem3> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfDishItem3.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every OfflineMessagesRead row in no set order. clearById removes rows by their
  // lastMessageId.
  @Override
  public List<OfflineMessagesRead> getPendingMessages() {
    final String _sql = "SELECT * FROM OfflineMessagesRead";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final List<OfflineMessagesRead> _result = __queryOfflineMessagesRead(_statement);
    return _result;
  }

  // Inserts or replaces one OfflineMessagesRead row and returns its row id. A null message returns
  // null without opening a transaction.
  @Override
  public Long saveOfflineMessageRead(final OfflineMessagesRead message) {
    if (message == null) {
      return null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOfflineMessagesRead.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the ObservationID of one ObservationMasterDetails row with the given residentId and
  // FKSubcategoryID. It returns null when no row matches or the column is NULL. With no ORDER BY,
  // which row LIMIT 1 picks among several matches is not defined. A null argument binds NULL and
  // matches nothing.
  @Override
  public String findObservationId(final String residentId, final Integer subCategoryId) {
    final String _sql = "SELECT ObservationID FROM ObservationMasterDetails WHERE residentId = ? AND FKSubcategoryID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (residentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, residentId);
    }
    if (subCategoryId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, subCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The isNull test turns a NULL column into a null result instead of reading it as a string.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one ObservationMasterDetails row by ObservationID through the shared list helper and
  // returns its first element, or null when the list is empty. A null category matches nothing.
  @Override
  public ObservationMasterDetails findObservationCategory(final String category) {
    final String _sql = "SELECT * FROM ObservationMasterDetails WHERE ObservationID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    final List<ObservationMasterDetails> _result = __queryObservationMasterDetails(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Sets isNotRequired to flag1 on the OverDueResponse row with ObservationID id and FK_ResidentID
  // flag3. A null flag3 binds NULL and so updates nothing.
  @Override
  public void setResidentFlags(final boolean flag1, final int id, final String flag3) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetResidentFlags.acquire();
    _statement.bindLong(1, flag1 ? 1 : 0);
    _statement.bindLong(2, id);
    if (flag3 == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, flag3);
    }
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetResidentFlags.release(_statement);
    }
  }

  // Counts OverDueResponse rows for one FK_ResidentID whose isNotRequired, with NULL read as 0,
  // equals flag. For example, rows holding NULL, 0 and 1 give 2 for false and 1 for true. A null
  // id matches no row and gives 0.
  @Override
  public int getResidentIdNumber(final String id, final boolean flag) {
    final String _sql = "SELECT COUNT(*) FROM OverDueResponse WHERE FK_ResidentID = ? AND IFNULL(isNotRequired, 0) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    _statement.bindLong(2, flag ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every UsersResponse row in no set order.
  @Override
  public List<UsersResponse> getAlertList() {
    final String _sql = "SELECT * FROM UsersResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final List<UsersResponse> _result = __queryUsersResponse(_statement);
    return _result;
  }

  // Pairs each OrderResidentsModel row whose isNeedToSync equals flag with the OffOrders row whose
  // id equals its relationId. For example, three matching rows of which two have an OffOrders
  // parent yield two pairs.
  @Override
  public List<ResidentWithDishes> getResidentMeals(final boolean flag) {
    // The parent read and all the child reads share one transaction, so every pair reflects the
    // same state of both tables.
    __db.beginTransaction();
    try {
      final String _sql = "SELECT * FROM OrderResidentsModel WHERE isNeedToSync = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindLong(1, flag ? 1 : 0);
      final List<OrderResidentsModel> _parents = __queryOrderResidentsModel(_statement);
      final List<ResidentWithDishes> _result = new ArrayList<ResidentWithDishes>(_parents.size());
      for (OrderResidentsModel _parent : _parents) {
        // One child query per parent row, so n parent rows cost n + 1 queries.
        final RoomSQLiteQuery _childStatement = RoomSQLiteQuery.acquire("SELECT * FROM OffOrders WHERE id = ?", 1);
        // A null relationId binds NULL, and id = NULL never matches, so such a parent gets no
        // child.
        final String _key = _parent.getRelationId();
        if (_key == null) {
          _childStatement.bindNull(1);
        } else {
          _childStatement.bindString(1, _key);
        }
        final List<OffOrders> _children = __queryOffOrders(_childStatement);
        // Only the first matching OffOrders row is used, and a parent with no match is left out of
        // the result altogether rather than paired with null.
        if (!_children.isEmpty()) {
          _result.add(new ResidentWithDishes(_parent, _children.get(0)));
        }
      }
      // Nothing was written; marking success only lets endTransaction finish without a rollback.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every MessagesSummaryData row in no set order; getActiveMessages runs the same query.
  @Override
  public List<MessagesSummaryData> getMessageLinks() {
    final String _sql = "SELECT * FROM MessagesSummaryData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final List<MessagesSummaryData> _result = __queryMessagesSummaryData(_statement);
    return _result;
  }

  // Returns every MealTypeList row as MealTypeItem objects.
  @Override
  public List<MealTypeItem> getChatLinks() {
    final String _sql = "SELECT * FROM MealTypeList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final List<MealTypeItem> _result = __queryMealTypeItem(_statement);
    return _result;
  }

  // Returns the recordingID of each ObservationMasterList row matching the same three conditions
  // as countMultiLogs, so for the same arguments the list size equals that count. Rows with NULL
  // isMultiLog or a null category match nothing.
  @Override
  public List<Integer> getDishNames(final boolean flag1, final boolean flag2, final String flag3) {
    final String _sql = "SELECT recordingID FROM ObservationMasterList WHERE isNeedToSync = ? AND isMultiLog = ? AND observationcategoryname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, flag1 ? 1 : 0);
    _statement.bindLong(2, flag2 ? 1 : 0);
    if (flag3 == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, flag3);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns NotificationAlert rows whose IsCleared, with NULL read as 0, equals flag, so false
  // returns both uncleared rows and rows where IsCleared was never set.
  @Override
  public List<NotificationAlert> getAlerts(final boolean flag) {
    final String _sql = "SELECT * FROM NotificationAlert WHERE IFNULL(IsCleared, 0) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, flag ? 1 : 0);
    final List<NotificationAlert> _result = __queryNotificationAlert(_statement);
    return _result;
  }

  // Returns every ResidentsFloorList row in no set order.
  @Override
  public List<ResidentsFloorList> getMessageThreads() {
    final String _sql = "SELECT * FROM ResidentsFloorList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final List<ResidentsFloorList> _result = __queryResidentsFloorList(_statement);
    return _result;
  }

  // Returns the UserDetails rows whose userId equals the argument, each with both stored lists
  // decoded. A null argument matches nothing.
  @Override
  public List<UserCareHomes> getReportRows(final String order) {
    final String _sql = "SELECT * FROM UserDetails WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (order == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, order);
    }
    final List<UserCareHomes> _result = __queryUserCareHomes(_statement);
    return _result;
  }

  // Returns every DishItem row as DishItem3 objects, with the image list decoded.
  @Override
  public List<DishItem3> getObservationCategories() {
    final String _sql = "SELECT * FROM DishItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final List<DishItem3> _result = __queryDishItem3(_statement);
    return _result;
  }

  // Returns orderRating for each FeedbackDetailModel row with the given relationId whose isActive,
  // with NULL read as 1, equals flag. A NULL rating gives a null entry.
  @Override
  public List<String> getRatings(final String id, final boolean flag) {
    final String _sql = "SELECT orderRating FROM FeedbackDetailModel WHERE relationId = ? AND IFNULL(isActive, 1) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    _statement.bindLong(2, flag ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns full ObservationMasterList rows with isNeedToSync equal to flag1 and isMultiLog, with
  // NULL read as 0, equal to flag2; countSingleObservations counts the same rows.
  @Override
  public List<ObservationMasterList> getResidentOrders(final boolean flag1, final boolean flag2) {
    final String _sql = "SELECT * FROM ObservationMasterList WHERE isNeedToSync = ? AND IFNULL(isMultiLog, 0) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, flag1 ? 1 : 0);
    _statement.bindLong(2, flag2 ? 1 : 0);
    final List<ObservationMasterList> _result = __queryObservationMasterList(_statement);
    return _result;
  }

  // Returns the Iconsitems rows for one residentID.
  @Override
  public List<Iconsitems> getMealTypes(final int id) {
    final String _sql = "SELECT * FROM Iconsitems WHERE residentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final List<Iconsitems> _result = __queryIconsitems(_statement);
    return _result;
  }

  // Returns FK_MessageLinkID of one MessagesSummaryData row whose UserId equals id, or null when
  // none matches or the value is NULL. With no ORDER BY, which row LIMIT 1 picks among several is
  // not defined.
  @Override
  public Integer getMealTypeCount(final int id) {
    final String _sql = "SELECT FK_MessageLinkID FROM MessagesSummaryData WHERE UserId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getInt(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every DishTypeList row in no set order.
  @Override
  public List<DishTypeList> getDishTypes() {
    final String _sql = "SELECT * FROM DishTypeList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final List<DishTypeList> _result = __queryDishTypeList(_statement);
    return _result;
  }

  // Returns the NarrativeBindingItems rows for one residentId; a null id matches nothing.
  @Override
  public List<NarrativeBindingItem> getObservations(final String id) {
    final String _sql = "SELECT * FROM NarrativeBindingItems WHERE residentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final List<NarrativeBindingItem> _result = __queryNarrativeBindingItem(_statement);
    return _result;
  }

  // Returns each OffFeedbackModel row whose date equals id, with the list of FeedbackDetailModel
  // rows whose relationId equals its id. Unlike getResidentMeals, a parent without children stays
  // in the result with an empty list. For example, two dishes on that date, one with three
  // feedback rows, give entries with lists of three and zero.
  @Override
  public List<FeedbackDishWithResidents> getObservationsByResident(final String id) {
    // Runs the parent read and all child reads in one transaction so the lists come from one
    // consistent state.
    __db.beginTransaction();
    try {
      final String _sql = "SELECT * FROM OffFeedbackModel WHERE date = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (id == null) {
        _statement.bindNull(1);
      } else {
        _statement.bindString(1, id);
      }
      final List<OffFeedbackModel> _parents = __queryOffFeedbackModel(_statement);
      final List<FeedbackDishWithResidents> _result = new ArrayList<FeedbackDishWithResidents>(_parents.size());
      for (OffFeedbackModel _parent : _parents) {
        // One child query per dish, so n dishes cost n + 1 queries.
        final RoomSQLiteQuery _childStatement = RoomSQLiteQuery.acquire("SELECT * FROM FeedbackDetailModel WHERE relationId = ?", 1);
        final String _key = _parent.getId();
        if (_key == null) {
          _childStatement.bindNull(1);
        } else {
          _childStatement.bindString(1, _key);
        }
        final List<FeedbackDetailModel> _children = __queryFeedbackDetailModel(_childStatement);
        _result.add(new FeedbackDishWithResidents(_parent, _children));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the OverDueResponse rows whose FK_ResidentID equals the argument; a null argument
  // returns none.
  @Override
  public List<OverDueResponse> getResidentsByRoom(final String number) {
    final String _sql = "SELECT * FROM OverDueResponse WHERE FK_ResidentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (number == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, number);
    }
    final List<OverDueResponse> _result = __queryOverDueResponse(_statement);
    return _result;
  }

  // Returns UpcomingEventsReponse rows whose EventDate starts with the given ten characters. Only
  // the first ten characters of EventDate are compared, so anything after them plays no part; an
  // argument of another length matches nothing.
  @Override
  public List<UpcomingEventsResponse> getResidentsByName(final String name) {
    final String _sql = "SELECT * FROM UpcomingEventsReponse WHERE substr(EventDate, 1, 10) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    final List<UpcomingEventsResponse> _result = __queryUpcomingEventsResponse(_statement);
    return _result;
  }

  // Returns a page of one message thread in oldest-first order. The inner query sorts
  // fK_MessageLinkID = slot rows newest first and takes mealTypeId rows after skipping orderCount;
  // the outer query re-sorts that page ascending. With 50 messages, arguments (9, 0, 20) give the
  // newest 20 and (9, 20, 20) the next-older 20.
  @Override
  public List<MessagesData> getOrdersByDay(final int slot, final int orderCount, final int mealTypeId) {
    final String _sql = "SELECT * FROM (SELECT * FROM MessagesData WHERE fK_MessageLinkID = ? ORDER BY MessageDate DESC, MessageTime DESC, MessageID DESC LIMIT ? OFFSET ?) ORDER BY MessageDate, MessageTime, MessageID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, slot);
    // mealTypeId is bound as the LIMIT and orderCount as the OFFSET, following the placeholder
    // order in the SQL.
    _statement.bindLong(2, mealTypeId);
    _statement.bindLong(3, orderCount);
    final List<MessagesData> _result = __queryMessagesData(_statement);
    return _result;
  }

  // Returns the number of TasksList rows. COUNT(*) always gives one non-null row, so in practice
  // the result is a number and not null.
  @Override
  public Integer getSessionStatus() {
    final String _sql = "SELECT COUNT(*) FROM TasksList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getInt(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every MessagesSummaryData row, the same query as getMessageLinks.
  @Override
  public List<MessagesSummaryData> getActiveMessages() {
    final String _sql = "SELECT * FROM MessagesSummaryData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final List<MessagesSummaryData> _result = __queryMessagesSummaryData(_statement);
    return _result;
  }

  // Returns EnquiryDetailsModel rows whose enquiryID equals the given number.
  @Override
  public List<EnquiryDetailsModel> getDayDishes(final int orderCount) {
    final String _sql = "SELECT * FROM EnquiryDetailsModel WHERE enquiryID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, orderCount);
    final List<EnquiryDetailsModel> _result = __queryEnquiryDetailsModel(_statement);
    return _result;
  }

  // Returns every ObservationsCatagory row, with the subcategory list decoded.
  @Override
  public List<ObservationsCatagory> getAllObservations() {
    final String _sql = "SELECT * FROM ObservationsCatagory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final List<ObservationsCatagory> _result = __queryObservationsCatagory(_statement);
    return _result;
  }

  // Returns the ObservationMasterList rows whose fk_residantid equals the argument, synced or not.
  @Override
  public List<ObservationMasterList> getSubCategoryDetails(final String forms) {
    final String _sql = "SELECT * FROM ObservationMasterList WHERE fk_residantid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (forms == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, forms);
    }
    final List<ObservationMasterList> _result = __queryObservationMasterList(_statement);
    return _result;
  }

  // Returns each OffOrders row for the given date and mealTypeID, with the list of
  // OrderResidentsModel rows whose relationId equals its id. Dishes with no resident rows are kept
  // with an empty list. A null date matches nothing.
  @Override
  public List<DishWithResidents> getMealSlots(final String orderCount, final int mealTypeId) {
    // The parent read and the per-dish child reads share one transaction, one child query per
    // dish.
    __db.beginTransaction();
    try {
      final String _sql = "SELECT * FROM OffOrders WHERE date = ? AND mealTypeID = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      if (orderCount == null) {
        _statement.bindNull(1);
      } else {
        _statement.bindString(1, orderCount);
      }
      _statement.bindLong(2, mealTypeId);
      final List<OffOrders> _parents = __queryOffOrders(_statement);
      final List<DishWithResidents> _result = new ArrayList<DishWithResidents>(_parents.size());
      for (OffOrders _parent : _parents) {
        final RoomSQLiteQuery _childStatement = RoomSQLiteQuery.acquire("SELECT * FROM OrderResidentsModel WHERE relationId = ?", 1);
        final String _key = _parent.getId();
        if (_key == null) {
          _childStatement.bindNull(1);
        } else {
          _childStatement.bindString(1, _key);
        }
        final List<OrderResidentsModel> _children = __queryOrderResidentsModel(_childStatement);
        _result.add(new DishWithResidents(_parent, _children));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the NotificationResolved rows whose isNeedToSync equals flag; countAlerts counts the
  // same set.
  @Override
  public List<NotificationResolved> getObservationFlags(final boolean flag) {
    final String _sql = "SELECT * FROM NotificationResolved WHERE isNeedToSync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, flag ? 1 : 0);
    final List<NotificationResolved> _result = __queryNotificationResolved(_statement);
    return _result;
  }

  // Returns GetMealPlannerResponse rows for one date and one mealTypeID. Both are matched as text,
  // because the adapter stores mealTypeID as a string.
  @Override
  public List<GetMealPlannerResponse> getMealPlans(final String diet, final String flag) {
    final String _sql = "SELECT * FROM GetMealPlannerResponse WHERE date = ? AND mealTypeID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (diet == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, diet);
    }
    if (flag == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, flag);
    }
    final List<GetMealPlannerResponse> _result = __queryGetMealPlannerResponse(_statement);
    return _result;
  }

  // Returns the MessageIDs of one thread, newest id first. The first element is the highest id, or
  // the list is empty.
  @Override
  public List<Integer> getOrderIds(final int mealTypeId) {
    final String _sql = "SELECT MessageID FROM MessagesData WHERE fK_MessageLinkID = ? ORDER BY MessageID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mealTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every GetMealPlannerResponse row for one date, across all meal types.
  @Override
  public List<GetMealPlannerResponse> getOrderItems(final String id) {
    final String _sql = "SELECT * FROM GetMealPlannerResponse WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final List<GetMealPlannerResponse> _result = __queryGetMealPlannerResponse(_statement);
    return _result;
  }

  // Returns a parent recording and its children. Rows match when recordingID equals id or
  // parentRecordingID equals id, sorted by ascending recordingID, and must also match isNeedToSync
  // = pending and isMultiLog = completed. For id 12, the row numbered 12 comes back with every row
  // whose parent is 12. Rows with NULL isMultiLog never match.
  @Override
  public List<ObservationMasterList> getOrdersFiltered(final boolean pending, final boolean completed, final int id) {
    final String _sql = "SELECT * FROM ObservationMasterList WHERE isNeedToSync = ? AND isMultiLog = ? AND (parentRecordingID = ? OR recordingID = ?) ORDER BY recordingID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, pending ? 1 : 0);
    _statement.bindLong(2, completed ? 1 : 0);
    _statement.bindLong(3, id);
    _statement.bindLong(4, id);
    final List<ObservationMasterList> _result = __queryObservationMasterList(_statement);
    return _result;
  }

  // Pairs each FeedbackDetailModel row whose isNeedToSync equals status with the OffFeedbackModel
  // row whose id equals its relationId. Feedback with no such dish row is dropped, so the list can
  // be shorter than countFeedbacks for the same flag.
  @Override
  public List<FeedbackResidentWithDish> getSubCategories(final boolean status) {
    __db.beginTransaction();
    try {
      final String _sql = "SELECT * FROM FeedbackDetailModel WHERE isNeedToSync = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindLong(1, status ? 1 : 0);
      final List<FeedbackDetailModel> _parents = __queryFeedbackDetailModel(_statement);
      final List<FeedbackResidentWithDish> _result = new ArrayList<FeedbackResidentWithDish>(_parents.size());
      for (FeedbackDetailModel _parent : _parents) {
        // One dish query per feedback row, and only the first match is used.
        final RoomSQLiteQuery _childStatement = RoomSQLiteQuery.acquire("SELECT * FROM OffFeedbackModel WHERE id = ?", 1);
        final String _key = _parent.getRelationId();
        if (_key == null) {
          _childStatement.bindNull(1);
        } else {
          _childStatement.bindString(1, _key);
        }
        final List<OffFeedbackModel> _children = __queryOffFeedbackModel(_childStatement);
        if (!_children.isEmpty()) {
          _result.add(new FeedbackResidentWithDish(_parent, _children.get(0)));
        }
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every HomeEnquiryList row in no set order.
  @Override
  public List<HomeEnquiryList> getCategories() {
    final String _sql = "SELECT * FROM HomeEnquiryList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final List<HomeEnquiryList> _result = __queryHomeEnquiryList(_statement);
    return _result;
  }

  // Counts NotificationAlert rows whose IsCleared, with NULL read as 0, equals the flag. COUNT(*)
  // gives one non-null row, so the null branch does not arise in practice.
  @Override
  public Integer getCurrentSessionId(final boolean isSynced) {
    final String _sql = "SELECT COUNT(*) FROM NotificationAlert WHERE IFNULL(IsCleared, 0) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isSynced ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getInt(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces one UserCareHomes row in UserDetails and returns its row id. A null
  // argument returns null and opens no transaction.
  @Override
  public Long saveSubCategory(final UserCareHomes userCareHomes) {
    if (userCareHomes == null) {
      return null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserCareHomes.insertAndReturnId(userCareHomes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the Iconsitems rows for one residentID, given as a string. A null id binds NULL and
  // deletes nothing.
  @Override
  public void deleteResidentObservations(final String resId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteResidentObservations.acquire();
    if (resId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, resId);
    }
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteResidentObservations.release(_statement);
    }
  }

  // Inserts or replaces one OffFeedbackModel row and returns its row id, or null for a null
  // argument.
  @Override
  public Long saveDishFeedback(final OffFeedbackModel feedBackDish) {
    if (feedBackDish == null) {
      return null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOffFeedbackModel.insertAndReturnId(feedBackDish);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one FeedbackDetailModel row and returns its row id, or null for a null
  // argument.
  @Override
  public Long saveResidentFeedback(final FeedbackDetailModel feedBackResident) {
    if (feedBackResident == null) {
      return null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFeedbackDetailModel.insertAndReturnId(feedBackResident);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one OrderResidentsModel row and returns its row id, or null for a null
  // argument.
  @Override
  public Long saveResidentOrder(final OrderResidentsModel order) {
    if (order == null) {
      return null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderResidentsModel.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one NotificationResolved row and returns its row id, or null for a null
  // argument.
  @Override
  public Long saveOrderDetail(final NotificationResolved model) {
    if (model == null) {
      return null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationResolved.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets isNotRequired to v1 in UpcomingObservationsResponseData for the row with observationID id
  // and fKResidentID flag. A null flag binds NULL and matches nothing.
  @Override
  public void setResidentOrderFlag(final boolean v1, final int id, final String flag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetResidentOrderFlag.acquire();
    _statement.bindLong(1, v1 ? 1 : 0);
    _statement.bindLong(2, id);
    if (flag == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, flag);
    }
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetResidentOrderFlag.release(_statement);
    }
  }

  // Deletes the UpComingOrdersResponse rows whose residentOrderDetailsID equals the argument; a
  // null argument deletes nothing.
  @Override
  public void deleteResidentOrder(final String residentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteResidentOrder.acquire();
    if (residentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, residentId);
    }
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteResidentOrder.release(_statement);
    }
  }

  // In OrderResidentsModel, rows whose residentOrderDetailsID equals syncTime get that id replaced
  // by pk and isNeedToSync set to v1. If no row has syncTime, nothing changes.
  @Override
  public void setOrderFlags(final boolean v1, final int pk, final int syncTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetOrderFlags.acquire();
    _statement.bindLong(1, v1 ? 1 : 0);
    _statement.bindLong(2, pk);
    _statement.bindLong(3, syncTime);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetOrderFlags.release(_statement);
    }
  }

  // In UpComingOrdersResponse, rows whose residentOrderDetailsID equals _new are given the value
  // old. For example, old "A" and _new "B" turn every "B" row into "A".
  @Override
  public void renameResident(final String old, final String _new) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfRenameResident.acquire();
    if (old == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, old);
    }
    if (_new == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _new);
    }
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRenameResident.release(_statement);
    }
  }

  // Deletes the OverDueResponse rows for one FK_ResidentID; a null id deletes nothing.
  @Override
  public void deleteResidentDetails(final String residentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteResidentDetails.acquire();
    if (residentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, residentId);
    }
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteResidentDetails.release(_statement);
    }
  }

  // In FeedbackDetailModel, rows whose residentOrderDetailsId equals flag get data as their new
  // value. If either argument is null, NULL is bound; a NULL in the WHERE matches nothing.
  @Override
  public void updateResidentDetails(final String data, final String flag, final boolean v) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateResidentDetails.acquire();
    if (data == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, data);
    }
    if (flag == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, flag);
    }
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateResidentDetails.release(_statement);
    }
  }

  // In FeedbackDetailModel, rows whose orderFeedbackID equals time get orderFeedbackID id and
  // isNeedToSync v1. For example, false, 900 and 5 clear the flag on feedback 5 and renumber it
  // 900.
  @Override
  public void setAlertFlags(final boolean v1, final int id, final int time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetAlertFlags.acquire();
    _statement.bindLong(1, v1 ? 1 : 0);
    _statement.bindLong(2, id);
    _statement.bindLong(3, time);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAlertFlags.release(_statement);
    }
  }

  // Inserts or replaces one MessagesSummaryData row and returns its row id, or null for a null
  // argument.
  @Override
  public Long saveMessage(final MessagesSummaryData messages) {
    if (messages == null) {
      return null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMessagesSummaryData.insertAndReturnId(messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // In ObservationMasterList, rows whose recordingID equals mealType get recordingID dishTime and
  // isNeedToSync v1.
  @Override
  public void setDishFlags(final boolean v1, final int dishTime, final int mealType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetDishFlags.acquire();
    _statement.bindLong(1, v1 ? 1 : 0);
    _statement.bindLong(2, dishTime);
    _statement.bindLong(3, mealType);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetDishFlags.release(_statement);
    }
  }

  // Inserts or replaces one NotificationAlert row and returns its row id, or null for a null
  // argument.
  @Override
  public Long saveMessageLinkRecord(final NotificationAlert notificationAlert) {
    if (notificationAlert == null) {
      return null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationAlert.insertAndReturnId(notificationAlert);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // In MessagesData, rows whose MessageID equals syncTime get MessageID i and isNeedToSync flag.
  @Override
  public void setMealFlags(final boolean flag, final int i, final int syncTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetMealFlags.acquire();
    _statement.bindLong(1, flag ? 1 : 0);
    _statement.bindLong(2, i);
    _statement.bindLong(3, syncTime);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetMealFlags.release(_statement);
    }
  }

  // Moves every MessagesData row from fK_MessageLinkID time to messageLinkID, so a whole thread
  // changes link in one statement.
  @Override
  public void updateMessageLink(final int messageLinkID, final int time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfUpdateMessageLink.acquire();
    _statement.bindLong(1, messageLinkID);
    _statement.bindLong(2, time);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMessageLink.release(_statement);
    }
  }

  // Sets isNeedToSync to b on every NotificationResolved row whose AlertId equals type.
  @Override
  public void setTrackingMode(final boolean b, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetTrackingMode.acquire();
    _statement.bindLong(1, b ? 1 : 0);
    _statement.bindLong(2, type);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetTrackingMode.release(_statement);
    }
  }

  // Sets isNeedToSync to v1 on FeedbackDetailModel rows whose orderFeedbackID equals pk, without
  // changing the id.
  @Override
  public void setRoomFlags(final boolean v1, final int pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetRoomFlags.acquire();
    _statement.bindLong(1, v1 ? 1 : 0);
    _statement.bindLong(2, pk);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetRoomFlags.release(_statement);
    }
  }

  // Sets UnreadMessageCount to sync for the MessagesSummaryData rows of link type. For example, 0
  // and 12 zero the unread count of link 12.
  @Override
  public void setTrackingValues(final int sync, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetTrackingValues.acquire();
    _statement.bindLong(1, sync);
    _statement.bindLong(2, type);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetTrackingValues.release(_statement);
    }
  }

  // Sets isNeedToSync to readReceipt on OrderResidentsModel rows whose residentOrderDetailsID
  // equals sync.
  @Override
  public void setMessageFlags(final boolean readReceipt, final int sync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetMessageFlags.acquire();
    _statement.bindLong(1, readReceipt ? 1 : 0);
    _statement.bindLong(2, sync);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetMessageFlags.release(_statement);
    }
  }

  // Writes roomNo into the overdue column of the EnquiryDetailsModel row whose enquiryID equals
  // id. A null roomNo stores NULL.
  @Override
  public void setResidentRoom(final String roomNo, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetResidentRoom.acquire();
    if (roomNo == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, roomNo);
    }
    _statement.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetResidentRoom.release(_statement);
    }
  }

  // In ObservationMasterList, a row changes only if its parentRecordingID equals third and its
  // recordingID equals fourth. It then gets isNeedToSync flag, parentRecordingID first and
  // recordingID second. For example, false, 40, 41, 7, 8 renumbers the child 8 of parent 7 as
  // child 41 of parent 40.
  @Override
  public void setObservationFlags(final boolean flag, final int first, final int second, final int third, final int fourth) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfSetObservationFlags.acquire();
    _statement.bindLong(1, flag ? 1 : 0);
    _statement.bindLong(2, first);
    _statement.bindLong(3, second);
    _statement.bindLong(4, third);
    _statement.bindLong(5, fourth);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetObservationFlags.release(_statement);
    }
  }

  // Deletes the OfflineMessagesRead rows whose lastMessageId equals id.
  @Override
  public void clearById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfClearById.acquire();
    _statement.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearById.release(_statement);
    }
  }

  // Writes NarrativeBindingItem rows into NarrativeBindingItems in one transaction and returns
  // their row ids.
  @Override
  public long[] insertNarrativeItems(final List<NarrativeBindingItem> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfNarrativeBindingItem.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes GetMealPlannerResponse rows in one transaction; getMealPlans and getOrderItems read
  // them by date.
  @Override
  public long[] insertMealPlans(final List<GetMealPlannerResponse> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfGetMealPlannerResponse.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes UpComingOrdersResponse rows in one transaction.
  @Override
  public long[] insertUpcomingOrders(final List<UpComingOrdersResponse> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfUpComingOrdersResponse.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes OverDueResponse rows in one transaction; their isNotRequired flags feed
  // getResidentIdNumber.
  @Override
  public long[] insertOverDueResponses(final List<OverDueResponse> list) {
    if (list == null) {
      return new long[0];
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfOverDueResponse.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one MessagesData row and returns its row id, or null for a null argument.
  @Override
  public Long saveMessageData(final MessagesData message) {
    if (message == null) {
      return null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMessagesData.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs an already bound query and maps every row through the matching converter. The helper owns
  // the query from here: it closes the cursor and releases the query to the pool, so the caller
  // must not reuse or release it.
  private List<HomeEnquiryList> __queryHomeEnquiryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HomeEnquiryList> _result = new ArrayList<HomeEnquiryList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_HomeEnquiryList(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for ResidentsFloorList reads; it releases the query when done.
  private List<ResidentsFloorList> __queryResidentsFloorList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ResidentsFloorList> _result = new ArrayList<ResidentsFloorList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ResidentsFloorList(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for EnquiryDetailsModel reads.
  private List<EnquiryDetailsModel> __queryEnquiryDetailsModel(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<EnquiryDetailsModel> _result = new ArrayList<EnquiryDetailsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_EnquiryDetailsModel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for OverDueResponse reads.
  private List<OverDueResponse> __queryOverDueResponse(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OverDueResponse> _result = new ArrayList<OverDueResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_OverDueResponse(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for NarrativeBindingItems reads.
  private List<NarrativeBindingItem> __queryNarrativeBindingItem(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NarrativeBindingItem> _result = new ArrayList<NarrativeBindingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_NarrativeBindingItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for Iconsitems reads.
  private List<Iconsitems> __queryIconsitems(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Iconsitems> _result = new ArrayList<Iconsitems>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Iconsitems(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for ObservationMasterList, used by three differently filtered reads.
  private List<ObservationMasterList> __queryObservationMasterList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ObservationMasterList> _result = new ArrayList<ObservationMasterList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ObservationMasterList(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for NotificationAlert reads.
  private List<NotificationAlert> __queryNotificationAlert(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotificationAlert> _result = new ArrayList<NotificationAlert>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_NotificationAlert(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for NotificationResolved reads.
  private List<NotificationResolved> __queryNotificationResolved(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotificationResolved> _result = new ArrayList<NotificationResolved>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_NotificationResolved(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for UsersResponse reads.
  private List<UsersResponse> __queryUsersResponse(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UsersResponse> _result = new ArrayList<UsersResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_UsersResponse(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for UserDetails reads.
  private List<UserCareHomes> __queryUserCareHomes(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserCareHomes> _result = new ArrayList<UserCareHomes>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_UserCareHomes(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for OfflineMessagesRead reads.
  private List<OfflineMessagesRead> __queryOfflineMessagesRead(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OfflineMessagesRead> _result = new ArrayList<OfflineMessagesRead>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_OfflineMessagesRead(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for MessagesSummaryData reads.
  private List<MessagesSummaryData> __queryMessagesSummaryData(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MessagesSummaryData> _result = new ArrayList<MessagesSummaryData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_MessagesSummaryData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for MessagesData, used for both the sync-flag list and the paged thread read.
  private List<MessagesData> __queryMessagesData(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MessagesData> _result = new ArrayList<MessagesData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_MessagesData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for UpcomingEventsReponse reads.
  private List<UpcomingEventsResponse> __queryUpcomingEventsResponse(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UpcomingEventsResponse> _result = new ArrayList<UpcomingEventsResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_UpcomingEventsResponse(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for GetMealPlannerResponse reads.
  private List<GetMealPlannerResponse> __queryGetMealPlannerResponse(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GetMealPlannerResponse> _result = new ArrayList<GetMealPlannerResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GetMealPlannerResponse(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for DishTypeList reads.
  private List<DishTypeList> __queryDishTypeList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DishTypeList> _result = new ArrayList<DishTypeList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_DishTypeList(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for MealTypeList reads.
  private List<MealTypeItem> __queryMealTypeItem(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MealTypeItem> _result = new ArrayList<MealTypeItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_MealTypeItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for DishItem reads.
  private List<DishItem3> __queryDishItem3(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DishItem3> _result = new ArrayList<DishItem3>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_DishItem3(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for FeedbackDetailModel, also used for the child reads in
  // getObservationsByResident.
  private List<FeedbackDetailModel> __queryFeedbackDetailModel(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FeedbackDetailModel> _result = new ArrayList<FeedbackDetailModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_FeedbackDetailModel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for OffFeedbackModel, used as parent read and as child lookup.
  private List<OffFeedbackModel> __queryOffFeedbackModel(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OffFeedbackModel> _result = new ArrayList<OffFeedbackModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_OffFeedbackModel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for OffOrders, used as parent read and as child lookup.
  private List<OffOrders> __queryOffOrders(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OffOrders> _result = new ArrayList<OffOrders>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_OffOrders(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for OrderResidentsModel, used as parent read and as child lookup.
  private List<OrderResidentsModel> __queryOrderResidentsModel(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OrderResidentsModel> _result = new ArrayList<OrderResidentsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_OrderResidentsModel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for ObservationMasterDetails reads.
  private List<ObservationMasterDetails> __queryObservationMasterDetails(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ObservationMasterDetails> _result = new ArrayList<ObservationMasterDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ObservationMasterDetails(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared row loop for ObservationsCatagory reads.
  private List<ObservationsCatagory> __queryObservationsCatagory(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ObservationsCatagory> _result = new ArrayList<ObservationsCatagory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ObservationsCatagory(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one HomeEnquiryList from the cursor's current row. Column positions are looked up by
  // name, so SELECT * column order does not matter, but a missing column throws before any value
  // is read.
  private HomeEnquiryList __entityCursorConverter_HomeEnquiryList(Cursor _cursor) {
    final int _cursorIndexOfEnquiryID = CursorUtil.getColumnIndexOrThrow(_cursor, "EnquiryID");
    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
    final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "PreferredName");
    final int _cursorIndexOfFK_LU_GenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_LU_GenderID");
    final int _cursorIndexOfFK_LU_CareNeedID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_LU_CareNeedID");
    final int _cursorIndexOfCareNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "CareNeed");
    final int _cursorIndexOfFK_LU_FundingID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_LU_FundingID");
    final int _cursorIndexOfFunding = CursorUtil.getColumnIndexOrThrow(_cursor, "Funding");
    final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileNumber");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdated");
    final int _cursorIndexOfLastObservationUser = CursorUtil.getColumnIndexOrThrow(_cursor, "LastObservationUser");
    final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleName");
    final int _cursorIndexOfOverDue = CursorUtil.getColumnIndexOrThrow(_cursor, "OverDue");
    final int _cursorIndexOfthickenedFluidsType = CursorUtil.getColumnIndexOrThrow(_cursor, "thickenedFluidsType");
    final int _cursorIndexOfdietaryRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "dietaryRequirements");
    final int _cursorIndexOffoodRequirementType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodRequirementType");
    final int _cursorIndexOfRoomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RoomNumber");
    final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePic");
    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "Age");
    final int _cursorIndexOfIsAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAssessment");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
    final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusId");
    final int _cursorIndexOfBaselineAssessmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "BaselineAssessmentStatus");
    final int _cursorIndexOfBaselineAssessmentStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "BaselineAssessmentStatusId");
    final int _cursorIndexOfIsDisplayButton = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDisplayButton");
    final int _cursorIndexOfIsAlocated = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAlocated");
    final int _cursorIndexOfDNAR = CursorUtil.getColumnIndexOrThrow(_cursor, "DNAR");
    final int _cursorIndexOfAssistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Assistance");
    final int _cursorIndexOfisDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiet");
    final int _cursorIndexOfAllocatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "AllocatedUserId");
    final int _cursorIndexOfResidentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ResidentStatus");
    final int _cursorIndexOfRestrictedFluidLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "RestrictedFluidLimit");
    final int _cursorIndexOfTargetFluidLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "TargetFluidLimit");
    final int _cursorIndexOfIsRestrictedFluid = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRestrictedFluid");
    final int _cursorIndexOfFluidIntake = CursorUtil.getColumnIndexOrThrow(_cursor, "FluidIntake");
    final int _cursorIndexOfResidentStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "ResidentStatusID");
    // EnquiryID is read with getInt and no null check, so a NULL there comes back as 0.
    final int _tmpEnquiryID = _cursor.getInt(_cursorIndexOfEnquiryID);
    final String _tmpFullName = _cursor.isNull(_cursorIndexOfFullName) ? null : _cursor.getString(_cursorIndexOfFullName);
    final String _tmpGender = _cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender);
    final String _tmpPreferredName = _cursor.isNull(_cursorIndexOfPreferredName) ? null : _cursor.getString(_cursorIndexOfPreferredName);
    final Integer _tmpFK_LU_GenderID = _cursor.isNull(_cursorIndexOfFK_LU_GenderID) ? null : _cursor.getInt(_cursorIndexOfFK_LU_GenderID);
    final Integer _tmpFK_LU_CareNeedID = _cursor.isNull(_cursorIndexOfFK_LU_CareNeedID) ? null : _cursor.getInt(_cursorIndexOfFK_LU_CareNeedID);
    final String _tmpCareNeed = _cursor.isNull(_cursorIndexOfCareNeed) ? null : _cursor.getString(_cursorIndexOfCareNeed);
    final Integer _tmpFK_LU_FundingID = _cursor.isNull(_cursorIndexOfFK_LU_FundingID) ? null : _cursor.getInt(_cursorIndexOfFK_LU_FundingID);
    final String _tmpFunding = _cursor.isNull(_cursorIndexOfFunding) ? null : _cursor.getString(_cursorIndexOfFunding);
    final String _tmpMobileNumber = _cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber);
    final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
    final String _tmpLastUpdated = _cursor.isNull(_cursorIndexOfLastUpdated) ? null : _cursor.getString(_cursorIndexOfLastUpdated);
    final String _tmpLastObservationUser = _cursor.isNull(_cursorIndexOfLastObservationUser) ? null : _cursor.getString(_cursorIndexOfLastObservationUser);
    final String _tmpRoleName = _cursor.isNull(_cursorIndexOfRoleName) ? null : _cursor.getString(_cursorIndexOfRoleName);
    final Integer _tmpOverDue = _cursor.isNull(_cursorIndexOfOverDue) ? null : _cursor.getInt(_cursorIndexOfOverDue);
    final String _tmpthickenedFluidsType = _cursor.isNull(_cursorIndexOfthickenedFluidsType) ? null : _cursor.getString(_cursorIndexOfthickenedFluidsType);
    final String _tmpdietaryRequirements = _cursor.isNull(_cursorIndexOfdietaryRequirements) ? null : _cursor.getString(_cursorIndexOfdietaryRequirements);
    final String _tmpfoodRequirementType = _cursor.isNull(_cursorIndexOffoodRequirementType) ? null : _cursor.getString(_cursorIndexOffoodRequirementType);
    final String _tmpRoomNumber = _cursor.isNull(_cursorIndexOfRoomNumber) ? null : _cursor.getString(_cursorIndexOfRoomNumber);
    final String _tmpProfilePic = _cursor.isNull(_cursorIndexOfProfilePic) ? null : _cursor.getString(_cursorIndexOfProfilePic);
    final String _tmpAge = _cursor.isNull(_cursorIndexOfAge) ? null : _cursor.getString(_cursorIndexOfAge);
    final Integer _tmpIsAssessment = _cursor.isNull(_cursorIndexOfIsAssessment) ? null : _cursor.getInt(_cursorIndexOfIsAssessment);
    final String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
    final String _tmpStatusId = _cursor.isNull(_cursorIndexOfStatusId) ? null : _cursor.getString(_cursorIndexOfStatusId);
    final String _tmpBaselineAssessmentStatus = _cursor.isNull(_cursorIndexOfBaselineAssessmentStatus) ? null : _cursor.getString(_cursorIndexOfBaselineAssessmentStatus);
    final String _tmpBaselineAssessmentStatusId = _cursor.isNull(_cursorIndexOfBaselineAssessmentStatusId) ? null : _cursor.getString(_cursorIndexOfBaselineAssessmentStatusId);
    final Integer _tmpIsDisplayButton = _cursor.isNull(_cursorIndexOfIsDisplayButton) ? null : _cursor.getInt(_cursorIndexOfIsDisplayButton);
    // Any non-zero stored value reads as true, so 2 comes back true just as 1 does, while NULL
    // stays null.
    final Boolean _tmpIsAlocated = _cursor.isNull(_cursorIndexOfIsAlocated) ? null : _cursor.getInt(_cursorIndexOfIsAlocated) != 0;
    final Integer _tmpDNAR = _cursor.isNull(_cursorIndexOfDNAR) ? null : _cursor.getInt(_cursorIndexOfDNAR);
    final Integer _tmpAssistance = _cursor.isNull(_cursorIndexOfAssistance) ? null : _cursor.getInt(_cursorIndexOfAssistance);
    final Integer _tmpisDiet = _cursor.isNull(_cursorIndexOfisDiet) ? null : _cursor.getInt(_cursorIndexOfisDiet);
    final Integer _tmpAllocatedUserId = _cursor.isNull(_cursorIndexOfAllocatedUserId) ? null : _cursor.getInt(_cursorIndexOfAllocatedUserId);
    final String _tmpResidentStatus = _cursor.isNull(_cursorIndexOfResidentStatus) ? null : _cursor.getString(_cursorIndexOfResidentStatus);
    final String _tmpRestrictedFluidLimit = _cursor.isNull(_cursorIndexOfRestrictedFluidLimit) ? null : _cursor.getString(_cursorIndexOfRestrictedFluidLimit);
    final String _tmpTargetFluidLimit = _cursor.isNull(_cursorIndexOfTargetFluidLimit) ? null : _cursor.getString(_cursorIndexOfTargetFluidLimit);
    final Integer _tmpIsRestrictedFluid = _cursor.isNull(_cursorIndexOfIsRestrictedFluid) ? null : _cursor.getInt(_cursorIndexOfIsRestrictedFluid);
    final String _tmpFluidIntake = _cursor.isNull(_cursorIndexOfFluidIntake) ? null : _cursor.getString(_cursorIndexOfFluidIntake);
    final Integer _tmpResidentStatusID = _cursor.isNull(_cursorIndexOfResidentStatusID) ? null : _cursor.getInt(_cursorIndexOfResidentStatusID);
    // Arguments follow the constructor's parameter order, which matches the INSERT column order
    // above, so a column added to one must be added to the other in the same place.
    final HomeEnquiryList _item = new HomeEnquiryList(_tmpEnquiryID, _tmpFullName, _tmpGender, _tmpPreferredName, _tmpFK_LU_GenderID, _tmpFK_LU_CareNeedID, _tmpCareNeed, _tmpFK_LU_FundingID, _tmpFunding, _tmpMobileNumber, _tmpEmail, _tmpLastUpdated, _tmpLastObservationUser, _tmpRoleName, _tmpOverDue, _tmpthickenedFluidsType, _tmpdietaryRequirements, _tmpfoodRequirementType, _tmpRoomNumber, _tmpProfilePic, _tmpAge, _tmpIsAssessment, _tmpStatus, _tmpStatusId, _tmpBaselineAssessmentStatus, _tmpBaselineAssessmentStatusId, _tmpIsDisplayButton, _tmpIsAlocated, _tmpDNAR, _tmpAssistance, _tmpisDiet, _tmpAllocatedUserId, _tmpResidentStatus, _tmpRestrictedFluidLimit, _tmpTargetFluidLimit, _tmpIsRestrictedFluid, _tmpFluidIntake, _tmpResidentStatusID);
    return _item;
  }

  // Builds one ResidentsFloorList. FloorType may come back null here even though the adapter
  // requires it on write.
  private ResidentsFloorList __entityCursorConverter_ResidentsFloorList(Cursor _cursor) {
    final int _cursorIndexOfFloorType = CursorUtil.getColumnIndexOrThrow(_cursor, "FloorType");
    final int _cursorIndexOfFloorID = CursorUtil.getColumnIndexOrThrow(_cursor, "FloorID");
    final String _tmpFloorType = _cursor.isNull(_cursorIndexOfFloorType) ? null : _cursor.getString(_cursorIndexOfFloorType);
    final Integer _tmpFloorID = _cursor.isNull(_cursorIndexOfFloorID) ? null : _cursor.getInt(_cursorIndexOfFloorID);
    final ResidentsFloorList _item = new ResidentsFloorList(_tmpFloorType, _tmpFloorID);
    return _item;
  }

  // Builds one EnquiryDetailsModel from 61 columns, all read with null checks, so any column may
  // be null on the way back.
  private EnquiryDetailsModel __entityCursorConverter_EnquiryDetailsModel(Cursor _cursor) {
    final int _cursorIndexOfenquiryID = CursorUtil.getColumnIndexOrThrow(_cursor, "enquiryID");
    final int _cursorIndexOffK_CareHomeID = CursorUtil.getColumnIndexOrThrow(_cursor, "fK_CareHomeID");
    final int _cursorIndexOfcarehomename = CursorUtil.getColumnIndexOrThrow(_cursor, "carehomename");
    final int _cursorIndexOftitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOftitledescription = CursorUtil.getColumnIndexOrThrow(_cursor, "titledescription");
    final int _cursorIndexOffirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
    final int _cursorIndexOflastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
    final int _cursorIndexOfpreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
    final int _cursorIndexOffk_lu_GenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_lu_GenderID");
    final int _cursorIndexOfgendername = CursorUtil.getColumnIndexOrThrow(_cursor, "gendername");
    final int _cursorIndexOfliketobeknownas = CursorUtil.getColumnIndexOrThrow(_cursor, "liketobeknownas");
    final int _cursorIndexOffk_lu_enquirysourceid = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_lu_enquirysourceid");
    final int _cursorIndexOfenquirysource = CursorUtil.getColumnIndexOrThrow(_cursor, "enquirysource");
    final int _cursorIndexOffk_lu_careneedid = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_lu_careneedid");
    final int _cursorIndexOfcareneed = CursorUtil.getColumnIndexOrThrow(_cursor, "careneed");
    final int _cursorIndexOffk_lu_relationshipstatusid = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_lu_relationshipstatusid");
    final int _cursorIndexOfdateofbirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateofbirth");
    final int _cursorIndexOfreligion = CursorUtil.getColumnIndexOrThrow(_cursor, "religion");
    final int _cursorIndexOftelephponenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "telephponenumber");
    final int _cursorIndexOfmobilenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilenumber");
    final int _cursorIndexOfemail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfsourceofassessinfonumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceofassessinfonumber");
    final int _cursorIndexOfnextofkin = CursorUtil.getColumnIndexOrThrow(_cursor, "nextofkin");
    final int _cursorIndexOfLegalPowerOfAttorney1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LegalPowerOfAttorney1");
    final int _cursorIndexOflegalpowerofattorney = CursorUtil.getColumnIndexOrThrow(_cursor, "legalpowerofattorney");
    final int _cursorIndexOfnextofkintelephonenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "nextofkintelephonenumber");
    final int _cursorIndexOfadditionalnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalnotes");
    final int _cursorIndexOfnhsnumber = CursorUtil.getColumnIndexOrThrow(_cursor, "nhsnumber");
    final int _cursorIndexOfhospitalnumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalnumber");
    final int _cursorIndexOfdateofassessment = CursorUtil.getColumnIndexOrThrow(_cursor, "dateofassessment");
    final int _cursorIndexOfplaceofassessment = CursorUtil.getColumnIndexOrThrow(_cursor, "placeofassessment");
    final int _cursorIndexOfmedicalhistory = CursorUtil.getColumnIndexOrThrow(_cursor, "medicalhistory");
    final int _cursorIndexOfallergies = CursorUtil.getColumnIndexOrThrow(_cursor, "allergies");
    final int _cursorIndexOfphobias = CursorUtil.getColumnIndexOrThrow(_cursor, "phobias");
    final int _cursorIndexOfdnaprinplace = CursorUtil.getColumnIndexOrThrow(_cursor, "dnaprinplace");
    final int _cursorIndexOfcurrentgp = CursorUtil.getColumnIndexOrThrow(_cursor, "currentgp");
    final int _cursorIndexOfchangeofgpdiscussedandagreed = CursorUtil.getColumnIndexOrThrow(_cursor, "changeofgpdiscussedandagreed");
    final int _cursorIndexOfotherprofesionalsinvolvedsupportresident = CursorUtil.getColumnIndexOrThrow(_cursor, "otherprofesionalsinvolvedsupportresident");
    final int _cursorIndexOfsourceofassessmentinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceofassessmentinfo");
    final int _cursorIndexOffk_nextofkinid = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_nextofkinid");
    final int _cursorIndexOffk_lu_enquirystatusid = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_lu_enquirystatusid");
    final int _cursorIndexOfenquirystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "enquirystatus");
    final int _cursorIndexOfrejectednotes = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectednotes");
    final int _cursorIndexOfcreatedby = CursorUtil.getColumnIndexOrThrow(_cursor, "createdby");
    final int _cursorIndexOfcreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
    final int _cursorIndexOfmodifiedby = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedby");
    final int _cursorIndexOfmodifieddate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifieddate");
    final int _cursorIndexOfisactive = CursorUtil.getColumnIndexOrThrow(_cursor, "isactive");
    final int _cursorIndexOffk_lu_findingid = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_lu_findingid");
    final int _cursorIndexOffk_lu_preferredcontactid = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_lu_preferredcontactid");
    final int _cursorIndexOfnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
    final int _cursorIndexOfage = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
    final int _cursorIndexOfage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "age1");
    final int _cursorIndexOfoverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
    final int _cursorIndexOfFirstLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstLanguage");
    final int _cursorIndexOfPOALabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "POALabelName");
    final int _cursorIndexOfRoomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RoomNumber");
    final int _cursorIndexOfResidentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ResidentStatus");
    final int _cursorIndexOfHospitalAdmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "HospitalAdmissionDate");
    final int _cursorIndexOfHospitialReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "HospitialReasons");
    final int _cursorIndexOfResidentStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "ResidentStatusID");
    final String _tmpenquiryID = _cursor.isNull(_cursorIndexOfenquiryID) ? null : _cursor.getString(_cursorIndexOfenquiryID);
    final String _tmpfK_CareHomeID = _cursor.isNull(_cursorIndexOffK_CareHomeID) ? null : _cursor.getString(_cursorIndexOffK_CareHomeID);
    final String _tmpcarehomename = _cursor.isNull(_cursorIndexOfcarehomename) ? null : _cursor.getString(_cursorIndexOfcarehomename);
    final String _tmptitle = _cursor.isNull(_cursorIndexOftitle) ? null : _cursor.getString(_cursorIndexOftitle);
    final String _tmptitledescription = _cursor.isNull(_cursorIndexOftitledescription) ? null : _cursor.getString(_cursorIndexOftitledescription);
    final String _tmpfirstName = _cursor.isNull(_cursorIndexOffirstName) ? null : _cursor.getString(_cursorIndexOffirstName);
    final String _tmplastName = _cursor.isNull(_cursorIndexOflastName) ? null : _cursor.getString(_cursorIndexOflastName);
    final String _tmppreferredName = _cursor.isNull(_cursorIndexOfpreferredName) ? null : _cursor.getString(_cursorIndexOfpreferredName);
    final String _tmpfk_lu_GenderID = _cursor.isNull(_cursorIndexOffk_lu_GenderID) ? null : _cursor.getString(_cursorIndexOffk_lu_GenderID);
    final String _tmpgendername = _cursor.isNull(_cursorIndexOfgendername) ? null : _cursor.getString(_cursorIndexOfgendername);
    final String _tmpliketobeknownas = _cursor.isNull(_cursorIndexOfliketobeknownas) ? null : _cursor.getString(_cursorIndexOfliketobeknownas);
    final String _tmpfk_lu_enquirysourceid = _cursor.isNull(_cursorIndexOffk_lu_enquirysourceid) ? null : _cursor.getString(_cursorIndexOffk_lu_enquirysourceid);
    final String _tmpenquirysource = _cursor.isNull(_cursorIndexOfenquirysource) ? null : _cursor.getString(_cursorIndexOfenquirysource);
    final String _tmpfk_lu_careneedid = _cursor.isNull(_cursorIndexOffk_lu_careneedid) ? null : _cursor.getString(_cursorIndexOffk_lu_careneedid);
    final String _tmpcareneed = _cursor.isNull(_cursorIndexOfcareneed) ? null : _cursor.getString(_cursorIndexOfcareneed);
    final String _tmpfk_lu_relationshipstatusid = _cursor.isNull(_cursorIndexOffk_lu_relationshipstatusid) ? null : _cursor.getString(_cursorIndexOffk_lu_relationshipstatusid);
    final String _tmpdateofbirth = _cursor.isNull(_cursorIndexOfdateofbirth) ? null : _cursor.getString(_cursorIndexOfdateofbirth);
    final String _tmpreligion = _cursor.isNull(_cursorIndexOfreligion) ? null : _cursor.getString(_cursorIndexOfreligion);
    final String _tmptelephponenumber = _cursor.isNull(_cursorIndexOftelephponenumber) ? null : _cursor.getString(_cursorIndexOftelephponenumber);
    final String _tmpmobilenumber = _cursor.isNull(_cursorIndexOfmobilenumber) ? null : _cursor.getString(_cursorIndexOfmobilenumber);
    final String _tmpemail = _cursor.isNull(_cursorIndexOfemail) ? null : _cursor.getString(_cursorIndexOfemail);
    final String _tmpsourceofassessinfonumber = _cursor.isNull(_cursorIndexOfsourceofassessinfonumber) ? null : _cursor.getString(_cursorIndexOfsourceofassessinfonumber);
    final String _tmpnextofkin = _cursor.isNull(_cursorIndexOfnextofkin) ? null : _cursor.getString(_cursorIndexOfnextofkin);
    final String _tmpLegalPowerOfAttorney1 = _cursor.isNull(_cursorIndexOfLegalPowerOfAttorney1) ? null : _cursor.getString(_cursorIndexOfLegalPowerOfAttorney1);
    final String _tmplegalpowerofattorney = _cursor.isNull(_cursorIndexOflegalpowerofattorney) ? null : _cursor.getString(_cursorIndexOflegalpowerofattorney);
    final String _tmpnextofkintelephonenumber = _cursor.isNull(_cursorIndexOfnextofkintelephonenumber) ? null : _cursor.getString(_cursorIndexOfnextofkintelephonenumber);
    final String _tmpadditionalnotes = _cursor.isNull(_cursorIndexOfadditionalnotes) ? null : _cursor.getString(_cursorIndexOfadditionalnotes);
    final String _tmpnhsnumber = _cursor.isNull(_cursorIndexOfnhsnumber) ? null : _cursor.getString(_cursorIndexOfnhsnumber);
    final String _tmphospitalnumber = _cursor.isNull(_cursorIndexOfhospitalnumber) ? null : _cursor.getString(_cursorIndexOfhospitalnumber);
    final String _tmpdateofassessment = _cursor.isNull(_cursorIndexOfdateofassessment) ? null : _cursor.getString(_cursorIndexOfdateofassessment);
    final String _tmpplaceofassessment = _cursor.isNull(_cursorIndexOfplaceofassessment) ? null : _cursor.getString(_cursorIndexOfplaceofassessment);
    final String _tmpmedicalhistory = _cursor.isNull(_cursorIndexOfmedicalhistory) ? null : _cursor.getString(_cursorIndexOfmedicalhistory);
    final String _tmpallergies = _cursor.isNull(_cursorIndexOfallergies) ? null : _cursor.getString(_cursorIndexOfallergies);
    final String _tmpphobias = _cursor.isNull(_cursorIndexOfphobias) ? null : _cursor.getString(_cursorIndexOfphobias);
    final String _tmpdnaprinplace = _cursor.isNull(_cursorIndexOfdnaprinplace) ? null : _cursor.getString(_cursorIndexOfdnaprinplace);
    final String _tmpcurrentgp = _cursor.isNull(_cursorIndexOfcurrentgp) ? null : _cursor.getString(_cursorIndexOfcurrentgp);
    final String _tmpchangeofgpdiscussedandagreed = _cursor.isNull(_cursorIndexOfchangeofgpdiscussedandagreed) ? null : _cursor.getString(_cursorIndexOfchangeofgpdiscussedandagreed);
    final String _tmpotherprofesionalsinvolvedsupportresident = _cursor.isNull(_cursorIndexOfotherprofesionalsinvolvedsupportresident) ? null : _cursor.getString(_cursorIndexOfotherprofesionalsinvolvedsupportresident);
    final String _tmpsourceofassessmentinfo = _cursor.isNull(_cursorIndexOfsourceofassessmentinfo) ? null : _cursor.getString(_cursorIndexOfsourceofassessmentinfo);
    final String _tmpfk_nextofkinid = _cursor.isNull(_cursorIndexOffk_nextofkinid) ? null : _cursor.getString(_cursorIndexOffk_nextofkinid);
    final String _tmpfk_lu_enquirystatusid = _cursor.isNull(_cursorIndexOffk_lu_enquirystatusid) ? null : _cursor.getString(_cursorIndexOffk_lu_enquirystatusid);
    final String _tmpenquirystatus = _cursor.isNull(_cursorIndexOfenquirystatus) ? null : _cursor.getString(_cursorIndexOfenquirystatus);
    final String _tmprejectednotes = _cursor.isNull(_cursorIndexOfrejectednotes) ? null : _cursor.getString(_cursorIndexOfrejectednotes);
    final String _tmpcreatedby = _cursor.isNull(_cursorIndexOfcreatedby) ? null : _cursor.getString(_cursorIndexOfcreatedby);
    final String _tmpcreateddate = _cursor.isNull(_cursorIndexOfcreateddate) ? null : _cursor.getString(_cursorIndexOfcreateddate);
    final String _tmpmodifiedby = _cursor.isNull(_cursorIndexOfmodifiedby) ? null : _cursor.getString(_cursorIndexOfmodifiedby);
    final String _tmpmodifieddate = _cursor.isNull(_cursorIndexOfmodifieddate) ? null : _cursor.getString(_cursorIndexOfmodifieddate);
    final String _tmpisactive = _cursor.isNull(_cursorIndexOfisactive) ? null : _cursor.getString(_cursorIndexOfisactive);
    final String _tmpfk_lu_findingid = _cursor.isNull(_cursorIndexOffk_lu_findingid) ? null : _cursor.getString(_cursorIndexOffk_lu_findingid);
    final String _tmpfk_lu_preferredcontactid = _cursor.isNull(_cursorIndexOffk_lu_preferredcontactid) ? null : _cursor.getString(_cursorIndexOffk_lu_preferredcontactid);
    final String _tmpnotes = _cursor.isNull(_cursorIndexOfnotes) ? null : _cursor.getString(_cursorIndexOfnotes);
    final String _tmpage = _cursor.isNull(_cursorIndexOfage) ? null : _cursor.getString(_cursorIndexOfage);
    final String _tmpage1 = _cursor.isNull(_cursorIndexOfage1) ? null : _cursor.getString(_cursorIndexOfage1);
    final String _tmpoverdue = _cursor.isNull(_cursorIndexOfoverdue) ? null : _cursor.getString(_cursorIndexOfoverdue);
    final String _tmpFirstLanguage = _cursor.isNull(_cursorIndexOfFirstLanguage) ? null : _cursor.getString(_cursorIndexOfFirstLanguage);
    final String _tmpPOALabelName = _cursor.isNull(_cursorIndexOfPOALabelName) ? null : _cursor.getString(_cursorIndexOfPOALabelName);
    final String _tmpRoomNumber = _cursor.isNull(_cursorIndexOfRoomNumber) ? null : _cursor.getString(_cursorIndexOfRoomNumber);
    final String _tmpResidentStatus = _cursor.isNull(_cursorIndexOfResidentStatus) ? null : _cursor.getString(_cursorIndexOfResidentStatus);
    final String _tmpHospitalAdmissionDate = _cursor.isNull(_cursorIndexOfHospitalAdmissionDate) ? null : _cursor.getString(_cursorIndexOfHospitalAdmissionDate);
    final String _tmpHospitialReasons = _cursor.isNull(_cursorIndexOfHospitialReasons) ? null : _cursor.getString(_cursorIndexOfHospitialReasons);
    final Integer _tmpResidentStatusID = _cursor.isNull(_cursorIndexOfResidentStatusID) ? null : _cursor.getInt(_cursorIndexOfResidentStatusID);
    final EnquiryDetailsModel _item = new EnquiryDetailsModel(_tmpenquiryID, _tmpfK_CareHomeID, _tmpcarehomename, _tmptitle, _tmptitledescription, _tmpfirstName, _tmplastName, _tmppreferredName, _tmpfk_lu_GenderID, _tmpgendername, _tmpliketobeknownas, _tmpfk_lu_enquirysourceid, _tmpenquirysource, _tmpfk_lu_careneedid, _tmpcareneed, _tmpfk_lu_relationshipstatusid, _tmpdateofbirth, _tmpreligion, _tmptelephponenumber, _tmpmobilenumber, _tmpemail, _tmpsourceofassessinfonumber, _tmpnextofkin, _tmpLegalPowerOfAttorney1, _tmplegalpowerofattorney, _tmpnextofkintelephonenumber, _tmpadditionalnotes, _tmpnhsnumber, _tmphospitalnumber, _tmpdateofassessment, _tmpplaceofassessment, _tmpmedicalhistory, _tmpallergies, _tmpphobias, _tmpdnaprinplace, _tmpcurrentgp, _tmpchangeofgpdiscussedandagreed, _tmpotherprofesionalsinvolvedsupportresident, _tmpsourceofassessmentinfo, _tmpfk_nextofkinid, _tmpfk_lu_enquirystatusid, _tmpenquirystatus, _tmprejectednotes, _tmpcreatedby, _tmpcreateddate, _tmpmodifiedby, _tmpmodifieddate, _tmpisactive, _tmpfk_lu_findingid, _tmpfk_lu_preferredcontactid, _tmpnotes, _tmpage, _tmpage1, _tmpoverdue, _tmpFirstLanguage, _tmpPOALabelName, _tmpRoomNumber, _tmpResidentStatus, _tmpHospitalAdmissionDate, _tmpHospitialReasons, _tmpResidentStatusID);
    return _item;
  }

  // Builds one OverDueResponse. isNotRequired keeps its NULL, 0 or 1 state as null, false or true.
  private OverDueResponse __entityCursorConverter_OverDueResponse(Cursor _cursor) {
    final int _cursorIndexOfisNotRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotRequired");
    final int _cursorIndexOfObservationCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "ObservationCategoryID");
    final int _cursorIndexOfObservationCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "ObservationCategoryName");
    final int _cursorIndexOfLastObservationRecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "LastObservationRecorded");
    final int _cursorIndexOfTimeOverDue = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeOverDue");
    final int _cursorIndexOfObservationID = CursorUtil.getColumnIndexOrThrow(_cursor, "ObservationID");
    final int _cursorIndexOfResidentName = CursorUtil.getColumnIndexOrThrow(_cursor, "ResidentName");
    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "Logo");
    final int _cursorIndexOfFK_ResidentID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_ResidentID");
    final int _cursorIndexOfmadeby = CursorUtil.getColumnIndexOrThrow(_cursor, "madeby");
    final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleName");
    final Boolean _tmpisNotRequired = _cursor.isNull(_cursorIndexOfisNotRequired) ? null : _cursor.getInt(_cursorIndexOfisNotRequired) != 0;
    final Integer _tmpObservationCategoryID = _cursor.isNull(_cursorIndexOfObservationCategoryID) ? null : _cursor.getInt(_cursorIndexOfObservationCategoryID);
    final String _tmpObservationCategoryName = _cursor.isNull(_cursorIndexOfObservationCategoryName) ? null : _cursor.getString(_cursorIndexOfObservationCategoryName);
    final String _tmpLastObservationRecorded = _cursor.isNull(_cursorIndexOfLastObservationRecorded) ? null : _cursor.getString(_cursorIndexOfLastObservationRecorded);
    final String _tmpTimeOverDue = _cursor.isNull(_cursorIndexOfTimeOverDue) ? null : _cursor.getString(_cursorIndexOfTimeOverDue);
    // ObservationID is read without a null check, so a NULL would come back as 0.
    final int _tmpObservationID = _cursor.getInt(_cursorIndexOfObservationID);
    final String _tmpResidentName = _cursor.isNull(_cursorIndexOfResidentName) ? null : _cursor.getString(_cursorIndexOfResidentName);
    final String _tmpLogo = _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo);
    final String _tmpFK_ResidentID = _cursor.isNull(_cursorIndexOfFK_ResidentID) ? null : _cursor.getString(_cursorIndexOfFK_ResidentID);
    final String _tmpmadeby = _cursor.isNull(_cursorIndexOfmadeby) ? null : _cursor.getString(_cursorIndexOfmadeby);
    final String _tmpRoleName = _cursor.isNull(_cursorIndexOfRoleName) ? null : _cursor.getString(_cursorIndexOfRoleName);
    final OverDueResponse _item = new OverDueResponse(_tmpisNotRequired, _tmpObservationCategoryID, _tmpObservationCategoryName, _tmpLastObservationRecorded, _tmpTimeOverDue, _tmpObservationID, _tmpResidentName, _tmpLogo, _tmpFK_ResidentID, _tmpmadeby, _tmpRoleName);
    return _item;
  }

  // Builds one NarrativeBindingItem; id and residentId are read as nullable strings even though
  // the adapter requires them.
  private NarrativeBindingItem __entityCursorConverter_NarrativeBindingItem(Cursor _cursor) {
    final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfresidentId = CursorUtil.getColumnIndexOrThrow(_cursor, "residentId");
    final int _cursorIndexOfSegmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "SegmentName");
    final int _cursorIndexOfSegmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "SegmentID");
    final int _cursorIndexOfNarrativeText = CursorUtil.getColumnIndexOrThrow(_cursor, "NarrativeText");
    final int _cursorIndexOfNextReviewedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "NextReviewedAt");
    final int _cursorIndexOfdocumentcount = CursorUtil.getColumnIndexOrThrow(_cursor, "documentcount");
    final int _cursorIndexOfassessmentcount = CursorUtil.getColumnIndexOrThrow(_cursor, "assessmentcount");
    final int _cursorIndexOfIsReadButtonVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "IsReadButtonVisible");
    final int _cursorIndexOfEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "EventID");
    final int _cursorIndexOfReadID = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadID");
    final int _cursorIndexOfSimpleNarrativeText = CursorUtil.getColumnIndexOrThrow(_cursor, "SimpleNarrativeText");
    final int _cursorIndexOfAdditionalComments = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalComments");
    final String _tmpid = _cursor.isNull(_cursorIndexOfid) ? null : _cursor.getString(_cursorIndexOfid);
    final String _tmpresidentId = _cursor.isNull(_cursorIndexOfresidentId) ? null : _cursor.getString(_cursorIndexOfresidentId);
    final String _tmpSegmentName = _cursor.isNull(_cursorIndexOfSegmentName) ? null : _cursor.getString(_cursorIndexOfSegmentName);
    final String _tmpSegmentID = _cursor.isNull(_cursorIndexOfSegmentID) ? null : _cursor.getString(_cursorIndexOfSegmentID);
    final String _tmpNarrativeText = _cursor.isNull(_cursorIndexOfNarrativeText) ? null : _cursor.getString(_cursorIndexOfNarrativeText);
    final String _tmpNextReviewedAt = _cursor.isNull(_cursorIndexOfNextReviewedAt) ? null : _cursor.getString(_cursorIndexOfNextReviewedAt);
    final Integer _tmpdocumentcount = _cursor.isNull(_cursorIndexOfdocumentcount) ? null : _cursor.getInt(_cursorIndexOfdocumentcount);
    final String _tmpassessmentcount = _cursor.isNull(_cursorIndexOfassessmentcount) ? null : _cursor.getString(_cursorIndexOfassessmentcount);
    final Boolean _tmpIsReadButtonVisible = _cursor.isNull(_cursorIndexOfIsReadButtonVisible) ? null : _cursor.getInt(_cursorIndexOfIsReadButtonVisible) != 0;
    final Integer _tmpEventID = _cursor.isNull(_cursorIndexOfEventID) ? null : _cursor.getInt(_cursorIndexOfEventID);
    final Integer _tmpReadID = _cursor.isNull(_cursorIndexOfReadID) ? null : _cursor.getInt(_cursorIndexOfReadID);
    final String _tmpSimpleNarrativeText = _cursor.isNull(_cursorIndexOfSimpleNarrativeText) ? null : _cursor.getString(_cursorIndexOfSimpleNarrativeText);
    final String _tmpAdditionalComments = _cursor.isNull(_cursorIndexOfAdditionalComments) ? null : _cursor.getString(_cursorIndexOfAdditionalComments);
    final NarrativeBindingItem _item = new NarrativeBindingItem(_tmpid, _tmpresidentId, _tmpSegmentName, _tmpSegmentID, _tmpNarrativeText, _tmpNextReviewedAt, _tmpdocumentcount, _tmpassessmentcount, _tmpIsReadButtonVisible, _tmpEventID, _tmpReadID, _tmpSimpleNarrativeText, _tmpAdditionalComments);
    return _item;
  }

  // Builds one Iconsitems. residentID is read as a plain int, and the many flag columns become
  // null, false or true.
  private Iconsitems __entityCursorConverter_Iconsitems(Cursor _cursor) {
    final int _cursorIndexOfresidentID = CursorUtil.getColumnIndexOrThrow(_cursor, "residentID");
    final int _cursorIndexOfdNAR = CursorUtil.getColumnIndexOrThrow(_cursor, "dNAR");
    final int _cursorIndexOfdiabetic = CursorUtil.getColumnIndexOrThrow(_cursor, "diabetic");
    final int _cursorIndexOffoodRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "foodRequirements");
    final int _cursorIndexOfCallBellAppropriatelyYes = CursorUtil.getColumnIndexOrThrow(_cursor, "CallBellAppropriatelyYes");
    final int _cursorIndexOfCallBellAppropriatelyNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CallBellAppropriatelyNo");
    final int _cursorIndexOfproblemWithVision = CursorUtil.getColumnIndexOrThrow(_cursor, "problemWithVision");
    final int _cursorIndexOfproblemWithHearing = CursorUtil.getColumnIndexOrThrow(_cursor, "problemWithHearing");
    final int _cursorIndexOfassistance = CursorUtil.getColumnIndexOrThrow(_cursor, "assistance");
    final int _cursorIndexOfincontinenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "incontinenceType");
    final int _cursorIndexOffulidIntake = CursorUtil.getColumnIndexOrThrow(_cursor, "fulidIntake");
    final int _cursorIndexOffulidIntakeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fulidIntakeValue");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthday");
    final int _cursorIndexOfLikesActiivities = CursorUtil.getColumnIndexOrThrow(_cursor, "LikesActiivities");
    final int _cursorIndexOfIsRepositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRepositioning");
    final int _cursorIndexOfRepositioningIntervalId = CursorUtil.getColumnIndexOrThrow(_cursor, "RepositioningIntervalId");
    final int _cursorIndexOfThickenedFluids = CursorUtil.getColumnIndexOrThrow(_cursor, "ThickenedFluids");
    final int _cursorIndexOfFK_ThickenedFluidsTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_ThickenedFluidsTypeId");
    final int _cursorIndexOfAnxietyAndDepressionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnxietyAndDepressionTypeId");
    final int _cursorIndexOfWalkingAndFalling = CursorUtil.getColumnIndexOrThrow(_cursor, "WalkingAndFalling");
    final int _cursorIndexOfIsskintact = CursorUtil.getColumnIndexOrThrow(_cursor, "Isskintact");
    final int _cursorIndexOfIncontinenceTypeData = CursorUtil.getColumnIndexOrThrow(_cursor, "IncontinenceTypeData");
    final int _cursorIndexOfFoodRequirementType = CursorUtil.getColumnIndexOrThrow(_cursor, "FoodRequirementType");
    final int _cursorIndexOfWalkingAidDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "WalkingAidDesc");
    final int _cursorIndexOfRiskFallingdesc = CursorUtil.getColumnIndexOrThrow(_cursor, "RiskFallingdesc");
    final int _cursorIndexOfCareNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "CareNeed");
    final int _cursorIndexOftagetFluidml = CursorUtil.getColumnIndexOrThrow(_cursor, "tagetFluidml");
    final int _cursorIndexOfconsumedInTake = CursorUtil.getColumnIndexOrThrow(_cursor, "consumedInTake");
    final int _tmpresidentID = _cursor.getInt(_cursorIndexOfresidentID);
    final Boolean _tmpdNAR = _cursor.isNull(_cursorIndexOfdNAR) ? null : _cursor.getInt(_cursorIndexOfdNAR) != 0;
    final Boolean _tmpdiabetic = _cursor.isNull(_cursorIndexOfdiabetic) ? null : _cursor.getInt(_cursorIndexOfdiabetic) != 0;
    final Boolean _tmpfoodRequirements = _cursor.isNull(_cursorIndexOffoodRequirements) ? null : _cursor.getInt(_cursorIndexOffoodRequirements) != 0;
    final Boolean _tmpCallBellAppropriatelyYes = _cursor.isNull(_cursorIndexOfCallBellAppropriatelyYes) ? null : _cursor.getInt(_cursorIndexOfCallBellAppropriatelyYes) != 0;
    final Boolean _tmpCallBellAppropriatelyNo = _cursor.isNull(_cursorIndexOfCallBellAppropriatelyNo) ? null : _cursor.getInt(_cursorIndexOfCallBellAppropriatelyNo) != 0;
    final Boolean _tmpproblemWithVision = _cursor.isNull(_cursorIndexOfproblemWithVision) ? null : _cursor.getInt(_cursorIndexOfproblemWithVision) != 0;
    final Boolean _tmpproblemWithHearing = _cursor.isNull(_cursorIndexOfproblemWithHearing) ? null : _cursor.getInt(_cursorIndexOfproblemWithHearing) != 0;
    final Boolean _tmpassistance = _cursor.isNull(_cursorIndexOfassistance) ? null : _cursor.getInt(_cursorIndexOfassistance) != 0;
    final Boolean _tmpincontinenceType = _cursor.isNull(_cursorIndexOfincontinenceType) ? null : _cursor.getInt(_cursorIndexOfincontinenceType) != 0;
    final Boolean _tmpfulidIntake = _cursor.isNull(_cursorIndexOffulidIntake) ? null : _cursor.getInt(_cursorIndexOffulidIntake) != 0;
    final String _tmpfulidIntakeValue = _cursor.isNull(_cursorIndexOffulidIntakeValue) ? null : _cursor.getString(_cursorIndexOffulidIntakeValue);
    final Boolean _tmpBirthday = _cursor.isNull(_cursorIndexOfBirthday) ? null : _cursor.getInt(_cursorIndexOfBirthday) != 0;
    final Boolean _tmpLikesActiivities = _cursor.isNull(_cursorIndexOfLikesActiivities) ? null : _cursor.getInt(_cursorIndexOfLikesActiivities) != 0;
    final Boolean _tmpIsRepositioning = _cursor.isNull(_cursorIndexOfIsRepositioning) ? null : _cursor.getInt(_cursorIndexOfIsRepositioning) != 0;
    final String _tmpRepositioningIntervalId = _cursor.isNull(_cursorIndexOfRepositioningIntervalId) ? null : _cursor.getString(_cursorIndexOfRepositioningIntervalId);
    final Boolean _tmpThickenedFluids = _cursor.isNull(_cursorIndexOfThickenedFluids) ? null : _cursor.getInt(_cursorIndexOfThickenedFluids) != 0;
    final String _tmpFK_ThickenedFluidsTypeId = _cursor.isNull(_cursorIndexOfFK_ThickenedFluidsTypeId) ? null : _cursor.getString(_cursorIndexOfFK_ThickenedFluidsTypeId);
    final Boolean _tmpAnxietyAndDepressionTypeId = _cursor.isNull(_cursorIndexOfAnxietyAndDepressionTypeId) ? null : _cursor.getInt(_cursorIndexOfAnxietyAndDepressionTypeId) != 0;
    final Boolean _tmpWalkingAndFalling = _cursor.isNull(_cursorIndexOfWalkingAndFalling) ? null : _cursor.getInt(_cursorIndexOfWalkingAndFalling) != 0;
    final Boolean _tmpIsskintact = _cursor.isNull(_cursorIndexOfIsskintact) ? null : _cursor.getInt(_cursorIndexOfIsskintact) != 0;
    final String _tmpIncontinenceTypeData = _cursor.isNull(_cursorIndexOfIncontinenceTypeData) ? null : _cursor.getString(_cursorIndexOfIncontinenceTypeData);
    final String _tmpFoodRequirementType = _cursor.isNull(_cursorIndexOfFoodRequirementType) ? null : _cursor.getString(_cursorIndexOfFoodRequirementType);
    final String _tmpWalkingAidDesc = _cursor.isNull(_cursorIndexOfWalkingAidDesc) ? null : _cursor.getString(_cursorIndexOfWalkingAidDesc);
    final String _tmpRiskFallingdesc = _cursor.isNull(_cursorIndexOfRiskFallingdesc) ? null : _cursor.getString(_cursorIndexOfRiskFallingdesc);
    final String _tmpCareNeed = _cursor.isNull(_cursorIndexOfCareNeed) ? null : _cursor.getString(_cursorIndexOfCareNeed);
    final String _tmptagetFluidml = _cursor.isNull(_cursorIndexOftagetFluidml) ? null : _cursor.getString(_cursorIndexOftagetFluidml);
    final String _tmpconsumedInTake = _cursor.isNull(_cursorIndexOfconsumedInTake) ? null : _cursor.getString(_cursorIndexOfconsumedInTake);
    final Iconsitems _item = new Iconsitems(_tmpresidentID, _tmpdNAR, _tmpdiabetic, _tmpfoodRequirements, _tmpCallBellAppropriatelyYes, _tmpCallBellAppropriatelyNo, _tmpproblemWithVision, _tmpproblemWithHearing, _tmpassistance, _tmpincontinenceType, _tmpfulidIntake, _tmpfulidIntakeValue, _tmpBirthday, _tmpLikesActiivities, _tmpIsRepositioning, _tmpRepositioningIntervalId, _tmpThickenedFluids, _tmpFK_ThickenedFluidsTypeId, _tmpAnxietyAndDepressionTypeId, _tmpWalkingAndFalling, _tmpIsskintact, _tmpIncontinenceTypeData, _tmpFoodRequirementType, _tmpWalkingAidDesc, _tmpRiskFallingdesc, _tmpCareNeed, _tmptagetFluidml, _tmpconsumedInTake);
    return _item;
  }

  // Builds one ObservationMasterList. isNeedToSync and recordingID are read without null checks,
  // and the three list columns are decoded by their converters.
  private ObservationMasterList __entityCursorConverter_ObservationMasterList(Cursor _cursor) {
    final int _cursorIndexOfisNeedToSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedToSync");
    final int _cursorIndexOfFK_CareHomeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_CareHomeID");
    final int _cursorIndexOfFK_ObservationID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_ObservationID");
    final int _cursorIndexOfIsMarkforHandover = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMarkforHandover");
    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
    final int _cursorIndexOfUnitofMeasureValue = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitofMeasureValue");
    final int _cursorIndexOfFK_SubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_SubCategoryID");
    final int _cursorIndexOfFK_SubCategoryControlID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_SubCategoryControlID");
    final int _cursorIndexOfResult_Value = CursorUtil.getColumnIndexOrThrow(_cursor, "Result_Value");
    final int _cursorIndexOfcontrolDetailsRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDetailsRequest");
    final int _cursorIndexOfphotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
    final int _cursorIndexOffk_residantid = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_residantid");
    final int _cursorIndexOfmasterSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "masterSubCategoryID");
    final int _cursorIndexOfFK_IncidentID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_IncidentID");
    final int _cursorIndexOfmobilityFallsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilityFallsCount");
    final int _cursorIndexOflastobservationrecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "lastobservationrecorded");
    final int _cursorIndexOfcreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
    final int _cursorIndexOfmodifieddate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifieddate");
    final int _cursorIndexOfobservationcategoryname = CursorUtil.getColumnIndexOrThrow(_cursor, "observationcategoryname");
    final int _cursorIndexOfrecordtime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordtime");
    final int _cursorIndexOfrecordingvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingvalue");
    final int _cursorIndexOfsubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryName");
    final int _cursorIndexOfresultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "resultValue");
    final int _cursorIndexOfrecordingID = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingID");
    final int _cursorIndexOfisImagesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isImagesAvailable");
    final int _cursorIndexOfisDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
    final int _cursorIndexOfIsPdfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPdfAvailable");
    final int _cursorIndexOfdeletedUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedUserName");
    final int _cursorIndexOfdeletedNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedNotes");
    final int _cursorIndexOfisMultiLog = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiLog");
    final int _cursorIndexOfisMultiControl = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiControl");
    final int _cursorIndexOfcontrolValues = CursorUtil.getColumnIndexOrThrow(_cursor, "controlValues");
    final int _cursorIndexOfparentRecordingID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRecordingID");
    final int _cursorIndexOfincidentLogComments = CursorUtil.getColumnIndexOrThrow(_cursor, "incidentLogComments");
    final boolean _tmpisNeedToSync = _cursor.getInt(_cursorIndexOfisNeedToSync) != 0;
    final String _tmpFK_CareHomeID = _cursor.isNull(_cursorIndexOfFK_CareHomeID) ? null : _cursor.getString(_cursorIndexOfFK_CareHomeID);
    final String _tmpFK_ObservationID = _cursor.isNull(_cursorIndexOfFK_ObservationID) ? null : _cursor.getString(_cursorIndexOfFK_ObservationID);
    final Boolean _tmpIsMarkforHandover = _cursor.isNull(_cursorIndexOfIsMarkforHandover) ? null : _cursor.getInt(_cursorIndexOfIsMarkforHandover) != 0;
    final String _tmpModifiedBy = _cursor.isNull(_cursorIndexOfModifiedBy) ? null : _cursor.getString(_cursorIndexOfModifiedBy);
    final String _tmpUnitofMeasureValue = _cursor.isNull(_cursorIndexOfUnitofMeasureValue) ? null : _cursor.getString(_cursorIndexOfUnitofMeasureValue);
    final Integer _tmpFK_SubCategoryID = _cursor.isNull(_cursorIndexOfFK_SubCategoryID) ? null : _cursor.getInt(_cursorIndexOfFK_SubCategoryID);
    final Integer _tmpFK_SubCategoryControlID = _cursor.isNull(_cursorIndexOfFK_SubCategoryControlID) ? null : _cursor.getInt(_cursorIndexOfFK_SubCategoryControlID);
    final String _tmpResult_Value = _cursor.isNull(_cursorIndexOfResult_Value) ? null : _cursor.getString(_cursorIndexOfResult_Value);
    // A NULL list column is handed to fromJson as null, so what the field becomes then depends on
    // that converter.
    final List<ControlDetailsRequest> _tmpcontrolDetailsRequest = __detailsRequestListConverter.fromJson(_cursor.isNull(_cursorIndexOfcontrolDetailsRequest) ? null : _cursor.getString(_cursorIndexOfcontrolDetailsRequest));
    final List<String> _tmpphotos = __stringListConverter.fromJson(_cursor.isNull(_cursorIndexOfphotos) ? null : _cursor.getString(_cursorIndexOfphotos));
    final String _tmpfk_residantid = _cursor.isNull(_cursorIndexOffk_residantid) ? null : _cursor.getString(_cursorIndexOffk_residantid);
    final String _tmpmasterSubCategoryID = _cursor.isNull(_cursorIndexOfmasterSubCategoryID) ? null : _cursor.getString(_cursorIndexOfmasterSubCategoryID);
    final String _tmpFK_IncidentID = _cursor.isNull(_cursorIndexOfFK_IncidentID) ? null : _cursor.getString(_cursorIndexOfFK_IncidentID);
    final Integer _tmpmobilityFallsCount = _cursor.isNull(_cursorIndexOfmobilityFallsCount) ? null : _cursor.getInt(_cursorIndexOfmobilityFallsCount);
    final String _tmplastobservationrecorded = _cursor.isNull(_cursorIndexOflastobservationrecorded) ? null : _cursor.getString(_cursorIndexOflastobservationrecorded);
    final String _tmpcreateddate = _cursor.isNull(_cursorIndexOfcreateddate) ? null : _cursor.getString(_cursorIndexOfcreateddate);
    final String _tmpmodifieddate = _cursor.isNull(_cursorIndexOfmodifieddate) ? null : _cursor.getString(_cursorIndexOfmodifieddate);
    final String _tmpobservationcategoryname = _cursor.isNull(_cursorIndexOfobservationcategoryname) ? null : _cursor.getString(_cursorIndexOfobservationcategoryname);
    final String _tmprecordtime = _cursor.isNull(_cursorIndexOfrecordtime) ? null : _cursor.getString(_cursorIndexOfrecordtime);
    final String _tmprecordingvalue = _cursor.isNull(_cursorIndexOfrecordingvalue) ? null : _cursor.getString(_cursorIndexOfrecordingvalue);
    final String _tmpsubcategoryName = _cursor.isNull(_cursorIndexOfsubcategoryName) ? null : _cursor.getString(_cursorIndexOfsubcategoryName);
    final String _tmpresultValue = _cursor.isNull(_cursorIndexOfresultValue) ? null : _cursor.getString(_cursorIndexOfresultValue);
    final int _tmprecordingID = _cursor.getInt(_cursorIndexOfrecordingID);
    final Boolean _tmpisImagesAvailable = _cursor.isNull(_cursorIndexOfisImagesAvailable) ? null : _cursor.getInt(_cursorIndexOfisImagesAvailable) != 0;
    final Boolean _tmpisDeleted = _cursor.isNull(_cursorIndexOfisDeleted) ? null : _cursor.getInt(_cursorIndexOfisDeleted) != 0;
    final Boolean _tmpIsPdfAvailable = _cursor.isNull(_cursorIndexOfIsPdfAvailable) ? null : _cursor.getInt(_cursorIndexOfIsPdfAvailable) != 0;
    final String _tmpdeletedUserName = _cursor.isNull(_cursorIndexOfdeletedUserName) ? null : _cursor.getString(_cursorIndexOfdeletedUserName);
    final String _tmpdeletedNotes = _cursor.isNull(_cursorIndexOfdeletedNotes) ? null : _cursor.getString(_cursorIndexOfdeletedNotes);
    final Boolean _tmpisMultiLog = _cursor.isNull(_cursorIndexOfisMultiLog) ? null : _cursor.getInt(_cursorIndexOfisMultiLog) != 0;
    final Boolean _tmpisMultiControl = _cursor.isNull(_cursorIndexOfisMultiControl) ? null : _cursor.getInt(_cursorIndexOfisMultiControl) != 0;
    final List<ControlValue> _tmpcontrolValues = __controlValueListConverter.fromJson(_cursor.isNull(_cursorIndexOfcontrolValues) ? null : _cursor.getString(_cursorIndexOfcontrolValues));
    final Integer _tmpparentRecordingID = _cursor.isNull(_cursorIndexOfparentRecordingID) ? null : _cursor.getInt(_cursorIndexOfparentRecordingID);
    final String _tmpincidentLogComments = _cursor.isNull(_cursorIndexOfincidentLogComments) ? null : _cursor.getString(_cursorIndexOfincidentLogComments);
    // The constructor takes more parameters than the table has columns; those with no column
    // receive null, so values kept only in memory do not survive a store and reload.
    final ObservationMasterList _item = new ObservationMasterList(_tmpisNeedToSync, _tmpFK_CareHomeID, _tmpFK_ObservationID, _tmpIsMarkforHandover, _tmpModifiedBy, _tmpUnitofMeasureValue, _tmpFK_SubCategoryID, _tmpFK_SubCategoryControlID, _tmpResult_Value, _tmpcontrolDetailsRequest, _tmpphotos, _tmpfk_residantid, _tmpmasterSubCategoryID, _tmpFK_IncidentID, _tmpmobilityFallsCount, _tmplastobservationrecorded, _tmpcreateddate, _tmpmodifieddate, _tmpobservationcategoryname, _tmprecordtime, _tmprecordingvalue, _tmpsubcategoryName, _tmpresultValue, _tmprecordingID, _tmpisImagesAvailable, _tmpisDeleted, _tmpIsPdfAvailable, _tmpdeletedUserName, _tmpdeletedNotes, _tmpisMultiLog, _tmpisMultiControl, _tmpcontrolValues, _tmpparentRecordingID, _tmpincidentLogComments, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    return _item;
  }

  // Builds one NotificationAlert. AlertID is read as a plain int, and the five Is flags keep null,
  // false or true.
  private NotificationAlert __entityCursorConverter_NotificationAlert(Cursor _cursor) {
    final int _cursorIndexOfAlertID = CursorUtil.getColumnIndexOrThrow(_cursor, "AlertID");
    final int _cursorIndexOfAlertType = CursorUtil.getColumnIndexOrThrow(_cursor, "AlertType");
    final int _cursorIndexOfFK_MasterAlertID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_MasterAlertID");
    final int _cursorIndexOfAlertModule = CursorUtil.getColumnIndexOrThrow(_cursor, "AlertModule");
    final int _cursorIndexOfAlertTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "AlertTrigger");
    final int _cursorIndexOfAlertTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "AlertTitle");
    final int _cursorIndexOfAlertText = CursorUtil.getColumnIndexOrThrow(_cursor, "AlertText");
    final int _cursorIndexOfActionTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "ActionTimeLimit");
    final int _cursorIndexOfActionTakenDatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ActionTakenDatTime");
    final int _cursorIndexOfActionTakenBy_UserID = CursorUtil.getColumnIndexOrThrow(_cursor, "ActionTakenBy_UserID");
    final int _cursorIndexOfIsEscalated = CursorUtil.getColumnIndexOrThrow(_cursor, "IsEscalated");
    final int _cursorIndexOfIsActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActionTaken");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
    final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCleared");
    final int _cursorIndexOfIsResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "IsResolved");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
    final int _cursorIndexOfUploadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadPath");
    final int _cursorIndexOfActualFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualFilename");
    final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SentBy");
    final int _tmpAlertID = _cursor.getInt(_cursorIndexOfAlertID);
    final Integer _tmpAlertType = _cursor.isNull(_cursorIndexOfAlertType) ? null : _cursor.getInt(_cursorIndexOfAlertType);
    final Integer _tmpFK_MasterAlertID = _cursor.isNull(_cursorIndexOfFK_MasterAlertID) ? null : _cursor.getInt(_cursorIndexOfFK_MasterAlertID);
    final String _tmpAlertModule = _cursor.isNull(_cursorIndexOfAlertModule) ? null : _cursor.getString(_cursorIndexOfAlertModule);
    final String _tmpAlertTrigger = _cursor.isNull(_cursorIndexOfAlertTrigger) ? null : _cursor.getString(_cursorIndexOfAlertTrigger);
    final String _tmpAlertTitle = _cursor.isNull(_cursorIndexOfAlertTitle) ? null : _cursor.getString(_cursorIndexOfAlertTitle);
    final String _tmpAlertText = _cursor.isNull(_cursorIndexOfAlertText) ? null : _cursor.getString(_cursorIndexOfAlertText);
    final String _tmpActionTimeLimit = _cursor.isNull(_cursorIndexOfActionTimeLimit) ? null : _cursor.getString(_cursorIndexOfActionTimeLimit);
    final String _tmpActionTakenDatTime = _cursor.isNull(_cursorIndexOfActionTakenDatTime) ? null : _cursor.getString(_cursorIndexOfActionTakenDatTime);
    final String _tmpActionTakenBy_UserID = _cursor.isNull(_cursorIndexOfActionTakenBy_UserID) ? null : _cursor.getString(_cursorIndexOfActionTakenBy_UserID);
    final Boolean _tmpIsEscalated = _cursor.isNull(_cursorIndexOfIsEscalated) ? null : _cursor.getInt(_cursorIndexOfIsEscalated) != 0;
    final Boolean _tmpIsActionTaken = _cursor.isNull(_cursorIndexOfIsActionTaken) ? null : _cursor.getInt(_cursorIndexOfIsActionTaken) != 0;
    final Boolean _tmpIsActive = _cursor.isNull(_cursorIndexOfIsActive) ? null : _cursor.getInt(_cursorIndexOfIsActive) != 0;
    final Boolean _tmpIsCleared = _cursor.isNull(_cursorIndexOfIsCleared) ? null : _cursor.getInt(_cursorIndexOfIsCleared) != 0;
    final Boolean _tmpIsResolved = _cursor.isNull(_cursorIndexOfIsResolved) ? null : _cursor.getInt(_cursorIndexOfIsResolved) != 0;
    final String _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate);
    final String _tmpUploadPath = _cursor.isNull(_cursorIndexOfUploadPath) ? null : _cursor.getString(_cursorIndexOfUploadPath);
    final String _tmpActualFilename = _cursor.isNull(_cursorIndexOfActualFilename) ? null : _cursor.getString(_cursorIndexOfActualFilename);
    final String _tmpSentBy = _cursor.isNull(_cursorIndexOfSentBy) ? null : _cursor.getString(_cursorIndexOfSentBy);
    final NotificationAlert _item = new NotificationAlert(_tmpAlertID, _tmpAlertType, _tmpFK_MasterAlertID, _tmpAlertModule, _tmpAlertTrigger, _tmpAlertTitle, _tmpAlertText, _tmpActionTimeLimit, _tmpActionTakenDatTime, _tmpActionTakenBy_UserID, _tmpIsEscalated, _tmpIsActionTaken, _tmpIsActive, _tmpIsCleared, _tmpIsResolved, _tmpCreatedDate, _tmpUploadPath, _tmpActualFilename, _tmpSentBy);
    return _item;
  }

  // Builds one NotificationResolved. isNeedToSync and AlertId are read without null checks.
  private NotificationResolved __entityCursorConverter_NotificationResolved(Cursor _cursor) {
    final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfisNeedToSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedToSync");
    final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "AlertId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
    final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
    final String _tmpid = _cursor.isNull(_cursorIndexOfid) ? null : _cursor.getString(_cursorIndexOfid);
    final boolean _tmpisNeedToSync = _cursor.getInt(_cursorIndexOfisNeedToSync) != 0;
    final int _tmpAlertId = _cursor.getInt(_cursorIndexOfAlertId);
    final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    final String _tmpUserID = _cursor.isNull(_cursorIndexOfUserID) ? null : _cursor.getString(_cursorIndexOfUserID);
    final NotificationResolved _item = new NotificationResolved(_tmpid, _tmpisNeedToSync, _tmpAlertId, _tmpType, _tmpUserID);
    return _item;
  }

  // Builds one UsersResponse. IsActive and IsGroupContact come back as plain numbers, matching how
  // they were written.
  private UsersResponse __entityCursorConverter_UsersResponse(Cursor _cursor) {
    final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
    final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileNumber");
    final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleName");
    final int _cursorIndexOfFK_RoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_RoleID");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
    final int _cursorIndexOfUploadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadPath");
    final int _cursorIndexOfActualFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualFilename");
    final int _cursorIndexOfIsGroupContact = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGroupContact");
    final String _tmpUserID = _cursor.isNull(_cursorIndexOfUserID) ? null : _cursor.getString(_cursorIndexOfUserID);
    final String _tmpUserName = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
    final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
    final String _tmpMobileNumber = _cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber);
    final String _tmpRoleName = _cursor.isNull(_cursorIndexOfRoleName) ? null : _cursor.getString(_cursorIndexOfRoleName);
    final Integer _tmpFK_RoleID = _cursor.isNull(_cursorIndexOfFK_RoleID) ? null : _cursor.getInt(_cursorIndexOfFK_RoleID);
    final Integer _tmpIsActive = _cursor.isNull(_cursorIndexOfIsActive) ? null : _cursor.getInt(_cursorIndexOfIsActive);
    final String _tmpUploadPath = _cursor.isNull(_cursorIndexOfUploadPath) ? null : _cursor.getString(_cursorIndexOfUploadPath);
    final String _tmpActualFilename = _cursor.isNull(_cursorIndexOfActualFilename) ? null : _cursor.getString(_cursorIndexOfActualFilename);
    final Integer _tmpIsGroupContact = _cursor.isNull(_cursorIndexOfIsGroupContact) ? null : _cursor.getInt(_cursorIndexOfIsGroupContact);
    final UsersResponse _item = new UsersResponse(_tmpUserID, _tmpUserName, _tmpEmail, _tmpMobileNumber, _tmpRoleName, _tmpFK_RoleID, _tmpIsActive, _tmpUploadPath, _tmpActualFilename, _tmpIsGroupContact);
    return _item;
  }

  // Builds one UserCareHomes, decoding both list columns through their converters.
  private UserCareHomes __entityCursorConverter_UserCareHomes(Cursor _cursor) {
    final int _cursorIndexOfuserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfuserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
    final int _cursorIndexOfcareHomes = CursorUtil.getColumnIndexOrThrow(_cursor, "careHomes");
    final String _tmpuserId = _cursor.isNull(_cursorIndexOfuserId) ? null : _cursor.getString(_cursorIndexOfuserId);
    final List<UserProfileModel> _tmpuserDetails = __userDetailListConverter.fromJson(_cursor.isNull(_cursorIndexOfuserDetails) ? null : _cursor.getString(_cursorIndexOfuserDetails));
    final List<CareHomeUserLocation> _tmpcareHomes = __careHomeListConverter.fromJson(_cursor.isNull(_cursorIndexOfcareHomes) ? null : _cursor.getString(_cursorIndexOfcareHomes));
    final UserCareHomes _item = new UserCareHomes(_tmpuserId, _tmpuserDetails, _tmpcareHomes);
    return _item;
  }

  // Builds one OfflineMessagesRead. lastMessageId is a plain int, and a NULL there would read as
  // 0.
  private OfflineMessagesRead __entityCursorConverter_OfflineMessagesRead(Cursor _cursor) {
    final int _cursorIndexOfsenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
    final int _cursorIndexOfisGroupMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupMessage");
    final int _cursorIndexOfisFamilyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isFamilyMessage");
    final int _cursorIndexOflastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
    final String _tmpsenderId = _cursor.isNull(_cursorIndexOfsenderId) ? null : _cursor.getString(_cursorIndexOfsenderId);
    final Boolean _tmpisGroupMessage = _cursor.isNull(_cursorIndexOfisGroupMessage) ? null : _cursor.getInt(_cursorIndexOfisGroupMessage) != 0;
    final Boolean _tmpisFamilyMessage = _cursor.isNull(_cursorIndexOfisFamilyMessage) ? null : _cursor.getInt(_cursorIndexOfisFamilyMessage) != 0;
    final int _tmplastMessageId = _cursor.getInt(_cursorIndexOflastMessageId);
    final OfflineMessagesRead _item = new OfflineMessagesRead(_tmpsenderId, _tmpisGroupMessage, _tmpisFamilyMessage, _tmplastMessageId);
    return _item;
  }

  // Builds one MessagesSummaryData. UnreadMessageCount, which setTrackingValues overwrites, may
  // come back null.
  private MessagesSummaryData __entityCursorConverter_MessagesSummaryData(Cursor _cursor) {
    final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCount");
    final int _cursorIndexOfFK_MessageLinkID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_MessageLinkID");
    final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnreadMessageCount");
    final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageText");
    final int _cursorIndexOfMessageDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageDateTime");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
    final int _cursorIndexOfFK_RoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_RoleID");
    final int _cursorIndexOfMessageClass = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageClass");
    final int _cursorIndexOfUploadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadPath");
    final int _cursorIndexOfActualFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualFilename");
    final int _cursorIndexOfIsGroupMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGroupMessage");
    final int _cursorIndexOfisSysemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isSysemMessage");
    final Integer _tmpTotalCount = _cursor.isNull(_cursorIndexOfTotalCount) ? null : _cursor.getInt(_cursorIndexOfTotalCount);
    final Integer _tmpFK_MessageLinkID = _cursor.isNull(_cursorIndexOfFK_MessageLinkID) ? null : _cursor.getInt(_cursorIndexOfFK_MessageLinkID);
    final Integer _tmpUnreadMessageCount = _cursor.isNull(_cursorIndexOfUnreadMessageCount) ? null : _cursor.getInt(_cursorIndexOfUnreadMessageCount);
    final String _tmpMessageText = _cursor.isNull(_cursorIndexOfMessageText) ? null : _cursor.getString(_cursorIndexOfMessageText);
    final String _tmpMessageDateTime = _cursor.isNull(_cursorIndexOfMessageDateTime) ? null : _cursor.getString(_cursorIndexOfMessageDateTime);
    final String _tmpUsername = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
    final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
    final Integer _tmpFK_RoleID = _cursor.isNull(_cursorIndexOfFK_RoleID) ? null : _cursor.getInt(_cursorIndexOfFK_RoleID);
    final String _tmpMessageClass = _cursor.isNull(_cursorIndexOfMessageClass) ? null : _cursor.getString(_cursorIndexOfMessageClass);
    final String _tmpUploadPath = _cursor.isNull(_cursorIndexOfUploadPath) ? null : _cursor.getString(_cursorIndexOfUploadPath);
    final String _tmpActualFilename = _cursor.isNull(_cursorIndexOfActualFilename) ? null : _cursor.getString(_cursorIndexOfActualFilename);
    final Boolean _tmpIsGroupMessage = _cursor.isNull(_cursorIndexOfIsGroupMessage) ? null : _cursor.getInt(_cursorIndexOfIsGroupMessage) != 0;
    final Boolean _tmpisSysemMessage = _cursor.isNull(_cursorIndexOfisSysemMessage) ? null : _cursor.getInt(_cursorIndexOfisSysemMessage) != 0;
    final MessagesSummaryData _item = new MessagesSummaryData(_tmpTotalCount, _tmpFK_MessageLinkID, _tmpUnreadMessageCount, _tmpMessageText, _tmpMessageDateTime, _tmpUsername, _tmpUserId, _tmpFK_RoleID, _tmpMessageClass, _tmpUploadPath, _tmpActualFilename, _tmpIsGroupMessage, _tmpisSysemMessage);
    return _item;
  }

  // Builds one MessagesData. isNeedToSync, isSystemMessage, isReadOnly and MessageID are read
  // without null checks; photos are decoded by messageResponseListConverter.
  private MessagesData __entityCursorConverter_MessagesData(Cursor _cursor) {
    final int _cursorIndexOffK_MessageLinkID = CursorUtil.getColumnIndexOrThrow(_cursor, "fK_MessageLinkID");
    final int _cursorIndexOfisNeedToSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedToSync");
    final int _cursorIndexOfreceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
    final int _cursorIndexOfisGroupMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupMessage");
    final int _cursorIndexOfisSystemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemMessage");
    final int _cursorIndexOfisReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
    final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageID");
    final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageText");
    final int _cursorIndexOfFK_LU_MessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_LU_MessageType");
    final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageDate");
    final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageTime");
    final int _cursorIndexOfMessageClass = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageClass");
    final int _cursorIndexOffirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
    final int _cursorIndexOffK_SenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "fK_SenderID");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
    final int _cursorIndexOfisManintainceJob = CursorUtil.getColumnIndexOrThrow(_cursor, "isManintainceJob");
    final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageCount");
    final int _cursorIndexOfphotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
    final Integer _tmpfK_MessageLinkID = _cursor.isNull(_cursorIndexOffK_MessageLinkID) ? null : _cursor.getInt(_cursorIndexOffK_MessageLinkID);
    final boolean _tmpisNeedToSync = _cursor.getInt(_cursorIndexOfisNeedToSync) != 0;
    final String _tmpreceiverId = _cursor.isNull(_cursorIndexOfreceiverId) ? null : _cursor.getString(_cursorIndexOfreceiverId);
    final Boolean _tmpisGroupMessage = _cursor.isNull(_cursorIndexOfisGroupMessage) ? null : _cursor.getInt(_cursorIndexOfisGroupMessage) != 0;
    final boolean _tmpisSystemMessage = _cursor.getInt(_cursorIndexOfisSystemMessage) != 0;
    final boolean _tmpisReadOnly = _cursor.getInt(_cursorIndexOfisReadOnly) != 0;
    final int _tmpMessageID = _cursor.getInt(_cursorIndexOfMessageID);
    final String _tmpMessageText = _cursor.isNull(_cursorIndexOfMessageText) ? null : _cursor.getString(_cursorIndexOfMessageText);
    final Integer _tmpFK_LU_MessageType = _cursor.isNull(_cursorIndexOfFK_LU_MessageType) ? null : _cursor.getInt(_cursorIndexOfFK_LU_MessageType);
    final String _tmpMessageDate = _cursor.isNull(_cursorIndexOfMessageDate) ? null : _cursor.getString(_cursorIndexOfMessageDate);
    final String _tmpMessageTime = _cursor.isNull(_cursorIndexOfMessageTime) ? null : _cursor.getString(_cursorIndexOfMessageTime);
    final String _tmpMessageClass = _cursor.isNull(_cursorIndexOfMessageClass) ? null : _cursor.getString(_cursorIndexOfMessageClass);
    final String _tmpfirstname = _cursor.isNull(_cursorIndexOffirstname) ? null : _cursor.getString(_cursorIndexOffirstname);
    final String _tmpfK_SenderID = _cursor.isNull(_cursorIndexOffK_SenderID) ? null : _cursor.getString(_cursorIndexOffK_SenderID);
    final Boolean _tmpIsActive = _cursor.isNull(_cursorIndexOfIsActive) ? null : _cursor.getInt(_cursorIndexOfIsActive) != 0;
    final Boolean _tmpisManintainceJob = _cursor.isNull(_cursorIndexOfisManintainceJob) ? null : _cursor.getInt(_cursorIndexOfisManintainceJob) != 0;
    final Integer _tmpImageCount = _cursor.isNull(_cursorIndexOfImageCount) ? null : _cursor.getInt(_cursorIndexOfImageCount);
    final List<MultiImageResponse> _tmpphotos = __messageResponseListConverter.fromJson(_cursor.isNull(_cursorIndexOfphotos) ? null : _cursor.getString(_cursorIndexOfphotos));
    final MessagesData _item = new MessagesData(_tmpfK_MessageLinkID, _tmpisNeedToSync, _tmpreceiverId, _tmpisGroupMessage, _tmpisSystemMessage, _tmpisReadOnly, _tmpMessageID, _tmpMessageText, _tmpFK_LU_MessageType, _tmpMessageDate, _tmpMessageTime, _tmpMessageClass, _tmpfirstname, _tmpfK_SenderID, _tmpIsActive, _tmpisManintainceJob, _tmpImageCount, _tmpphotos);
    return _item;
  }

  // Builds one UpcomingEventsResponse from five text columns.
  private UpcomingEventsResponse __entityCursorConverter_UpcomingEventsResponse(Cursor _cursor) {
    final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfResidentName = CursorUtil.getColumnIndexOrThrow(_cursor, "ResidentName");
    final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "EventName");
    final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EventDate");
    final int _cursorIndexOfTimeleft = CursorUtil.getColumnIndexOrThrow(_cursor, "Timeleft");
    final String _tmpid = _cursor.isNull(_cursorIndexOfid) ? null : _cursor.getString(_cursorIndexOfid);
    final String _tmpResidentName = _cursor.isNull(_cursorIndexOfResidentName) ? null : _cursor.getString(_cursorIndexOfResidentName);
    final String _tmpEventName = _cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName);
    final String _tmpEventDate = _cursor.isNull(_cursorIndexOfEventDate) ? null : _cursor.getString(_cursorIndexOfEventDate);
    final String _tmpTimeleft = _cursor.isNull(_cursorIndexOfTimeleft) ? null : _cursor.getString(_cursorIndexOfTimeleft);
    final UpcomingEventsResponse _item = new UpcomingEventsResponse(_tmpid, _tmpResidentName, _tmpEventName, _tmpEventDate, _tmpTimeleft);
    return _item;
  }

  // Builds one GetMealPlannerResponse. isSelected is a plain boolean, and the image list is
  // decoded by dishImageListConverter.
  private GetMealPlannerResponse __entityCursorConverter_GetMealPlannerResponse(Cursor _cursor) {
    final int _cursorIndexOfmealPlannerID = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlannerID");
    final int _cursorIndexOfmealTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTypeID");
    final int _cursorIndexOfmealType = CursorUtil.getColumnIndexOrThrow(_cursor, "mealType");
    final int _cursorIndexOfmealPlannerDishID = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlannerDishID");
    final int _cursorIndexOfdishID = CursorUtil.getColumnIndexOrThrow(_cursor, "dishID");
    final int _cursorIndexOfdishImages = CursorUtil.getColumnIndexOrThrow(_cursor, "dishImages");
    final int _cursorIndexOfdishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dishName");
    final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfdishTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dishTypeId");
    final int _cursorIndexOfdishType = CursorUtil.getColumnIndexOrThrow(_cursor, "dishType");
    final int _cursorIndexOfcalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
    final int _cursorIndexOfcolourCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colourCode");
    final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfisSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
    final int _cursorIndexOfdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final String _tmpmealPlannerID = _cursor.isNull(_cursorIndexOfmealPlannerID) ? null : _cursor.getString(_cursorIndexOfmealPlannerID);
    final String _tmpmealTypeID = _cursor.isNull(_cursorIndexOfmealTypeID) ? null : _cursor.getString(_cursorIndexOfmealTypeID);
    final String _tmpmealType = _cursor.isNull(_cursorIndexOfmealType) ? null : _cursor.getString(_cursorIndexOfmealType);
    final String _tmpmealPlannerDishID = _cursor.isNull(_cursorIndexOfmealPlannerDishID) ? null : _cursor.getString(_cursorIndexOfmealPlannerDishID);
    final String _tmpdishID = _cursor.isNull(_cursorIndexOfdishID) ? null : _cursor.getString(_cursorIndexOfdishID);
    final List<OrderDishImages> _tmpdishImages = __dishImageListConverter.fromJson(_cursor.isNull(_cursorIndexOfdishImages) ? null : _cursor.getString(_cursorIndexOfdishImages));
    final String _tmpdishName = _cursor.isNull(_cursorIndexOfdishName) ? null : _cursor.getString(_cursorIndexOfdishName);
    final String _tmpdescription = _cursor.isNull(_cursorIndexOfdescription) ? null : _cursor.getString(_cursorIndexOfdescription);
    final String _tmpdishTypeId = _cursor.isNull(_cursorIndexOfdishTypeId) ? null : _cursor.getString(_cursorIndexOfdishTypeId);
    final String _tmpdishType = _cursor.isNull(_cursorIndexOfdishType) ? null : _cursor.getString(_cursorIndexOfdishType);
    final String _tmpcalories = _cursor.isNull(_cursorIndexOfcalories) ? null : _cursor.getString(_cursorIndexOfcalories);
    final String _tmpcolourCode = _cursor.isNull(_cursorIndexOfcolourCode) ? null : _cursor.getString(_cursorIndexOfcolourCode);
    final String _tmpid = _cursor.isNull(_cursorIndexOfid) ? null : _cursor.getString(_cursorIndexOfid);
    final boolean _tmpisSelected = _cursor.getInt(_cursorIndexOfisSelected) != 0;
    final String _tmpdate = _cursor.isNull(_cursorIndexOfdate) ? null : _cursor.getString(_cursorIndexOfdate);
    final GetMealPlannerResponse _item = new GetMealPlannerResponse(_tmpmealPlannerID, _tmpmealTypeID, _tmpmealType, _tmpmealPlannerDishID, _tmpdishID, _tmpdishImages, _tmpdishName, _tmpdescription, _tmpdishTypeId, _tmpdishType, _tmpcalories, _tmpcolourCode, _tmpid, _tmpisSelected, _tmpdate);
    return _item;
  }

  // Builds one DishTypeList; both fields may be null.
  private DishTypeList __entityCursorConverter_DishTypeList(Cursor _cursor) {
    final int _cursorIndexOfiD = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
    final int _cursorIndexOflookupValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupValue");
    final Integer _tmpiD = _cursor.isNull(_cursorIndexOfiD) ? null : _cursor.getInt(_cursorIndexOfiD);
    final String _tmplookupValue = _cursor.isNull(_cursorIndexOflookupValue) ? null : _cursor.getString(_cursorIndexOflookupValue);
    final DishTypeList _item = new DishTypeList(_tmpiD, _tmplookupValue);
    return _item;
  }

  // Builds one MealTypeItem through its no-argument constructor and two setters rather than a full
  // constructor.
  private MealTypeItem __entityCursorConverter_MealTypeItem(Cursor _cursor) {
    final int _cursorIndexOfmealTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTypeID");
    final int _cursorIndexOfmealType = CursorUtil.getColumnIndexOrThrow(_cursor, "mealType");
    final MealTypeItem _item = new MealTypeItem();
    _item.setMealTypeID(_cursor.isNull(_cursorIndexOfmealTypeID) ? null : _cursor.getInt(_cursorIndexOfmealTypeID));
    _item.setMealType(_cursor.isNull(_cursorIndexOfmealType) ? null : _cursor.getString(_cursorIndexOfmealType));
    return _item;
  }

  // Builds one DishItem3. isSelected is a plain boolean; isActive keeps null, false or true.
  private DishItem3 __entityCursorConverter_DishItem3(Cursor _cursor) {
    final int _cursorIndexOfdishID = CursorUtil.getColumnIndexOrThrow(_cursor, "dishID");
    final int _cursorIndexOfdishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dishName");
    final int _cursorIndexOffKDishType = CursorUtil.getColumnIndexOrThrow(_cursor, "fKDishType");
    final int _cursorIndexOfdishType = CursorUtil.getColumnIndexOrThrow(_cursor, "dishType");
    final int _cursorIndexOfcolourCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colourCode");
    final int _cursorIndexOfallergies = CursorUtil.getColumnIndexOrThrow(_cursor, "allergies");
    final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfcalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
    final int _cursorIndexOfcreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
    final int _cursorIndexOfcreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfmodifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
    final int _cursorIndexOfmodifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
    final int _cursorIndexOfisActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
    final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "MediaPath");
    final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "MediaName");
    final int _cursorIndexOfDishImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "DishImagesList");
    final int _cursorIndexOfisSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
    final Integer _tmpdishID = _cursor.isNull(_cursorIndexOfdishID) ? null : _cursor.getInt(_cursorIndexOfdishID);
    final String _tmpdishName = _cursor.isNull(_cursorIndexOfdishName) ? null : _cursor.getString(_cursorIndexOfdishName);
    final Integer _tmpfKDishType = _cursor.isNull(_cursorIndexOffKDishType) ? null : _cursor.getInt(_cursorIndexOffKDishType);
    final String _tmpdishType = _cursor.isNull(_cursorIndexOfdishType) ? null : _cursor.getString(_cursorIndexOfdishType);
    final String _tmpcolourCode = _cursor.isNull(_cursorIndexOfcolourCode) ? null : _cursor.getString(_cursorIndexOfcolourCode);
    final String _tmpallergies = _cursor.isNull(_cursorIndexOfallergies) ? null : _cursor.getString(_cursorIndexOfallergies);
    final String _tmpdescription = _cursor.isNull(_cursorIndexOfdescription) ? null : _cursor.getString(_cursorIndexOfdescription);
    final String _tmpcalories = _cursor.isNull(_cursorIndexOfcalories) ? null : _cursor.getString(_cursorIndexOfcalories);
    final Integer _tmpcreatedBy = _cursor.isNull(_cursorIndexOfcreatedBy) ? null : _cursor.getInt(_cursorIndexOfcreatedBy);
    final String _tmpcreatedDate = _cursor.isNull(_cursorIndexOfcreatedDate) ? null : _cursor.getString(_cursorIndexOfcreatedDate);
    final Integer _tmpmodifiedBy = _cursor.isNull(_cursorIndexOfmodifiedBy) ? null : _cursor.getInt(_cursorIndexOfmodifiedBy);
    final String _tmpmodifiedDate = _cursor.isNull(_cursorIndexOfmodifiedDate) ? null : _cursor.getString(_cursorIndexOfmodifiedDate);
    final Boolean _tmpisActive = _cursor.isNull(_cursorIndexOfisActive) ? null : _cursor.getInt(_cursorIndexOfisActive) != 0;
    final String _tmpMediaPath = _cursor.isNull(_cursorIndexOfMediaPath) ? null : _cursor.getString(_cursorIndexOfMediaPath);
    final String _tmpMediaName = _cursor.isNull(_cursorIndexOfMediaName) ? null : _cursor.getString(_cursorIndexOfMediaName);
    final List<OrderDishImages> _tmpDishImagesList = __dishImageListConverter.fromJson(_cursor.isNull(_cursorIndexOfDishImagesList) ? null : _cursor.getString(_cursorIndexOfDishImagesList));
    final boolean _tmpisSelected = _cursor.getInt(_cursorIndexOfisSelected) != 0;
    final DishItem3 _item = new DishItem3(_tmpdishID, _tmpdishName, _tmpfKDishType, _tmpdishType, _tmpcolourCode, _tmpallergies, _tmpdescription, _tmpcalories, _tmpcreatedBy, _tmpcreatedDate, _tmpmodifiedBy, _tmpmodifiedDate, _tmpisActive, _tmpMediaPath, _tmpMediaName, _tmpDishImagesList, _tmpisSelected);
    return _item;
  }

  // Builds one FeedbackDetailModel. isNeedToSync, isActive and five ids are read without null
  // checks, so a NULL in any of them would come back as false or 0.
  private FeedbackDetailModel __entityCursorConverter_FeedbackDetailModel(Cursor _cursor) {
    final int _cursorIndexOfisNeedToSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedToSync");
    final int _cursorIndexOfrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
    final int _cursorIndexOfsyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
    final int _cursorIndexOfdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfcreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfmodifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
    final int _cursorIndexOffeedBackDeletedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedBackDeletedUserId");
    final int _cursorIndexOfresidentOrderDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "residentOrderDetailsId");
    final int _cursorIndexOforderFeedbackID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFeedbackID");
    final int _cursorIndexOfdishID = CursorUtil.getColumnIndexOrThrow(_cursor, "dishID");
    final int _cursorIndexOffK_ResidentID = CursorUtil.getColumnIndexOrThrow(_cursor, "fK_ResidentID");
    final int _cursorIndexOforderRating = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRating");
    final int _cursorIndexOffeedbackDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackDetails");
    final int _cursorIndexOfmealTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTypeID");
    final int _cursorIndexOfdishTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dishTypeId");
    final int _cursorIndexOfdishType = CursorUtil.getColumnIndexOrThrow(_cursor, "dishType");
    final int _cursorIndexOfcolorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
    final int _cursorIndexOffeedbackDate = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackDate");
    final int _cursorIndexOffeedbackTime = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackTime");
    final int _cursorIndexOfresidentName = CursorUtil.getColumnIndexOrThrow(_cursor, "residentName");
    final int _cursorIndexOfroomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNumber");
    final int _cursorIndexOfdishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dishName");
    final int _cursorIndexOfmediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
    final int _cursorIndexOfmediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
    final int _cursorIndexOfmediaOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaOriginalName");
    final int _cursorIndexOfprofilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
    final int _cursorIndexOfdeleteReason = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteReason");
    final int _cursorIndexOfdeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
    final int _cursorIndexOfdeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
    final int _cursorIndexOfisActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
    final int _cursorIndexOffeedBackBy = CursorUtil.getColumnIndexOrThrow(_cursor, "feedBackBy");
    final int _cursorIndexOfresidentAllergies = CursorUtil.getColumnIndexOrThrow(_cursor, "residentAllergies");
    final int _cursorIndexOfdishallergens = CursorUtil.getColumnIndexOrThrow(_cursor, "dishallergens");
    final boolean _tmpisNeedToSync = _cursor.getInt(_cursorIndexOfisNeedToSync) != 0;
    final String _tmprelationId = _cursor.isNull(_cursorIndexOfrelationId) ? null : _cursor.getString(_cursorIndexOfrelationId);
    final List<String> _tmpsyncStatus = __stringListConverter.fromJson(_cursor.isNull(_cursorIndexOfsyncStatus) ? null : _cursor.getString(_cursorIndexOfsyncStatus));
    final String _tmpdate = _cursor.isNull(_cursorIndexOfdate) ? null : _cursor.getString(_cursorIndexOfdate);
    final String _tmpcreatedDate = _cursor.isNull(_cursorIndexOfcreatedDate) ? null : _cursor.getString(_cursorIndexOfcreatedDate);
    final String _tmpmodifiedDate = _cursor.isNull(_cursorIndexOfmodifiedDate) ? null : _cursor.getString(_cursorIndexOfmodifiedDate);
    final String _tmpfeedBackDeletedUserId = _cursor.isNull(_cursorIndexOffeedBackDeletedUserId) ? null : _cursor.getString(_cursorIndexOffeedBackDeletedUserId);
    final Integer _tmpresidentOrderDetailsId = _cursor.isNull(_cursorIndexOfresidentOrderDetailsId) ? null : _cursor.getInt(_cursorIndexOfresidentOrderDetailsId);
    final int _tmporderFeedbackID = _cursor.getInt(_cursorIndexOforderFeedbackID);
    final int _tmpdishID = _cursor.getInt(_cursorIndexOfdishID);
    final int _tmpfK_ResidentID = _cursor.getInt(_cursorIndexOffK_ResidentID);
    final String _tmporderRating = _cursor.isNull(_cursorIndexOforderRating) ? null : _cursor.getString(_cursorIndexOforderRating);
    final String _tmpfeedbackDetails = _cursor.isNull(_cursorIndexOffeedbackDetails) ? null : _cursor.getString(_cursorIndexOffeedbackDetails);
    final int _tmpmealTypeID = _cursor.getInt(_cursorIndexOfmealTypeID);
    final int _tmpdishTypeId = _cursor.getInt(_cursorIndexOfdishTypeId);
    final String _tmpdishType = _cursor.isNull(_cursorIndexOfdishType) ? null : _cursor.getString(_cursorIndexOfdishType);
    final String _tmpcolorCode = _cursor.isNull(_cursorIndexOfcolorCode) ? null : _cursor.getString(_cursorIndexOfcolorCode);
    final String _tmpfeedbackDate = _cursor.isNull(_cursorIndexOffeedbackDate) ? null : _cursor.getString(_cursorIndexOffeedbackDate);
    final String _tmpfeedbackTime = _cursor.isNull(_cursorIndexOffeedbackTime) ? null : _cursor.getString(_cursorIndexOffeedbackTime);
    final String _tmpresidentName = _cursor.isNull(_cursorIndexOfresidentName) ? null : _cursor.getString(_cursorIndexOfresidentName);
    final String _tmproomNumber = _cursor.isNull(_cursorIndexOfroomNumber) ? null : _cursor.getString(_cursorIndexOfroomNumber);
    final String _tmpdishName = _cursor.isNull(_cursorIndexOfdishName) ? null : _cursor.getString(_cursorIndexOfdishName);
    final String _tmpmediaPath = _cursor.isNull(_cursorIndexOfmediaPath) ? null : _cursor.getString(_cursorIndexOfmediaPath);
    final String _tmpmediaName = _cursor.isNull(_cursorIndexOfmediaName) ? null : _cursor.getString(_cursorIndexOfmediaName);
    final String _tmpmediaOriginalName = _cursor.isNull(_cursorIndexOfmediaOriginalName) ? null : _cursor.getString(_cursorIndexOfmediaOriginalName);
    final String _tmpprofilePic = _cursor.isNull(_cursorIndexOfprofilePic) ? null : _cursor.getString(_cursorIndexOfprofilePic);
    final String _tmpdeleteReason = _cursor.isNull(_cursorIndexOfdeleteReason) ? null : _cursor.getString(_cursorIndexOfdeleteReason);
    final String _tmpdeletedBy = _cursor.isNull(_cursorIndexOfdeletedBy) ? null : _cursor.getString(_cursorIndexOfdeletedBy);
    final String _tmpdeletedDate = _cursor.isNull(_cursorIndexOfdeletedDate) ? null : _cursor.getString(_cursorIndexOfdeletedDate);
    final boolean _tmpisActive = _cursor.getInt(_cursorIndexOfisActive) != 0;
    final String _tmpfeedBackBy = _cursor.isNull(_cursorIndexOffeedBackBy) ? null : _cursor.getString(_cursorIndexOffeedBackBy);
    final String _tmpresidentAllergies = _cursor.isNull(_cursorIndexOfresidentAllergies) ? null : _cursor.getString(_cursorIndexOfresidentAllergies);
    final String _tmpdishallergens = _cursor.isNull(_cursorIndexOfdishallergens) ? null : _cursor.getString(_cursorIndexOfdishallergens);
    final FeedbackDetailModel _item = new FeedbackDetailModel(_tmpisNeedToSync, _tmprelationId, _tmpsyncStatus, _tmpdate, _tmpcreatedDate, _tmpmodifiedDate, _tmpfeedBackDeletedUserId, _tmpresidentOrderDetailsId, _tmporderFeedbackID, _tmpdishID, _tmpfK_ResidentID, _tmporderRating, _tmpfeedbackDetails, _tmpmealTypeID, _tmpdishTypeId, _tmpdishType, _tmpcolorCode, _tmpfeedbackDate, _tmpfeedbackTime, _tmpresidentName, _tmproomNumber, _tmpdishName, _tmpmediaPath, _tmpmediaName, _tmpmediaOriginalName, _tmpprofilePic, _tmpdeleteReason, _tmpdeletedBy, _tmpdeletedDate, _tmpisActive, _tmpfeedBackBy, _tmpresidentAllergies, _tmpdishallergens);
    return _item;
  }

  // Builds one OffFeedbackModel. orderAvgRating is written with bindDouble but read with getFloat,
  // so a stored value with more precision than a float holds comes back rounded to float
  // precision.
  private OffFeedbackModel __entityCursorConverter_OffFeedbackModel(Cursor _cursor) {
    final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfdishID = CursorUtil.getColumnIndexOrThrow(_cursor, "dishID");
    final int _cursorIndexOfcolorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
    final int _cursorIndexOfdishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dishName");
    final int _cursorIndexOforderAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAvgRating");
    final int _cursorIndexOfdishType = CursorUtil.getColumnIndexOrThrow(_cursor, "dishType");
    final int _cursorIndexOfmediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
    final int _cursorIndexOfmediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
    final int _cursorIndexOfresidentAllergies = CursorUtil.getColumnIndexOrThrow(_cursor, "residentAllergies");
    final int _cursorIndexOfdishallergens = CursorUtil.getColumnIndexOrThrow(_cursor, "dishallergens");
    final int _cursorIndexOfmediaOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaOriginalName");
    final String _tmpid = _cursor.isNull(_cursorIndexOfid) ? null : _cursor.getString(_cursorIndexOfid);
    final String _tmpdate = _cursor.isNull(_cursorIndexOfdate) ? null : _cursor.getString(_cursorIndexOfdate);
    final String _tmpdishID = _cursor.isNull(_cursorIndexOfdishID) ? null : _cursor.getString(_cursorIndexOfdishID);
    final String _tmpcolorCode = _cursor.isNull(_cursorIndexOfcolorCode) ? null : _cursor.getString(_cursorIndexOfcolorCode);
    final String _tmpdishName = _cursor.isNull(_cursorIndexOfdishName) ? null : _cursor.getString(_cursorIndexOfdishName);
    final Float _tmporderAvgRating = _cursor.isNull(_cursorIndexOforderAvgRating) ? null : _cursor.getFloat(_cursorIndexOforderAvgRating);
    final String _tmpdishType = _cursor.isNull(_cursorIndexOfdishType) ? null : _cursor.getString(_cursorIndexOfdishType);
    final String _tmpmediaPath = _cursor.isNull(_cursorIndexOfmediaPath) ? null : _cursor.getString(_cursorIndexOfmediaPath);
    final String _tmpmediaName = _cursor.isNull(_cursorIndexOfmediaName) ? null : _cursor.getString(_cursorIndexOfmediaName);
    final String _tmpresidentAllergies = _cursor.isNull(_cursorIndexOfresidentAllergies) ? null : _cursor.getString(_cursorIndexOfresidentAllergies);
    final String _tmpdishallergens = _cursor.isNull(_cursorIndexOfdishallergens) ? null : _cursor.getString(_cursorIndexOfdishallergens);
    final String _tmpmediaOriginalName = _cursor.isNull(_cursorIndexOfmediaOriginalName) ? null : _cursor.getString(_cursorIndexOfmediaOriginalName);
    final OffFeedbackModel _item = new OffFeedbackModel(_tmpid, _tmpdate, _tmpdishID, _tmpcolorCode, _tmpdishName, _tmporderAvgRating, _tmpdishType, _tmpmediaPath, _tmpmediaName, _tmpresidentAllergies, _tmpdishallergens, _tmpmediaOriginalName);
    return _item;
  }

  // Builds one OffOrders. dishID, dishTypeId, mealPlannerID and mealTypeID are read as plain ints.
  private OffOrders __entityCursorConverter_OffOrders(Cursor _cursor) {
    final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfdishID = CursorUtil.getColumnIndexOrThrow(_cursor, "dishID");
    final int _cursorIndexOfdishTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dishTypeId");
    final int _cursorIndexOfdishType = CursorUtil.getColumnIndexOrThrow(_cursor, "dishType");
    final int _cursorIndexOfmealPlannerID = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlannerID");
    final int _cursorIndexOfmealTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTypeID");
    final int _cursorIndexOfdishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dishName");
    final int _cursorIndexOfcolorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
    final int _cursorIndexOfdishallergens = CursorUtil.getColumnIndexOrThrow(_cursor, "dishallergens");
    final int _cursorIndexOfdishImages = CursorUtil.getColumnIndexOrThrow(_cursor, "dishImages");
    final String _tmpid = _cursor.isNull(_cursorIndexOfid) ? null : _cursor.getString(_cursorIndexOfid);
    final String _tmpdate = _cursor.isNull(_cursorIndexOfdate) ? null : _cursor.getString(_cursorIndexOfdate);
    final int _tmpdishID = _cursor.getInt(_cursorIndexOfdishID);
    final int _tmpdishTypeId = _cursor.getInt(_cursorIndexOfdishTypeId);
    final String _tmpdishType = _cursor.isNull(_cursorIndexOfdishType) ? null : _cursor.getString(_cursorIndexOfdishType);
    final int _tmpmealPlannerID = _cursor.getInt(_cursorIndexOfmealPlannerID);
    final int _tmpmealTypeID = _cursor.getInt(_cursorIndexOfmealTypeID);
    final String _tmpdishName = _cursor.isNull(_cursorIndexOfdishName) ? null : _cursor.getString(_cursorIndexOfdishName);
    final String _tmpcolorCode = _cursor.isNull(_cursorIndexOfcolorCode) ? null : _cursor.getString(_cursorIndexOfcolorCode);
    final String _tmpdishallergens = _cursor.isNull(_cursorIndexOfdishallergens) ? null : _cursor.getString(_cursorIndexOfdishallergens);
    final List<OrderDishImages> _tmpdishImages = __dishImageListConverter.fromJson(_cursor.isNull(_cursorIndexOfdishImages) ? null : _cursor.getString(_cursorIndexOfdishImages));
    final OffOrders _item = new OffOrders(_tmpid, _tmpdate, _tmpdishID, _tmpdishTypeId, _tmpdishType, _tmpmealPlannerID, _tmpmealTypeID, _tmpdishName, _tmpcolorCode, _tmpdishallergens, _tmpdishImages);
    return _item;
  }

  // Builds one OrderResidentsModel. The ids, isResidentFeedback and the two booleans are read
  // without null checks.
  private OrderResidentsModel __entityCursorConverter_OrderResidentsModel(Cursor _cursor) {
    final int _cursorIndexOfisNeedToSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedToSync");
    final int _cursorIndexOfrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
    final int _cursorIndexOfdate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfsyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
    final int _cursorIndexOfdeletedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedUserId");
    final int _cursorIndexOfFeedbackDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedbackDetails");
    final int _cursorIndexOffeedbackDate = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackDate");
    final int _cursorIndexOfOrderRating = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderRating");
    final int _cursorIndexOffeedbackDeletedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackDeletedUserId");
    final int _cursorIndexOffeedbackIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackIsActive");
    final int _cursorIndexOffeedbackDeleteReason = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackDeleteReason");
    final int _cursorIndexOffeedbackDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackDeletedDate");
    final int _cursorIndexOffeedBackId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedBackId");
    final int _cursorIndexOfisResidentChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isResidentChoice");
    final int _cursorIndexOforderCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreatedDate");
    final int _cursorIndexOfresidentname = CursorUtil.getColumnIndexOrThrow(_cursor, "residentname");
    final int _cursorIndexOfresidentOrderDetailsID = CursorUtil.getColumnIndexOrThrow(_cursor, "residentOrderDetailsID");
    final int _cursorIndexOfdishID = CursorUtil.getColumnIndexOrThrow(_cursor, "dishID");
    final int _cursorIndexOfresidentOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "residentOrderID");
    final int _cursorIndexOfresidentID = CursorUtil.getColumnIndexOrThrow(_cursor, "residentID");
    final int _cursorIndexOfisResidentFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "isResidentFeedback");
    final int _cursorIndexOfprofilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
    final int _cursorIndexOfroomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNumber");
    final int _cursorIndexOforderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "orderInstructions");
    final int _cursorIndexOfisActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
    final int _cursorIndexOfdeleteReason = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteReason");
    final int _cursorIndexOfdeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
    final int _cursorIndexOfmodifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
    final int _cursorIndexOfdeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
    final int _cursorIndexOfresidentAllergies = CursorUtil.getColumnIndexOrThrow(_cursor, "residentAllergies");
    final boolean _tmpisNeedToSync = _cursor.getInt(_cursorIndexOfisNeedToSync) != 0;
    final String _tmprelationId = _cursor.isNull(_cursorIndexOfrelationId) ? null : _cursor.getString(_cursorIndexOfrelationId);
    final String _tmpdate = _cursor.isNull(_cursorIndexOfdate) ? null : _cursor.getString(_cursorIndexOfdate);
    final List<String> _tmpsyncStatus = __stringListConverter.fromJson(_cursor.isNull(_cursorIndexOfsyncStatus) ? null : _cursor.getString(_cursorIndexOfsyncStatus));
    final String _tmpdeletedUserId = _cursor.isNull(_cursorIndexOfdeletedUserId) ? null : _cursor.getString(_cursorIndexOfdeletedUserId);
    final String _tmpFeedbackDetails = _cursor.isNull(_cursorIndexOfFeedbackDetails) ? null : _cursor.getString(_cursorIndexOfFeedbackDetails);
    final String _tmpfeedbackDate = _cursor.isNull(_cursorIndexOffeedbackDate) ? null : _cursor.getString(_cursorIndexOffeedbackDate);
    final String _tmpOrderRating = _cursor.isNull(_cursorIndexOfOrderRating) ? null : _cursor.getString(_cursorIndexOfOrderRating);
    final String _tmpfeedbackDeletedUserId = _cursor.isNull(_cursorIndexOffeedbackDeletedUserId) ? null : _cursor.getString(_cursorIndexOffeedbackDeletedUserId);
    final Boolean _tmpfeedbackIsActive = _cursor.isNull(_cursorIndexOffeedbackIsActive) ? null : _cursor.getInt(_cursorIndexOffeedbackIsActive) != 0;
    final String _tmpfeedbackDeleteReason = _cursor.isNull(_cursorIndexOffeedbackDeleteReason) ? null : _cursor.getString(_cursorIndexOffeedbackDeleteReason);
    final String _tmpfeedbackDeletedDate = _cursor.isNull(_cursorIndexOffeedbackDeletedDate) ? null : _cursor.getString(_cursorIndexOffeedbackDeletedDate);
    final Integer _tmpfeedBackId = _cursor.isNull(_cursorIndexOffeedBackId) ? null : _cursor.getInt(_cursorIndexOffeedBackId);
    final Boolean _tmpisResidentChoice = _cursor.isNull(_cursorIndexOfisResidentChoice) ? null : _cursor.getInt(_cursorIndexOfisResidentChoice) != 0;
    final String _tmporderCreatedDate = _cursor.isNull(_cursorIndexOforderCreatedDate) ? null : _cursor.getString(_cursorIndexOforderCreatedDate);
    final String _tmpresidentname = _cursor.isNull(_cursorIndexOfresidentname) ? null : _cursor.getString(_cursorIndexOfresidentname);
    final int _tmpresidentOrderDetailsID = _cursor.getInt(_cursorIndexOfresidentOrderDetailsID);
    final int _tmpdishID = _cursor.getInt(_cursorIndexOfdishID);
    final int _tmpresidentOrderID = _cursor.getInt(_cursorIndexOfresidentOrderID);
    final int _tmpresidentID = _cursor.getInt(_cursorIndexOfresidentID);
    final int _tmpisResidentFeedback = _cursor.getInt(_cursorIndexOfisResidentFeedback);
    final String _tmpprofilePic = _cursor.isNull(_cursorIndexOfprofilePic) ? null : _cursor.getString(_cursorIndexOfprofilePic);
    final String _tmproomNumber = _cursor.isNull(_cursorIndexOfroomNumber) ? null : _cursor.getString(_cursorIndexOfroomNumber);
    final String _tmporderInstructions = _cursor.isNull(_cursorIndexOforderInstructions) ? null : _cursor.getString(_cursorIndexOforderInstructions);
    final boolean _tmpisActive = _cursor.getInt(_cursorIndexOfisActive) != 0;
    final String _tmpdeleteReason = _cursor.isNull(_cursorIndexOfdeleteReason) ? null : _cursor.getString(_cursorIndexOfdeleteReason);
    final String _tmpdeletedDate = _cursor.isNull(_cursorIndexOfdeletedDate) ? null : _cursor.getString(_cursorIndexOfdeletedDate);
    final String _tmpmodifiedDate = _cursor.isNull(_cursorIndexOfmodifiedDate) ? null : _cursor.getString(_cursorIndexOfmodifiedDate);
    final String _tmpdeletedBy = _cursor.isNull(_cursorIndexOfdeletedBy) ? null : _cursor.getString(_cursorIndexOfdeletedBy);
    final OrderResidentsModel _item = new OrderResidentsModel(_tmpisNeedToSync, _tmprelationId, _tmpdate, _tmpsyncStatus, _tmpdeletedUserId, _tmpFeedbackDetails, _tmpfeedbackDate, _tmpOrderRating, _tmpfeedbackDeletedUserId, _tmpfeedbackIsActive, _tmpfeedbackDeleteReason, _tmpfeedbackDeletedDate, _tmpfeedBackId, _tmpisResidentChoice, _tmporderCreatedDate, _tmpresidentname, _tmpresidentOrderDetailsID, _tmpdishID, _tmpresidentOrderID, _tmpresidentID, _tmpisResidentFeedback, _tmpprofilePic, _tmproomNumber, _tmporderInstructions, _tmpisActive, _tmpdeleteReason, _tmpdeletedDate, _tmpmodifiedDate, _tmpdeletedBy);
    // residentAllergies is set after construction because the constructor takes no parameter for
    // it.
    _item.setResidentAllergies(_cursor.isNull(_cursorIndexOfresidentAllergies) ? null : _cursor.getString(_cursorIndexOfresidentAllergies));
    return _item;
  }

  // Builds one ObservationMasterDetails for findObservationCategory. All five fields may be null.
  private ObservationMasterDetails __entityCursorConverter_ObservationMasterDetails(Cursor _cursor) {
    final int _cursorIndexOfresidentId = CursorUtil.getColumnIndexOrThrow(_cursor, "residentId");
    final int _cursorIndexOfObservationID = CursorUtil.getColumnIndexOrThrow(_cursor, "ObservationID");
    final int _cursorIndexOfFKObservationCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "FKObservationCategoryID");
    final int _cursorIndexOfMasterCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterCategoryID");
    final int _cursorIndexOfFKSubcategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "FKSubcategoryID");
    final String _tmpresidentId = _cursor.isNull(_cursorIndexOfresidentId) ? null : _cursor.getString(_cursorIndexOfresidentId);
    final String _tmpObservationID = _cursor.isNull(_cursorIndexOfObservationID) ? null : _cursor.getString(_cursorIndexOfObservationID);
    final Integer _tmpFKObservationCategoryID = _cursor.isNull(_cursorIndexOfFKObservationCategoryID) ? null : _cursor.getInt(_cursorIndexOfFKObservationCategoryID);
    final Integer _tmpMasterCategoryID = _cursor.isNull(_cursorIndexOfMasterCategoryID) ? null : _cursor.getInt(_cursorIndexOfMasterCategoryID);
    final Integer _tmpFKSubcategoryID = _cursor.isNull(_cursorIndexOfFKSubcategoryID) ? null : _cursor.getInt(_cursorIndexOfFKSubcategoryID);
    final ObservationMasterDetails _item = new ObservationMasterDetails(_tmpresidentId, _tmpObservationID, _tmpFKObservationCategoryID, _tmpMasterCategoryID, _tmpFKSubcategoryID);
    return _item;
  }

  // Builds one ObservationsCatagory. observationCategoryID is read as a plain int, and the
  // subcategory list is decoded by detailsListConverter.
  private ObservationsCatagory __entityCursorConverter_ObservationsCatagory(Cursor _cursor) {
    final int _cursorIndexOfisSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
    final int _cursorIndexOfsubCategoryDetailsList = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryDetailsList");
    final int _cursorIndexOfobservationCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "observationCategoryID");
    final int _cursorIndexOfObservationCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "ObservationCategoryName");
    final int _cursorIndexOfisPCCPSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "isPCCPSegment");
    final int _cursorIndexOfFK_PCCP_SegmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_PCCP_SegmentID");
    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "Logo");
    final int _cursorIndexOfFamilyAppCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "FamilyAppCategoryName");
    final int _cursorIndexOfunitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
    final int _cursorIndexOfObservationID = CursorUtil.getColumnIndexOrThrow(_cursor, "ObservationID");
    final int _cursorIndexOfFK_ObservationFrequencyID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_ObservationFrequencyID");
    final int _cursorIndexOfIntervalName = CursorUtil.getColumnIndexOrThrow(_cursor, "IntervalName");
    final int _cursorIndexOfFK_ObservationReviewPeriodID = CursorUtil.getColumnIndexOrThrow(_cursor, "FK_ObservationReviewPeriodID");
    final int _cursorIndexOfreviewPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewPeriodName");
    final int _cursorIndexOfobservationStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "observationStartDate");
    final int _cursorIndexOfobservationEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "observationEndDate");
    final int _cursorIndexOfnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
    final int _cursorIndexOfreasonForInactivation = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForInactivation");
    final int _cursorIndexOflastObservationRecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "lastObservationRecorded");
    final int _cursorIndexOfnextObservationAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nextObservationAt");
    final int _cursorIndexOfresidentName = CursorUtil.getColumnIndexOrThrow(_cursor, "residentName");
    final int _cursorIndexOfage = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
    final int _cursorIndexOfresidentID = CursorUtil.getColumnIndexOrThrow(_cursor, "residentID");
    final int _cursorIndexOfResidentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ResidentStatus");
    final int _cursorIndexOfResidentStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "ResidentStatusID");
    final Boolean _tmpisSelected = _cursor.isNull(_cursorIndexOfisSelected) ? null : _cursor.getInt(_cursorIndexOfisSelected) != 0;
    final List<SubCategoryDetailsList> _tmpsubCategoryDetailsList = __detailsListConverter.fromJson(_cursor.isNull(_cursorIndexOfsubCategoryDetailsList) ? null : _cursor.getString(_cursorIndexOfsubCategoryDetailsList));
    final int _tmpobservationCategoryID = _cursor.getInt(_cursorIndexOfobservationCategoryID);
    final String _tmpObservationCategoryName = _cursor.isNull(_cursorIndexOfObservationCategoryName) ? null : _cursor.getString(_cursorIndexOfObservationCategoryName);
    final String _tmpisPCCPSegment = _cursor.isNull(_cursorIndexOfisPCCPSegment) ? null : _cursor.getString(_cursorIndexOfisPCCPSegment);
    final Integer _tmpFK_PCCP_SegmentID = _cursor.isNull(_cursorIndexOfFK_PCCP_SegmentID) ? null : _cursor.getInt(_cursorIndexOfFK_PCCP_SegmentID);
    final String _tmpLogo = _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo);
    final String _tmpFamilyAppCategoryName = _cursor.isNull(_cursorIndexOfFamilyAppCategoryName) ? null : _cursor.getString(_cursorIndexOfFamilyAppCategoryName);
    final String _tmpunitOfMeasure = _cursor.isNull(_cursorIndexOfunitOfMeasure) ? null : _cursor.getString(_cursorIndexOfunitOfMeasure);
    final Integer _tmpObservationID = _cursor.isNull(_cursorIndexOfObservationID) ? null : _cursor.getInt(_cursorIndexOfObservationID);
    final Integer _tmpFK_ObservationFrequencyID = _cursor.isNull(_cursorIndexOfFK_ObservationFrequencyID) ? null : _cursor.getInt(_cursorIndexOfFK_ObservationFrequencyID);
    final String _tmpIntervalName = _cursor.isNull(_cursorIndexOfIntervalName) ? null : _cursor.getString(_cursorIndexOfIntervalName);
    final Integer _tmpFK_ObservationReviewPeriodID = _cursor.isNull(_cursorIndexOfFK_ObservationReviewPeriodID) ? null : _cursor.getInt(_cursorIndexOfFK_ObservationReviewPeriodID);
    final String _tmpreviewPeriodName = _cursor.isNull(_cursorIndexOfreviewPeriodName) ? null : _cursor.getString(_cursorIndexOfreviewPeriodName);
    final String _tmpobservationStartDate = _cursor.isNull(_cursorIndexOfobservationStartDate) ? null : _cursor.getString(_cursorIndexOfobservationStartDate);
    final String _tmpobservationEndDate = _cursor.isNull(_cursorIndexOfobservationEndDate) ? null : _cursor.getString(_cursorIndexOfobservationEndDate);
    final String _tmpnotes = _cursor.isNull(_cursorIndexOfnotes) ? null : _cursor.getString(_cursorIndexOfnotes);
    final String _tmpreasonForInactivation = _cursor.isNull(_cursorIndexOfreasonForInactivation) ? null : _cursor.getString(_cursorIndexOfreasonForInactivation);
    final String _tmplastObservationRecorded = _cursor.isNull(_cursorIndexOflastObservationRecorded) ? null : _cursor.getString(_cursorIndexOflastObservationRecorded);
    final String _tmpnextObservationAt = _cursor.isNull(_cursorIndexOfnextObservationAt) ? null : _cursor.getString(_cursorIndexOfnextObservationAt);
    final String _tmpresidentName = _cursor.isNull(_cursorIndexOfresidentName) ? null : _cursor.getString(_cursorIndexOfresidentName);
    final Integer _tmpage = _cursor.isNull(_cursorIndexOfage) ? null : _cursor.getInt(_cursorIndexOfage);
    final Integer _tmpresidentID = _cursor.isNull(_cursorIndexOfresidentID) ? null : _cursor.getInt(_cursorIndexOfresidentID);
    final String _tmpResidentStatus = _cursor.isNull(_cursorIndexOfResidentStatus) ? null : _cursor.getString(_cursorIndexOfResidentStatus);
    final Integer _tmpResidentStatusID = _cursor.isNull(_cursorIndexOfResidentStatusID) ? null : _cursor.getInt(_cursorIndexOfResidentStatusID);
    final ObservationsCatagory _item = new ObservationsCatagory(_tmpisSelected, _tmpsubCategoryDetailsList, _tmpobservationCategoryID, _tmpObservationCategoryName, _tmpisPCCPSegment, _tmpFK_PCCP_SegmentID, _tmpLogo, _tmpFamilyAppCategoryName, _tmpunitOfMeasure, _tmpObservationID, _tmpFK_ObservationFrequencyID, _tmpIntervalName, _tmpFK_ObservationReviewPeriodID, _tmpreviewPeriodName, _tmpobservationStartDate, _tmpobservationEndDate, _tmpnotes, _tmpreasonForInactivation, _tmplastObservationRecorded, _tmpnextObservationAt, _tmpresidentName, _tmpage, _tmpresidentID, _tmpResidentStatus, _tmpResidentStatusID);
    return _item;
  }

  // Lists the converter classes this class needs supplied from outside; it needs none, because it
  // creates all eight converters itself in its field initialisers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Gives the same empty list as getRequiredConverters by calling it.
  public static List<Class<?>> emptyClassList() {
    return getRequiredConverters();
  }
}
