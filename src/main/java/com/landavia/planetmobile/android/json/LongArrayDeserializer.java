/*
 * Builds a TerminalAvailability from a JSON object whose "long" property holds an array of
 * numbers. It copies them into a long[] and hands that to TerminalAvailability.forLongs.
 */
package com.landavia.planetmobile.android.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import terminal.availability.TerminalAvailability;

/**
 * gson JsonDeserializer for class <b>TerminalAvailability</b>.
 */
public class LongArrayDeserializer implements JsonDeserializer<TerminalAvailability> {

	@Override
	public TerminalAvailability deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

		JsonArray jsonArrayElement = json.getAsJsonObject().getAsJsonArray("long");

		// A missing "long" property yields null rather than an availability built from an empty
		// array.
		if (jsonArrayElement == null) {
			return null;
		}

		final long[] longArray = new long[jsonArrayElement.size()];
		int index = 0;
		for (JsonElement element : jsonArrayElement) {
			// Elements are copied in array order, so [3, 5] becomes {3, 5}; an element that is not
			// a number makes getAsLong throw.
			longArray[index++] = element.getAsLong();
		}

		return TerminalAvailability.forLongs(longArray);
	}

}
