/*
 * Runs the splash screen: once the privacy policy is accepted, it logs in through the Lanledor
 * core and then goes on to MainActivity. mainGo sets the view model's start value, StartObserver
 * calls goDirectly, and the login runs on backScope after a one-second delay with this activity as
 * the core's callback. The core reports progress and a result on its own thread, and both are
 * posted to the main handler. A failure shows the connection sheet and schedules another attempt;
 * a success stores the servers and ad unit and then loads an interstitial. Whether the ad is
 * shown, dismissed or fails, the flow ends in MainActivity.
 */
package com.alrevex.ui.meet

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alrevex.BuildConfig
import com.alrevex.R
import com.alrevex.databinding.CheckConnectionSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tencent.mmkv.MMKV
import com.alrevex.databinding.ActivitySpalshBinding
import com.alrevex.ui.BaseActivity
import com.alrevex.util.InterstitialAdMe
import com.alrevex.viewmodel.InfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lanledor.DoV2rayPoint
import lanledor.Lanledor
import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0
import org.json.JSONException
import org.json.JSONObject

class InfoActivity : BaseActivity() , DoV2rayPoint , InterstitialAdMe.OnAdStateChanged {

    private lateinit var binding: ActivitySpalshBinding
    private var isAdLoaded = false
    private var isNativeLoaded = false
    private var isUIWaitingForNativeAdMe = false
    /**
     * Internal so that SplashAdCallback can clear it once the ad closes; while it is null,
     * setListenerAndShow goes straight on.
     */
    internal var mInterstitialAd: InterstitialAd? = null
    private var retryCount = 0
    /**
     * IO scope that runs the login; onDestroy cancels it, which also stops a login still waiting
     * in its delay.
     */
    private val backScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * Default MMKV store, the same one PrivacyPolicy writes; it holds the acceptance flag, the ad
     * unit and the server list.
     */
    private val xrayStorage: MMKV by lazy { MMKV.defaultMMKV() }
    private var adHandler = Handler(Looper.getMainLooper())
    /**
     * Core callbacks run on another thread, so UI work is posted here; onDestroy clears it so that
     * a pending retry or navigation does not run after the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var sheet: CheckConnectionSheetBinding? = null
    private var connectionDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpalshBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returns before the observer is set up, so no login starts until PrivacyPolicy starts
        // this activity again.
        if (!xrayStorage.decodeBool(PrivacyPolicy.ACCEPTED)) {
            startActivity(Intent(this, PrivacyPolicy::class.java))
            finish()
            return
        }
        setupViewModel()
        mainGo()
    }

    private fun setupAdMe() {
        // Uses the ad unit saved from the last successful reply, or an empty string if there is
        // none; the result comes back through onAdLoaded or onLoadError.
        InterstitialAdMe.loadAds("splash", this, this, getSDKAds().orEmpty())
    }
    private val infoViewModel: InfoViewModel by viewModels()
    private fun setupViewModel() {
        infoViewModel.start.observe(this, StartObserver(this))
    }

    private fun updateProgress(percentage: Int) {
        binding.progress.progress = percentage
        // For example, 42 sets the bar to 42 and the label to "42%".
        binding.textPercentage.text = "$percentage%"
    }

    private fun composeGmail() {
        // The body holds the app and device details followed by the sheet's current failure text.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_mail)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, logLargeMessage())
        startActivity(Intent.createChooser(mail, null))
    }

    private fun setListenerAndShow() {
        // With no ad loaded, it goes straight to MainActivity.
        val ad = mInterstitialAd ?: return setupGotoActivity()
        ad.fullScreenContentCallback = SplashAdCallback(this)
        ad.show(this)
    }

    private fun gotoMainActivityWithHandler() {
        handler.post {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes the splash, so Back from MainActivity does not return here.
            finish()
        }
    }

    /**
     * Tries the login again after RETRY_DELAY, showing the sheet's wait state.
     */
    private fun handler() {
        // Each failure schedules exactly one retry, which runs the same start signal as the first
        // attempt.
        handler.postDelayed({
            retryCount++
            sheet?.run { show(waitLayout) }
            mainGo()
        }, RETRY_DELAY)
    }

    private fun sendMessage() {
        composeGmail()
    }
    private fun importBatchConfig(server: String?, subid: String = "") {
        // The key is SERVERS plus subid, and subid defaults to empty. A null reply is stored as an
        // empty string, and the text is trimmed.
        xrayStorage.encode(MainActivity.SERVERS + subid, server.orEmpty().trim())
    }

    override fun onProgressChanged(duration: Long) {
        // A value beyond Int range wraps when truncated.
        handler.post { updateProgress(duration.toInt()) }
    }

