/*
 * Shows a bottom sheet asking the user to rate the app. Once its view is built, it tints the
 * navigation bar and marks the sheet as shown in the app's preferences. The rate button marks the
 * app as rated, opens its store listing and dismisses the sheet. The host activity saved in
 * onAttach is read by both the setup and the click handler, so both depend on attach running
 * first.
 */
package com.alrevex.ui.meet

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.elevation.SurfaceColors
import com.alrevex.R
import com.alrevex.util.Utils

class RateSheet : BottomSheetDialogFragment() {

    private var mContext: FragmentActivity? = null
    private lateinit var btnConfirm: MaterialButton

    /**
     * Committing with state loss allowed keeps a show after the host has saved its state from
     * throwing; if the manager still throws IllegalStateException, the trace is printed and the
     * sheet never appears.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.rate_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws ClassCastException if the host is not a FragmentActivity.
        mContext = context as FragmentActivity
    }

    private fun init(v: View) {
        if (dialog != null) {
            dialog!!.window!!.navigationBarColor =
                SurfaceColors.SURFACE_1.getColor(mContext!!)
        }
        // This runs on every view creation, so the flag is set even if the button is never tapped.
        Utils.appRun(mContext!!).edit().putBoolean("isShowed1time", true).apply()

        btnConfirm = v.findViewById(R.id.btnRate)
        btnConfirm.setOnClickListener {
            Utils.appRun(mContext!!).edit().putBoolean("rated", true).apply()
            val googleUri =
                Uri.parse("https://play.google.com/store/apps/details?id=" + mContext!!.packageName)
            val intent = Intent(Intent.ACTION_VIEW, googleUri)
            // Prefer the Play Store app, fall back to any handler of the link
            try {
                // Copying the intent leaves the original without a package, so the fallback can
                // open the link in any handler.
                startActivity(Intent(intent).setPackage("com.android.vending"))
            } catch (e: ActivityNotFoundException) {
                startActivity(intent)
            }
            dismiss()
        }
    }

    companion object {
        fun newInstance(): RateSheet {
            return RateSheet()
        }

        const val TAG = "AllBottomSh"
    }

}
