package app.location2

import com.aa.swipe.location.LocationClient
import com.aa.swipe.location.model.Location
import com.aa.swipe.session.manager.SessionManager
import app.location.SwipeLocationResult
import contract.ContractMarker
import Cu.B_2
import okhttp3.Response
import kotlinx.serialization.json.Json

class GeoHeaderInterceptor(
    private val locationClient: LocationClient,
    private val session: SessionManager,
) : ContractMarker {
    override fun b(chain: B_2.a_2): Response {
        chain.O().also {
            if (session.isLoggedIn()) {
                if (it.e("X-Requires-Geo") != null) {
                    val requestBuilder = it.j()
                    // Assumes the live data already holds a SwipeLocationResult; any other value,
                    // null included, makes this cast throw.
                    val location = locationClient.locationLiveData.value as SwipeLocationResult
                    var updateMade = false
                    // The marker is removed before sending, so it only signals this interceptor
                    // and does not go out with the request.
                    requestBuilder.q("X-Requires-Geo")
                    if (location.privateLocation != null) {
                        val location =
                            Location(
                                location.privateLocation.latitude,
                                location.privateLocation.longitude,
                                location.privateLocation.accuracy,
                            )
                        val locationJson = Json.encodeToString(Location.serializer(), location)
                        requestBuilder.a("X-Geography", locationJson)
                        val allowsUpdate = it.e("X-Allows-Geo-Update")
                        // Only the value "true", in any letter case, allows the update; a missing
                        // header counts as not allowed.
                        val updateAllowed = allowsUpdate != null && allowsUpdate.equals("true", ignoreCase = true)
                        requestBuilder.q("X-Allows-Geo-Update")
                        // The updated header goes out only when the caller allows it and the
                        // current result asks for an API update.
                        if (updateAllowed && (locationClient.locationLiveData.value as SwipeLocationResult).requiresApiUpdate) {
                            requestBuilder.a("X-Geography-Updated", locationJson)
                            updateMade = true
                        }
                    }
                    val response = chain.a(requestBuilder.b())
                    // The location is marked updated only after a successful response, so a failed
                    // request leaves it unmarked.
                    if (response.isSuccessful && updateMade) {
                        locationClient.markLocationUpdated(location)
                    }
                    return response
                } else {
                    // Requests without the marker pass through untouched.
                    return chain.a(it)
                }
            } else {
                // Signed-out requests never carry the geo headers
                val requestBuilder = it.j()
                requestBuilder.q("X-Requires-Geo")
                requestBuilder.q("X-Allows-Geo-Update")
                return chain.a(requestBuilder.b())
            }
        }
    }
}
