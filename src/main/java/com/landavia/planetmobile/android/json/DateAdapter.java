package com.landavia.planetmobile.android.json;

import c.c.b.j;
import c.c.b.k;
import c.c.b.l;
import c.c.b.q;
import c.c.b.r;
import c.c.b.s;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Serializes and deserializes <code>Date</code> objects
 * using number of milliseconds since 01/01/1970.
 */
public class DateAdapter implements s<Date>, k<Date> {

	@Override
	public Date a(l json, Type typeOfT, j context) {
		return new Date(json.h().i());
	}

	@Override
	public l b(Date src, Type typeOfSrc, r context) {
		// Written as a JSON number of epoch milliseconds. For example, one second after the epoch
		// becomes 1000.
		return new q(src.getTime());
	}

}
