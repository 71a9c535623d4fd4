package com.landavia.planetmobile.android.json;

import c.c.b.j;
import c.c.b.k;
import c.c.b.l;

import terminal.availability.Terminal;

import java.lang.reflect.Type;

/**
 * gson JsonDeserializer for class <b>Terminal.TerminalType</b>.
 */
public class NumberEnumDeserializer implements k<Terminal.TerminalType> {

	@Override
	public Terminal.TerminalType a(l json, Type typeOfT, j context) {
		// The constant is chosen by its number through getByNumber, not by its name.
		return Terminal.TerminalType.getByNumber(json.b());
	}
}
