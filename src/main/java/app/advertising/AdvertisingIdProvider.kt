package app.advertising

import android.content.Context

/**
 * Supplies the advertising id for a [Context], or null when it is unavailable.
 */
interface AdvertisingIdProvider {
    /**
     * The Google implementation blocks on Play services, so callers should invoke it off the main
     * thread.
     */
    fun getAdvertisingId(context: Context): String?
}
