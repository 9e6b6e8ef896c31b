// Stand-in for the Google Maps SDK's CameraUpdate: a change that moveCamera applies to a camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition camera);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
