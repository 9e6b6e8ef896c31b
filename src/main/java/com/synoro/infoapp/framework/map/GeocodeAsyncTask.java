package com.synoro.infoapp.framework.map;

import android.location.Geocoder;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.List;

/**
 * Fills in missing coordinates off the UI thread and then notifies the listener.
 */
class GeocodeAsyncTask extends AsyncTask<Void, Void, Void> {
    private final GeocodingCompleteListener _listener;
    private final List<Address> _addresses;
    private final Geocoder _geocoder;

    public interface GeocodingCompleteListener {
        void onGeocodingComplete(final List<Address> addresses);
    }

    GeocodeAsyncTask(final List<Address> mapAddresses,
                     final Geocoder geocoder,
                     final GeocodingCompleteListener listener) {
        _addresses = mapAddresses;
        _listener = listener;
        _geocoder = geocoder;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (final Address mapAddress : _addresses) {
            // This method requires a network, and should not be run on the UI thread.
            if (mapAddress.isMissingCoordinates()) {
                try {
                    // Geocoder.getFromLocationName blocks on network I/O, which is why it runs in
                    // doInBackground.
                    final List<android.location.Address> addresses = _geocoder.getFromLocationName(mapAddress.getText(),  1);
                    // An empty or null result leaves the address without coordinates, and no
                    // marker is drawn for it.
                    if (addresses != null && addresses.size() > 0) {
                        final android.location.Address gotAddr = addresses.get(0);
                        mapAddress.setLatLng(gotAddr.getLatitude(), gotAddr.getLongitude());
                    }
                } catch (final IOException e) {
                    // Ignore network errors. Just means we won't get a location
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Void result) {
        // Called even when nothing was geocoded, since the addresses that came with coordinates
        // get their markers only here.
        _listener.onGeocodingComplete(_addresses);
    }
}
