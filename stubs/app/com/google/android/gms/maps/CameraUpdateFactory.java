// Stand-in for the Google Maps SDK's CameraUpdateFactory, on the Web Mercator projection of 256-pixel tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(camera -> new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing));
    }

    /** Centres the bounds and takes the largest zoom at which they fit width x height pixels, less padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        double north = mercatorY(bounds.northeast.latitude), south = mercatorY(bounds.southwest.latitude);
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360d;
        double latSpan = (north - south) / (2 * Math.PI);
        double zoomX = log2((width - 2 * padding) / 256d / lngSpan);
        double zoomY = log2((height - 2 * padding) / 256d / latSpan);
        float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh((north + south) / 2))),
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
        // Tilt and bearing are kept from the current camera here, whereas the Maps SDK's
        // newLatLngBounds gives a camera whose tilt and bearing are 0.
        return new CameraUpdate(camera -> new CameraPosition(centre, zoom, camera.tilt, camera.bearing));
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(rad) + 1 / Math.cos(rad));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
