package com.aa.swipe.billing

import com.android.billingclient.api.SkuDetails

/**
 * Result type for the Google SKU details call to easily determine the status of [skuDetailsList].
 *
 * @property responseCode code given by Google to indicate the result of getting product details
 * @property skuDetailsList all product details that were able to be fetched
 */
class SkuDetailsResult(
    val responseCode: Int,
    val skuDetailsList: MutableList<SkuDetails>?
)
