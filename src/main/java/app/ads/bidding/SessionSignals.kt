/*
 * Builds Signals from a session counter that starts at 1 and goes up on each call, plus the whole
 * seconds elapsed since the SDK session start.
 */
package app.ads.bidding

import android.os.SystemClock
import app.ads.sdk.SdkConfig
import com.adsbynimbus.openrtb.request.Session
import com.adsbynimbus.openrtb.request.Signals
import java.util.concurrent.atomic.AtomicInteger

private val sessionCounter = AtomicInteger(0)

fun createSignals(): Signals = Signals(
    Session(
        sessionCounter.incrementAndGet(),
        (SystemClock.elapsedRealtime() - SdkConfig.Companion.sessionStartTime()) / 1000
    )
)
