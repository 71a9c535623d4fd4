package com.landavia.planetmobile.android.json;

import android.util.Base64;

import c.c.b.j;
import c.c.b.k;
import c.c.b.l;
import c.c.b.q;
import c.c.b.r;
import c.c.b.s;

import java.lang.reflect.Type;

/**
 * Handles bytes encoded as base64 on conversion from/to JSON.
 */
public class Base64ByteArrayAdapter implements s<byte[]>, k<byte[]> {

	@Override
	public l b(byte[] src, Type typeOfSrc, r context) {
		// NO_WRAP puts the Base64 text on one line with no newline characters, and decoding uses
		// the same flag.
		return new q(Base64.encodeToString(src, Base64.NO_WRAP));
	}

	@Override
	public byte[] a(l json, Type typeOfT, j context) {
		return Base64.decode(json.k(), Base64.NO_WRAP);
	}
}
