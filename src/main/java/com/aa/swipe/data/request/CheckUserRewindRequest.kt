/*
 * userId is a mutable, nullable copy of the constructor argument, and getModelClass reports
 * EmptyResponse as the reply's model type.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.network.retrofit.EmptyResponse

class CheckUserRewindRequest(userId: String) : DataRequest<EmptyResponse>() {

    var userId: String? = userId

    private val dataType: Class<EmptyResponse> = EmptyResponse::class.java

    override fun getModelClass(): Class<EmptyResponse> {
        return dataType
    }
}
