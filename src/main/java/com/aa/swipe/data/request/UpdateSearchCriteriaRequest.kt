/*
 * Request carrying new search criteria, typed to expect an empty response.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.network.retrofit.EmptyResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class UpdateSearchCriteriaRequest(val searchCriteria: SearchCriteria) : DataRequest<EmptyResponse>(){

    /**
     * Excluded from serialization, so only searchCriteria goes into the encoded form;
     * getModelClass returns this class.
     */
    @Transient
    private val dataType: Class<EmptyResponse> = EmptyResponse::class.java
    override fun getModelClass(): Class<EmptyResponse> = dataType
}
