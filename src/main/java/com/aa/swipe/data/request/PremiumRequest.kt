/*
 * Request for premium feature options that carries a source event and origin and names
 * PremiumFeatureOptions as its model class.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.response.PremiumFeatureOptions

class PremiumRequest(val sourceEvent: String, val sourceOrigin: Int) : DataRequest<PremiumFeatureOptions>() {
    private val dataType = PremiumFeatureOptions::class.java
    override fun getModelClass(): Class<PremiumFeatureOptions> {
        return dataType
    }
}
