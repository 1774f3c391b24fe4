/*
 * Carries the source event, origin number, type and an optional impression id; getModelClass
 * reports RateCard as the model type of its reply.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.RateCard

class IAPRateCardRequest(val sourceEvent: String, val sourceOrigin: Int, val type: Int, val sourceImpressionId: String?) : DataRequest<RateCard>() {

    private val dataType: Class<RateCard> = RateCard::class.java

    override fun getModelClass(): Class<RateCard> {
        return dataType
    }
}
