// Stand-in for Google AdMob (the ad service can't be had): a plain stand-in; every ad request
// reports no fill (see InterstitialAd).
package com.google.android.gms.ads;

import android.content.Context;

import stubs.StubSupport;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Only stores the context; unlike AdMob's initialize, no SDK setup runs.
     */
    public static void initialize(Context context) {
        StubSupport.setContext(context);
    }
}
