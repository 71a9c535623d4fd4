/*
 * Converts byte arrays to and from a single JSON string in Base64, using Android's Base64 with
 * NO_WRAP in both directions.
 */
package com.landavia.planetmobile.android.json;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Handles bytes encoded as base64 on conversion from/to JSON.
 */
public class Base64ByteArrayAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

	@Override
	public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
		// NO_WRAP keeps the whole encoding on one line; for example, the bytes 0x01 0x02 0x03
		// become "AQID".
		return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
	}

	@Override
	public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// Text that is not valid Base64 makes decode throw IllegalArgumentException.
		return Base64.decode(json.getAsString(), Base64.NO_WRAP);
	}
}
