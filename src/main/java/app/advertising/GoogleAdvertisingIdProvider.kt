/*
 * Fetches the advertising id through Google Play services' AdvertisingIdClient, logging each I/O,
 * Play-services-unavailable or repairable failure under TAG. Any other exception reaches the
 * caller.
 */
package app.advertising

import android.content.Context
import logging.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

class GoogleAdvertisingIdProvider : AdvertisingIdProvider {
    override fun getAdvertisingId(context: Context): String? {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            return adInfo.id
        } catch (t: IOException) {
            Logger.logException(TAG, t, t.message ?: "")
        } catch (t: GooglePlayServicesNotAvailableException) {
            Logger.logException(TAG, t, t.message ?: "")
        } catch (t: GooglePlayServicesRepairableException) {
            Logger.logException(TAG, t, t.message ?: "")
        }

        // Reached only after one of the three caught exceptions has been logged, so the caller
        // gets null instead of the failure.
        return null
    }

    companion object {
        private const val TAG = "SwipeApplication"
    }
}
