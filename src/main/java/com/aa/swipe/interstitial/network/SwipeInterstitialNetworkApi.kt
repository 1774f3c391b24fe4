/*
 * Fetches interstitials through the Retrofit SwipeApi, taken from the Provider on each call.
 * getResult wraps the request, and only its data field is returned.
 */
package com.aa.swipe.interstitial.network

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.interstitial.network.dtos.InterstitialsDto
import com.aa.swipe.retrofit.RetrofitService
import javax.inject.Provider

class SwipeInterstitialNetworkApi(api: Provider<SwipeApi>) :
    RetrofitService<Provider<SwipeApi>>(api),
    InterstitialNetworkApi {
    override suspend fun getInterstitials(): InterstitialsDto? {
        val result = getResult {
            service.get().interstitials()
        }
        return result.data
    }
}
