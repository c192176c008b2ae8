// Stand-in for the Google Maps SDK (see GoogleMap): there is nothing to load.
package com.google.android.gms.maps;

import android.content.Context;

import stubs.StubSupport;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Answers ConnectionResult.SUCCESS (0). */
    public static int initialize(Context context) {
        StubSupport.setContext(context);
        // Always 0, without checking Play services.
        return 0;
    }
}
