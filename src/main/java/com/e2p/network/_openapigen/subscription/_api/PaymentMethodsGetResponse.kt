package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.billingpresentation._api.PaymentMethodsGetResponseItem
import kotlinx.serialization.Serializable

/**
 * A page of the member's payment methods. Only totalItems is required, as in the other
 * collection responses.
 */
@Serializable
data class PaymentMethodsGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<PaymentMethodsGetResponseItem>? = null,
)
