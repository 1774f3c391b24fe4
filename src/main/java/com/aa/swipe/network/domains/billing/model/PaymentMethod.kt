/*
 * Holds one payment method's account, card and holder details as an immutable value that
 * kotlinx.serialization can encode and decode, with no behaviour of its own.
 */
package com.aa.swipe.network.domains.billing.model

import billing.types.CardProviderType
import billing.types.PaymentMethodType
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any key still decodes, and callers must
 * null-check each field before use.
 */
@Serializable
data class PaymentMethod(
    val id: String? = null,
    val description: String? = null,
    val type: PaymentMethodType? = null,
    val isDefault: Boolean? = null,
    val isActive: Boolean? = null,
    val hasName: Boolean? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val postalCode: String? = null,
    val bankIdentification: String? = null,
    val accountNumber: String? = null,
    val cardProviderType: CardProviderType? = null,
    val expirationMonth: Int? = null,
    val expirationYear: Int? = null,
    val paymentMethodTokenId: Int? = null,
)
