/*
 * Fetches the data collection policy for a device location, choosing between the authenticated and
 * anonymous endpoints. The location is turned into a JSON string once and reused for whichever
 * call is made, and each call's result is wrapped by the base service's getResult.
 */
package com.aa.swipe.data.repo

import android.location.Location
import com.aa.swipe.api.AnonymousApi
import com.aa.swipe.api.ApiKeyManager
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.api.adapter.LocationAdapter
import com.aa.swipe.model.DataCollectionPolicy
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService
import com.squareup.moshi.Moshi

class DataCollectionRepo(
    private val moshi: Moshi,
    private val swipeApi: SwipeApi,
    private val anonymousApi: AnonymousApi,
    private val apiKeyManager: ApiKeyManager
):RetrofitService<SwipeApi>(swipeApi) {

    private suspend fun callAnonymousDCP(coordinates: String)
        :RetrofitResult<DataCollectionPolicy> = getResult {
        anonymousApi.getUserDataCollectionPolicyV2(coordinates)
    }

    private suspend fun callAuthenticatedDCP(coordinates: String)
    :RetrofitResult<DataCollectionPolicy> = getResult {
        swipeApi.getUserDataCollectionPolicyV2(coordinates)
    }

    suspend fun getDataCollectionPolicy(location: Location?)
        :RetrofitResult<DataCollectionPolicy>{
        // A null location still produces an object with null latitude and longitude, so the
        // request is sent either way.
        val locationObj = com.aa.swipe.model.Location().apply {
            latitude = location?.latitude
            longitude = location?.longitude
        }
        val locationJson = LocationAdapter.toJson(moshi, locationObj)
        // Without an API key only the anonymous endpoint is tried. With a key, a failed
        // authenticated result leads to a second, anonymous call whose result is returned as it
        // is.
        if (!apiKeyManager.hasApiKey()) {
            return callAnonymousDCP(locationJson)
        }
        callAuthenticatedDCP(locationJson).let { result ->
            if (result.isSuccess) {
                return result
            }
        }
        // Fall back to the anonymous endpoint when the authenticated call fails
        return callAnonymousDCP(locationJson)
    }
}
