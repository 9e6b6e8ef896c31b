// Stand-in for the Google Maps SDK's GoogleMap: keeps the markers and the camera it is given; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition camera;

    GoogleMap(CameraPosition camera) {
        this.camera = camera;
    }

    /**
     * Unlike the SDK's, returns no Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }
}
