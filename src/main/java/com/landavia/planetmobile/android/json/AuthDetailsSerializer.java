package com.landavia.planetmobile.android.json;

import app.payment.model.PinDetails;

import c.c.b.l;
import c.c.b.o;
import c.c.b.r;
import c.c.b.s;

import java.lang.reflect.Type;

/**
 * gson JsonSerializer for <code>PinDetails</code> objects.
 */
public class AuthDetailsSerializer implements s<PinDetails> {

	/**
	 * Serializes PinDetails to JsonElement.
	 */
	@Override
	public l b(PinDetails src, Type typeOfSrc, r context) {
		// Every getter is dereferenced, so all four values must be non-null. The three enums are
		// written by name(), which makes the constant names the wire values.
		final o jsonObject = new o();
		jsonObject.u("authMethod", src.getAuthMethod().name());
		jsonObject.u("pinBlock", src.getPinBlock());
		jsonObject.u("pinBlockType", src.getPinBlockType().name());
		jsonObject.u("rejectReason", src.getRejectReason().name());
		return jsonObject;
	}

}
