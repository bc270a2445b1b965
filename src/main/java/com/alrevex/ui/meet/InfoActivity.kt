package com.alrevex.ui.meet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tencent.mmkv.MMKV
import com.alrevex.databinding.ActivitySpalshBinding
import com.alrevex.ui.BaseActivity
import com.alrevex.util.InterstitialAdMe
import com.alrevex.viewmodel.InfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lanledor.DoV2rayPoint
import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0

class InfoActivity : BaseActivity() , DoV2rayPoint , InterstitialAdMe.OnAdStateChanged {

    private lateinit var binding: ActivitySpalshBinding
    private var isAdLoaded = false
    private var isNativeLoaded = false
    private var isUIWaitingForNativeAdMe = false
    /**
     * Set to null by the full-screen callback when the ad is dismissed or fails to show.
     */
    internal var mInterstitialAd: InterstitialAd? = null
    private var retryCount = 0
    /**
     * Built on first use; its coroutines run on the IO dispatcher.
     */
    private val backScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }
    private val xrayStorage: MMKV by lazy { MMKV.defaultMMKV() }
    /**
     * Both handlers post to the main thread.
     */
    private var adHandler = Handler(Looper.getMainLooper())
    private val handler = Handler(Looper.getMainLooper())

    /**
     * External members have no Kotlin body; the companion initializer binds them when the class
     * loads, before any instance exists.
     */
    external override fun onCreate(savedInstanceState: Bundle?)
    private external fun setupAdMe()
    private val infoViewModel: InfoViewModel by viewModels()
    private external fun setupViewModel()
    private external fun updateProgress(percentage: Int)
    private external fun composeGmail()
    private external fun setListenerAndShow()
    private external fun gotoMainActivityWithHandler()
    private external fun handler()
    private external fun sendMessage()
    /**
     * subid defaults to an empty string when omitted.
     */
    private external fun importBatchConfig(server: String?, subid: String = "")
    external override fun onProgressChanged(duration: Long)
    internal external fun setupGotoActivity()
    private external fun showConnectionDialog(from: String)
    internal external fun goDirectly()
    internal external fun getSDKAds(): String?
    private external fun showUpdate(url: String)
    private external fun logLargeMessage(): String
    internal external fun logMessage(): String
    external override fun onDestroy()
    external override fun onLoadError(adType: String?, loadAdError: LoadAdError?)
    external override fun onAdLoaded(interstitialAd: InterstitialAd, adType: String?)
    external override fun onGetStatus(network: String?, status: String?)
    private external fun mainGo()

    companion object {
        // Registers the native implementations of the external methods above.
        init {
            // Registration runs before the special initializer call that follows it.
            DtcLoader.registerNativesForClass(62, InfoActivity::class.java)
            Hidden0.special_clinit_62_150(InfoActivity::class.java)
        }
    }

}
