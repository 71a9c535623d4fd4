/*
 * Plain holder for one inbox message, filled field by field through its setters and read back
 * through its getters. It does no checking of its own, so any field stays null until something
 * sets it.
 */
package app.auth.model;

import java.util.Date;
import java.util.UUID;

/**
 * Inbox message as the server sends it (MESSAGE); the header image is Base64 text.
 */
public class Message {

    private UUID id;
    private String title;
    private String body;
    private String sender;
    /**
     * getDate and setDate pass the Date object itself, not a copy, so changing that Date after
     * either call also changes this message's date.
     */
    private Date date;
    private StartupMode type;
    private String headerImage;

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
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

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public StartupMode getType() {
        return type;
    }

    public void setType(StartupMode type) {
        this.type = type;
    }

    public String getHeaderImage() {
        return headerImage;
    }
}
