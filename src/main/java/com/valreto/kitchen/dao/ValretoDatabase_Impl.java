/*
 * Keeps the app's local SQLite store under Room: it declares 28 tables, says how to create, drop
 * and check them, and hands out one lazily built store object for data access. createOpenHelper
 * drives the lifecycle. On a new file the helper runs createAllTables and writes the identity
 * hash. On a version change it runs migrations and then onValidateSchema. On every open it binds
 * the connection and starts the invalidation tracker. The table names in
 * createInvalidationTracker, the CREATE and DROP statements and the validation blocks all list the
 * same 28 tables, so they must change together.
 */
package com.valreto.kitchen.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.CareDaoImpl;
import app.dao.OrderStore;

/**
 * Concrete database class that Room uses in place of the abstract superclass; the suppression
 * covers unchecked generic use and the deprecated helper APIs called below. Its only mutable state
 * of its own is the cached store. The open connection and the callback list live in inherited
 * fields that the delegate methods read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ValretoDatabase_Impl extends ValretoDatabase {

    // Lazily created store shared by every caller of getIds. It is volatile so that a thread
    // reading it outside the lock sees a fully built object once another thread has published it.
    private volatile OrderStore orderStore;

    // Returns the single store for this database and builds it on first use with double-checked
    // locking. The unlocked read makes the common case cheap. The locked re-check stops two
    // threads that both saw null from each building an instance. After the first success, every
    // call from any thread returns the same object.
    @Override
    public OrderStore getIds() {
        // Fast path once the store exists. No lock is taken, which is correct only because the
        // field is volatile and is written just once.
        if (orderStore != null) {
            return orderStore;
        }
        // Locks on the database object itself, so any other code that synchronizes on this
        // instance contends with first-time creation of the store.
        synchronized (this) {
            // Second check inside the lock. A thread that waited here while another thread built
            // the store must reuse that one rather than replace it.
            if (orderStore == null) {
                // The store is given this database, so its queries run on the same open helper,
                // the same invalidation tracker and the same callbacks.
                orderStore = new CareDaoImpl(this);
            }
            // Returned while still holding the lock, so the value is either the one this thread
            // just stored or the one the winning thread published.
            return orderStore;
        }
    }

    // Builds the tracker that tells observers which tables changed after a write. Its name list
    // must hold exactly the 28 tables created in createAllTables. A table left out here could
    // still be read and written, but observers registered for it would never learn of changes.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Map from content tables to their shadow tables. It is empty with capacity 0 because no
        // table here is a full-text-search table backed by a separate content table.
        HashMap<String, String> parent = new HashMap<>(0);
        // Map from view names to the tables behind them. It is empty because the schema declares
        // no views, so every name the tracker watches is a real table.
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The 28 names must be spelled exactly as in the CREATE statements, odd spellings
        // included. A name that matches no created table would give the tracker nothing to watch,
        // and changes to the intended table would never reach observers.
        return new InvalidationTracker(this, parent, viewTables,
                "HomeEnquiryList", "ResidentsFloorList", "EnquiryDetailsModel", "OverDueResponse",
                "NarrativeBindingItems", "Iconsitems", "ObservationMasterList", "NotificationAlert",
                "NotificationResolved", "UsersResponse", "UserDetails", "OfflineMessagesRead",
                "MessagesSummaryData", "MessagesData", "UpcomingEventsReponse",
                "UpComingOrdersResponse", "GetMealPlannerResponse", "DishTypeList", "MealTypeList",
                "DishItem", "FeedbackDetailModel", "OffFeedbackModel", "TasksList", "OffOrders",
                "OrderResidentsModel", "ObservationMasterDetails", "ObservationsCatagory",
                "UpcomingObservationsResponseData");
    }

    // Creates the SQLite open helper for this database. It wraps a RoomOpenHelper around the
    // delegate below, then asks the configured factory to build the real helper with that
    // callback. No schema work happens when this method returns; it runs when a connection is
    // first opened.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 is passed to the delegate. The first string after the delegate is the
        // identity hash and must equal the value written into room_master_table in
        // createAllTables. The second is an extra hash the helper also accepts when it checks an
        // existing file. If the stored hash matches neither, opening fails, so the insert and
        // these arguments have to change together.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Creates every table on a new database file. Each statement uses IF NOT EXISTS, so a
            // file that already holds some of these tables keeps them instead of raising an error.
            // The column names, types, NOT NULL marks and keys here must agree one for one with
            // the expectations in onValidateSchema.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // HomeEnquiryList is keyed by the integer EnquiryID, the only NOT NULL column
                // among its 38. Flags such as OverDue, DNAR and IsAssessment are nullable INTEGER
                // columns, so a stored row may hold null in any of them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HomeEnquiryList` (`EnquiryID` INTEGER NOT NULL, `FullName` TEXT, `Gender` TEXT, `PreferredName` TEXT, `FK_LU_GenderID` INTEGER, `FK_LU_CareNeedID` INTEGER, `CareNeed` TEXT, `FK_LU_FundingID` INTEGER, `Funding` TEXT, `MobileNumber` TEXT, `Email` TEXT, `LastUpdated` TEXT, `LastObservationUser` TEXT, `RoleName` TEXT, `OverDue` INTEGER, `thickenedFluidsType` TEXT, `dietaryRequirements` TEXT, `foodRequirementType` TEXT, `RoomNumber` TEXT, `ProfilePic` TEXT, `Age` TEXT, `IsAssessment` INTEGER, `Status` TEXT, `StatusId` TEXT, `BaselineAssessmentStatus` TEXT, `BaselineAssessmentStatusId` TEXT, `IsDisplayButton` INTEGER, `IsAlocated` INTEGER, `DNAR` INTEGER, `Assistance` INTEGER, `isDiet` INTEGER, `AllocatedUserId` INTEGER, `ResidentStatus` TEXT, `RestrictedFluidLimit` TEXT, `TargetFluidLimit` TEXT, `IsRestrictedFluid` INTEGER, `FluidIntake` TEXT, `ResidentStatusID` INTEGER, PRIMARY KEY(`EnquiryID`))");
                // ResidentsFloorList is keyed by FloorID, a nullable INTEGER. In SQLite a single
                // INTEGER primary key is an alias for the rowid, so inserting a row with a null
                // FloorID makes SQLite assign the next rowid rather than store null. FloorType, by
                // contrast, must always be given.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ResidentsFloorList` (`FloorType` TEXT NOT NULL, `FloorID` INTEGER, PRIMARY KEY(`FloorID`))");
                // EnquiryDetailsModel keys on enquiryID declared as TEXT, while HomeEnquiryList
                // declares its EnquiryID as INTEGER. Of the 61 columns here only ResidentStatusID
                // is INTEGER; all others, the key included, are TEXT. A TEXT key is not a rowid
                // alias, so every row needs a non-null unique value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EnquiryDetailsModel` (`enquiryID` TEXT NOT NULL, `fK_CareHomeID` TEXT, `carehomename` TEXT, `title` TEXT, `titledescription` TEXT, `firstName` TEXT, `lastName` TEXT, `preferredName` TEXT, `fk_lu_GenderID` TEXT, `gendername` TEXT, `liketobeknownas` TEXT, `fk_lu_enquirysourceid` TEXT, `enquirysource` TEXT, `fk_lu_careneedid` TEXT, `careneed` TEXT, `fk_lu_relationshipstatusid` TEXT, `dateofbirth` TEXT, `religion` TEXT, `telephponenumber` TEXT, `mobilenumber` TEXT, `email` TEXT, `sourceofassessinfonumber` TEXT, `nextofkin` TEXT, `LegalPowerOfAttorney1` TEXT, `legalpowerofattorney` TEXT, `nextofkintelephonenumber` TEXT, `additionalnotes` TEXT, `nhsnumber` TEXT, `hospitalnumber` TEXT, `dateofassessment` TEXT, `placeofassessment` TEXT, `medicalhistory` TEXT, `allergies` TEXT, `phobias` TEXT, `dnaprinplace` TEXT, `currentgp` TEXT, `changeofgpdiscussedandagreed` TEXT, `otherprofesionalsinvolvedsupportresident` TEXT, `sourceofassessmentinfo` TEXT, `fk_nextofkinid` TEXT, `fk_lu_enquirystatusid` TEXT, `enquirystatus` TEXT, `rejectednotes` TEXT, `createdby` TEXT, `createddate` TEXT, `modifiedby` TEXT, `modifieddate` TEXT, `isactive` TEXT, `fk_lu_findingid` TEXT, `fk_lu_preferredcontactid` TEXT, `notes` TEXT, `age` TEXT, `age1` TEXT, `overdue` TEXT, `FirstLanguage` TEXT, `POALabelName` TEXT, `RoomNumber` TEXT, `ResidentStatus` TEXT, `HospitalAdmissionDate` TEXT, `HospitialReasons` TEXT, `ResidentStatusID` INTEGER, PRIMARY KEY(`enquiryID`))");
                // OverDueResponse keys on ObservationID, an INTEGER NOT NULL rowid alias. Writing
                // a row whose ObservationID already exists is a primary-key conflict, and the
                // conflict policy of the insert decides whether it replaces the row or fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OverDueResponse` (`isNotRequired` INTEGER, `ObservationCategoryID` INTEGER, `ObservationCategoryName` TEXT, `LastObservationRecorded` TEXT, `TimeOverDue` TEXT, `ObservationID` INTEGER NOT NULL, `ResidentName` TEXT, `Logo` TEXT, `FK_ResidentID` TEXT, `madeby` TEXT, `RoleName` TEXT, PRIMARY KEY(`ObservationID`))");
                // NarrativeBindingItems is keyed by a TEXT id, and residentId is required as well.
                // Because the key is TEXT, SQLite never makes one up, so the writer must supply a
                // unique non-null id for each row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NarrativeBindingItems` (`id` TEXT NOT NULL, `residentId` TEXT NOT NULL, `SegmentName` TEXT, `SegmentID` TEXT, `NarrativeText` TEXT, `NextReviewedAt` TEXT, `documentcount` INTEGER, `assessmentcount` TEXT, `IsReadButtonVisible` INTEGER, `EventID` INTEGER, `ReadID` INTEGER, `SimpleNarrativeText` TEXT, `AdditionalComments` TEXT, PRIMARY KEY(`id`))");
                // Iconsitems holds one row per residentID, its INTEGER key. All 27 other columns
                // are nullable, mixing INTEGER flags with TEXT descriptions.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Iconsitems` (`residentID` INTEGER NOT NULL, `dNAR` INTEGER, `diabetic` INTEGER, `foodRequirements` INTEGER, `CallBellAppropriatelyYes` INTEGER, `CallBellAppropriatelyNo` INTEGER, `problemWithVision` INTEGER, `problemWithHearing` INTEGER, `assistance` INTEGER, `incontinenceType` INTEGER, `fulidIntake` INTEGER, `fulidIntakeValue` TEXT, `Birthday` INTEGER, `LikesActiivities` INTEGER, `IsRepositioning` INTEGER, `RepositioningIntervalId` TEXT, `ThickenedFluids` INTEGER, `FK_ThickenedFluidsTypeId` TEXT, `AnxietyAndDepressionTypeId` INTEGER, `WalkingAndFalling` INTEGER, `Isskintact` INTEGER, `IncontinenceTypeData` TEXT, `FoodRequirementType` TEXT, `WalkingAidDesc` TEXT, `RiskFallingdesc` TEXT, `CareNeed` TEXT, `tagetFluidml` TEXT, `consumedInTake` TEXT, PRIMARY KEY(`residentID`))");
                // ObservationMasterList has two NOT NULL columns, isNeedToSync and the key
                // recordingID. The key sits late in the column list, which SQLite allows because
                // the table-level PRIMARY KEY clause names it directly.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ObservationMasterList` (`isNeedToSync` INTEGER NOT NULL, `FK_CareHomeID` TEXT, `FK_ObservationID` TEXT, `IsMarkforHandover` INTEGER, `ModifiedBy` TEXT, `UnitofMeasureValue` TEXT, `FK_SubCategoryID` INTEGER, `FK_SubCategoryControlID` INTEGER, `Result_Value` TEXT, `controlDetailsRequest` TEXT, `photos` TEXT, `fk_residantid` TEXT, `masterSubCategoryID` TEXT, `FK_IncidentID` TEXT, `mobilityFallsCount` INTEGER, `lastobservationrecorded` TEXT, `createddate` TEXT, `modifieddate` TEXT, `observationcategoryname` TEXT, `recordtime` TEXT, `recordingvalue` TEXT, `subcategoryName` TEXT, `resultValue` TEXT, `recordingID` INTEGER NOT NULL, `isImagesAvailable` INTEGER, `isDeleted` INTEGER, `IsPdfAvailable` INTEGER, `deletedUserName` TEXT, `deletedNotes` TEXT, `isMultiLog` INTEGER, `isMultiControl` INTEGER, `controlValues` TEXT, `parentRecordingID` INTEGER, `incidentLogComments` TEXT, PRIMARY KEY(`recordingID`))");
                // NotificationAlert is keyed by AlertID. Its status columns, IsEscalated through
                // IsResolved, are nullable INTEGERs, and the time and user columns are TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationAlert` (`AlertID` INTEGER NOT NULL, `AlertType` INTEGER, `FK_MasterAlertID` INTEGER, `AlertModule` TEXT, `AlertTrigger` TEXT, `AlertTitle` TEXT, `AlertText` TEXT, `ActionTimeLimit` TEXT, `ActionTakenDatTime` TEXT, `ActionTakenBy_UserID` TEXT, `IsEscalated` INTEGER, `IsActionTaken` INTEGER, `IsActive` INTEGER, `IsCleared` INTEGER, `IsResolved` INTEGER, `CreatedDate` TEXT, `UploadPath` TEXT, `ActualFilename` TEXT, `SentBy` TEXT, PRIMARY KEY(`AlertID`))");
                // NotificationResolved declares all five columns NOT NULL, with a TEXT id as the
                // key. An insert that leaves any of them null is rejected by SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationResolved` (`id` TEXT NOT NULL, `isNeedToSync` INTEGER NOT NULL, `AlertId` INTEGER NOT NULL, `Type` TEXT NOT NULL, `UserID` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // UsersResponse keys on a TEXT UserID, so user identifiers are compared as strings
                // in this table. The flags FK_RoleID, IsActive and IsGroupContact are nullable
                // INTEGERs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UsersResponse` (`UserID` TEXT NOT NULL, `UserName` TEXT, `Email` TEXT, `MobileNumber` TEXT, `RoleName` TEXT, `FK_RoleID` INTEGER, `IsActive` INTEGER, `UploadPath` TEXT, `ActualFilename` TEXT, `IsGroupContact` INTEGER, PRIMARY KEY(`UserID`))");
                // UserDetails holds one row per userId. Its two data columns, userDetails and
                // careHomes, are nullable TEXT, so any structured value must be written as text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetails` (`userId` TEXT NOT NULL, `userDetails` TEXT, `careHomes` TEXT, PRIMARY KEY(`userId`))");
                // OfflineMessagesRead is keyed by lastMessageId, so at most one row exists per
                // message id. senderId and the two message-kind flags may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineMessagesRead` (`senderId` TEXT, `isGroupMessage` INTEGER, `isFamilyMessage` INTEGER, `lastMessageId` INTEGER NOT NULL, PRIMARY KEY(`lastMessageId`))");
                // MessagesSummaryData keeps one row per UserId, a required TEXT key. Count columns
                // such as TotalCount and UnreadMessageCount are nullable INTEGERs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MessagesSummaryData` (`TotalCount` INTEGER, `FK_MessageLinkID` INTEGER, `UnreadMessageCount` INTEGER, `MessageText` TEXT, `MessageDateTime` TEXT, `Username` TEXT, `UserId` TEXT NOT NULL, `FK_RoleID` INTEGER, `MessageClass` TEXT, `UploadPath` TEXT, `ActualFilename` TEXT, `IsGroupMessage` INTEGER, `isSysemMessage` INTEGER, PRIMARY KEY(`UserId`))");
                // MessagesData is keyed by MessageID. Besides the key, isNeedToSync,
                // isSystemMessage and isReadOnly are NOT NULL, so every insert must give those
                // three a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MessagesData` (`fK_MessageLinkID` INTEGER, `isNeedToSync` INTEGER NOT NULL, `receiverId` TEXT, `isGroupMessage` INTEGER, `isSystemMessage` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `MessageID` INTEGER NOT NULL, `MessageText` TEXT, `FK_LU_MessageType` INTEGER, `MessageDate` TEXT, `MessageTime` TEXT, `MessageClass` TEXT, `firstname` TEXT, `fK_SenderID` TEXT, `IsActive` INTEGER, `isManintainceJob` INTEGER, `ImageCount` INTEGER, `photos` TEXT, PRIMARY KEY(`MessageID`))");
                // UpcomingEventsReponse requires all five of its columns, the TEXT id key among
                // them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UpcomingEventsReponse` (`id` TEXT NOT NULL, `ResidentName` TEXT NOT NULL, `EventName` TEXT NOT NULL, `EventDate` TEXT NOT NULL, `Timeleft` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // UpComingOrdersResponse uses residentOrderDetailsID as a TEXT key, and dishID is
                // required as well. The date and the display columns may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UpComingOrdersResponse` (`date` TEXT, `residentOrderDetailsID` TEXT NOT NULL, `dishID` TEXT NOT NULL, `dishName` TEXT, `mealType` TEXT, `residentName` TEXT, `roomNumber` TEXT, `dishImages` TEXT, PRIMARY KEY(`residentOrderDetailsID`))");
                // GetMealPlannerResponse keys on its own TEXT id rather than on mealPlannerID or
                // dishID, so several rows may share a planner or a dish. isSelected is the only
                // INTEGER column and is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GetMealPlannerResponse` (`mealPlannerID` TEXT NOT NULL, `mealTypeID` TEXT NOT NULL, `mealType` TEXT NOT NULL, `mealPlannerDishID` TEXT NOT NULL, `dishID` TEXT NOT NULL, `dishImages` TEXT, `dishName` TEXT NOT NULL, `description` TEXT, `dishTypeId` TEXT NOT NULL, `dishType` TEXT NOT NULL, `calories` TEXT, `colourCode` TEXT NOT NULL, `id` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `date` TEXT, PRIMARY KEY(`id`))");
                // DishTypeList pairs a nullable INTEGER key iD with a lookupValue. As with
                // FloorID, a null key is replaced by a new rowid.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DishTypeList` (`iD` INTEGER, `lookupValue` TEXT, PRIMARY KEY(`iD`))");
                // MealTypeList has the same two-column shape: mealTypeID as a nullable rowid-alias
                // key and mealType as text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MealTypeList` (`mealTypeID` INTEGER, `mealType` TEXT, PRIMARY KEY(`mealTypeID`))");
                // DishItem keys on a nullable INTEGER dishID. isSelected is its only NOT NULL
                // column, so an insert must always give it a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DishItem` (`dishID` INTEGER, `dishName` TEXT, `fKDishType` INTEGER, `dishType` TEXT, `colourCode` TEXT, `allergies` TEXT, `description` TEXT, `calories` TEXT, `createdBy` INTEGER, `createdDate` TEXT, `modifiedBy` INTEGER, `modifiedDate` TEXT, `isActive` INTEGER, `MediaPath` TEXT, `MediaName` TEXT, `DishImagesList` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`dishID`))");
                // FeedbackDetailModel keys on residentOrderDetailsId, a nullable INTEGER, while
                // orderFeedbackID and most descriptive columns are NOT NULL. At most one feedback
                // row can exist per residentOrderDetailsId value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackDetailModel` (`isNeedToSync` INTEGER NOT NULL, `relationId` TEXT NOT NULL, `syncStatus` TEXT, `date` TEXT NOT NULL, `createdDate` TEXT, `modifiedDate` TEXT, `feedBackDeletedUserId` TEXT, `residentOrderDetailsId` INTEGER, `orderFeedbackID` INTEGER NOT NULL, `dishID` INTEGER NOT NULL, `fK_ResidentID` INTEGER NOT NULL, `orderRating` TEXT NOT NULL, `feedbackDetails` TEXT NOT NULL, `mealTypeID` INTEGER NOT NULL, `dishTypeId` INTEGER NOT NULL, `dishType` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `feedbackDate` TEXT NOT NULL, `feedbackTime` TEXT NOT NULL, `residentName` TEXT NOT NULL, `roomNumber` TEXT, `dishName` TEXT NOT NULL, `mediaPath` TEXT, `mediaName` TEXT, `mediaOriginalName` TEXT, `profilePic` TEXT, `deleteReason` TEXT, `deletedBy` TEXT, `deletedDate` TEXT, `isActive` INTEGER NOT NULL, `feedBackBy` TEXT, `residentAllergies` TEXT, `dishallergens` TEXT, PRIMARY KEY(`residentOrderDetailsId`))");
                // OffFeedbackModel holds the schema's only REAL column, orderAvgRating, so a
                // fractional average such as 3.5 is kept as a floating-point value. Its key id is
                // TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OffFeedbackModel` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `dishID` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `dishName` TEXT NOT NULL, `orderAvgRating` REAL, `dishType` TEXT NOT NULL, `mediaPath` TEXT, `mediaName` TEXT, `residentAllergies` TEXT, `dishallergens` TEXT, `mediaOriginalName` TEXT, PRIMARY KEY(`id`))");
                // TasksList is keyed by an INTEGER id, separate from the nullable TEXT taskID
                // column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TasksList` (`fk_userid` INTEGER, `assignedBy` TEXT, `id` INTEGER NOT NULL, `additionalComments` TEXT, `area` TEXT, `actionRequired` TEXT, `status` INTEGER, `statusType` TEXT, `assignedDate` TEXT, `createdDate` TEXT, `actionType` TEXT, `isPublished` INTEGER, `taskID` TEXT, `isActive` INTEGER, `isReassigned` INTEGER, PRIMARY KEY(`id`))");
                // OffOrders is keyed by a TEXT id. Ten of its eleven columns are NOT NULL;
                // dishImages is the only optional one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OffOrders` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `dishID` INTEGER NOT NULL, `dishTypeId` INTEGER NOT NULL, `dishType` TEXT NOT NULL, `mealPlannerID` INTEGER NOT NULL, `mealTypeID` INTEGER NOT NULL, `dishName` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `dishallergens` TEXT NOT NULL, `dishImages` TEXT, PRIMARY KEY(`id`))");
                // OrderResidentsModel is keyed by residentOrderDetailsID, INTEGER NOT NULL. It
                // shares the isNeedToSync, relationId and syncStatus columns with
                // FeedbackDetailModel. residentAllergies and modifiedDate are required here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OrderResidentsModel` (`isNeedToSync` INTEGER NOT NULL, `relationId` TEXT NOT NULL, `date` TEXT NOT NULL, `syncStatus` TEXT, `deletedUserId` TEXT, `FeedbackDetails` TEXT, `feedbackDate` TEXT, `OrderRating` TEXT, `feedbackDeletedUserId` TEXT, `feedbackIsActive` INTEGER, `feedbackDeleteReason` TEXT, `feedbackDeletedDate` TEXT, `feedBackId` INTEGER, `isResidentChoice` INTEGER, `orderCreatedDate` TEXT, `residentname` TEXT NOT NULL, `residentOrderDetailsID` INTEGER NOT NULL, `dishID` INTEGER NOT NULL, `residentOrderID` INTEGER NOT NULL, `residentID` INTEGER NOT NULL, `isResidentFeedback` INTEGER NOT NULL, `profilePic` TEXT, `roomNumber` TEXT, `orderInstructions` TEXT, `isActive` INTEGER NOT NULL, `deleteReason` TEXT, `deletedDate` TEXT, `modifiedDate` TEXT NOT NULL, `deletedBy` TEXT, `residentAllergies` TEXT NOT NULL, PRIMARY KEY(`residentOrderDetailsID`))");
                // ObservationMasterDetails keys on a TEXT ObservationID. The three category ids
                // are nullable INTEGERs, and residentId is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ObservationMasterDetails` (`residentId` TEXT NOT NULL, `ObservationID` TEXT NOT NULL, `FKObservationCategoryID` INTEGER, `MasterCategoryID` INTEGER, `FKSubcategoryID` INTEGER, PRIMARY KEY(`ObservationID`))");
                // ObservationsCatagory keeps one row per observationCategoryID.
                // subCategoryDetailsList is plain TEXT, so any list it carries has to be stored as
                // text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ObservationsCatagory` (`isSelected` INTEGER, `subCategoryDetailsList` TEXT, `observationCategoryID` INTEGER NOT NULL, `ObservationCategoryName` TEXT, `isPCCPSegment` TEXT, `FK_PCCP_SegmentID` INTEGER, `Logo` TEXT, `FamilyAppCategoryName` TEXT, `unitOfMeasure` TEXT, `ObservationID` INTEGER, `FK_ObservationFrequencyID` INTEGER, `IntervalName` TEXT, `FK_ObservationReviewPeriodID` INTEGER, `reviewPeriodName` TEXT, `observationStartDate` TEXT, `observationEndDate` TEXT, `notes` TEXT, `reasonForInactivation` TEXT, `lastObservationRecorded` TEXT, `nextObservationAt` TEXT, `residentName` TEXT, `age` INTEGER, `residentID` INTEGER, `ResidentStatus` TEXT, `ResidentStatusID` INTEGER, PRIMARY KEY(`observationCategoryID`))");
                // UpcomingObservationsResponseData keys on observationID. Here fKResidentID is
                // TEXT while fKCarehomeId is INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UpcomingObservationsResponseData` (`isNotRequired` INTEGER, `observationCategoryID` INTEGER, `observationCategoryName` TEXT, `nextObservationAt` TEXT, `lastObservationRecorded` TEXT, `timeLeft` TEXT, `observationID` INTEGER NOT NULL, `residentName` TEXT, `logo` TEXT, `fKCarehomeId` INTEGER, `fKResidentID` TEXT, `carehomename` TEXT, `profilePic` TEXT, `madeby` TEXT, `actualTime` TEXT, `notes` TEXT, `RoleName` TEXT, PRIMARY KEY(`observationID`))");
                // Room's bookkeeping table, created alongside the app tables. dropAllTables does
                // not remove it.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under this constant id and overwrites any
                // earlier hash. The helper compares the stored value with the identity hash passed
                // to its constructor each time the file is opened.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc17b1c2cc576fd98de9a129e9e02c2f')");
            }

            // Used for destructive migration. It removes all 28 app tables and then notifies every
            // registered callback, after which the helper runs createAllTables, so the data is
            // lost and the schema rebuilt. No table declares foreign keys, so the order of the
            // drops does not matter.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS turns each drop into a no-op for a table that was never created, so a
                // file missing some tables can still be reset.
                db.execSQL("DROP TABLE IF EXISTS `HomeEnquiryList`");
                db.execSQL("DROP TABLE IF EXISTS `ResidentsFloorList`");
                db.execSQL("DROP TABLE IF EXISTS `EnquiryDetailsModel`");
                db.execSQL("DROP TABLE IF EXISTS `OverDueResponse`");
                db.execSQL("DROP TABLE IF EXISTS `NarrativeBindingItems`");
                db.execSQL("DROP TABLE IF EXISTS `Iconsitems`");
                db.execSQL("DROP TABLE IF EXISTS `ObservationMasterList`");
                db.execSQL("DROP TABLE IF EXISTS `NotificationAlert`");
                db.execSQL("DROP TABLE IF EXISTS `NotificationResolved`");
                db.execSQL("DROP TABLE IF EXISTS `UsersResponse`");
                db.execSQL("DROP TABLE IF EXISTS `UserDetails`");
                db.execSQL("DROP TABLE IF EXISTS `OfflineMessagesRead`");
                db.execSQL("DROP TABLE IF EXISTS `MessagesSummaryData`");
                db.execSQL("DROP TABLE IF EXISTS `MessagesData`");
                db.execSQL("DROP TABLE IF EXISTS `UpcomingEventsReponse`");
                db.execSQL("DROP TABLE IF EXISTS `UpComingOrdersResponse`");
                db.execSQL("DROP TABLE IF EXISTS `GetMealPlannerResponse`");
                db.execSQL("DROP TABLE IF EXISTS `DishTypeList`");
                db.execSQL("DROP TABLE IF EXISTS `MealTypeList`");
                db.execSQL("DROP TABLE IF EXISTS `DishItem`");
                db.execSQL("DROP TABLE IF EXISTS `FeedbackDetailModel`");
                db.execSQL("DROP TABLE IF EXISTS `OffFeedbackModel`");
                db.execSQL("DROP TABLE IF EXISTS `TasksList`");
                db.execSQL("DROP TABLE IF EXISTS `OffOrders`");
                db.execSQL("DROP TABLE IF EXISTS `OrderResidentsModel`");
                db.execSQL("DROP TABLE IF EXISTS `ObservationMasterDetails`");
                db.execSQL("DROP TABLE IF EXISTS `ObservationsCatagory`");
                // Last app table. room_master_table is not dropped, so its identity row stays
                // until createAllTables replaces it.
                db.execSQL("DROP TABLE IF EXISTS `UpcomingObservationsResponseData`");
                // The inherited callback list may be null when the builder registered no
                // callbacks; this check avoids dereferencing it.
                if (mCallbacks != null) {
                    // The size is read once before the loop, so the list must not change while
                    // callbacks run. Callbacks hear of the destructive migration only after every
                    // drop has finished.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each callback gets the same connection, which now holds none of the app
                        // tables.
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs once the helper has built the schema on a new file. It lets each registered
            // callback seed or adjust the data on the same connection.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Same null guard as in dropAllTables: with no callbacks registered there is no
                // one to notify.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs each time a connection is opened, after any creation or migration. It stores
            // the connection in the inherited field first, then prepares the invalidation tracker
            // on it, and only then calls the callbacks. In that order, writes made by a callback
            // are already seen by the tracker.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Must come first, because the tracker setup and later queries go through this
                // stored connection.
                mDatabase = db;
                // Sets up the tracker's state on this connection, so writes to the 28 tables named
                // in createInvalidationTracker can be detected and passed on to observers.
                internalInitInvalidationTracker(db);
                // Callbacks run last and see a fully prepared database.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Called by the helper just before migration steps run. It does nothing here, so
            // migrations start on the database exactly as found.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            // Called after migrations succeed. The helper then validates the result.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Removes any triggers Room uses to keep full-text-search tables in sync, so none
                // left behind by a migration survive. No table in this schema is a
                // full-text-search table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks after a migration that the database matches the 28 entities. For each table
            // it builds the expected TableInfo from fixed column specs, reads the real one from
            // the file and compares them. The first mismatch is returned with both descriptions,
            // so each failure reports only one table even if several are wrong. A true result
            // comes only after all 28 pass, in the order listed.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column takes the column name, its declared type, whether it is NOT NULL,
                // its position in the primary key (1 for the key column, 0 for others) and a
                // default value, which is null for every column here. The map is sized to the
                // column count, 38 for this table.
                final HashMap<String, TableInfo.Column> _columnsHomeEnquiryList = new HashMap<String, TableInfo.Column>(38);
                // The key column: NOT NULL true and key position 1, matching PRIMARY
                // KEY(`EnquiryID`) in createAllTables.
                _columnsHomeEnquiryList.put("EnquiryID", new TableInfo.Column("EnquiryID", "INTEGER", true, 1, null, 1));
                // A plain nullable column: NOT NULL false and key position 0. If the CREATE
                // statement gained NOT NULL for this column, this line would have to change too,
                // or validation would fail.
                _columnsHomeEnquiryList.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("Gender", new TableInfo.Column("Gender", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("PreferredName", new TableInfo.Column("PreferredName", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("FK_LU_GenderID", new TableInfo.Column("FK_LU_GenderID", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("FK_LU_CareNeedID", new TableInfo.Column("FK_LU_CareNeedID", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("CareNeed", new TableInfo.Column("CareNeed", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("FK_LU_FundingID", new TableInfo.Column("FK_LU_FundingID", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("Funding", new TableInfo.Column("Funding", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("MobileNumber", new TableInfo.Column("MobileNumber", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("LastUpdated", new TableInfo.Column("LastUpdated", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("LastObservationUser", new TableInfo.Column("LastObservationUser", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("RoleName", new TableInfo.Column("RoleName", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("OverDue", new TableInfo.Column("OverDue", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("thickenedFluidsType", new TableInfo.Column("thickenedFluidsType", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("dietaryRequirements", new TableInfo.Column("dietaryRequirements", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("foodRequirementType", new TableInfo.Column("foodRequirementType", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("RoomNumber", new TableInfo.Column("RoomNumber", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("ProfilePic", new TableInfo.Column("ProfilePic", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("Age", new TableInfo.Column("Age", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("IsAssessment", new TableInfo.Column("IsAssessment", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("StatusId", new TableInfo.Column("StatusId", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("BaselineAssessmentStatus", new TableInfo.Column("BaselineAssessmentStatus", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("BaselineAssessmentStatusId", new TableInfo.Column("BaselineAssessmentStatusId", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("IsDisplayButton", new TableInfo.Column("IsDisplayButton", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("IsAlocated", new TableInfo.Column("IsAlocated", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("DNAR", new TableInfo.Column("DNAR", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("Assistance", new TableInfo.Column("Assistance", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("isDiet", new TableInfo.Column("isDiet", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("AllocatedUserId", new TableInfo.Column("AllocatedUserId", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("ResidentStatus", new TableInfo.Column("ResidentStatus", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("RestrictedFluidLimit", new TableInfo.Column("RestrictedFluidLimit", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("TargetFluidLimit", new TableInfo.Column("TargetFluidLimit", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("IsRestrictedFluid", new TableInfo.Column("IsRestrictedFluid", "INTEGER", false, 0, null, 1));
                _columnsHomeEnquiryList.put("FluidIntake", new TableInfo.Column("FluidIntake", "TEXT", false, 0, null, 1));
                _columnsHomeEnquiryList.put("ResidentStatusID", new TableInfo.Column("ResidentStatusID", "INTEGER", false, 0, null, 1));
                // No foreign keys are declared, so the expected set is empty; a file whose table
                // carried a foreign key would not match.
                final HashSet<TableInfo.ForeignKey> _foreignKeysHomeEnquiryList = new HashSet<TableInfo.ForeignKey>(0);
                // No indices are declared, so the expected index set is empty as well.
                final HashSet<TableInfo.Index> _indicesHomeEnquiryList = new HashSet<TableInfo.Index>(0);
                // The table as the entity defines it: name, columns, foreign keys and indices.
                final TableInfo _infoHomeEnquiryList = new TableInfo("HomeEnquiryList", _columnsHomeEnquiryList, _foreignKeysHomeEnquiryList, _indicesHomeEnquiryList);
                // Reads the actual columns, foreign keys and indices from the open file. A missing
                // table reads back with no columns and so fails the comparison.
                final TableInfo _existingHomeEnquiryList = TableInfo.read(db, "HomeEnquiryList");
                // Any difference in a column's name, type, nullability or key position, or in the
                // foreign-key or index sets, makes the two descriptions unequal.
                if (!_infoHomeEnquiryList.equals(_existingHomeEnquiryList)) {
                    // The message names the table and its entity class and prints the expected and
                    // found descriptions one after the other. Comparing the two is the quickest
                    // way to see which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "HomeEnquiryList(com.valreto.kitchen.model.HomeEnquiryList).\n"
                            + " Expected:\n" + _infoHomeEnquiryList + "\n"
                            + " Found:\n" + _existingHomeEnquiryList);
                }
                // ResidentsFloorList has two expected columns. The key FloorID is expected with
                // NOT NULL false and key position 1, matching its nullable INTEGER declaration.
                final HashMap<String, TableInfo.Column> _columnsResidentsFloorList = new HashMap<String, TableInfo.Column>(2);
                // FloorType is the table's one required column, NOT NULL true with key position 0.
                _columnsResidentsFloorList.put("FloorType", new TableInfo.Column("FloorType", "TEXT", true, 0, null, 1));
                // The key may be nullable here because validation compares only the declared
                // flags. Example: if a file declared FloorID as INTEGER NOT NULL, the read would
                // report NOT NULL true, the comparison on the next lines would fail, and the
                // message would print both column entries.
                _columnsResidentsFloorList.put("FloorID", new TableInfo.Column("FloorID", "INTEGER", false, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysResidentsFloorList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesResidentsFloorList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoResidentsFloorList = new TableInfo("ResidentsFloorList", _columnsResidentsFloorList, _foreignKeysResidentsFloorList, _indicesResidentsFloorList);
                final TableInfo _existingResidentsFloorList = TableInfo.read(db, "ResidentsFloorList");
                // Returning here stops validation before EnquiryDetailsModel and the later tables
                // are checked.
                if (!_infoResidentsFloorList.equals(_existingResidentsFloorList)) {
                    return new RoomOpenHelper.ValidationResult(false, "ResidentsFloorList(com.valreto.kitchen.model.ResidentsFloorList).\n"
                            + " Expected:\n" + _infoResidentsFloorList + "\n"
                            + " Found:\n" + _existingResidentsFloorList);
                }
                // EnquiryDetailsModel has 61 expected columns, the largest table in the schema.
                final HashMap<String, TableInfo.Column> _columnsEnquiryDetailsModel = new HashMap<String, TableInfo.Column>(61);
                // enquiryID is expected as TEXT. Changing its type in the entity would require
                // changing the CREATE statement and this line together, plus a migration for files
                // already on disk.
                _columnsEnquiryDetailsModel.put("enquiryID", new TableInfo.Column("enquiryID", "TEXT", true, 1, null, 1));
                _columnsEnquiryDetailsModel.put("fK_CareHomeID", new TableInfo.Column("fK_CareHomeID", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("carehomename", new TableInfo.Column("carehomename", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("titledescription", new TableInfo.Column("titledescription", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("preferredName", new TableInfo.Column("preferredName", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("fk_lu_GenderID", new TableInfo.Column("fk_lu_GenderID", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("gendername", new TableInfo.Column("gendername", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("liketobeknownas", new TableInfo.Column("liketobeknownas", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("fk_lu_enquirysourceid", new TableInfo.Column("fk_lu_enquirysourceid", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("enquirysource", new TableInfo.Column("enquirysource", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("fk_lu_careneedid", new TableInfo.Column("fk_lu_careneedid", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("careneed", new TableInfo.Column("careneed", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("fk_lu_relationshipstatusid", new TableInfo.Column("fk_lu_relationshipstatusid", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("dateofbirth", new TableInfo.Column("dateofbirth", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("religion", new TableInfo.Column("religion", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("telephponenumber", new TableInfo.Column("telephponenumber", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("mobilenumber", new TableInfo.Column("mobilenumber", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("sourceofassessinfonumber", new TableInfo.Column("sourceofassessinfonumber", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("nextofkin", new TableInfo.Column("nextofkin", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("LegalPowerOfAttorney1", new TableInfo.Column("LegalPowerOfAttorney1", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("legalpowerofattorney", new TableInfo.Column("legalpowerofattorney", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("nextofkintelephonenumber", new TableInfo.Column("nextofkintelephonenumber", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("additionalnotes", new TableInfo.Column("additionalnotes", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("nhsnumber", new TableInfo.Column("nhsnumber", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("hospitalnumber", new TableInfo.Column("hospitalnumber", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("dateofassessment", new TableInfo.Column("dateofassessment", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("placeofassessment", new TableInfo.Column("placeofassessment", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("medicalhistory", new TableInfo.Column("medicalhistory", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("allergies", new TableInfo.Column("allergies", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("phobias", new TableInfo.Column("phobias", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("dnaprinplace", new TableInfo.Column("dnaprinplace", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("currentgp", new TableInfo.Column("currentgp", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("changeofgpdiscussedandagreed", new TableInfo.Column("changeofgpdiscussedandagreed", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("otherprofesionalsinvolvedsupportresident", new TableInfo.Column("otherprofesionalsinvolvedsupportresident", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("sourceofassessmentinfo", new TableInfo.Column("sourceofassessmentinfo", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("fk_nextofkinid", new TableInfo.Column("fk_nextofkinid", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("fk_lu_enquirystatusid", new TableInfo.Column("fk_lu_enquirystatusid", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("enquirystatus", new TableInfo.Column("enquirystatus", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("rejectednotes", new TableInfo.Column("rejectednotes", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("createdby", new TableInfo.Column("createdby", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("modifiedby", new TableInfo.Column("modifiedby", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("modifieddate", new TableInfo.Column("modifieddate", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("isactive", new TableInfo.Column("isactive", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("fk_lu_findingid", new TableInfo.Column("fk_lu_findingid", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("fk_lu_preferredcontactid", new TableInfo.Column("fk_lu_preferredcontactid", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("age1", new TableInfo.Column("age1", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("overdue", new TableInfo.Column("overdue", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("FirstLanguage", new TableInfo.Column("FirstLanguage", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("POALabelName", new TableInfo.Column("POALabelName", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("RoomNumber", new TableInfo.Column("RoomNumber", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("ResidentStatus", new TableInfo.Column("ResidentStatus", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("HospitalAdmissionDate", new TableInfo.Column("HospitalAdmissionDate", "TEXT", false, 0, null, 1));
                _columnsEnquiryDetailsModel.put("HospitialReasons", new TableInfo.Column("HospitialReasons", "TEXT", false, 0, null, 1));
                // The table's only INTEGER column; its type must agree exactly with INTEGER in the
                // CREATE statement.
                _columnsEnquiryDetailsModel.put("ResidentStatusID", new TableInfo.Column("ResidentStatusID", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEnquiryDetailsModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEnquiryDetailsModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEnquiryDetailsModel = new TableInfo("EnquiryDetailsModel", _columnsEnquiryDetailsModel, _foreignKeysEnquiryDetailsModel, _indicesEnquiryDetailsModel);
                final TableInfo _existingEnquiryDetailsModel = TableInfo.read(db, "EnquiryDetailsModel");
                // A difference in any one of the 61 columns makes this check fail.
                if (!_infoEnquiryDetailsModel.equals(_existingEnquiryDetailsModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "EnquiryDetailsModel(com.valreto.kitchen.model.EnquiryDetailsModel).\n"
                            + " Expected:\n" + _infoEnquiryDetailsModel + "\n"
                            + " Found:\n" + _existingEnquiryDetailsModel);
                }
                // OverDueResponse has 11 expected columns keyed by ObservationID.
                final HashMap<String, TableInfo.Column> _columnsOverDueResponse = new HashMap<String, TableInfo.Column>(11);
                _columnsOverDueResponse.put("isNotRequired", new TableInfo.Column("isNotRequired", "INTEGER", false, 0, null, 1));
                _columnsOverDueResponse.put("ObservationCategoryID", new TableInfo.Column("ObservationCategoryID", "INTEGER", false, 0, null, 1));
                _columnsOverDueResponse.put("ObservationCategoryName", new TableInfo.Column("ObservationCategoryName", "TEXT", false, 0, null, 1));
                _columnsOverDueResponse.put("LastObservationRecorded", new TableInfo.Column("LastObservationRecorded", "TEXT", false, 0, null, 1));
                _columnsOverDueResponse.put("TimeOverDue", new TableInfo.Column("TimeOverDue", "TEXT", false, 0, null, 1));
                // The key is sixth in the column list. Key position 1 still marks it as the only
                // primary-key column, because the map's order is not compared.
                _columnsOverDueResponse.put("ObservationID", new TableInfo.Column("ObservationID", "INTEGER", true, 1, null, 1));
                _columnsOverDueResponse.put("ResidentName", new TableInfo.Column("ResidentName", "TEXT", false, 0, null, 1));
                _columnsOverDueResponse.put("Logo", new TableInfo.Column("Logo", "TEXT", false, 0, null, 1));
                _columnsOverDueResponse.put("FK_ResidentID", new TableInfo.Column("FK_ResidentID", "TEXT", false, 0, null, 1));
                _columnsOverDueResponse.put("madeby", new TableInfo.Column("madeby", "TEXT", false, 0, null, 1));
                _columnsOverDueResponse.put("RoleName", new TableInfo.Column("RoleName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOverDueResponse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOverDueResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOverDueResponse = new TableInfo("OverDueResponse", _columnsOverDueResponse, _foreignKeysOverDueResponse, _indicesOverDueResponse);
                final TableInfo _existingOverDueResponse = TableInfo.read(db, "OverDueResponse");
                // Example: if a migration created TimeOverDue as INTEGER, the read reports INTEGER
                // against the expected TEXT, this check fails, and the OverDueResponse message is
                // returned.
                if (!_infoOverDueResponse.equals(_existingOverDueResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "OverDueResponse(com.valreto.kitchen.model.OverDueResponse).\n"
                            + " Expected:\n" + _infoOverDueResponse + "\n"
                            + " Found:\n" + _existingOverDueResponse);
                }
                // NarrativeBindingItems has 13 expected columns, with id and residentId both
                // required.
                final HashMap<String, TableInfo.Column> _columnsNarrativeBindingItems = new HashMap<String, TableInfo.Column>(13);
                _columnsNarrativeBindingItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // residentId is NOT NULL but not part of the key, so several rows may name the
                // same resident.
                _columnsNarrativeBindingItems.put("residentId", new TableInfo.Column("residentId", "TEXT", true, 0, null, 1));
                _columnsNarrativeBindingItems.put("SegmentName", new TableInfo.Column("SegmentName", "TEXT", false, 0, null, 1));
                _columnsNarrativeBindingItems.put("SegmentID", new TableInfo.Column("SegmentID", "TEXT", false, 0, null, 1));
                _columnsNarrativeBindingItems.put("NarrativeText", new TableInfo.Column("NarrativeText", "TEXT", false, 0, null, 1));
                _columnsNarrativeBindingItems.put("NextReviewedAt", new TableInfo.Column("NextReviewedAt", "TEXT", false, 0, null, 1));
                _columnsNarrativeBindingItems.put("documentcount", new TableInfo.Column("documentcount", "INTEGER", false, 0, null, 1));
                _columnsNarrativeBindingItems.put("assessmentcount", new TableInfo.Column("assessmentcount", "TEXT", false, 0, null, 1));
                _columnsNarrativeBindingItems.put("IsReadButtonVisible", new TableInfo.Column("IsReadButtonVisible", "INTEGER", false, 0, null, 1));
                _columnsNarrativeBindingItems.put("EventID", new TableInfo.Column("EventID", "INTEGER", false, 0, null, 1));
                _columnsNarrativeBindingItems.put("ReadID", new TableInfo.Column("ReadID", "INTEGER", false, 0, null, 1));
                _columnsNarrativeBindingItems.put("SimpleNarrativeText", new TableInfo.Column("SimpleNarrativeText", "TEXT", false, 0, null, 1));
                _columnsNarrativeBindingItems.put("AdditionalComments", new TableInfo.Column("AdditionalComments", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNarrativeBindingItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNarrativeBindingItems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNarrativeBindingItems = new TableInfo("NarrativeBindingItems", _columnsNarrativeBindingItems, _foreignKeysNarrativeBindingItems, _indicesNarrativeBindingItems);
                final TableInfo _existingNarrativeBindingItems = TableInfo.read(db, "NarrativeBindingItems");
                // A file whose residentId allowed nulls would read back with NOT NULL false and
                // fail here.
                if (!_infoNarrativeBindingItems.equals(_existingNarrativeBindingItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "NarrativeBindingItems(com.valreto.kitchen.model.NarrativeBindingItems).\n"
                            + " Expected:\n" + _infoNarrativeBindingItems + "\n"
                            + " Found:\n" + _existingNarrativeBindingItems);
                }
                // Iconsitems has 28 expected columns, of which only the key residentID is
                // required.
                final HashMap<String, TableInfo.Column> _columnsIconsitems = new HashMap<String, TableInfo.Column>(28);
                _columnsIconsitems.put("residentID", new TableInfo.Column("residentID", "INTEGER", true, 1, null, 1));
                _columnsIconsitems.put("dNAR", new TableInfo.Column("dNAR", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("diabetic", new TableInfo.Column("diabetic", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("foodRequirements", new TableInfo.Column("foodRequirements", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("CallBellAppropriatelyYes", new TableInfo.Column("CallBellAppropriatelyYes", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("CallBellAppropriatelyNo", new TableInfo.Column("CallBellAppropriatelyNo", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("problemWithVision", new TableInfo.Column("problemWithVision", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("problemWithHearing", new TableInfo.Column("problemWithHearing", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("assistance", new TableInfo.Column("assistance", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("incontinenceType", new TableInfo.Column("incontinenceType", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("fulidIntake", new TableInfo.Column("fulidIntake", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("fulidIntakeValue", new TableInfo.Column("fulidIntakeValue", "TEXT", false, 0, null, 1));
                _columnsIconsitems.put("Birthday", new TableInfo.Column("Birthday", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("LikesActiivities", new TableInfo.Column("LikesActiivities", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("IsRepositioning", new TableInfo.Column("IsRepositioning", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("RepositioningIntervalId", new TableInfo.Column("RepositioningIntervalId", "TEXT", false, 0, null, 1));
                _columnsIconsitems.put("ThickenedFluids", new TableInfo.Column("ThickenedFluids", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("FK_ThickenedFluidsTypeId", new TableInfo.Column("FK_ThickenedFluidsTypeId", "TEXT", false, 0, null, 1));
                _columnsIconsitems.put("AnxietyAndDepressionTypeId", new TableInfo.Column("AnxietyAndDepressionTypeId", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("WalkingAndFalling", new TableInfo.Column("WalkingAndFalling", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("Isskintact", new TableInfo.Column("Isskintact", "INTEGER", false, 0, null, 1));
                _columnsIconsitems.put("IncontinenceTypeData", new TableInfo.Column("IncontinenceTypeData", "TEXT", false, 0, null, 1));
                _columnsIconsitems.put("FoodRequirementType", new TableInfo.Column("FoodRequirementType", "TEXT", false, 0, null, 1));
                _columnsIconsitems.put("WalkingAidDesc", new TableInfo.Column("WalkingAidDesc", "TEXT", false, 0, null, 1));
                _columnsIconsitems.put("RiskFallingdesc", new TableInfo.Column("RiskFallingdesc", "TEXT", false, 0, null, 1));
                _columnsIconsitems.put("CareNeed", new TableInfo.Column("CareNeed", "TEXT", false, 0, null, 1));
                _columnsIconsitems.put("tagetFluidml", new TableInfo.Column("tagetFluidml", "TEXT", false, 0, null, 1));
                _columnsIconsitems.put("consumedInTake", new TableInfo.Column("consumedInTake", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIconsitems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIconsitems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIconsitems = new TableInfo("Iconsitems", _columnsIconsitems, _foreignKeysIconsitems, _indicesIconsitems);
                final TableInfo _existingIconsitems = TableInfo.read(db, "Iconsitems");
                // If the file lacked consumedInTake, the read would hold 27 columns against the
                // expected 28, and this check would fail.
                if (!_infoIconsitems.equals(_existingIconsitems)) {
                    return new RoomOpenHelper.ValidationResult(false, "Iconsitems(com.valreto.kitchen.model.Iconsitems).\n"
                            + " Expected:\n" + _infoIconsitems + "\n"
                            + " Found:\n" + _existingIconsitems);
                }
                // ObservationMasterList has 34 expected columns.
                final HashMap<String, TableInfo.Column> _columnsObservationMasterList = new HashMap<String, TableInfo.Column>(34);
                // isNeedToSync is required even though it is not the key, unlike most of the
                // table's other flag columns.
                _columnsObservationMasterList.put("isNeedToSync", new TableInfo.Column("isNeedToSync", "INTEGER", true, 0, null, 1));
                _columnsObservationMasterList.put("FK_CareHomeID", new TableInfo.Column("FK_CareHomeID", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("FK_ObservationID", new TableInfo.Column("FK_ObservationID", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("IsMarkforHandover", new TableInfo.Column("IsMarkforHandover", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterList.put("ModifiedBy", new TableInfo.Column("ModifiedBy", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("UnitofMeasureValue", new TableInfo.Column("UnitofMeasureValue", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("FK_SubCategoryID", new TableInfo.Column("FK_SubCategoryID", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterList.put("FK_SubCategoryControlID", new TableInfo.Column("FK_SubCategoryControlID", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterList.put("Result_Value", new TableInfo.Column("Result_Value", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("controlDetailsRequest", new TableInfo.Column("controlDetailsRequest", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("fk_residantid", new TableInfo.Column("fk_residantid", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("masterSubCategoryID", new TableInfo.Column("masterSubCategoryID", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("FK_IncidentID", new TableInfo.Column("FK_IncidentID", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("mobilityFallsCount", new TableInfo.Column("mobilityFallsCount", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterList.put("lastobservationrecorded", new TableInfo.Column("lastobservationrecorded", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("modifieddate", new TableInfo.Column("modifieddate", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("observationcategoryname", new TableInfo.Column("observationcategoryname", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("recordtime", new TableInfo.Column("recordtime", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("recordingvalue", new TableInfo.Column("recordingvalue", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("subcategoryName", new TableInfo.Column("subcategoryName", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("resultValue", new TableInfo.Column("resultValue", "TEXT", false, 0, null, 1));
                // recordingID is the key, with position 1, though it sits near the end of the
                // list.
                _columnsObservationMasterList.put("recordingID", new TableInfo.Column("recordingID", "INTEGER", true, 1, null, 1));
                _columnsObservationMasterList.put("isImagesAvailable", new TableInfo.Column("isImagesAvailable", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterList.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterList.put("IsPdfAvailable", new TableInfo.Column("IsPdfAvailable", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterList.put("deletedUserName", new TableInfo.Column("deletedUserName", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("deletedNotes", new TableInfo.Column("deletedNotes", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("isMultiLog", new TableInfo.Column("isMultiLog", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterList.put("isMultiControl", new TableInfo.Column("isMultiControl", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterList.put("controlValues", new TableInfo.Column("controlValues", "TEXT", false, 0, null, 1));
                _columnsObservationMasterList.put("parentRecordingID", new TableInfo.Column("parentRecordingID", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterList.put("incidentLogComments", new TableInfo.Column("incidentLogComments", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysObservationMasterList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesObservationMasterList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoObservationMasterList = new TableInfo("ObservationMasterList", _columnsObservationMasterList, _foreignKeysObservationMasterList, _indicesObservationMasterList);
                final TableInfo _existingObservationMasterList = TableInfo.read(db, "ObservationMasterList");
                // An extra column in the file that is not listed here also fails the check,
                // because the expected and found column maps must match exactly.
                if (!_infoObservationMasterList.equals(_existingObservationMasterList)) {
                    return new RoomOpenHelper.ValidationResult(false, "ObservationMasterList(com.valreto.kitchen.model.ObservationMasterList).\n"
                            + " Expected:\n" + _infoObservationMasterList + "\n"
                            + " Found:\n" + _existingObservationMasterList);
                }
                // NotificationAlert has 19 expected columns keyed by AlertID.
                final HashMap<String, TableInfo.Column> _columnsNotificationAlert = new HashMap<String, TableInfo.Column>(19);
                _columnsNotificationAlert.put("AlertID", new TableInfo.Column("AlertID", "INTEGER", true, 1, null, 1));
                _columnsNotificationAlert.put("AlertType", new TableInfo.Column("AlertType", "INTEGER", false, 0, null, 1));
                _columnsNotificationAlert.put("FK_MasterAlertID", new TableInfo.Column("FK_MasterAlertID", "INTEGER", false, 0, null, 1));
                _columnsNotificationAlert.put("AlertModule", new TableInfo.Column("AlertModule", "TEXT", false, 0, null, 1));
                _columnsNotificationAlert.put("AlertTrigger", new TableInfo.Column("AlertTrigger", "TEXT", false, 0, null, 1));
                _columnsNotificationAlert.put("AlertTitle", new TableInfo.Column("AlertTitle", "TEXT", false, 0, null, 1));
                _columnsNotificationAlert.put("AlertText", new TableInfo.Column("AlertText", "TEXT", false, 0, null, 1));
                _columnsNotificationAlert.put("ActionTimeLimit", new TableInfo.Column("ActionTimeLimit", "TEXT", false, 0, null, 1));
                _columnsNotificationAlert.put("ActionTakenDatTime", new TableInfo.Column("ActionTakenDatTime", "TEXT", false, 0, null, 1));
                _columnsNotificationAlert.put("ActionTakenBy_UserID", new TableInfo.Column("ActionTakenBy_UserID", "TEXT", false, 0, null, 1));
                _columnsNotificationAlert.put("IsEscalated", new TableInfo.Column("IsEscalated", "INTEGER", false, 0, null, 1));
                _columnsNotificationAlert.put("IsActionTaken", new TableInfo.Column("IsActionTaken", "INTEGER", false, 0, null, 1));
                _columnsNotificationAlert.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", false, 0, null, 1));
                _columnsNotificationAlert.put("IsCleared", new TableInfo.Column("IsCleared", "INTEGER", false, 0, null, 1));
                _columnsNotificationAlert.put("IsResolved", new TableInfo.Column("IsResolved", "INTEGER", false, 0, null, 1));
                _columnsNotificationAlert.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0, null, 1));
                _columnsNotificationAlert.put("UploadPath", new TableInfo.Column("UploadPath", "TEXT", false, 0, null, 1));
                _columnsNotificationAlert.put("ActualFilename", new TableInfo.Column("ActualFilename", "TEXT", false, 0, null, 1));
                _columnsNotificationAlert.put("SentBy", new TableInfo.Column("SentBy", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationAlert = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationAlert = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationAlert = new TableInfo("NotificationAlert", _columnsNotificationAlert, _foreignKeysNotificationAlert, _indicesNotificationAlert);
                final TableInfo _existingNotificationAlert = TableInfo.read(db, "NotificationAlert");
                if (!_infoNotificationAlert.equals(_existingNotificationAlert)) {
                    return new RoomOpenHelper.ValidationResult(false, "NotificationAlert(com.valreto.kitchen.model.NotificationAlert).\n"
                            + " Expected:\n" + _infoNotificationAlert + "\n"
                            + " Found:\n" + _existingNotificationAlert);
                }
                // NotificationResolved has 5 expected columns, every one NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsNotificationResolved = new HashMap<String, TableInfo.Column>(5);
                _columnsNotificationResolved.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNotificationResolved.put("isNeedToSync", new TableInfo.Column("isNeedToSync", "INTEGER", true, 0, null, 1));
                // AlertId is required but not a key, so more than one row may name the same alert.
                _columnsNotificationResolved.put("AlertId", new TableInfo.Column("AlertId", "INTEGER", true, 0, null, 1));
                _columnsNotificationResolved.put("Type", new TableInfo.Column("Type", "TEXT", true, 0, null, 1));
                _columnsNotificationResolved.put("UserID", new TableInfo.Column("UserID", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationResolved = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationResolved = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationResolved = new TableInfo("NotificationResolved", _columnsNotificationResolved, _foreignKeysNotificationResolved, _indicesNotificationResolved);
                final TableInfo _existingNotificationResolved = TableInfo.read(db, "NotificationResolved");
                // A file that created Type as nullable would read back NOT NULL false and fail
                // here.
                if (!_infoNotificationResolved.equals(_existingNotificationResolved)) {
                    return new RoomOpenHelper.ValidationResult(false, "NotificationResolved(com.valreto.kitchen.model.NotificationResolved).\n"
                            + " Expected:\n" + _infoNotificationResolved + "\n"
                            + " Found:\n" + _existingNotificationResolved);
                }
                // UsersResponse has 10 expected columns keyed by a TEXT UserID.
                final HashMap<String, TableInfo.Column> _columnsUsersResponse = new HashMap<String, TableInfo.Column>(10);
                _columnsUsersResponse.put("UserID", new TableInfo.Column("UserID", "TEXT", true, 1, null, 1));
                _columnsUsersResponse.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, 1));
                _columnsUsersResponse.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, 1));
                _columnsUsersResponse.put("MobileNumber", new TableInfo.Column("MobileNumber", "TEXT", false, 0, null, 1));
                _columnsUsersResponse.put("RoleName", new TableInfo.Column("RoleName", "TEXT", false, 0, null, 1));
                _columnsUsersResponse.put("FK_RoleID", new TableInfo.Column("FK_RoleID", "INTEGER", false, 0, null, 1));
                _columnsUsersResponse.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", false, 0, null, 1));
                _columnsUsersResponse.put("UploadPath", new TableInfo.Column("UploadPath", "TEXT", false, 0, null, 1));
                _columnsUsersResponse.put("ActualFilename", new TableInfo.Column("ActualFilename", "TEXT", false, 0, null, 1));
                _columnsUsersResponse.put("IsGroupContact", new TableInfo.Column("IsGroupContact", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsersResponse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsersResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsersResponse = new TableInfo("UsersResponse", _columnsUsersResponse, _foreignKeysUsersResponse, _indicesUsersResponse);
                final TableInfo _existingUsersResponse = TableInfo.read(db, "UsersResponse");
                if (!_infoUsersResponse.equals(_existingUsersResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "UsersResponse(com.valreto.kitchen.model.UsersResponse).\n"
                            + " Expected:\n" + _infoUsersResponse + "\n"
                            + " Found:\n" + _existingUsersResponse);
                }
                // UserDetails has 3 expected columns, and only the key is required.
                final HashMap<String, TableInfo.Column> _columnsUserDetails = new HashMap<String, TableInfo.Column>(3);
                _columnsUserDetails.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsUserDetails.put("userDetails", new TableInfo.Column("userDetails", "TEXT", false, 0, null, 1));
                _columnsUserDetails.put("careHomes", new TableInfo.Column("careHomes", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserDetails = new TableInfo("UserDetails", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
                final TableInfo _existingUserDetails = TableInfo.read(db, "UserDetails");
                if (!_infoUserDetails.equals(_existingUserDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserDetails(com.valreto.kitchen.model.UserDetails).\n"
                            + " Expected:\n" + _infoUserDetails + "\n"
                            + " Found:\n" + _existingUserDetails);
                }
                // OfflineMessagesRead has 4 expected columns.
                final HashMap<String, TableInfo.Column> _columnsOfflineMessagesRead = new HashMap<String, TableInfo.Column>(4);
                _columnsOfflineMessagesRead.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, 1));
                _columnsOfflineMessagesRead.put("isGroupMessage", new TableInfo.Column("isGroupMessage", "INTEGER", false, 0, null, 1));
                _columnsOfflineMessagesRead.put("isFamilyMessage", new TableInfo.Column("isFamilyMessage", "INTEGER", false, 0, null, 1));
                // The key comes last in the list; its position value of 1 is what marks it as the
                // key.
                _columnsOfflineMessagesRead.put("lastMessageId", new TableInfo.Column("lastMessageId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineMessagesRead = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOfflineMessagesRead = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOfflineMessagesRead = new TableInfo("OfflineMessagesRead", _columnsOfflineMessagesRead, _foreignKeysOfflineMessagesRead, _indicesOfflineMessagesRead);
                final TableInfo _existingOfflineMessagesRead = TableInfo.read(db, "OfflineMessagesRead");
                if (!_infoOfflineMessagesRead.equals(_existingOfflineMessagesRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "OfflineMessagesRead(com.valreto.kitchen.model.OfflineMessagesRead).\n"
                            + " Expected:\n" + _infoOfflineMessagesRead + "\n"
                            + " Found:\n" + _existingOfflineMessagesRead);
                }
                // MessagesSummaryData has 13 expected columns keyed by UserId.
                final HashMap<String, TableInfo.Column> _columnsMessagesSummaryData = new HashMap<String, TableInfo.Column>(13);
                _columnsMessagesSummaryData.put("TotalCount", new TableInfo.Column("TotalCount", "INTEGER", false, 0, null, 1));
                _columnsMessagesSummaryData.put("FK_MessageLinkID", new TableInfo.Column("FK_MessageLinkID", "INTEGER", false, 0, null, 1));
                _columnsMessagesSummaryData.put("UnreadMessageCount", new TableInfo.Column("UnreadMessageCount", "INTEGER", false, 0, null, 1));
                _columnsMessagesSummaryData.put("MessageText", new TableInfo.Column("MessageText", "TEXT", false, 0, null, 1));
                _columnsMessagesSummaryData.put("MessageDateTime", new TableInfo.Column("MessageDateTime", "TEXT", false, 0, null, 1));
                _columnsMessagesSummaryData.put("Username", new TableInfo.Column("Username", "TEXT", false, 0, null, 1));
                _columnsMessagesSummaryData.put("UserId", new TableInfo.Column("UserId", "TEXT", true, 1, null, 1));
                _columnsMessagesSummaryData.put("FK_RoleID", new TableInfo.Column("FK_RoleID", "INTEGER", false, 0, null, 1));
                _columnsMessagesSummaryData.put("MessageClass", new TableInfo.Column("MessageClass", "TEXT", false, 0, null, 1));
                _columnsMessagesSummaryData.put("UploadPath", new TableInfo.Column("UploadPath", "TEXT", false, 0, null, 1));
                _columnsMessagesSummaryData.put("ActualFilename", new TableInfo.Column("ActualFilename", "TEXT", false, 0, null, 1));
                _columnsMessagesSummaryData.put("IsGroupMessage", new TableInfo.Column("IsGroupMessage", "INTEGER", false, 0, null, 1));
                _columnsMessagesSummaryData.put("isSysemMessage", new TableInfo.Column("isSysemMessage", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessagesSummaryData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessagesSummaryData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessagesSummaryData = new TableInfo("MessagesSummaryData", _columnsMessagesSummaryData, _foreignKeysMessagesSummaryData, _indicesMessagesSummaryData);
                final TableInfo _existingMessagesSummaryData = TableInfo.read(db, "MessagesSummaryData");
                if (!_infoMessagesSummaryData.equals(_existingMessagesSummaryData)) {
                    return new RoomOpenHelper.ValidationResult(false, "MessagesSummaryData(com.valreto.kitchen.model.MessagesSummaryData).\n"
                            + " Expected:\n" + _infoMessagesSummaryData + "\n"
                            + " Found:\n" + _existingMessagesSummaryData);
                }
                // MessagesData has 18 expected columns, four of them required.
                final HashMap<String, TableInfo.Column> _columnsMessagesData = new HashMap<String, TableInfo.Column>(18);
                _columnsMessagesData.put("fK_MessageLinkID", new TableInfo.Column("fK_MessageLinkID", "INTEGER", false, 0, null, 1));
                _columnsMessagesData.put("isNeedToSync", new TableInfo.Column("isNeedToSync", "INTEGER", true, 0, null, 1));
                _columnsMessagesData.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, 1));
                _columnsMessagesData.put("isGroupMessage", new TableInfo.Column("isGroupMessage", "INTEGER", false, 0, null, 1));
                // isSystemMessage is required here, while isSysemMessage in MessagesSummaryData is
                // nullable. Each is checked only against its own table.
                _columnsMessagesData.put("isSystemMessage", new TableInfo.Column("isSystemMessage", "INTEGER", true, 0, null, 1));
                _columnsMessagesData.put("isReadOnly", new TableInfo.Column("isReadOnly", "INTEGER", true, 0, null, 1));
                _columnsMessagesData.put("MessageID", new TableInfo.Column("MessageID", "INTEGER", true, 1, null, 1));
                _columnsMessagesData.put("MessageText", new TableInfo.Column("MessageText", "TEXT", false, 0, null, 1));
                _columnsMessagesData.put("FK_LU_MessageType", new TableInfo.Column("FK_LU_MessageType", "INTEGER", false, 0, null, 1));
                _columnsMessagesData.put("MessageDate", new TableInfo.Column("MessageDate", "TEXT", false, 0, null, 1));
                _columnsMessagesData.put("MessageTime", new TableInfo.Column("MessageTime", "TEXT", false, 0, null, 1));
                _columnsMessagesData.put("MessageClass", new TableInfo.Column("MessageClass", "TEXT", false, 0, null, 1));
                _columnsMessagesData.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, 1));
                _columnsMessagesData.put("fK_SenderID", new TableInfo.Column("fK_SenderID", "TEXT", false, 0, null, 1));
                _columnsMessagesData.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", false, 0, null, 1));
                _columnsMessagesData.put("isManintainceJob", new TableInfo.Column("isManintainceJob", "INTEGER", false, 0, null, 1));
                _columnsMessagesData.put("ImageCount", new TableInfo.Column("ImageCount", "INTEGER", false, 0, null, 1));
                _columnsMessagesData.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessagesData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessagesData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessagesData = new TableInfo("MessagesData", _columnsMessagesData, _foreignKeysMessagesData, _indicesMessagesData);
                final TableInfo _existingMessagesData = TableInfo.read(db, "MessagesData");
                // Validation stops at the first failure, so a mismatch here hides any mismatch in
                // later tables until this one is corrected.
                if (!_infoMessagesData.equals(_existingMessagesData)) {
                    return new RoomOpenHelper.ValidationResult(false, "MessagesData(com.valreto.kitchen.model.MessagesData).\n"
                            + " Expected:\n" + _infoMessagesData + "\n"
                            + " Found:\n" + _existingMessagesData);
                }
                // UpcomingEventsReponse has 5 expected columns, all required.
                final HashMap<String, TableInfo.Column> _columnsUpcomingEventsReponse = new HashMap<String, TableInfo.Column>(5);
                _columnsUpcomingEventsReponse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsUpcomingEventsReponse.put("ResidentName", new TableInfo.Column("ResidentName", "TEXT", true, 0, null, 1));
                _columnsUpcomingEventsReponse.put("EventName", new TableInfo.Column("EventName", "TEXT", true, 0, null, 1));
                _columnsUpcomingEventsReponse.put("EventDate", new TableInfo.Column("EventDate", "TEXT", true, 0, null, 1));
                _columnsUpcomingEventsReponse.put("Timeleft", new TableInfo.Column("Timeleft", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUpcomingEventsReponse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUpcomingEventsReponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUpcomingEventsReponse = new TableInfo("UpcomingEventsReponse", _columnsUpcomingEventsReponse, _foreignKeysUpcomingEventsReponse, _indicesUpcomingEventsReponse);
                final TableInfo _existingUpcomingEventsReponse = TableInfo.read(db, "UpcomingEventsReponse");
                if (!_infoUpcomingEventsReponse.equals(_existingUpcomingEventsReponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "UpcomingEventsReponse(com.valreto.kitchen.model.UpcomingEventsReponse).\n"
                            + " Expected:\n" + _infoUpcomingEventsReponse + "\n"
                            + " Found:\n" + _existingUpcomingEventsReponse);
                }
                // UpComingOrdersResponse has 8 expected columns.
                final HashMap<String, TableInfo.Column> _columnsUpComingOrdersResponse = new HashMap<String, TableInfo.Column>(8);
                _columnsUpComingOrdersResponse.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                // The key residentOrderDetailsID is TEXT here, while OrderResidentsModel declares
                // a column of the same name as INTEGER. Each table is validated on its own, so the
                // two never conflict.
                _columnsUpComingOrdersResponse.put("residentOrderDetailsID", new TableInfo.Column("residentOrderDetailsID", "TEXT", true, 1, null, 1));
                _columnsUpComingOrdersResponse.put("dishID", new TableInfo.Column("dishID", "TEXT", true, 0, null, 1));
                _columnsUpComingOrdersResponse.put("dishName", new TableInfo.Column("dishName", "TEXT", false, 0, null, 1));
                _columnsUpComingOrdersResponse.put("mealType", new TableInfo.Column("mealType", "TEXT", false, 0, null, 1));
                _columnsUpComingOrdersResponse.put("residentName", new TableInfo.Column("residentName", "TEXT", false, 0, null, 1));
                _columnsUpComingOrdersResponse.put("roomNumber", new TableInfo.Column("roomNumber", "TEXT", false, 0, null, 1));
                _columnsUpComingOrdersResponse.put("dishImages", new TableInfo.Column("dishImages", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUpComingOrdersResponse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUpComingOrdersResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUpComingOrdersResponse = new TableInfo("UpComingOrdersResponse", _columnsUpComingOrdersResponse, _foreignKeysUpComingOrdersResponse, _indicesUpComingOrdersResponse);
                final TableInfo _existingUpComingOrdersResponse = TableInfo.read(db, "UpComingOrdersResponse");
                if (!_infoUpComingOrdersResponse.equals(_existingUpComingOrdersResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "UpComingOrdersResponse(com.valreto.kitchen.model.UpComingOrdersResponse).\n"
                            + " Expected:\n" + _infoUpComingOrdersResponse + "\n"
                            + " Found:\n" + _existingUpComingOrdersResponse);
                }
                // GetMealPlannerResponse has 15 expected columns, eleven of them required.
                final HashMap<String, TableInfo.Column> _columnsGetMealPlannerResponse = new HashMap<String, TableInfo.Column>(15);
                _columnsGetMealPlannerResponse.put("mealPlannerID", new TableInfo.Column("mealPlannerID", "TEXT", true, 0, null, 1));
                _columnsGetMealPlannerResponse.put("mealTypeID", new TableInfo.Column("mealTypeID", "TEXT", true, 0, null, 1));
                _columnsGetMealPlannerResponse.put("mealType", new TableInfo.Column("mealType", "TEXT", true, 0, null, 1));
                _columnsGetMealPlannerResponse.put("mealPlannerDishID", new TableInfo.Column("mealPlannerDishID", "TEXT", true, 0, null, 1));
                _columnsGetMealPlannerResponse.put("dishID", new TableInfo.Column("dishID", "TEXT", true, 0, null, 1));
                _columnsGetMealPlannerResponse.put("dishImages", new TableInfo.Column("dishImages", "TEXT", false, 0, null, 1));
                _columnsGetMealPlannerResponse.put("dishName", new TableInfo.Column("dishName", "TEXT", true, 0, null, 1));
                _columnsGetMealPlannerResponse.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsGetMealPlannerResponse.put("dishTypeId", new TableInfo.Column("dishTypeId", "TEXT", true, 0, null, 1));
                _columnsGetMealPlannerResponse.put("dishType", new TableInfo.Column("dishType", "TEXT", true, 0, null, 1));
                _columnsGetMealPlannerResponse.put("calories", new TableInfo.Column("calories", "TEXT", false, 0, null, 1));
                _columnsGetMealPlannerResponse.put("colourCode", new TableInfo.Column("colourCode", "TEXT", true, 0, null, 1));
                // id carries key position 1; all the other required columns have position 0.
                _columnsGetMealPlannerResponse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsGetMealPlannerResponse.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                _columnsGetMealPlannerResponse.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGetMealPlannerResponse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGetMealPlannerResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGetMealPlannerResponse = new TableInfo("GetMealPlannerResponse", _columnsGetMealPlannerResponse, _foreignKeysGetMealPlannerResponse, _indicesGetMealPlannerResponse);
                final TableInfo _existingGetMealPlannerResponse = TableInfo.read(db, "GetMealPlannerResponse");
                if (!_infoGetMealPlannerResponse.equals(_existingGetMealPlannerResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "GetMealPlannerResponse(com.valreto.kitchen.model.GetMealPlannerResponse).\n"
                            + " Expected:\n" + _infoGetMealPlannerResponse + "\n"
                            + " Found:\n" + _existingGetMealPlannerResponse);
                }
                // DishTypeList has 2 expected columns, and neither is required.
                final HashMap<String, TableInfo.Column> _columnsDishTypeList = new HashMap<String, TableInfo.Column>(2);
                // The key is expected to be nullable, matching the nullable INTEGER key in its
                // CREATE statement.
                _columnsDishTypeList.put("iD", new TableInfo.Column("iD", "INTEGER", false, 1, null, 1));
                _columnsDishTypeList.put("lookupValue", new TableInfo.Column("lookupValue", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDishTypeList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDishTypeList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDishTypeList = new TableInfo("DishTypeList", _columnsDishTypeList, _foreignKeysDishTypeList, _indicesDishTypeList);
                final TableInfo _existingDishTypeList = TableInfo.read(db, "DishTypeList");
                // A file where iD was declared NOT NULL would read back with that flag set and
                // fail here.
                if (!_infoDishTypeList.equals(_existingDishTypeList)) {
                    return new RoomOpenHelper.ValidationResult(false, "DishTypeList(com.valreto.kitchen.model.DishTypeList).\n"
                            + " Expected:\n" + _infoDishTypeList + "\n"
                            + " Found:\n" + _existingDishTypeList);
                }
                // MealTypeList has the same two-column shape, with mealTypeID as the key.
                final HashMap<String, TableInfo.Column> _columnsMealTypeList = new HashMap<String, TableInfo.Column>(2);
                _columnsMealTypeList.put("mealTypeID", new TableInfo.Column("mealTypeID", "INTEGER", false, 1, null, 1));
                _columnsMealTypeList.put("mealType", new TableInfo.Column("mealType", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMealTypeList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMealTypeList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMealTypeList = new TableInfo("MealTypeList", _columnsMealTypeList, _foreignKeysMealTypeList, _indicesMealTypeList);
                final TableInfo _existingMealTypeList = TableInfo.read(db, "MealTypeList");
                if (!_infoMealTypeList.equals(_existingMealTypeList)) {
                    return new RoomOpenHelper.ValidationResult(false, "MealTypeList(com.valreto.kitchen.model.MealTypeList).\n"
                            + " Expected:\n" + _infoMealTypeList + "\n"
                            + " Found:\n" + _existingMealTypeList);
                }
                // DishItem has 17 expected columns.
                final HashMap<String, TableInfo.Column> _columnsDishItem = new HashMap<String, TableInfo.Column>(17);
                _columnsDishItem.put("dishID", new TableInfo.Column("dishID", "INTEGER", false, 1, null, 1));
                _columnsDishItem.put("dishName", new TableInfo.Column("dishName", "TEXT", false, 0, null, 1));
                _columnsDishItem.put("fKDishType", new TableInfo.Column("fKDishType", "INTEGER", false, 0, null, 1));
                _columnsDishItem.put("dishType", new TableInfo.Column("dishType", "TEXT", false, 0, null, 1));
                _columnsDishItem.put("colourCode", new TableInfo.Column("colourCode", "TEXT", false, 0, null, 1));
                _columnsDishItem.put("allergies", new TableInfo.Column("allergies", "TEXT", false, 0, null, 1));
                _columnsDishItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsDishItem.put("calories", new TableInfo.Column("calories", "TEXT", false, 0, null, 1));
                _columnsDishItem.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", false, 0, null, 1));
                _columnsDishItem.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
                _columnsDishItem.put("modifiedBy", new TableInfo.Column("modifiedBy", "INTEGER", false, 0, null, 1));
                _columnsDishItem.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, 1));
                _columnsDishItem.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, 1));
                _columnsDishItem.put("MediaPath", new TableInfo.Column("MediaPath", "TEXT", false, 0, null, 1));
                _columnsDishItem.put("MediaName", new TableInfo.Column("MediaName", "TEXT", false, 0, null, 1));
                _columnsDishItem.put("DishImagesList", new TableInfo.Column("DishImagesList", "TEXT", false, 0, null, 1));
                // isSelected is the only required column; NOT NULL here must match the CREATE
                // statement.
                _columnsDishItem.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDishItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDishItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDishItem = new TableInfo("DishItem", _columnsDishItem, _foreignKeysDishItem, _indicesDishItem);
                final TableInfo _existingDishItem = TableInfo.read(db, "DishItem");
                if (!_infoDishItem.equals(_existingDishItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "DishItem(com.valreto.kitchen.model.DishItem).\n"
                            + " Expected:\n" + _infoDishItem + "\n"
                            + " Found:\n" + _existingDishItem);
                }
                // FeedbackDetailModel has 33 expected columns.
                final HashMap<String, TableInfo.Column> _columnsFeedbackDetailModel = new HashMap<String, TableInfo.Column>(33);
                _columnsFeedbackDetailModel.put("isNeedToSync", new TableInfo.Column("isNeedToSync", "INTEGER", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("relationId", new TableInfo.Column("relationId", "TEXT", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("feedBackDeletedUserId", new TableInfo.Column("feedBackDeletedUserId", "TEXT", false, 0, null, 1));
                // The key residentOrderDetailsId is expected to be nullable, while orderFeedbackID
                // on the next line is required but is not a key.
                _columnsFeedbackDetailModel.put("residentOrderDetailsId", new TableInfo.Column("residentOrderDetailsId", "INTEGER", false, 1, null, 1));
                _columnsFeedbackDetailModel.put("orderFeedbackID", new TableInfo.Column("orderFeedbackID", "INTEGER", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("dishID", new TableInfo.Column("dishID", "INTEGER", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("fK_ResidentID", new TableInfo.Column("fK_ResidentID", "INTEGER", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("orderRating", new TableInfo.Column("orderRating", "TEXT", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("feedbackDetails", new TableInfo.Column("feedbackDetails", "TEXT", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("mealTypeID", new TableInfo.Column("mealTypeID", "INTEGER", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("dishTypeId", new TableInfo.Column("dishTypeId", "INTEGER", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("dishType", new TableInfo.Column("dishType", "TEXT", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("feedbackDate", new TableInfo.Column("feedbackDate", "TEXT", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("feedbackTime", new TableInfo.Column("feedbackTime", "TEXT", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("residentName", new TableInfo.Column("residentName", "TEXT", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("roomNumber", new TableInfo.Column("roomNumber", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("dishName", new TableInfo.Column("dishName", "TEXT", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("mediaName", new TableInfo.Column("mediaName", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("mediaOriginalName", new TableInfo.Column("mediaOriginalName", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("deleteReason", new TableInfo.Column("deleteReason", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("deletedBy", new TableInfo.Column("deletedBy", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("deletedDate", new TableInfo.Column("deletedDate", "TEXT", false, 0, null, 1));
                // isActive is expected as a required INTEGER.
                _columnsFeedbackDetailModel.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                _columnsFeedbackDetailModel.put("feedBackBy", new TableInfo.Column("feedBackBy", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("residentAllergies", new TableInfo.Column("residentAllergies", "TEXT", false, 0, null, 1));
                _columnsFeedbackDetailModel.put("dishallergens", new TableInfo.Column("dishallergens", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackDetailModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeedbackDetailModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeedbackDetailModel = new TableInfo("FeedbackDetailModel", _columnsFeedbackDetailModel, _foreignKeysFeedbackDetailModel, _indicesFeedbackDetailModel);
                final TableInfo _existingFeedbackDetailModel = TableInfo.read(db, "FeedbackDetailModel");
                if (!_infoFeedbackDetailModel.equals(_existingFeedbackDetailModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "FeedbackDetailModel(com.valreto.kitchen.model.FeedbackDetailModel).\n"
                            + " Expected:\n" + _infoFeedbackDetailModel + "\n"
                            + " Found:\n" + _existingFeedbackDetailModel);
                }
                // OffFeedbackModel has 12 expected columns.
                final HashMap<String, TableInfo.Column> _columnsOffFeedbackModel = new HashMap<String, TableInfo.Column>(12);
                _columnsOffFeedbackModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsOffFeedbackModel.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsOffFeedbackModel.put("dishID", new TableInfo.Column("dishID", "TEXT", true, 0, null, 1));
                _columnsOffFeedbackModel.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, 1));
                _columnsOffFeedbackModel.put("dishName", new TableInfo.Column("dishName", "TEXT", true, 0, null, 1));
                // The type REAL must match exactly; declaring the column INTEGER or TEXT on either
                // side would fail validation.
                _columnsOffFeedbackModel.put("orderAvgRating", new TableInfo.Column("orderAvgRating", "REAL", false, 0, null, 1));
                _columnsOffFeedbackModel.put("dishType", new TableInfo.Column("dishType", "TEXT", true, 0, null, 1));
                _columnsOffFeedbackModel.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, 1));
                _columnsOffFeedbackModel.put("mediaName", new TableInfo.Column("mediaName", "TEXT", false, 0, null, 1));
                _columnsOffFeedbackModel.put("residentAllergies", new TableInfo.Column("residentAllergies", "TEXT", false, 0, null, 1));
                _columnsOffFeedbackModel.put("dishallergens", new TableInfo.Column("dishallergens", "TEXT", false, 0, null, 1));
                _columnsOffFeedbackModel.put("mediaOriginalName", new TableInfo.Column("mediaOriginalName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOffFeedbackModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOffFeedbackModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOffFeedbackModel = new TableInfo("OffFeedbackModel", _columnsOffFeedbackModel, _foreignKeysOffFeedbackModel, _indicesOffFeedbackModel);
                final TableInfo _existingOffFeedbackModel = TableInfo.read(db, "OffFeedbackModel");
                if (!_infoOffFeedbackModel.equals(_existingOffFeedbackModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "OffFeedbackModel(com.valreto.kitchen.model.OffFeedbackModel).\n"
                            + " Expected:\n" + _infoOffFeedbackModel + "\n"
                            + " Found:\n" + _existingOffFeedbackModel);
                }
                // TasksList has 15 expected columns keyed by the INTEGER id.
                final HashMap<String, TableInfo.Column> _columnsTasksList = new HashMap<String, TableInfo.Column>(15);
                _columnsTasksList.put("fk_userid", new TableInfo.Column("fk_userid", "INTEGER", false, 0, null, 1));
                _columnsTasksList.put("assignedBy", new TableInfo.Column("assignedBy", "TEXT", false, 0, null, 1));
                _columnsTasksList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTasksList.put("additionalComments", new TableInfo.Column("additionalComments", "TEXT", false, 0, null, 1));
                _columnsTasksList.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, 1));
                _columnsTasksList.put("actionRequired", new TableInfo.Column("actionRequired", "TEXT", false, 0, null, 1));
                _columnsTasksList.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
                _columnsTasksList.put("statusType", new TableInfo.Column("statusType", "TEXT", false, 0, null, 1));
                _columnsTasksList.put("assignedDate", new TableInfo.Column("assignedDate", "TEXT", false, 0, null, 1));
                _columnsTasksList.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
                _columnsTasksList.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, 1));
                _columnsTasksList.put("isPublished", new TableInfo.Column("isPublished", "INTEGER", false, 0, null, 1));
                _columnsTasksList.put("taskID", new TableInfo.Column("taskID", "TEXT", false, 0, null, 1));
                _columnsTasksList.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, 1));
                _columnsTasksList.put("isReassigned", new TableInfo.Column("isReassigned", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTasksList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTasksList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTasksList = new TableInfo("TasksList", _columnsTasksList, _foreignKeysTasksList, _indicesTasksList);
                final TableInfo _existingTasksList = TableInfo.read(db, "TasksList");
                if (!_infoTasksList.equals(_existingTasksList)) {
                    return new RoomOpenHelper.ValidationResult(false, "TasksList(com.valreto.kitchen.model.TasksList).\n"
                            + " Expected:\n" + _infoTasksList + "\n"
                            + " Found:\n" + _existingTasksList);
                }
                // OffOrders has 11 expected columns, ten of them required.
                final HashMap<String, TableInfo.Column> _columnsOffOrders = new HashMap<String, TableInfo.Column>(11);
                _columnsOffOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsOffOrders.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsOffOrders.put("dishID", new TableInfo.Column("dishID", "INTEGER", true, 0, null, 1));
                _columnsOffOrders.put("dishTypeId", new TableInfo.Column("dishTypeId", "INTEGER", true, 0, null, 1));
                _columnsOffOrders.put("dishType", new TableInfo.Column("dishType", "TEXT", true, 0, null, 1));
                _columnsOffOrders.put("mealPlannerID", new TableInfo.Column("mealPlannerID", "INTEGER", true, 0, null, 1));
                _columnsOffOrders.put("mealTypeID", new TableInfo.Column("mealTypeID", "INTEGER", true, 0, null, 1));
                _columnsOffOrders.put("dishName", new TableInfo.Column("dishName", "TEXT", true, 0, null, 1));
                _columnsOffOrders.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, 1));
                _columnsOffOrders.put("dishallergens", new TableInfo.Column("dishallergens", "TEXT", true, 0, null, 1));
                // dishImages is the only optional column.
                _columnsOffOrders.put("dishImages", new TableInfo.Column("dishImages", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOffOrders = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOffOrders = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOffOrders = new TableInfo("OffOrders", _columnsOffOrders, _foreignKeysOffOrders, _indicesOffOrders);
                final TableInfo _existingOffOrders = TableInfo.read(db, "OffOrders");
                if (!_infoOffOrders.equals(_existingOffOrders)) {
                    return new RoomOpenHelper.ValidationResult(false, "OffOrders(com.valreto.kitchen.model.OffOrders).\n"
                            + " Expected:\n" + _infoOffOrders + "\n"
                            + " Found:\n" + _existingOffOrders);
                }
                // OrderResidentsModel has 30 expected columns.
                final HashMap<String, TableInfo.Column> _columnsOrderResidentsModel = new HashMap<String, TableInfo.Column>(30);
                _columnsOrderResidentsModel.put("isNeedToSync", new TableInfo.Column("isNeedToSync", "INTEGER", true, 0, null, 1));
                _columnsOrderResidentsModel.put("relationId", new TableInfo.Column("relationId", "TEXT", true, 0, null, 1));
                _columnsOrderResidentsModel.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsOrderResidentsModel.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("deletedUserId", new TableInfo.Column("deletedUserId", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("FeedbackDetails", new TableInfo.Column("FeedbackDetails", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("feedbackDate", new TableInfo.Column("feedbackDate", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("OrderRating", new TableInfo.Column("OrderRating", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("feedbackDeletedUserId", new TableInfo.Column("feedbackDeletedUserId", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("feedbackIsActive", new TableInfo.Column("feedbackIsActive", "INTEGER", false, 0, null, 1));
                _columnsOrderResidentsModel.put("feedbackDeleteReason", new TableInfo.Column("feedbackDeleteReason", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("feedbackDeletedDate", new TableInfo.Column("feedbackDeletedDate", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("feedBackId", new TableInfo.Column("feedBackId", "INTEGER", false, 0, null, 1));
                _columnsOrderResidentsModel.put("isResidentChoice", new TableInfo.Column("isResidentChoice", "INTEGER", false, 0, null, 1));
                _columnsOrderResidentsModel.put("orderCreatedDate", new TableInfo.Column("orderCreatedDate", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("residentname", new TableInfo.Column("residentname", "TEXT", true, 0, null, 1));
                // The required INTEGER key, residentOrderDetailsID.
                _columnsOrderResidentsModel.put("residentOrderDetailsID", new TableInfo.Column("residentOrderDetailsID", "INTEGER", true, 1, null, 1));
                _columnsOrderResidentsModel.put("dishID", new TableInfo.Column("dishID", "INTEGER", true, 0, null, 1));
                _columnsOrderResidentsModel.put("residentOrderID", new TableInfo.Column("residentOrderID", "INTEGER", true, 0, null, 1));
                _columnsOrderResidentsModel.put("residentID", new TableInfo.Column("residentID", "INTEGER", true, 0, null, 1));
                _columnsOrderResidentsModel.put("isResidentFeedback", new TableInfo.Column("isResidentFeedback", "INTEGER", true, 0, null, 1));
                _columnsOrderResidentsModel.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("roomNumber", new TableInfo.Column("roomNumber", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("orderInstructions", new TableInfo.Column("orderInstructions", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                _columnsOrderResidentsModel.put("deleteReason", new TableInfo.Column("deleteReason", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("deletedDate", new TableInfo.Column("deletedDate", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", true, 0, null, 1));
                _columnsOrderResidentsModel.put("deletedBy", new TableInfo.Column("deletedBy", "TEXT", false, 0, null, 1));
                _columnsOrderResidentsModel.put("residentAllergies", new TableInfo.Column("residentAllergies", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderResidentsModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderResidentsModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderResidentsModel = new TableInfo("OrderResidentsModel", _columnsOrderResidentsModel, _foreignKeysOrderResidentsModel, _indicesOrderResidentsModel);
                final TableInfo _existingOrderResidentsModel = TableInfo.read(db, "OrderResidentsModel");
                if (!_infoOrderResidentsModel.equals(_existingOrderResidentsModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderResidentsModel(com.valreto.kitchen.model.OrderResidentsModel).\n"
                            + " Expected:\n" + _infoOrderResidentsModel + "\n"
                            + " Found:\n" + _existingOrderResidentsModel);
                }
                // ObservationMasterDetails has 5 expected columns keyed by the TEXT ObservationID.
                final HashMap<String, TableInfo.Column> _columnsObservationMasterDetails = new HashMap<String, TableInfo.Column>(5);
                _columnsObservationMasterDetails.put("residentId", new TableInfo.Column("residentId", "TEXT", true, 0, null, 1));
                _columnsObservationMasterDetails.put("ObservationID", new TableInfo.Column("ObservationID", "TEXT", true, 1, null, 1));
                _columnsObservationMasterDetails.put("FKObservationCategoryID", new TableInfo.Column("FKObservationCategoryID", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterDetails.put("MasterCategoryID", new TableInfo.Column("MasterCategoryID", "INTEGER", false, 0, null, 1));
                _columnsObservationMasterDetails.put("FKSubcategoryID", new TableInfo.Column("FKSubcategoryID", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysObservationMasterDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesObservationMasterDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoObservationMasterDetails = new TableInfo("ObservationMasterDetails", _columnsObservationMasterDetails, _foreignKeysObservationMasterDetails, _indicesObservationMasterDetails);
                final TableInfo _existingObservationMasterDetails = TableInfo.read(db, "ObservationMasterDetails");
                if (!_infoObservationMasterDetails.equals(_existingObservationMasterDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "ObservationMasterDetails(com.valreto.kitchen.model.ObservationMasterDetails).\n"
                            + " Expected:\n" + _infoObservationMasterDetails + "\n"
                            + " Found:\n" + _existingObservationMasterDetails);
                }
                // ObservationsCatagory has 25 expected columns.
                final HashMap<String, TableInfo.Column> _columnsObservationsCatagory = new HashMap<String, TableInfo.Column>(25);
                _columnsObservationsCatagory.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
                _columnsObservationsCatagory.put("subCategoryDetailsList", new TableInfo.Column("subCategoryDetailsList", "TEXT", false, 0, null, 1));
                // observationCategoryID is the required key, while ObservationID in the same table
                // is a nullable column outside the key.
                _columnsObservationsCatagory.put("observationCategoryID", new TableInfo.Column("observationCategoryID", "INTEGER", true, 1, null, 1));
                _columnsObservationsCatagory.put("ObservationCategoryName", new TableInfo.Column("ObservationCategoryName", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("isPCCPSegment", new TableInfo.Column("isPCCPSegment", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("FK_PCCP_SegmentID", new TableInfo.Column("FK_PCCP_SegmentID", "INTEGER", false, 0, null, 1));
                _columnsObservationsCatagory.put("Logo", new TableInfo.Column("Logo", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("FamilyAppCategoryName", new TableInfo.Column("FamilyAppCategoryName", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("unitOfMeasure", new TableInfo.Column("unitOfMeasure", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("ObservationID", new TableInfo.Column("ObservationID", "INTEGER", false, 0, null, 1));
                _columnsObservationsCatagory.put("FK_ObservationFrequencyID", new TableInfo.Column("FK_ObservationFrequencyID", "INTEGER", false, 0, null, 1));
                _columnsObservationsCatagory.put("IntervalName", new TableInfo.Column("IntervalName", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("FK_ObservationReviewPeriodID", new TableInfo.Column("FK_ObservationReviewPeriodID", "INTEGER", false, 0, null, 1));
                _columnsObservationsCatagory.put("reviewPeriodName", new TableInfo.Column("reviewPeriodName", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("observationStartDate", new TableInfo.Column("observationStartDate", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("observationEndDate", new TableInfo.Column("observationEndDate", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("reasonForInactivation", new TableInfo.Column("reasonForInactivation", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("lastObservationRecorded", new TableInfo.Column("lastObservationRecorded", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("nextObservationAt", new TableInfo.Column("nextObservationAt", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("residentName", new TableInfo.Column("residentName", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
                _columnsObservationsCatagory.put("residentID", new TableInfo.Column("residentID", "INTEGER", false, 0, null, 1));
                _columnsObservationsCatagory.put("ResidentStatus", new TableInfo.Column("ResidentStatus", "TEXT", false, 0, null, 1));
                _columnsObservationsCatagory.put("ResidentStatusID", new TableInfo.Column("ResidentStatusID", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysObservationsCatagory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesObservationsCatagory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoObservationsCatagory = new TableInfo("ObservationsCatagory", _columnsObservationsCatagory, _foreignKeysObservationsCatagory, _indicesObservationsCatagory);
                final TableInfo _existingObservationsCatagory = TableInfo.read(db, "ObservationsCatagory");
                if (!_infoObservationsCatagory.equals(_existingObservationsCatagory)) {
                    return new RoomOpenHelper.ValidationResult(false, "ObservationsCatagory(com.valreto.kitchen.model.ObservationsCatagory).\n"
                            + " Expected:\n" + _infoObservationsCatagory + "\n"
                            + " Found:\n" + _existingObservationsCatagory);
                }
                // UpcomingObservationsResponseData has 17 expected columns.
                final HashMap<String, TableInfo.Column> _columnsUpcomingObservationsResponseData = new HashMap<String, TableInfo.Column>(17);
                _columnsUpcomingObservationsResponseData.put("isNotRequired", new TableInfo.Column("isNotRequired", "INTEGER", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("observationCategoryID", new TableInfo.Column("observationCategoryID", "INTEGER", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("observationCategoryName", new TableInfo.Column("observationCategoryName", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("nextObservationAt", new TableInfo.Column("nextObservationAt", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("lastObservationRecorded", new TableInfo.Column("lastObservationRecorded", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("timeLeft", new TableInfo.Column("timeLeft", "TEXT", false, 0, null, 1));
                // observationID is the required key.
                _columnsUpcomingObservationsResponseData.put("observationID", new TableInfo.Column("observationID", "INTEGER", true, 1, null, 1));
                _columnsUpcomingObservationsResponseData.put("residentName", new TableInfo.Column("residentName", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("fKCarehomeId", new TableInfo.Column("fKCarehomeId", "INTEGER", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("fKResidentID", new TableInfo.Column("fKResidentID", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("carehomename", new TableInfo.Column("carehomename", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("madeby", new TableInfo.Column("madeby", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("actualTime", new TableInfo.Column("actualTime", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                _columnsUpcomingObservationsResponseData.put("RoleName", new TableInfo.Column("RoleName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUpcomingObservationsResponseData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUpcomingObservationsResponseData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUpcomingObservationsResponseData = new TableInfo("UpcomingObservationsResponseData", _columnsUpcomingObservationsResponseData, _foreignKeysUpcomingObservationsResponseData, _indicesUpcomingObservationsResponseData);
                final TableInfo _existingUpcomingObservationsResponseData = TableInfo.read(db, "UpcomingObservationsResponseData");
                // The last check; getting past it means every one of the 28 tables matched.
                if (!_infoUpcomingObservationsResponseData.equals(_existingUpcomingObservationsResponseData)) {
                    return new RoomOpenHelper.ValidationResult(false, "UpcomingObservationsResponseData(com.valreto.kitchen.model.UpcomingObservationsResponseData).\n"
                            + " Expected:\n" + _infoUpcomingObservationsResponseData + "\n"
                            + " Found:\n" + _existingUpcomingObservationsResponseData);
                }
                // Reached only when all tables match. The null message means there is nothing to
                // report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cc17b1c2cc576fd98de9a129e9e02c2f", "9f6337e7bd4d71be507db54c21b345dc");
        // The helper configuration takes the context and the database name from Room's
        // configuration and installs the callback built above. A null name gives an in-memory
        // database, which starts empty each time it is created.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the database builder. Whatever SQLite implementation it builds,
        // it calls back into the RoomOpenHelper to create, upgrade and open.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        // Returned without opening a connection; the first request for a readable or writable
        // database triggers the callback.
        return _helper;
    }

    // No automatic migrations are declared, so any version change must be handled by explicit
    // migrations or by destructive fallback.
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty fixed-size list, whatever specs are passed in; adding to it throws
        // UnsupportedOperationException.
        return Arrays.asList();
    }

    // An empty set: the builder does not need to supply any auto-migration spec classes.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new mutable set on each call, so a caller that changes it does not affect later calls.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Tells the superclass which type converter classes each store type needs, so it can check
    // that the builder supplied any listed. The map has a single entry, keyed by the store
    // interface.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The list for the store interface comes from a static method on the store implementation,
        // not from this class.
        _typeConvertersMap.put(OrderStore.class, CareDaoImpl.emptyClassList());
        return _typeConvertersMap;
    }
}
