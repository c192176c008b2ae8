// Stand-in for Google Play services' fused location (the device's Play services are absent): see
// FusedLocationProviderClient.
package com.google.android.gms.location;

import android.content.Context;

import stubs.StubSupport;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        // Unlike Play services, this also stores the context in StubSupport.
        StubSupport.setContext(context);
        return new FusedLocationProviderClient(context);
    }
}
