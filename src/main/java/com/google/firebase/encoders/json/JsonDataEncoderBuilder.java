/*
 * Builds a DataEncoder that writes objects as JSON, choosing per class between object encoders,
 * which write fields, and value encoders, which write one value. registerEncoder keeps the two
 * maps disjoint, and the constructor preloads value encoders for String, Boolean and Date. Classes
 * with no entry go to a fallback that throws. Each encode call hands the current maps, the
 * fallback and the null flag to a new JsonValueObjectEncoderContext, adds the object, then closes
 * the context.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import java.util.TimeZone;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Can be used to build instances of {@link DataEncoder} that encode data in JSON. */
public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {
  /**
   * Fallback for types with no registered encoder: it writes nothing and fails with the class's
   * canonical name.
   */
  private static final ObjectEncoder<Object> defaultEncoder =
      (value, context) -> {
        throw new EncodingException(
            "Couldn't find encoder for type " + value.getClass().getCanonicalName());
      };
  private static final ValueEncoder<String> stringEncoder = (value, context) -> context.add(value);
  private static final ValueEncoder<Boolean> booleanEncoder = (value, context) -> context.add(value);
  private static final Iso8601DateEncoder dateEncoder = new Iso8601DateEncoder();

  private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
  private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
  private ObjectEncoder<Object> fallbackEncoder = defaultEncoder;
  private boolean ignoreNullValues = false;

  /**
   * The defaults go in through registerEncoder, so a later registration for String, Boolean or
   * Date replaces them.
   */
  public JsonDataEncoderBuilder() {
    registerEncoder(String.class, stringEncoder);
    registerEncoder(Boolean.class, booleanEncoder);
    registerEncoder(Date.class, dateEncoder);
  }

  public DataEncoder build() {
    // The returned encoder reads the builder's fields on every call, not at build(). Registrations
    // or ignoreNullValues changes made after build() still reach it.
    return new DataEncoder() {
      @Override
      public String encode(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
          encode(obj, stringWriter);
        } catch (IOException e) {
          // should not happen on a StringWriter
        }
        return stringWriter.toString();
      }

      @Override
      public void encode(Object obj, Writer writer) throws IOException {
        // A fresh context is made per call, so separate encode calls never share writer state.
        JsonValueObjectEncoderContext encoderContext = new JsonValueObjectEncoderContext(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
        encoderContext.add(obj, false);
        encoderContext.close();
      }
    };
  }

  public JsonDataEncoderBuilder configure(Configurator configurator) {
    configurator.configure(this);
    return this;
  }

  /**
   * Configures the builder to ignore fields with null values. The default behavior is to encode
   * null values.
   */
  public JsonDataEncoderBuilder ignoreNullValues(boolean ignoreNullValues) {
    this.ignoreNullValues = ignoreNullValues;
    return this;
  }

  @Override
  public <T> JsonDataEncoderBuilder registerEncoder(
      Class<T> clazz, ObjectEncoder<? super T> encoder) {
    objectEncoders.put(clazz, encoder);
    // Removing the class from the value map means each class has at most one encoder. Registering
    // the same class twice keeps the last one.
    valueEncoders.remove(clazz);
    return this;
  }

  @Override
  public <T> JsonDataEncoderBuilder registerEncoder(
      Class<T> clazz, ValueEncoder<? super T> encoder) {
    valueEncoders.put(clazz, encoder);
    // Mirror of the object-encoder overload: the class leaves the object map so the value encoder
    // is the one used.
    objectEncoders.remove(clazz);
    return this;
  }

  private static final class Iso8601DateEncoder implements ValueEncoder<Date> {
    private static final DateFormat dateFormat;

    static {
      // The format has millisecond precision and a literal Z. The zone is set to UTC below, so
      // that Z holds whatever the device zone is, and Locale.US keeps the digits ASCII.
      dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Date date, ValueEncoderContext context) throws IOException {
      context.add(dateFormat.format(date));
    }
  }
}
