/*
 * Serializable model holding an optional target URL, null by default.
 */
package com.aa.swipe.webpayments.model

import com.aa.swipe.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class WebPaymentTargetUrl(
    val targetUrl: String? = null
) : BaseModel()
