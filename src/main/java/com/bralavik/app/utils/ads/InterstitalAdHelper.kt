/*
 * Singleton that keeps one interstitial ad and one game countdown timer in shared mutable state.
 * showInterstitial shows a loaded ad. When that ad is dismissed, it drops the ad and loads a new
 * one. If no ad is loaded, it starts the game instead. Starting the game requests an ad when none
 * is loading or held, then runs the timer for the configured game length. The timer reports the
 * remaining time in timerMilliseconds and clears gameIsInProgress when it finishes.
 */
package com.bralavik.app.utils.ads

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.bralavik.app.utils.FireStoreCollection

object InterstitalAdHelper {
    private var interstitialAd: InterstitialAd? = null
    private var timerMilliseconds = 0L
    private var adIsLoading = false
    private var gameIsInProgress = false
    private var countdownTimer: CountDownTimer? = null
    private var context: Context? = null

    /**
     * The context must be an Activity for the cast in show. The game is started here only when no
     * ad is ready.
     */
    fun showInterstitial(context: Context) {
        if (interstitialAd != null) {
            interstitialAd?.apply {
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Setting the reference to null before reloading stops a dismissed ad from
                        // being shown again; later calls take the startGame branch until
                        // onAdLoaded stores a new ad.
                        interstitialAd = null
                        loadAd(context)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        interstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }
                }
            }

            interstitialAd?.show(context as Activity)
        } else {
            startGame(context)
        }
    }

    /**
     * Sets timerMilliseconds to the full amount before the first tick, so the remaining time can
     * be read straight away.
     */
    fun resumeGame(milliseconds: Long) {
        // Start the timer for the game.
        gameIsInProgress = true
        timerMilliseconds = milliseconds
        createTimer(milliseconds)
        countdownTimer?.start()
    }

    fun createTimer(milliseconds: Long) {
        // Cancelling the old timer first keeps only one countdown writing to the shared fields.
        countdownTimer?.cancel()
        // The tick interval is 50 ms, so a 30000 ms game gives about 600 updates of
        // timerMilliseconds.
        countdownTimer = object : CountDownTimer(milliseconds, 50) {
            override fun onTick(millisUntilFinished: Long) {
                timerMilliseconds = millisUntilFinished
            }

            override fun onFinish() {
                gameIsInProgress = false
            }
        }
    }

    fun startGame(context: Context) {
        // A call made while a load is pending or an ad is held skips loading but still restarts
        // the timer.
        if (!adIsLoading && interstitialAd == null) {
            adIsLoading = true
            loadAd(context)
        }

        resumeGame(FireStoreCollection.GAME_LENGTH_MILLISECONDS)
    }

    fun loadAd(context: Context) {
        val adRequest = AdRequest.Builder().build()
        // Loading is asynchronous. Both callbacks reset adIsLoading, so a later startGame can
        // request again after either success or failure.
        InterstitialAd.load(
                context,
                FireStoreCollection.INTERSTITIAL_AD_ID,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        adIsLoading = false
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                        adIsLoading = false
                        val error =
                                "domain: ${adError.domain}, " + "code: ${adError.code}, " + "message: ${adError.message}"
                    }
                })
    }
}
