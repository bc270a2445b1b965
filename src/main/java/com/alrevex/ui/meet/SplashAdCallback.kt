/*
 * Ends the splash's interstitial. Whether the ad is dismissed or fails to show, it clears the
 * activity's ad reference and moves on to MainActivity. The other callbacks do nothing.
 */
package com.alrevex.ui.meet

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class SplashAdCallback internal constructor(private val activity: InfoActivity) : FullScreenContentCallback() {

   override fun onAdDismissedFullScreenContent() {
      activity.mInterstitialAd = null
      activity.setupGotoActivity()
   }

   override fun onAdFailedToShowFullScreenContent(adError: AdError) {
      activity.mInterstitialAd = null
      activity.setupGotoActivity()
   }

   override fun onAdShowedFullScreenContent() {}
   override fun onAdClicked() {}
   override fun onAdImpression() {}
}
