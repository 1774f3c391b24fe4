/*
 * Wraps a search distance string in a DataRequest whose reply is typed as EmptyResponse.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.network.retrofit.EmptyResponse

class UpdateSearchDistanceRequest(searchDistance: String) : DataRequest<EmptyResponse>() {
    /**
     * The distance is a nullable var, so callers can change or clear it after construction.
     */
    var distance: String? = searchDistance

    private val dataType: Class<EmptyResponse> = EmptyResponse::class.java
    override fun getModelClass(): Class<EmptyResponse> = dataType
}
