package com.aa.swipe.swipe

import android.content.Context

/** Checks, on each foreground, whether the live-video part is under maintenance. */
interface LiveMaintenanceMode {
    fun checkMaintenance(context: Context)
}

/** The build without the live module's maintenance check (SwipeServiceModule's default): nothing to check. */
class DefaultLiveMaintenanceMode : LiveMaintenanceMode {
    override fun checkMaintenance(context: Context) {}
}
