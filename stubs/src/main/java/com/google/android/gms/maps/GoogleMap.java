// Stand-in for the Google Maps SDK (its renderer lives in Google Play services, absent here): a
// plain stand-in that draws no tiles. It logs each marker, camera move and clear (Log tag
// "GoogleMapStub") so a run can see them, and tells the camera-idle listener after each move.
package com.google.android.gms.maps;

import android.util.Log;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import stubs.StubSupport;

public final class GoogleMap {
    static final String TAG = "GoogleMapStub";
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap() {
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public Marker addMarker(MarkerOptions options) {
        Log.i(TAG, "addMarker " + options.getPosition());
        return new Marker();
    }

    public void moveCamera(CameraUpdate update) {
        Log.i(TAG, "moveCamera " + update);
        StubSupport.onMain(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public void clear() {
        // Only logs, where the Maps SDK removes every marker and overlay from the map.
        Log.i(TAG, "clear");
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag, while the Maps SDK throws SecurityException without location
        // permission.
        myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }
}
