package io.wondrous.sns.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import com.meetme.util.android.NetworkUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SnsNetworks @Inject constructor(private val context: Context) {

    fun isConnectedToMeteredNetwork(): Boolean {
        // Without ACCESS_WIFI_STATE the Wi-Fi state cannot be read, so this reports not metered.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Log tag capped at 23 characters; the value is not used further
            javaClass.simpleName.take(23)
            return false
        }

        return !NetworkUtils.isWifiConnected(context)
    }
}
