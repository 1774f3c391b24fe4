/*
 * Request for a rate card that carries a source event, origin, type and optional impression id,
 * with RateCard as its model class.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.RateCard

class RateCardRequest(val sourceEvent: String, val sourceOrigin: Int, val type: Int, val sourceImpressionId: String?) : DataRequest<RateCard>() {
    private val dataType = RateCard::class.java
    override fun getModelClass(): Class<RateCard> {
        return dataType
    }
}