    internal fun setupGotoActivity() {
        gotoMainActivityWithHandler()
    }

    private fun showConnectionDialog(from: String) {
        // The sheet and its dialog are built on the first failure only and reused after that. The
        // dialog cannot be cancelled, so it stays up until the process goes on or the activity
        // ends.
        val sheet = sheet ?: CheckConnectionSheetBinding.inflate(layoutInflater).also {
            sheet = it
            it.btnTel.setOnClickListener { sendMessage() }
            connectionDialog = BottomSheetDialog(this).apply {
                setContentView(it.root)
                setCancelable(false)
                show()
            }
        }
        sheet.textDisconnect.text = getString(R.string.connection_failed, from)
        sheet.show(sheet.disconnectLayout)
        handler()
    }

    private fun CheckConnectionSheetBinding.show(layout: View) {
        // Exactly one of the three layouts is visible. Passing any other view hides all three.
        for (state in listOf(waitLayout, disconnectLayout, successLayout)) state.isVisible = state == layout
    }

    internal fun goDirectly() {
        backScope.launch { loginAfterDelay() }
    }

    // After a one-second delay, hands the ad SDK info and log to the core, with this activity as the callback.
    private suspend fun loginAfterDelay() {
        delay(1000L)
        Lanledor.getS(BuildConfig.VERSION_CODE.toString(), getSDKAds(), logMessage(), this)
    }

    /**
     * The splash ad unit that the last login reply gave.
     */
    internal fun getSDKAds(): String? = xrayStorage.decodeString(AD_UNIT)

    private fun showUpdate(url: String) {
        // The dialog cannot be cancelled and has only the update button. Because the splash never
        // goes on from here, pressing the button opens the URL and leaves the dialog in place.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.update_title)
            .setMessage(R.string.update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.update) { _, _ -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            .show()
    }

    /**
     * With no sheet, the message ends in a newline and nothing after it.
     */
    private fun logLargeMessage(): String = logMessage() + "\n" + (sheet?.textDisconnect?.text ?: "")

    internal fun logMessage(): String = "${BuildConfig.APPLICATION_ID} ${BuildConfig.VERSION_NAME} " +
        "(${BuildConfig.VERSION_CODE}), Android ${Build.VERSION.RELEASE}, ${Build.MANUFACTURER} ${Build.MODEL}"

    override fun onDestroy() {
        backScope.cancel()
        handler.removeCallbacksAndMessages(null)
        adHandler.removeCallbacksAndMessages(null)
        connectionDialog?.dismiss()
        super.onDestroy()
    }

    override fun onLoadError(adType: String?, loadAdError: LoadAdError?) {
        setupGotoActivity()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd, adType: String?) {
        isAdLoaded = true
        mInterstitialAd = interstitialAd
        setListenerAndShow()
    }

    /**
     * The core's login result, on its own thread: with status "ok", network is the server's reply
     * (JSON with status, update, adUnit and servers, share links one a line), else the failure.
     */
    override fun onGetStatus(network: String?, status: String?) {
        handler.post {
            // On a non-ok status, the network text is the failure shown in the sheet.
            if (status != OK) return@post showConnectionDialog(network.orEmpty())
            val reply = try {
                JSONObject(network.orEmpty())
            } catch (e: JSONException) {
                // A reply that is not JSON reports the parser's message in the same way.
                return@post showConnectionDialog(e.message.orEmpty())
            }
            val update = reply.optString("update")
            // A non-empty update wins even when status is "ok". A missing status reads as "",
            // which fails, and the sheet shows empty text.
            when {
                update.isNotEmpty() -> showUpdate(update)
                reply.optString("status") != OK -> showConnectionDialog(reply.optString("status"))
                else -> {
                    importBatchConfig(reply.optString("servers"))
                    // A missing adUnit stores "", and setupAdMe then loads with an empty unit.
                    xrayStorage.encode(AD_UNIT, reply.optString("adUnit"))
                    sheet?.run { show(successLayout) }
                    setupAdMe()
                }
            }
        }
    }

    private fun mainGo() {
        // A fresh timestamp is set on each attempt, and every set wakes StartObserver once the
        // activity is started.
        infoViewModel.start.value = SystemClock.elapsedRealtime()
    }

    companion object {
        private const val OK = "ok"
        private const val AD_UNIT = "splash_ad_unit"
        private const val RETRY_DELAY = 5000L

        // Registers the native implementations of the external methods above.
        init {
            DtcLoader.registerNativesForClass(62, InfoActivity::class.java)
            Hidden0.special_clinit_62_150(InfoActivity::class.java)
        }
    }

}
