package app.ads.core

/**
 * Tells the ad loader whether the device is online before it requests an ad.
 */
interface NetworkChecker {
    fun isOnline(): Boolean
}
