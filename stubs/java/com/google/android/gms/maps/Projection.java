// Stand-in for Google Maps' Projection (no map is drawn here): the region a Web Mercator map of the view's size would show around the camera.
package com.google.android.gms.maps;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final VisibleRegion region;

    Projection(CameraPosition camera, View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        // A map tile is 256 dp wide; the world is 2^zoom tiles wide.
        double world = 256 * Math.pow(2, camera.zoom) * metrics.density;
        double x = (camera.target.longitude + 180) / 360;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        double dx = width / world / 2, dy = height / world / 2;
        LatLng southWest = new LatLng(latitude(y + dy), Math.max(-180, (x - dx) * 360 - 180));
        LatLng northEast = new LatLng(latitude(y - dy), Math.min(180, (x + dx) * 360 - 180));
        LatLng northWest = new LatLng(northEast.latitude, southWest.longitude);
        LatLng southEast = new LatLng(southWest.latitude, northEast.longitude);
        region = new VisibleRegion(southWest, southEast, northWest, northEast, new LatLngBounds(southWest, northEast));
    }

    private static double latitude(double y) {
        double clamped = Math.max(0, Math.min(1, y));
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * clamped))));
    }

    public VisibleRegion getVisibleRegion() {
        return region;
    }
}
