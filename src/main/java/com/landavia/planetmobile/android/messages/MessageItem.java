package com.landavia.planetmobile.android.messages;

import app.auth.model.Message;

import java.util.Objects;

/**
 * Message item class extends Message model which adds the message status parameter.
 */
public class MessageItem extends Message implements Comparable<MessageItem> {

    private MessageStatus status;

    public MessageItem() {
        super();
    }

    /**
     * Only the listed fields are carried over; the header image is saved separately as a file
     * named by the id.
     */
    public MessageItem(Message message, MessageStatus status) {
        setId(message.getId());
        setBody(message.getBody());
        setDate(message.getDate());
        setSender(message.getSender());
        setTitle(message.getTitle());
        setType(message.getType());
        this.status = status;
    }

    /**
     * Newest first. Both dates must be non-null.
     */
    @Override
    public int compareTo(MessageItem other) {
        /* sort from new -> old items */
        return other.getDate().compareTo(getDate());
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    /**
     * Equality uses the id alone, so status and content are ignored. hashCode uses the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof MessageItem)) {
            return false;
        }

        Message other = (MessageItem) o;
        return getId().equals(other.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }

    public enum MessageStatus {

        /* just fetched, not yet read */
        NEW,

        /* message read */
        READ,

        /* message deleted */
        DELETED;

        /**
         * Returns MessageStatus by string
         * @param status - String status value
         * @return MessageStatus
         */
        public static MessageStatus fromString(String status) {
            // Case-insensitive. Unknown names throw IllegalArgumentException, and null throws
            // NullPointerException.
            return valueOf(status.toUpperCase());
        }
    }
}
