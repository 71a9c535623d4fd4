package com.landavia.planetmobile.android.json;

import c.c.b.j;
import c.c.b.k;
import c.c.b.l;

import j$.time.LocalDateTime;
import j$.time.format.DateTimeFormatter;

import java.lang.reflect.Type;

/**
 * Deserializes Java 8 <code>LocalDateTime</code> objects
 * using "yyyy-MM-dd'T'HH:mm:ss" format.
 */
public class LocalDateTimeDeserializer implements k<LocalDateTime> {

	@Override
	public LocalDateTime a(l json, Type typeOfT, j context) {
		// Seconds are required, and no fraction, offset or zone is accepted. Any other shape
		// throws DateTimeParseException.
		return LocalDateTime.parse(json.k(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
	}
}
