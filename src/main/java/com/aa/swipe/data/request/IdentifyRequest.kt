/*
 * Parameterless request whose getModelClass returns IdentifyResponse, kept in a private field, as
 * the class of its reply.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.response.IdentifyResponse

/**
 * Request class for getting identify objects
 */

class IdentifyRequest : DataRequest<IdentifyResponse>() {

    private val dataType = IdentifyResponse::class.java

    override fun getModelClass(): Class<IdentifyResponse> {
        return dataType
    }

}
