// Stand-in for the device's geocoding service in tests (absent here): answers from the places a test names.
package com.landavia.planetmobile.android.terminals;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The device's geocoding service (absent here) for the tests: answers from the places a test names. */
@Implements(Geocoder.class)
public class GazetteerGeocoder {

    static final Map<String, double[]> PLACES = new HashMap<>();

    @Implementation
    protected void getFromLocationName(String name, int maxResults, double lowerLeftLatitude, double lowerLeftLongitude,
                                       double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        double[] place = PLACES.get(name);
        if (place != null && found.size() < maxResults
                && place[0] >= lowerLeftLatitude && place[0] <= upperRightLatitude
                && place[1] >= lowerLeftLongitude && place[1] <= upperRightLongitude) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(place[0]);
            address.setLongitude(place[1]);
            found.add(address);
        }
        listener.onGeocode(found);
    }
}
