/*
 * Doubles as a DataRequest with an EmptyResponse reply and as a Moshi-serialized body; promptId
 * and optionId are required, while freeResponseText defaults to null and so may be absent from
 * incoming JSON.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.aa.swipe.network.retrofit.EmptyResponse

/**
 * Request class for submitting a vote on a community prompt
 */

@JsonClass(generateAdapter = true)
class CommunityXpVoteRequest(
    @Json(name = "promptId") val promptId: String,
    @Json(name = "optionId") val optionId: Int,
    @Json(name = "freeResponseText") val freeResponseText: String? = null
) : DataRequest<EmptyResponse>() {

    private val dataType = EmptyResponse::class.java

    override fun getModelClass(): Class<EmptyResponse> {
        return dataType
    }

}
