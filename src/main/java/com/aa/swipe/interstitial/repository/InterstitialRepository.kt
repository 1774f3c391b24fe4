/*
 * Contract for loading interstitials, plus the log tag its implementation uses.
 */
package com.aa.swipe.interstitial.repository

import com.aa.swipe.interstitial.repository.models.Interstitials

interface InterstitialRepository {
    suspend fun get(): Interstitials?

    companion object {
        const val TAG = "Interstitials"
    }
}
