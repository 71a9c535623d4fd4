/*
 * Holds a single MessagingClientEvent in an immutable object created through ProtoEventBuilder.
 * toByteArray serializes it with ProtoEncoder, which takes field numbers from the @Protobuf
 * annotations on the getters.
 */
package com.google.firebase.messaging.proto;

import com.google.android.gms.internal.firebase_messaging.ProtoEncoder;
import com.google.android.gms.internal.firebase_messaging.Protobuf;

public final class ProtoEvent {
  /**
   * Built without calling setEvent, so its event is null.
   */
  private static final ProtoEvent DEFAULT_INSTANCE =
      builder().build();
  private final com.google.firebase.messaging.proto.MessagingClientEvent event;

  public static ProtoEvent.ProtoEventBuilder builder() {
    return new ProtoEvent.ProtoEventBuilder();
  }

  public static final class ProtoEventBuilder {
    private com.google.firebase.messaging.proto.MessagingClientEvent event = null;

    ProtoEventBuilder() {}

    public ProtoEvent.ProtoEventBuilder setEvent(com.google.firebase.messaging.proto.MessagingClientEvent event) {
      this.event = event;
      return this;
    }

    public ProtoEvent build() {
      return new ProtoEvent(
          event);
    }
  }

  ProtoEvent(com.google.firebase.messaging.proto.MessagingClientEvent event) {
    this.event = event;
  }

  /**
   * Tag 1 makes the event field number 1 in the bytes produced by toByteArray.
   */
  @Protobuf(
      tag = 1
  )
  public com.google.firebase.messaging.proto.MessagingClientEvent getEvent() {
    return event;
  }

  public byte[] toByteArray() {
    return ProtoEncoder.encode(this);
  }
}
