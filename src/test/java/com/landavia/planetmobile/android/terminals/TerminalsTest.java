/*
 * Robolectric tests for the terminals map screen: markers and clustering, the sliding details and
 * filter panel, own position with distance and navigation, address search, and the opening-hours
 * text. State is read from the activity's marker cluster manager. items gives every terminal the
 * clustering algorithm holds, while markerTitles gives only those drawn as single markers, so a
 * terminal inside a cluster is in the first set but not the second. tap calls the map's click
 * listener by reflection, and assertPanel draws frames so that the panel's slide settles before
 * its state is checked.
 */
package com.landavia.planetmobile.android.terminals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import bankstub.Media;
import terminal.availability.Terminal;
import terminal.availability.TerminalAvailability;

public class TerminalsTest extends AppTestBase {

    /**
     * Names are compared as sorted sets, so their order here does not matter.
     */
    private static final Set<String> NEAR_DEFAULT = set("ATM Marszalkowska", "Deposit Centrum", "ATM Plac Bankowy",
            "ATM Dworzec Centralny 1", "ATM Dworzec Centralny 2", "Deposit Dworzec Centralny", "ATM Dworzec Centralny Duo");

    /** T1: from the bottom bar, the terminals near the map's start are markers (the four at the station one cluster); a tap opens the panel with its details and hours; the slide-down button closes it, the filters button opens it. */
    @Test
    public void t1_nearbyTerminalsAsClusteredMarkersWithDetails() throws Exception {
        Activity cards = registerAndLogin();
        cards.findViewById(R.id.menu_terminals).performClick();
        TerminalsActivity terminals = next(cards, TerminalsActivity.class);
        // Seven terminals lie near the start: three are drawn singly and the four at the station
        // make the one cluster, so markerTitles holds three names while items holds all seven.
        waitUntil(() -> terminals.markers != null && terminals.markers.getClusterMarkerCollection().getMarkers().size() == 1
                && markerTitles(terminals).equals(set("ATM Marszalkowska", "Deposit Centrum", "ATM Plac Bankowy")));
        assertEquals(NEAR_DEFAULT, items(terminals));

        tap(terminals, "Deposit Centrum");
        waitUntil(() -> terminals.findViewById(R.id.terminal_details).isShown());
        assertEquals(Arrays.asList("Deposit machine", "Zlota 59,", "00-120 Warszawa", "Office building lobby",
                "Mon - Fri: 7:00 - 21:00\nSat: 9:00 - 15:00\nSun: Closed\n", "Navigate"),
                texts(terminals.findViewById(R.id.terminal_details)));
        assertFalse("no own position, no navigation", terminals.findViewById(R.id.button_navigate).isEnabled());

        // the panel as drawn: open on the first tap, closed by the slide-down button, open again with the filters
        assertPanel(terminals, PanelState.EXPANDED);
        click(terminals, R.id.btn_slide_down);
        assertPanel(terminals, PanelState.COLLAPSED);
        click(terminals, R.id.btn_filters_show);
        assertPanel(terminals, PanelState.EXPANDED);
        assertTrue(terminals.findViewById(R.id.filters).isShown());
        click(terminals, R.id.btn_slide_down);
        assertPanel(terminals, PanelState.COLLAPSED);
    }

    /** Draws the screen's frames as Android does (the panel settles its slide while it is drawn), then checks the panel. */
    private static void assertPanel(TerminalsActivity terminals, PanelState expected) {
        View screen = terminals.getWindow().getDecorView();
        // Sixty frames of 16 ms each, 960 ms in all, give the slide time to settle.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // The screen must already be laid out, since a zero width or height makes createBitmap
            // throw.
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertEquals(expected, terminals.slidingLayout.getPanelState());
    }

    /** A filter checked in the panel reloads the terminals when the panel closes: only ATMs stay. */
    @Test
    public void filterNarrowsTerminals() {
        // Started directly with an empty intent, with no registration or login first, since only
        // the map screen is under test.
        TerminalsActivity terminals = start(TerminalsActivity.class, new Intent());
        waitUntil(() -> terminals.markers != null && items(terminals).equals(NEAR_DEFAULT));
        terminals.findViewById(R.id.btn_filters_show).performClick();
        idle();
        assertTrue(terminals.findViewById(R.id.filters).isShown());
        // The ATM filter is checked in the panel, but the terminals reload only when the
        // slide-down button closes it.
        terminals.findViewById(R.id.terminals_filters_atms).performClick();
        idle();
        terminals.findViewById(R.id.btn_slide_down).performClick();
        // The deposit machines drop out, so five of the seven terminals remain.
        waitUntil(() -> items(terminals).equals(set("ATM Marszalkowska", "ATM Plac Bankowy",
                "ATM Dworzec Centralny 1", "ATM Dworzec Centralny 2", "ATM Dworzec Centralny Duo")));
        // three ATMs at the station are too few for a cluster
        waitUntil(() -> markerTitles(terminals).size() == 5 && terminals.markers.getClusterMarkerCollection().getMarkers().isEmpty());
    }

    /** With the location permission the map opens at the own position, the locate button gives distance and navigation, and an address found moves the map. */
    @Test
    @Config(shadows = GazetteerGeocoder.class)
    public void ownPositionAndAddressSearch() {
        // The permission and a GPS fix are set before the activity starts, so the map opens at the
        // simulated position, where ATM Rynek is the only terminal near.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.0647);
        here.setLongitude(19.9450);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);

