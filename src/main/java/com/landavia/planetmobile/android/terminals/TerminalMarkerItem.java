/*
 * Adapts a terminal location into a clusterable map item. Its equality, hash and title all come
 * from its name, and its position is built lazily from lat and lng and then cached.
 */
package com.landavia.planetmobile.android.terminals;

import com.google.maps.android.clustering.ClusterItem;
import terminal.availability.Location;

import com.google.android.gms.maps.model.LatLng;

public class TerminalMarkerItem extends Location implements ClusterItem {

	private LatLng position;

	@Override
	public String getSnippet() {
		return "";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || TerminalMarkerItem.class != other.getClass()) {
			return false;
		}
		TerminalMarkerItem self = this;
		TerminalMarkerItem that = (TerminalMarkerItem) other;
		return self.name.equals(that.name);
	}

	@Override
	public String getTitle() {
		return name;
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public LatLng getPosition() {
		// Built on the first call only, so later changes to lat or lng are not reflected.
		if (position == null) {
			position = new LatLng(lat.doubleValue(), lng.doubleValue());
		}
		return position;
	}

}
