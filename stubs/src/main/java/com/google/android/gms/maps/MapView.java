// Stand-in for the Google Maps SDK (see GoogleMap): a map view that shows an empty frame.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import stubs.StubSupport;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty, unlike the Maps SDK, whose MapView needs these lifecycle calls forwarded.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Calls back on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        StubSupport.onMain(() -> callback.onMapReady(map));
    }
}