        TerminalsActivity terminals = start(TerminalsActivity.class, new Intent());
        waitUntil(() -> terminals.markers != null && markerTitles(terminals).equals(set("ATM Rynek")));
        terminals.findViewById(R.id.button_current_location).performClick();
        idle();
        tap(terminals, "ATM Rynek");
        waitUntil(() -> terminals.findViewById(R.id.terminal_details).isShown());
        // The distance is measured from the simulated position to the terminal, whose coordinates
        // the navigation URI below carries.
        assertEquals("644 m away", ((android.widget.TextView) terminals.findViewById(R.id.tv_distance)).getText().toString());
        terminals.findViewById(R.id.button_navigate).performClick();
        // The geo URI gives the coordinates with six decimals twice and puts the title,
        // URL-encoded, in the query label.
        assertEquals("geo:50.061700,19.937300?q=50.061700,19.937300%20(ATM%20Rynek)",
                shadowOf(terminals).getNextStartedActivity().getDataString());

        // The address resolves only because it is put in GazetteerGeocoder.PLACES. Its point is
        // near the default start, so the search must bring back every NEAR_DEFAULT terminal.
        GazetteerGeocoder.PLACES.put("Plac Bankowy, Warszawa", new double[] {52.2440, 21.0010});
        search(terminals, "Plac Bankowy, Warszawa");
        waitUntil(() -> items(terminals).containsAll(NEAR_DEFAULT));

        // A name missing from PLACES gives the listener an empty list, which the screen reports in
        // a dialog.
        search(terminals, "Atlantis");
        answer("No place was found for this address.", R.id.btn_dialog);
    }

    /** Opening hours: all week round the clock, short openings, closed days and days grouped across the week's end. */
    @Test
    public void openingHoursRules() {
        Context context = RuntimeEnvironment.getApplication();
        String day = "00:00-24:00";
        // Seven identical 00:00-24:00 days collapse into one sentence.
        assertEquals("Open 24 hours, 7 days a week", hours(context, day, day, day, day, day, day, day));
        // Friday's 10:00-11:00 shows as Not available and Sunday's empty string as Closed. The
        // five equal days join as Mon - Thu, Sat.
        assertEquals("Mon - Thu, Sat: 8:00 - 16:00\nFri: Not available\nSun: Closed\n",
                hours(context, "08:00-16:00", "08:00-16:00", "08:00-16:00", "08:00-16:00", "10:00-11:00", "08:00-16:00", ""));
        // Friday to Monday are grouped across the week's end, and two ranges on one day are joined
        // with a comma.
        assertEquals("Mon, Fri - Sun: 6:00 - 7:15, 19:00 - 24:00\nTue - Thu: Closed\n",
                hours(context, "06:00-07:15,19:00-24:00", "", "", "", "06:00-07:15,19:00-24:00",
                        "06:00-07:15,19:00-24:00", "06:00-07:15,19:00-24:00"));
    }

    /** The app's text for the week's opening hours, sent as the bank encodes them. */
    private static String hours(Context context, String... week) {
        Terminal terminal = new Terminal();
        // The seven strings are given Monday first, as the expected texts show, and
        // TerminalAvailability reads back what Media.weekHours encodes from them.
        terminal.clientAccess = TerminalAvailability.forLongs(Media.weekHours(Arrays.asList(week)));
        return TerminalAvailabilityFormatter.formatOpeningHours(context, terminal);
    }

    private void search(TerminalsActivity terminals, String address) {
        EditText bar = terminals.findViewById(R.id.et_search_bar);
        bar.setText(address);
        // The search is started by the keyboard's search action, so that is what the test sends.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Taps a terminal's marker on the map (the stand-in map draws nothing, so its click listener is called). */
    private void tap(TerminalsActivity terminals, String title) {
        try {
            // The map and its listener are private fields read by reflection. A renamed field
            // fails the test through the AssertionError below.
            Field mapField = TerminalsActivity.class.getDeclaredField("map");
            mapField.setAccessible(true);
            Field listenerField = GoogleMap.class.getDeclaredField("markerClickListener");
            listenerField.setAccessible(true);
            GoogleMap.OnMarkerClickListener listener = (GoogleMap.OnMarkerClickListener) listenerField.get(mapField.get(terminals));
            // Only markers drawn singly are searched, so a terminal inside a cluster can't be
            // tapped this way and ends in the no-marker error.
            for (Marker marker : terminals.markers.getMarkerCollection().getMarkers()) {
                if (title.equals(marker.getTitle())) {
                    listener.onMarkerClick(marker);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no marker " + title);
    }

    private static Set<String> items(TerminalsActivity terminals) {
        Set<String> names = new TreeSet<>();
        // A TreeSet keeps the titles sorted and drops duplicates, so two items with the same title
        // count once.
        terminals.markers.getAlgorithm().getItems().forEach(item -> names.add(item.getTitle()));
        return names;
    }

    private static Set<String> markerTitles(TerminalsActivity terminals) {
        Set<String> titles = new TreeSet<>();
        terminals.markers.getMarkerCollection().getMarkers().forEach(marker -> titles.add(marker.getTitle()));
        return titles;
    }

    private static Set<String> set(String... names) {
        return new TreeSet<>(Arrays.asList(names));
    }
}
