package app.di;

import android.app.Application;

import androidx.room.Room;

import app.dao.OrderStore;
import com.valreto.kitchen.dao.ValretoDatabase;

/** Opens the app's Room database and hands out its one DAO. */
public class DatabaseModule {
  static final String DATABASE_NAME = "kitchen_database";

  public OrderStore provideOrderStore(Application application) {
    return Room.databaseBuilder(application, ValretoDatabase.class, DATABASE_NAME).build().getIds();
  }
}
