/*
 * Reads Terminal.TerminalType from a JSON number, finding the constant through getByNumber rather
 * than by its name.
 */
package com.landavia.planetmobile.android.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import terminal.availability.Terminal;

import java.lang.reflect.Type;

/**
 * gson JsonDeserializer for class <b>Terminal.TerminalType</b>.
 */
public class NumberEnumDeserializer implements JsonDeserializer<Terminal.TerminalType> {

	@Override
	public Terminal.TerminalType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// getAsInt needs a number or a numeric string and throws for anything else.
		return Terminal.TerminalType.getByNumber(json.getAsInt());
	}
}
