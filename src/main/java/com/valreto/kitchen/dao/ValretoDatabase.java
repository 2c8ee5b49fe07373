/*
 * Room database whose clearAllTables empties each entity table in one transaction, then flushes
 * the write-ahead log and compacts the file; getIds hands out the DAO.
 */
package com.valreto.kitchen.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.OrderStore;

/**
 * The app's Room database. ValretoDatabase_Impl builds the schema; the one DAO is an OrderStore.
 */
public abstract class ValretoDatabase extends RoomDatabase {
  public abstract OrderStore getIds();

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the database allows main-thread queries, so call it
    // from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes commit together: if any statement throws, setTransactionSuccessful is skipped
      // and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HomeEnquiryList`");
      _db.execSQL("DELETE FROM `ResidentsFloorList`");
      _db.execSQL("DELETE FROM `EnquiryDetailsModel`");
      _db.execSQL("DELETE FROM `OverDueResponse`");
      _db.execSQL("DELETE FROM `NarrativeBindingItems`");
      _db.execSQL("DELETE FROM `Iconsitems`");
      _db.execSQL("DELETE FROM `ObservationMasterList`");
      _db.execSQL("DELETE FROM `NotificationAlert`");
      _db.execSQL("DELETE FROM `NotificationResolved`");
      _db.execSQL("DELETE FROM `UsersResponse`");
      _db.execSQL("DELETE FROM `UserDetails`");
      _db.execSQL("DELETE FROM `OfflineMessagesRead`");
      _db.execSQL("DELETE FROM `MessagesSummaryData`");
      _db.execSQL("DELETE FROM `MessagesData`");
      _db.execSQL("DELETE FROM `UpcomingEventsReponse`");
      _db.execSQL("DELETE FROM `UpComingOrdersResponse`");
      _db.execSQL("DELETE FROM `GetMealPlannerResponse`");
      _db.execSQL("DELETE FROM `DishTypeList`");
      _db.execSQL("DELETE FROM `MealTypeList`");
      _db.execSQL("DELETE FROM `DishItem`");
      _db.execSQL("DELETE FROM `FeedbackDetailModel`");
      _db.execSQL("DELETE FROM `OffFeedbackModel`");
      _db.execSQL("DELETE FROM `TasksList`");
      _db.execSQL("DELETE FROM `OffOrders`");
      _db.execSQL("DELETE FROM `OrderResidentsModel`");
      _db.execSQL("DELETE FROM `ObservationMasterDetails`");
      _db.execSQL("DELETE FROM `ObservationsCatagory`");
      _db.execSQL("DELETE FROM `UpcomingObservationsResponseData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies the log into the main file so VACUUM can shrink it; it runs
      // even after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits inside an
      // outer one that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
