/*
 * Converts message rows between their stored form, where id, type and status are strings, and
 * MessageItem, where they are a UUID and two enums. toMessage parses those strings, and toRecord
 * writes them back with toString() and name(), so a record made by toRecord parses again through
 * toMessage. toMessages maps a whole list and then sorts it; toUuids parses a list of id strings.
 */
package com.landavia.planetmobile.android.database.model;

import app.auth.model.StartupMode;

import com.landavia.planetmobile.android.messages.MessageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public abstract class MessageMapper {
    public static List<MessageItem> toMessages(List<MessageRecord> records) {
        List<MessageItem> items = new ArrayList<>();
        for (MessageRecord rec : records) {
            items.add(toMessage(rec));
        }
        // Sorting runs once, after every record is mapped, and uses MessageItem's own natural
        // order; an empty input gives an empty list.
        Collections.sort(items);
        return items;
    }

    public static List<UUID> toUuids(List<String> records) {
        List<UUID> items = new ArrayList<>();
        for (String rec : records) {
            // UUID.fromString throws IllegalArgumentException on a malformed id, which aborts the
            // whole list instead of skipping that entry.
            items.add(UUID.fromString(rec));
        }
        return items;
    }

    public static MessageItem toMessage(MessageRecord record) {
        MessageItem item = new MessageItem();
        // A malformed id fails here, before any other field is copied.
        item.setId(UUID.fromString(record.getId()));
        item.setType(StartupMode.fromString(record.getType()));
        item.setStatus(MessageItem.MessageStatus.fromString(record.getStatus()));
        item.setSender(record.getSender());
        item.setTitle(record.getTitle());
        item.setBody(record.getBody());
        item.setDate(record.getDate());
        return item;
    }

    public static MessageRecord toRecord(MessageItem item) {
        MessageRecord record = new MessageRecord();
        record.setId(item.getId().toString());
        // name() gives the constant's exact declared name, which toMessage turns back through
        // StartupMode.fromString.
        record.setType(item.getType().name());
        record.setStatus(item.getStatus().name());
        record.setSender(item.getSender());
        record.setTitle(item.getTitle());
        record.setBody(item.getBody());
        record.setDate(item.getDate());
        return record;
    }
}
