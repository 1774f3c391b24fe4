package com.elvodex.v3.ads.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ads.core.NetworkChecker

/**
 * Checks network connectivity reported by the device.
 *
 * Uses [ConnectivityManager] and [NetworkCapabilities.NET_CAPABILITY_INTERNET]
 * as the indicator. Does not check validated connectivity.
 */
class NetworkConnectivityChecker(private val context: Context) : NetworkChecker {

    override fun isOnline(): Boolean {
        return try {
            // Safe cast yields null instead of throwing if the service is unavailable.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val network = cm?.activeNetwork
            val capabilities = network?.let { cm?.getNetworkCapabilities(it) }
            // Any missing step (service, active network or capabilities) counts as offline.
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } catch (e: SecurityException) {
            // Assume online when the connectivity state cannot be read
            true
        }
    }
}
