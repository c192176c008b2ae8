// Stand-in for Google AdMob (see com.google.android.gms.ads.MobileAds): every load reports no fill
// (LoadAdError code 3 "No fill.") on the main thread, so no InterstitialAd ever exists.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import stubs.StubSupport;

public abstract class InterstitialAd {
    /**
     * Unlike AdMob, which requests an ad for adUnitId and may call onAdLoaded, this ignores
     * adUnitId and adRequest and never loads anything.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        StubSupport.setContext(context);
        StubSupport.onMain(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
