package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.Taxes

/**
 * A request to find the taxes.
 * @param postalCode post code for user
 */
class TaxesRequest(
    val postalCode: String?,
    val vendorProductId: String,
    val rateCardImpressionId: String
) : DataRequest<Taxes>() {

    /**
     * postalCode may be null; vendorProductId and rateCardImpressionId must always be given.
     */
    private val dataType: Class<Taxes> = Taxes::class.java
    override fun getModelClass(): Class<Taxes> = dataType
}
