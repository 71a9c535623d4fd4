/*
 * Defines the row shape of the Room table "messages". Each row has a string id as its primary key,
 * plus type, status, sender, title, body and date, all reached through plain getters and setters.
 * Room builds rows through the no-argument constructor, and MessageMapper converts them to and
 * from MessageItem.
 */
package com.landavia.planetmobile.android.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "messages")
public class MessageRecord {
    @PrimaryKey
    @NonNull
    private String id;
    /**
     * type and status hold enum constant names, as written by MessageMapper.toRecord.
     */
    private String type;
    private String status;
    private String sender;
    private String title;
    private String body;
    private Date date;

    public MessageRecord() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
