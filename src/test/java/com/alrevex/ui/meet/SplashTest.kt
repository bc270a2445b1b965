/*
 * Tests InfoActivity's login, whose reply Lanledor.getS reads from the temporary file named by the
 * lanledor.url property, so each test sets the reply by writing that file. The cases are a good
 * reply passing through the interstitial to MainActivity, and an empty ad unit whose failed load
 * still continues. They also cover a missing file whose failure sheet retries, an update prompt,
 * and a non-ok status shown as the reason. waitFor and startedActivity also serve the other tests
 * in this package.
 */
package com.alrevex.ui.meet

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.alrevex.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/** Runs the main looper, with the background work going on, until the condition holds. */
internal fun waitFor(condition: () -> Boolean) {
    // Ten seconds of real time; each round runs queued main-looper tasks, then sleeps so
    // background threads can post results.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // A last idle runs work posted by the step that made the condition true.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Peeks, leaving the intent queued, and gives the started class's name or null.
 */
internal fun startedActivity(activity: Activity) = shadowOf(activity).peekNextStartedActivity()?.component?.className

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Deleting the file right away leaves a unique path with no file, so a login fails until
     * writeReply creates it, as failureShowsTheReasonThenTriesAgain needs.
     */
    private val reply = File.createTempFile("reply", ".json").apply { delete() }
    private val servers = "vless://a@127.0.0.1:1#One\ntrojan://b@127.0.0.1:2#Two"

    @Before
    fun setUp() {
        MMKV.defaultMMKV().encode(PrivacyPolicy.ACCEPTED, true)
        System.setProperty("lanledor.url", reply.toURI().toString())
    }

    /**
     * The newline is escaped as backslash-n inside the JSON, so the decoded servers equal the
     * two-line string.
     */
    private fun writeReply(adUnit: String) = reply.writeText(
        """{"status": "ok", "update": "", "adUnit": "$adUnit", "servers": "${servers.replace("\n", "\\n")}"}""")

    private fun login(): InfoActivity {
        val activity = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        waitFor { startedActivity(activity) != null || ShadowDialog.getLatestDialog() != null }
        return activity
    }

    @Test
    fun loginStoresTheServersAndGoesThroughTheAdToMain() {
        writeReply("splash-unit")
        val activity = login()
        assertEquals(MainActivity::class.java.name, startedActivity(activity))
        assertEquals(servers, MMKV.defaultMMKV().decodeString(MainActivity.SERVERS))
        assertEquals("100%", activity.findViewById<TextView>(R.id.textPercentage).text)
        assertEquals(100, activity.findViewById<com.google.android.material.progressindicator.LinearProgressIndicator>(R.id.progress).progress)
        // No log line is expected, since the non-empty ad unit loads without error.
        assertTrue(ShadowLog.getLogsForTag("Nekoly").isEmpty())
    }

    @Test
    fun adLoadErrorGoesOnToMain() {
        writeReply("")
        val activity = login()
        assertEquals(MainActivity::class.java.name, startedActivity(activity))
        assertEquals("Invalid ad unit", ShadowLog.getLogsForTag("Nekoly").single().msg)
    }

    @Test
    fun failureShowsTheReasonThenTriesAgain() {
        val activity = login()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val disconnect = sheet.findViewById<TextView>(R.id.textDisconnect)!!
        // The reason is the IOException's text, which names the missing file.
        assertTrue(disconnect.isShown && disconnect.text.contains(reply.name))
        writeReply("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(sheet.findViewById<TextView>(R.id.text_wait)!!.isShown)
        waitFor { startedActivity(activity) != null }
        assertTrue(sheet.findViewById<android.view.View>(R.id.successLayout)!!.isVisible)
        assertFalse(disconnect.isShown)
    }

    @Test
    fun replyAsksForAnUpdateOrGivesItsStatusAsTheReason() {
        reply.writeText("""{"status": "ok", "update": "https://example.org/app.apk"}""")
        val activity = login()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://example.org/app.apk", shadowOf(activity).nextStartedActivity.dataString)

        // Reset so that getLatestDialog returns the second login's sheet and not the earlier
        // update dialog.
        ShadowDialog.reset()
        reply.writeText("""{"status": "closed for maintenance"}""")
        val sheet = login().let { ShadowDialog.getLatestDialog() }
        assertTrue(sheet.findViewById<TextView>(R.id.textDisconnect)!!.text.endsWith(": closed for maintenance"))
    }
}
