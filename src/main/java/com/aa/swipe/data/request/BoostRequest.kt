/*
 * Parameterless request that names BoostResponse, through getModelClass, as the model type of its
 * reply.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.response.BoostResponse

class BoostRequest : DataRequest<BoostResponse>() {

    private val dataType: Class<BoostResponse> = BoostResponse::class.java

    override fun getModelClass(): Class<BoostResponse> {
        return dataType
    }
}
