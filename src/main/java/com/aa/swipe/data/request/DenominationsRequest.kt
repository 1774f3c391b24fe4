package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.response.DenominationOptions

/**
 * Asks for the denominations the denominations picker offers.
 */
class DenominationsRequest : DataRequest<DenominationOptions>() {

    private val dataType: Class<DenominationOptions> = DenominationOptions::class.java
    override fun getModelClass(): Class<DenominationOptions> = dataType

}
