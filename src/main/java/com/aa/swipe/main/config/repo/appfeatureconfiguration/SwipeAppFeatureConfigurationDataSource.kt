/*
 * Fetches the app feature configuration from the swipe API, sending the user's current location as
 * JSON in the request and returning only the data of the wrapped result.
 */
package com.aa.swipe.main.config.repo.appfeatureconfiguration

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.api.adapter.LocationAdapter
import com.aa.swipe.model.AppFeatureConfiguration
import com.aa.swipe.model.Location
import com.aa.swipe.retrofit.RetrofitService
import com.aa.swipe.swipe.UsersManager
import com.squareup.moshi.Moshi
import javax.inject.Provider

class SwipeAppFeatureConfigurationDataSource constructor(
    private val moshi: Moshi,
    private val usersManager: UsersManager,
    api: Provider<SwipeApi>,
) : RetrofitService<Provider<SwipeApi>>(api), AppFeatureConfigurationDataSource {

    override suspend fun getAppFeatureConfiguration(): AppFeatureConfiguration? {
        val map = getResult {
            val location = Location()
            // With no current location, the request carries a Location with whatever default
            // coordinates its constructor sets.
            usersManager.currentLocation?.let { loc ->
                location.latitude = loc.latitude
                location.longitude = loc.longitude
            }
            val locationInJson = LocationAdapter.toJson(moshi, location)
            // The SwipeApi is taken from the Provider on each call.
            service.get().getAppFeatureConfiguration(locationInJson)
        }
        return map.data
    }
}
