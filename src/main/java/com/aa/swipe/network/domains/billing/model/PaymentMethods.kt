/*
 * Holds payment methods with optional counts; missing counts decode as null, missing items as
 * empty.
 */
package com.aa.swipe.network.domains.billing.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethods(
    val maxResults: Int? = null,
    val totalItems: Int? = null,
    val items: List<PaymentMethod> = emptyList()
) {

    companion object
}
