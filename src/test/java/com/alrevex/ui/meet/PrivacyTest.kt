/*
 * Follows the first-start privacy gate. InfoActivity sends an unaccepted user to PrivacyPolicy and
 * finishes, and accepting stores ACCEPTED and returns to InfoActivity. A later InfoActivity then
 * starts nothing and stays.
 */
package com.alrevex.ui.meet

import com.alrevex.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    @Test
    fun firstStartShowsThePolicyUntilAccepted() {
        // Robolectric gives each test fresh preferences, so ACCEPTED is unset here.
        val first = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        assertEquals(PrivacyPolicy::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
        assertTrue(first.isFinishing)

        val policy = Robolectric.buildActivity(PrivacyPolicy::class.java).setup().get()
        policy.findViewById<android.view.View>(R.id.btnAccept).performClick()
        assertTrue(MMKV.defaultMMKV().decodeBool(PrivacyPolicy.ACCEPTED))
        assertEquals(InfoActivity::class.java.name, shadowOf(policy).nextStartedActivity.component?.className)

        val later = Robolectric.buildActivity(InfoActivity::class.java).setup()
        // startedActivity only peeks, so null means nothing was started during setup.
        assertNull(startedActivity(later.get()))
        assertFalse(later.get().isFinishing)
        later.destroy()
    }
}
