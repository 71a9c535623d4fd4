/*
 * Clusters terminal markers on a Google map and highlights the one last tapped. The constructor
 * installs a custom renderer and a pre-caching, distance-based clustering algorithm, then builds
 * two scaled icons. A tap swaps icons through selectedMarker. The renderer reads that field
 * whenever it draws an item, so a terminal whose title matches keeps the highlighted icon after
 * re-clustering.
 */
package com.landavia.planetmobile.android.terminals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.maps.android.clustering.ClusterManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.landavia.planetmobile.android.R;

import java.util.Collection;

public class TerminalClusterManager extends ClusterManager<TerminalMarkerItem> {

	/**
	 * Terminal marker icons
	 */
	protected final BitmapDescriptor markerIcon, selectedMarkerIcon;

	/**
	 * Convenience holder object to be able to reset the marker icon of currently selected marker
	 */
	protected Marker selectedMarker;

	public TerminalClusterManager(Context context, GoogleMap map) {
		super(context, map);
		// The renderer keeps a reference to this manager and reads the icon fields only when it
		// draws items, not while it is being constructed.
		TerminalRenderer terminalRenderer = new TerminalRenderer(context, map, this);
		setRenderer(terminalRenderer);
		com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator<TerminalMarkerItem> algorithm = new com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator<>(new com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm<>());
		setAlgorithm(algorithm);

		// getDimension returns pixels as a float, and the cast truncates, so 48.7 px becomes 48.
		int width =  (int)context.getResources().getDimension(R.dimen.terminal_marker_icon_width);
		int height = (int)context.getResources().getDimension(R.dimen.terminal_marker_icon_height);
		markerIcon = createMarkerIcon(context, R.drawable.ic_terminal_marker, width, height);
		selectedMarkerIcon = createMarkerIcon(context, R.drawable.ic_terminal_selected_marker, width, height);
	}

	private void resetSelectedMarker() {
		// The previous marker is only touched while getMarkerCollection().getMarkers() still contains it; otherwise it is
		// left alone.
		if (selectedMarker != null && getMarkerCollection().getMarkers().contains(selectedMarker)) {
			selectedMarker.setIcon(markerIcon);
		}
	}

	private BitmapDescriptor createMarkerIcon(Context context, int resource, int width, int height) {
		Bitmap icon = BitmapFactory.decodeResource(context.getResources(), resource);
		// Scales to exactly width by height without bilinear filtering.
		Bitmap scaledIcon = Bitmap.createScaledBitmap(icon, width, height, false);
		return BitmapDescriptorFactory.fromBitmap(scaledIcon);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// The previous marker has to be reset before selectedMarker is overwritten. Otherwise its
		// reference would be lost while it still shows the selected icon.
		resetSelectedMarker();
		selectedMarker = marker;
		marker.setIcon(selectedMarkerIcon);
		// The base ClusterManager decides whether the click is consumed.
		return super.onMarkerClick(marker);
	}

	public void setTerminals(Collection<TerminalMarkerItem> terminals) {
		// The items are added to those already held, then cluster() recomputes the clusters and
		// re-renders them.
		addItems(terminals);
		cluster();
	}

	/**
	 * Draws terminal as marker, rendering selected terminal as different icon than the rest.
	 */
	private class TerminalRenderer extends com.google.maps.android.clustering.view.DefaultClusterRenderer<TerminalMarkerItem> {

		public TerminalRenderer(Context context, GoogleMap map, TerminalClusterManager clusterManager) {
			super(context, map, clusterManager);
		}

		@Override
		protected void onBeforeClusterItemRendered(TerminalMarkerItem terminalMarkerItem, MarkerOptions markerOptions) {
			Marker selected = selectedMarker;
			// Matching is by title, which TerminalMarkerItem takes from the terminal name. This
			// lets a newly created marker for the selected terminal still get the highlighted
			// icon.
			BitmapDescriptor icon = selected != null && selected.getTitle().equals(terminalMarkerItem.getTitle()) ? selectedMarkerIcon : markerIcon;
			markerOptions.icon(icon);
			super.onBeforeClusterItemRendered(terminalMarkerItem, markerOptions);
		}
	}
}
