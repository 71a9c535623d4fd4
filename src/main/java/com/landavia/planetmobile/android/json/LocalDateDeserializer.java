/*
 * Reads a LocalDate from a JSON string with a four-digit year and a two-digit month and day,
 * separated by dashes; it handles the incoming direction only.
 */
package com.landavia.planetmobile.android.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.lang.reflect.Type;

/**
 * Deserializes Java 8 <code>LocalDate</code> objects using
 * "yyyy-MM-dd" format.
 */
public class LocalDateDeserializer implements JsonDeserializer<LocalDate> {

	@Override
	public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// A new formatter is built on every call; text that does not match the pattern makes parse
		// throw DateTimeParseException.
		return LocalDate.parse(json.getAsString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
	}
}
