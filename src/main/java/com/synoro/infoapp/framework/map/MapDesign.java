/*
 * Shows a list of addresses twice: as rows in a table and as markers on a small map with every
 * gesture turned off. setupMap creates the MapView, asks for the map asynchronously and creates a
 * Geocoder only when some address lacks coordinates. onMapReady then either places markers at once
 * or starts a GeocodeAsyncTask, which fills coordinates into the same Address objects and calls
 * back onGeocodingComplete to place them. The addresses list is shared by all these steps and is
 * changed in place by the background task.
 */
package com.synoro.infoapp.framework.map;

import android.content.Context;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.synoro.infoapp2.databinding.MapBinding;
import com.synoro.infoapp2.databinding.TableRowBinding;
import com.synoro.infoapp2.databinding.TextBinding;

import java.util.List;

public class MapDesign implements GeocodeAsyncTask.GeocodingCompleteListener,
                                      OnMapReadyCallback {
    /**
     * Upper bound on zoom after fitting the markers, so a single marker or markers close together
     * are not shown at the closest zoom level.
     */
    private static final int MAX_MAP_ZOOM = 15;

    private final List<Address> addressesToMap;
    private Geocoder geocoder;
    /**
     * Null until onMapReady; setMarkersOnMap does nothing before then.
     */
    private GoogleMap map;

    public MapDesign(final List<Address> addressesToMap) {
        this.addressesToMap = addressesToMap;
    }

    public void setupTable(final TableLayout addressesTable, final LayoutInflater inflater) {
        // Setup table based on how many locations we need
        boolean didAddLocation = false;

        // Width 0 with weight 1 makes each cell of a two-cell row take half the row width.
        final TableRow.LayoutParams rowParams = new TableRow.LayoutParams(0,
                                                                          ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                          1);

        for (final Address address : addressesToMap) {
            final String labelText;
            // The label is shown if present, else the text; an address with neither gets no row.
            // For example label "A" with text "B" gives two cells, while an empty label, or a
            // label equal to the text, gives one cell.
            if (address.hasLabel()) {
                labelText = address.getLabel();
            } else if (address.hasText()) {
                labelText = address.getText();
            } else {
                continue;
            }

            // see if this address has both a label and text
            final TableRowBinding tableRowBinding = TableRowBinding.inflate(inflater, addressesTable, false);
            tableRowBinding.label.setText(labelText);
            // if this address doesn't have a label, text == label
            if (!labelText.equals(address.getText())) {
                // put the text in a textview and add it to the row, then move the label
                final TextBinding textBinding = TextBinding.inflate(inflater, tableRowBinding.row, false);
                textBinding.text.setText(address.getText());
                tableRowBinding.row.addView(textBinding.text, rowParams);

                // clear the label's layout params and update with row params
                tableRowBinding.label.setLayoutParams(rowParams);
            }

            addressesTable.addView(tableRowBinding.row);
            didAddLocation = true;
        }

        // With no rows the table is removed from the layout entirely rather than left as empty
        // space.
        if (didAddLocation) {
            addressesTable.setVisibility(View.VISIBLE);
        } else {
            addressesTable.setVisibility(View.GONE);

        }
    }

    public void setupMap(final MapBinding mapBinding) {
        final TextView mapNotAvailable = mapBinding.mapNotAvailable;
        final ViewGroup mapHolder = mapBinding.mapHolder;

        final Context context = mapHolder.getContext();
        if (context == null) {
            throw new NullPointerException("No map view context");
        }

        // Without Play services no map can be drawn, so the holder stays visible only to show the
        // not-available message.
        final int isMapAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (isMapAvailable != ConnectionResult.SUCCESS) {
            mapHolder.setVisibility(View.VISIBLE);
            mapNotAvailable.setVisibility(View.VISIBLE);
            return;
        }

        // With nothing to mark the map area is hidden; this check comes after the services check,
        // so an empty list still shows the message when services are missing.
        if (addressesToMap.size() == 0) {
            mapHolder.setVisibility(View.GONE);
            return;
        }

        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // A placeholder camera; setMarkersOnMap replaces it once coordinates are known, and if
        // none are ever found the map stays here.
        final CameraPosition cameraPosition = new CameraPosition(
                new LatLng(37d, -87d),
                15f, // zoom
                45f, // tilt
                0f); // bearing: north up

        // All interaction is disabled, so the map acts as a static picture that cannot be panned,
        // zoomed, tilted or rotated.
        final GoogleMapOptions options = new GoogleMapOptions()
                .camera(cameraPosition)
                .compassEnabled(false)
                .rotateGesturesEnabled(false)
                .scrollGesturesEnabled(false)
                .tiltGesturesEnabled(false)
                .zoomControlsEnabled(false)
                .zoomGesturesEnabled(false);

        final MapView mapView = new MapView(context, options);
        mapView.setLayoutParams(layoutParams);
        mapView.setBackgroundColor(Color.TRANSPARENT);

        // A MapView created in code needs its lifecycle calls forwarded; calling onCreate and
        // onResume once here lets it load and draw, and getMapAsync later delivers the map to
        // onMapReady.
        mapView.onCreate(null);
        mapView.onResume();
        mapView.getMapAsync(this);

        // set the visibility
        mapNotAvailable.setVisibility(View.GONE);
        mapHolder.setVisibility(View.VISIBLE);

        // onMapReady treats a non-null geocoder as the signal to run background geocoding, so this
        // choice decides which path places the markers.
        if (needsGeocoding()) {
            geocoder = new Geocoder(context);
        }
        mapHolder.addView(mapView);
    }

    /**
     * Stops at the first address without coordinates; an empty list returns false.
     */
    private boolean needsGeocoding() {
        boolean needsGeocoding = false;
        for (final Address mapAddress : addressesToMap) {
            if (mapAddress.isMissingCoordinates()) {
                needsGeocoding = true;
                break;
            }
        }
        return needsGeocoding;
    }

    private void setMarkersOnMap(final List<Address> locations) {
        // Returns silently before the map exists; the geocoding task is only started from
        // onMapReady, so the map is set by the time its callback arrives.
        if (map == null) return;

        final LatLngBounds.Builder mapArea = new LatLngBounds.Builder();
        boolean didAddCoordinate = false;

        for (final Address address : locations) {
            if (address.getLatLng() != null) {
                didAddCoordinate = true;
                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(address.getLatLng());
                if (address.hasLabel()) {
                    markerOptions.title(address.getLabel());
                }
                mapArea.include(markerOptions.getPosition());
                map.addMarker(markerOptions);
            }
        }
        if (didAddCoordinate) {
            // The bounds cover every marker; the fixed 300 by 100 pixel size lets the camera be
            // fitted without waiting for the view to be laid out, with no padding.
            final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(mapArea.build(), 300, 100, 0);
            map.moveCamera(cameraUpdate);
            // One marker gives bounds of a single point, which the fit turns into a very close
            // zoom; anything past 15 is pulled back to 15.
            if (map.getCameraPosition().zoom > MAX_MAP_ZOOM) {
                map.moveCamera(CameraUpdateFactory.zoomTo(MAX_MAP_ZOOM));
            }
        }
    }

    @Override
    public void onGeocodingComplete(final List<Address> addresses) {
        setMarkersOnMap(addresses);
    }

    @Override
    public void onMapReady(final GoogleMap readyMap) {
        this.map = readyMap;
        // A null geocoder means every address already had coordinates, so markers go on straight
        // away; otherwise the task geocodes first and then calls onGeocodingComplete.
        if (geocoder == null) {
            setMarkersOnMap(addressesToMap);
        } else {
            // this will set markers on the map when it's done
            final GeocodeAsyncTask geocoderTask = new GeocodeAsyncTask(addressesToMap, geocoder, this);
            // The thread pool executor lets this task run beside other AsyncTasks instead of
            // waiting in the default serial queue.
            geocoderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
