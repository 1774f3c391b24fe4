/*
 * Declares a suspending interstitial lookup, optionally filtered by partition, which may return
 * null.
 */
package app.interstitial.data

import app.interstitial.model.InterstitialList

interface InterstitialDataSource {
    suspend fun getInterstitials(partitionFilter: List<String>? = null): InterstitialList?
}
