/*
 * Walks the app one round at a time, for at most 600 rounds. Each round builds the activity for
 * any pending intent and advances the main looper. It then gathers the shown texts of the activity
 * and of a showing dialog; on a change it prints them and draws each window to a PNG. One pending
 * tap and one started intent carry over to the next round.
 */
package com.alrevex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README), with Robolectric as the host: it launches the manifest's launcher
 * activity, runs the main looper and the background work, follows each activity that is started,
 * and each time the screen changes prints its visible texts and saves it as target/screens/N.png.
 * -Dstart.taps=id,... taps each named view once it shows; it stops after 10 quiet seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // An unset property gives [""], which is filtered to nothing. "a,,b" gives [a, b], tapped
        // in that order.
        val taps = System.getProperty("start.taps", "").split(',').filter { it.isNotEmpty() }.toMutableList()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        lateinit var activity: Activity
        var last = ""
        // Counts unchanged rounds; the 51st ends the run, about 10 s of looper time at 200 ms a
        // round.
        var quiet = 0
        File("target/screens").run { deleteRecursively(); mkdirs() }
        for (shot in 0 until 600) {
            // component is set here: the launch intent names one, and later intents get through
            // only when their component's package matches.
            intent?.let { activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() }
            // idleFor advances the fake clock and runs due tasks; the real sleep gives background
            // threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(100)
            val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
            val shown = windows.flatMap { views(it) }.filter { it.isShown }
            // The joined text is the only change signal, so a screen that changes without changing
            // its text is not captured.
            val text = shown.mapNotNull { (it as? TextView)?.text?.takeIf { t -> t.isNotEmpty() } }.joinToString(" | ")
            if (text != last) {
                println("${activity.javaClass.simpleName}: $text")
                // createBitmap rejects a zero width or height, so each window must already be laid
                // out.
                windows.forEachIndexed { i, w ->
                    val bitmap = Bitmap.createBitmap(w.width, w.height, Bitmap.Config.ARGB_8888)
                    w.draw(Canvas(bitmap))
                    File("target/screens/$shot-$i.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                last = text
                quiet = 0
            } else if (++quiet > 50) return
            // Only the first pending id is looked for, so there is at most one tap per round, in
            // the given order.
            shown.firstOrNull { taps.isNotEmpty() && it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == taps[0] }?.let {
                println("tap ${taps.removeAt(0)}")
                it.performClick()
            }
            // nextStartedActivity removes the intent from the queue. One for another package is
            // printed and dropped, so the current activity stays.
            intent = shadowOf(app).nextStartedActivity?.also { if (it.component?.packageName != app.packageName) println("opens $it") }
                ?.takeIf { it.component?.packageName == app.packageName }
        }
    }
}
