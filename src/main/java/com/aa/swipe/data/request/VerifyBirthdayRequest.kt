/*
 * Pairs a birth date with an advertising id in a DataRequest whose reply is typed as
 * EmptyResponse.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.network.retrofit.EmptyResponse
import java.util.Date

class VerifyBirthdayRequest(
    val dob: Date,
    val advertisingId: String
) : DataRequest<EmptyResponse>() {

    private val dataType: Class<EmptyResponse> = EmptyResponse::class.java
    override fun getModelClass(): Class<EmptyResponse> = dataType

}
