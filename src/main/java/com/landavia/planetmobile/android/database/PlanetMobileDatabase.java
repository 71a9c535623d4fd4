package com.landavia.planetmobile.android.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.landavia.planetmobile.android.database.model.MessageRecord;

import java.util.Date;

/**
 * The app's Room database (file planet_mobile, built in DataModule) holding the message store.
 */
@Database(entities = MessageRecord.class, version = 1, exportSchema = false)
@TypeConverters(PlanetMobileDatabase.DateConverter.class)
public abstract class PlanetMobileDatabase extends RoomDatabase {

    public abstract MessageDao getMessageDao();

    /** Stores a Date as epoch milliseconds. */
    public static class DateConverter {
        @TypeConverter
        public static Long toMillis(Date date) {
            return date == null ? null : date.getTime();
        }

        @TypeConverter
        public static Date toDate(Long millis) {
            return millis == null ? null : new Date(millis);
        }
    }
}
