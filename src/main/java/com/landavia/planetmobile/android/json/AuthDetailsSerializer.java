/*
 * Turns a PinDetails into a flat JSON object with four properties: the pin block as given and
 * three enum values written by their constant names. gson calls serialize when this serializer is
 * registered for PinDetails.
 */
package com.landavia.planetmobile.android.json;

import app.payment.model.PinDetails;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * gson JsonSerializer for <code>PinDetails</code> objects.
 */
public class AuthDetailsSerializer implements JsonSerializer<PinDetails> {

	/**
	 * Serializes PinDetails to JsonElement.
	 */
	@Override
	public JsonElement serialize(PinDetails src, Type typeOfSrc, JsonSerializationContext context) {
		final JsonObject jsonObject = new JsonObject();
		// Each of the three name() calls throws NullPointerException when its getter returns null,
		// so those values are never written as JSON null.
		jsonObject.addProperty("authMethod", src.getAuthMethod().name());
		jsonObject.addProperty("pinBlock", src.getPinBlock());
		jsonObject.addProperty("pinBlockType", src.getPinBlockType().name());
		jsonObject.addProperty("rejectReason", src.getRejectReason().name());
		return jsonObject;
	}

}
