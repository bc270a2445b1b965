/*
 * Robolectric checks of app-wide behaviour. Startup decides firstRun from the version last
 * recorded in default preferences. An activity takes its locale from the kept language, and a
 * binding's error names the missing view's full resource name. restart repeats application startup
 * against the same preferences, so one test can see successive starts.
 */
package com.alrevex

import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.alrevex.databinding.CheckConnectionSheetBinding
import com.alrevex.ui.meet.MainActivity
import com.alrevex.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication() as AngApplication
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private fun restart() = AngApplication().also {
        // attachBaseContext is protected, so it is reached by reflection. It runs before onCreate
        // so that the new instance uses the running app's base context and preferences.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(it, app.baseContext)
        it.onCreate()
    }

    @Test
    fun startSetsFirstRunOnlyWhenTheRecordedVersionIsNot26() {
        // The app that Robolectric already started met empty preferences, so it counts as a first
        // run and records 26.
        assertTrue(app.firstRun)
        assertEquals(26, prefs.getInt(AngApplication.PREF_LAST_VERSION, 0))
        assertFalse(restart().firstRun)
        // commit writes synchronously, so the following restart reads 25 and treats it as a new
        // version.
        prefs.edit().putInt(AngApplication.PREF_LAST_VERSION, 25).commit()
        assertTrue(restart().firstRun)
        assertEquals(26, prefs.getInt(AngApplication.PREF_LAST_VERSION, 0))
    }

    @Test
    fun activityFollowsTheKeptLanguageAndGoesBackOnUp() {
        prefs.edit().putString(Utils.PREF_LANGUAGE, "fr").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bindingNamesTheMissingView() {
        val themed = ContextThemeWrapper(app, R.style.Theme_Material3_DayNight_NoActionBar)
        val root = LayoutInflater.from(themed).inflate(R.layout.check_connection_sheet, null)
        // Removing the button from its parent is what makes bind fail on btnTel.
        val button = root.findViewById<android.view.View>(R.id.btnTel)
        (button.parent as ViewGroup).removeView(button)
        val error = runCatching { CheckConnectionSheetBinding.bind(root) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.alrevex.nekoly:id/btnTel", error?.message)
    }
}
