/*
 * Abstracts getting a device identifier from a Context, where null means none is available.
 */
package app.deviceid

import android.content.Context

interface DeviceIdProvider {
    fun getDeviceId(context: Context): String?
}
