// Stand-in for Google Play services' fused location (the device's Play services are absent): the
// last location answers Android's own LocationManager last known location (GPS, then network,
// then fused provider; null if none has one), on the main thread.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

import java.util.List;

import stubs.StubSupport;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Unlike Play services, which answers from its own fused estimate, this computes nothing and
     * asks for no new fix; it only reads the fixes LocationManager already holds.
     */
    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> providers = manager.getAllProviders();
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
                Location location = providers.contains(provider) ? manager.getLastKnownLocation(provider) : null;
                if (location != null) return StubSupport.resultOnMain(location);
            }
        } catch (SecurityException e) {
            return StubSupport.failureOnMain(e);
        }
        return StubSupport.resultOnMain(null);
    }
}
