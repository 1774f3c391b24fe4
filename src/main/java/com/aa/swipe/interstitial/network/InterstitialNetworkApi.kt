/*
 * Fetches interstitial data from the network; a null result means no data.
 */
package com.aa.swipe.interstitial.network

import com.aa.swipe.interstitial.network.dtos.InterstitialsDto

interface InterstitialNetworkApi {

    suspend fun getInterstitials(): InterstitialsDto?
}
