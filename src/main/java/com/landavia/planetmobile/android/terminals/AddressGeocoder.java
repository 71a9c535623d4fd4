/*
 * Turns a free-text place name into map coordinates with the platform Geocoder. It returns the
 * first match, or null when nothing is found or the lookup fails.
 */
package com.landavia.planetmobile.android.terminals;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

public final class AddressGeocoder {

	private static final String LOG_TAG = AddressGeocoder.class.getSimpleName();

	/**
	 * Looks up the location name within a fixed latitude/longitude bounding box.
	 *
	 * @return Location on map representing the location name.
	 */
	public static LatLng geocodeAddress(Context context, String locationName) {
		LatLng location = null;

		Geocoder geocoder = new Geocoder(context);
		try {
			// Asks for at most one result, limited to the box with lower-left corner at latitude
			// 49, longitude 14.11666667 and upper-right corner at latitude 54.83333333, longitude
			// 24.15.
			List<Address> addresses = geocoder.getFromLocationName(locationName, 1, 49, 14.11666667, 54.83333333, 24.15);
			if (addresses != null && !addresses.isEmpty()) {
				location = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
			}
		} catch (IOException e) {
			// An I/O failure is only logged, so location stays null and the caller receives null.
			Log.e(LOG_TAG, "Failed to get address for location: " + locationName, e);
		}

		return location;
	}


}
