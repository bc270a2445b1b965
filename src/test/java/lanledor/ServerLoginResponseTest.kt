/*
 * Checks that ServerLoginResponse keeps each field as set, compares and hashes by value, and
 * prints unset fields as null.
 */
package lanledor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerLoginResponseTest {
    /**
     * Every field gets a fixed value and only channel varies, so each inequality below comes from
     * channel alone.
     */
    private fun response(channel: String?) = ServerLoginResponse().apply {
        status = "ok"
        admobTime = "30"
        appId = "app"
        beforeConnectUnitId = "before"
        afterConnectUnitId = "after"
        disconnectUnitId = "disconnect"
        nativeUnitId = "native"
        changeUnitId = "change"
        admobStatus = "on"
        this.channel = channel
    }

    @Test
    fun keepsEachFieldAndComparesByValue() {
        val a = response("play")
        assertEquals(listOf("ok", "30", "app", "before", "after", "disconnect", "native", "change", "on", "play"),
            with(a) { listOf(status, admobTime, appId, beforeConnectUnitId, afterConnectUnitId, disconnectUnitId, nativeUnitId, changeUnitId, admobStatus, channel) })
        assertEquals(a, response("play"))
        assertEquals(a.hashCode(), response("play").hashCode())
        assertNotEquals(a, response("web"))
        // A null channel is compared from both sides, so neither receiver treats null as equal to
        // a value.
        assertNotEquals(response(null), a)
        assertNotEquals(a, response(null))
    }

    @Test
    fun printsUnsetFieldsAsNull() {
        // Fields print in a fixed order, each followed by a comma, including the last one before
        // the brace.
        assertEquals("ServerLoginResponse{Status:null,AdmobTime:null,AppId:null,BeforeConnectUnitId:null," +
            "AfterConnectUnitId:null,DisconnectUnitId:null,NativeUnitId:null,ChangeUnitId:null,AdmobStatus:null,Channel:null,}",
            ServerLoginResponse().toString())
    }
}
