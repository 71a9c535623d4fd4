/*
 * Reads a LocalDateTime from a JSON string with a literal T between date and time, to whole
 * seconds and with no zone or offset.
 */
package com.landavia.planetmobile.android.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.lang.reflect.Type;

/**
 * Deserializes Java 8 <code>LocalDateTime</code> objects
 * using "yyyy-MM-dd'T'HH:mm:ss" format.
 */
public class LocalDateTimeDeserializer implements JsonDeserializer<LocalDateTime> {

	@Override
	public LocalDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// The pattern has no fraction or offset part, so input carrying milliseconds or a trailing
		// Z fails with DateTimeParseException.
		return LocalDateTime.parse(json.getAsString(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
	}
}
