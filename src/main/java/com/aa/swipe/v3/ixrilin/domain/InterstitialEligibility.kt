/*
 * Contract for checking whether an interstitial should show and for recording its dismissal.
 */
package com.aa.swipe.v3.ixrilin.domain

interface InterstitialEligibility {
    suspend fun isEligible(): Boolean
    fun dismiss()
}
