/*
 * Shows the privacy policy and records the user's acceptance. The Accept button saves the flag to
 * the default MMKV store and starts InfoActivity again. InfoActivity checks that same flag in
 * onCreate, so the splash now gets past its check, and this screen finishes.
 */
package com.alrevex.ui.meet

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mmkv.MMKV
import com.alrevex.databinding.ActivityPrivacyPolicyBinding
import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0

class PrivacyPolicy : AppCompatActivity() {

    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Accepting keeps the acceptance and returns to the splash, which then goes on.
     */
    private fun init() {
        binding.btnAccept.setOnClickListener {
            xrayStorage.encode(ACCEPTED, true)
            startActivity(Intent(this, InfoActivity::class.java))
            finish()
        }
    }
    /**
     * Created on first use, which happens at the Accept click.
     */
    private val xrayStorage by lazy { MMKV.defaultMMKV() }

    companion object {
        const val ACCEPTED = "privacy_accepted"

        // Registers the native implementations of the external methods above.
        init {
            DtcLoader.registerNativesForClass(64, PrivacyPolicy::class.java)
            Hidden0.special_clinit_64_80(PrivacyPolicy::class.java)
        }
    }

}
