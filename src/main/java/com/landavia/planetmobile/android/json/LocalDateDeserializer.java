package com.landavia.planetmobile.android.json;

import c.c.b.j;
import c.c.b.k;
import c.c.b.l;

import j$.time.LocalDate;
import j$.time.format.DateTimeFormatter;

import java.lang.reflect.Type;

/**
 * Deserializes Java 8 <code>LocalDate</code> objects using
 * "yyyy-MM-dd" format.
 */
public class LocalDateDeserializer implements k<LocalDate> {

	@Override
	public LocalDate a(l json, Type typeOfT, j context) {
		// A value not in yyyy-MM-dd form, for example one that carries a time part, throws
		// DateTimeParseException.
		return LocalDate.parse(json.k(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
	}
}
