/*
 * Maps a Wi-Fi-only flag to whether showing is allowed: true when the flag is off, otherwise
 * whether the device is on Wi-Fi.
 */
package io.wondrous.sns

import android.content.Context

import com.meetme.util.android.NetworkUtils

import io.reactivex.functions.Function

internal class LivePreviewWifiCheck(private val context: Context) : Function<Boolean, Boolean> {
    override fun apply(enabled: Boolean): Boolean {
        return if (enabled) NetworkUtils.isOnWifi(context) else true
    }
}
