/*
 * Drives the main screen against two local ports, one with a listening ServerSocket and one
 * closed, so only one server has a measurable delay. A tap connects to the listening server and
 * stores it as selected, and the rating sheet is offered once. The sheet's rate button records
 * rated and opens the store listing, in the given package when a handler there is registered.
 */
package com.alrevex.ui.meet

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.alrevex.R
import com.alrevex.util.Utils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val store = "https://play.google.com/store/apps/details?id=com.alrevex.nekoly"

    /**
     * Registers a resolver for the intent so that, with checkActivities on, starting it does not
     * fail. Without a package, the handler gets a placeholder package name.
     */
    private fun handles(activity: MainActivity, intent: Intent) =
        shadowOf(activity.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = intent.`package` ?: "browser"; name = "Viewer" }
        })

    private fun rate(activity: MainActivity): Intent {
        waitFor { activity.supportFragmentManager.findFragmentByTag(RateSheet.TAG)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(RateSheet.TAG)!!
        sheet.requireView().findViewById<android.view.View>(R.id.btnRate).performClick()
        assertTrue(Utils.appRun(activity).getBoolean("rated", false))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun tapConnectsToTheFastestReachableServerAndOffersRatingOnce() = ServerSocket(0).use { open ->
        val closed = ServerSocket(0).run { close(); localPort }
        val listening = "vless://b@127.0.0.1:${open.localPort}#Listening"
        // Stored before the activity is built, since servers is read lazily and then kept; Closed
        // is the first row.
        MMKV.defaultMMKV().encode(MainActivity.SERVERS, "vless://a@127.0.0.1:$closed#Closed\n$listening")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val state = activity.findViewById<TextView>(R.id.textState)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount == 2 }
        val shown = mutableListOf<String>()
        state.doAfterTextChanged { shown += it.toString() }

        // Row 0 is Closed, yet the state shows Listening, because the row is not used to choose
        // the server.
        list.getChildAt(0).performClick()
        waitFor { state.text.startsWith("Connected: Listening") }
        assertEquals(activity.getString(R.string.connecting), shown.first())
        assertEquals(listening, MMKV.defaultMMKV().decodeString(MainActivity.SELECTED))
        assertTrue(Utils.appRun(activity).getBoolean("isShowed1time", false))

        shadowOf(activity.application).checkActivities(true)
        handles(activity, Intent(Intent.ACTION_VIEW, Uri.parse(store)))
        val link = rate(activity)
        assertNull(link.`package`)
        assertEquals(store, link.dataString)

        // connected is set now, so this tap takes the other handler; the stored isShowed1time flag
        // keeps the sheet from showing again.
        list.getChildAt(1).performClick()
        waitFor { state.text.startsWith("Connected: Listening") }
        assertNull(activity.supportFragmentManager.findFragmentByTag(RateSheet.TAG))

        handles(activity, Intent(Intent.ACTION_VIEW, Uri.parse(store)).setPackage("com.android.vending"))
        RateSheet.newInstance().show(activity.supportFragmentManager, RateSheet.TAG)
        assertEquals("com.android.vending", rate(activity).`package`)
    }
}
