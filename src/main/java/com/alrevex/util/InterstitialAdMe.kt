/*
 * Starts an asynchronous interstitial ad load for one ad unit and reports the result to a listener
 * the caller supplies, passing back the caller's adType label unchanged. Nothing is cached here,
 * so keeping the loaded ad is up to the listener.
 */
package com.alrevex.util

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object InterstitialAdMe {

    fun loadAds(
        adType: String,
        context: Context,
        onAdStateChanged: OnAdStateChanged,
        adUnit: String,
    ) {

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, adUnit, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                onAdStateChanged.onAdLoaded(interstitialAd, adType)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // The failure message is logged before the listener is told.
                Utils.log(loadAdError.message)
                onAdStateChanged.onLoadError(adType, loadAdError)
            }

        })
    }


    interface OnAdStateChanged {
        fun onAdLoaded(interstitialAd: InterstitialAd, adType: String?)
        fun onLoadError(adType: String?, loadAdError: LoadAdError?)
    }
}
