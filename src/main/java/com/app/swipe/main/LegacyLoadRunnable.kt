/*
 * When run, records a legacy-mode navigation on the activity and then ends the current navigation
 * render trace, in that order.
 */
package com.app.swipe.main

import android.view.View
import app.welveto.LoadMode

class LegacyLoadRunnable(
    private val view: View,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        activity.welveToRecorder.onNavigated(LoadMode.Legacy)
        activity.navRenderTraceRecorder.endCurrentRender()
    }
}
