package com.alrevex.ui.meet

import kotlinx.coroutines.delay
import lanledor.Lanledor

// After a one-second delay, hands the ad SDK info and log to the core, with this activity as the callback.
internal suspend fun InfoActivity.goDirectly2() {
    // Cancelling the coroutine during this wait skips the core call.
    delay(1000L)
    Lanledor.getS("26", getSDKAds(), logMessage(), this)
}
