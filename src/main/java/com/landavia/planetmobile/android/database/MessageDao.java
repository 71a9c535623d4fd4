package com.landavia.planetmobile.android.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.auth.model.StartupMode;

import com.landavia.planetmobile.android.database.model.MessageRecord;
import com.landavia.planetmobile.android.messages.MessageItem.MessageStatus;

import java.util.List;

/**
 * Message rows. Deletion by the user is soft (status DELETED): such rows are left out of the list
 * but their ids still count, so a sync does not fetch them again.
 */
@Dao
public abstract class MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(MessageRecord record);

    @Update
    public abstract void update(MessageRecord record);

    @Query("DELETE FROM messages WHERE id = :id")
    public abstract void deleteById(String id);

    @Query("DELETE FROM messages")
    public abstract void deleteAll();

    @Query("SELECT id FROM messages")
    public abstract List<String> getIds();

    @Query("SELECT * FROM messages WHERE id = :id")
    public abstract MessageRecord getById(String id);

    public List<MessageRecord> getAll() {
        return getAllExcept(MessageStatus.DELETED.name());
    }

    /** The newest unread startup message, or null. */
    public MessageRecord getLatest() {
        return getLatest(StartupMode.STARTUP.name(), MessageStatus.NEW.name());
    }

    /** Number of unread messages, for the badge. */
    public LiveData<Integer> getNotificationCount() {
        return countByStatus(MessageStatus.NEW.name());
    }

    @Query("SELECT * FROM messages WHERE status != :status")
    abstract List<MessageRecord> getAllExcept(String status);

    @Query("SELECT * FROM messages WHERE type = :type AND status = :status ORDER BY date DESC LIMIT 1")
    abstract MessageRecord getLatest(String type, String status);

    @Query("SELECT COUNT(*) FROM messages WHERE status = :status")
    abstract LiveData<Integer> countByStatus(String status);
}
