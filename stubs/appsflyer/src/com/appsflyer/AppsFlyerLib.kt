// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk), which no registry here
// serves: only the members the app's data-collection policy calls; it keeps the started/stopped state.
package com.appsflyer

import android.content.Context

interface AppsFlyerConversionListener

class AppsFlyerLib private constructor() {
    private var devKey: String? = null
    private var androidId: String? = null
    private var collectImei = false
    private var stopped = true

    fun setCollectIMEI(collect: Boolean) { collectImei = collect }

    fun setAndroidIdData(androidId: String?) { this.androidId = androidId }

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        return this
    }

    fun start(context: Context) { stopped = false }

    fun stop(shouldStop: Boolean, context: Context) { stopped = shouldStop }

    val isStopped: Boolean get() = stopped

    /** Hands one in-app event to the SDK (the stand-in drops it). */
    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {}

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic fun getInstance(): AppsFlyerLib = instance
    }
}
