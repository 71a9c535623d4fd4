/*
 * Maps java.util.Date to and from a JSON number of epoch milliseconds, so no time zone or text
 * format is involved.
 */
package com.landavia.planetmobile.android.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Serializes and deserializes <code>Date</code> objects
 * using number of milliseconds since 01/01/1970.
 */
public class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// The element must be a primitive, because getAsJsonPrimitive throws IllegalStateException
		// on an object or array; a value of 0 gives the epoch itself.
		return new Date(json.getAsJsonPrimitive().getAsLong());
	}

	@Override
	public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
		// getTime keeps millisecond precision and writes it as a long.
		return new JsonPrimitive(src.getTime());
	}

}
