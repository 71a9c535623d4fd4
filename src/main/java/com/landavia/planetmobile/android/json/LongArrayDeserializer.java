package com.landavia.planetmobile.android.json;

import c.c.b.i;
import c.c.b.j;
import c.c.b.k;
import c.c.b.l;

import java.lang.reflect.Type;

import terminal.availability.TerminalAvailability;

/**
 * gson JsonDeserializer for class <b>TerminalAvailability</b>.
 */
public class LongArrayDeserializer implements k<TerminalAvailability> {

	@Override
	public TerminalAvailability a(l json, Type typeOfT, j context) {

		i jsonArrayElement = json.f().y("long");

		// When the lookup under "long" gives null, the result is null rather than an availability
		// built from an empty array.
		if (jsonArrayElement == null) {
			return null;
		}

		// The array is sized from the element count, so three elements fill slots 0 to 2.
		final long[] longArray = new long[jsonArrayElement.size()];
		int index = 0;
		for (l element : jsonArrayElement) {
			longArray[index++] = element.i();
		}

		return TerminalAvailability.forLongs(longArray);
	}

}
