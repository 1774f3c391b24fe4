/*
 * Request scoped to one boost session by boostSessionId; getModelClass reports
 * BoostSummaryResponse as the model type of its reply.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.response.BoostSummaryResponse

class BoostSummaryRequest(val boostSessionId: String) : DataRequest<BoostSummaryResponse>() {

    private val dataType: Class<BoostSummaryResponse> = BoostSummaryResponse::class.java

    override fun getModelClass(): Class<BoostSummaryResponse> {
        return dataType
    }
}
