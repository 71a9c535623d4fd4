/*
 * Drives the support contact flow: after login, the app bar's top-right icon on the cards screen
 * opens the contact screen, and its call button must hand a dial intent to the system. The
 * expected number comes from the app's string resources, so the screen text and the tel: URI are
 * both checked against it.
 */
package com.landavia.planetmobile.android.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;

import org.junit.Test;

public class ContactTest extends AppTestBase {

    /** A8: the app bar's contact icon opens the support screen, whose call button dials the support number. */
    @Test
    public void a8_contactIconOpensSupportAndCalls() {
        Activity cards = registerAndLogin();
        cards.findViewById(R.id.button_top_right).performClick();
        ContactActivity contact = next(cards, ContactActivity.class);
        String number = contact.getString(R.string.contact_phone_number);
        assertTrue(texts(contact).toString(), texts(contact).contains(number));

        contact.findViewById(R.id.button_call).performClick();
        // Robolectric records started intents instead of opening a dialer, so the shadow yields
        // the intent to inspect.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }
}
