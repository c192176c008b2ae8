// Stand-in for the Google Maps SDK (see com.google.android.gms.maps.GoogleMap): a placed marker.
package com.google.android.gms.maps.model;

public final class Marker {
    public Marker() {
    }
}
