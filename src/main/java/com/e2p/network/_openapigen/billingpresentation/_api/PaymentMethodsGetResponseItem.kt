/*
 * Holds one decoded or encodable JSON record for a saved payment method as a kotlinx.serialization
 * data class, with each property bound through @SerialName to a key of the same spelling.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.CardProviderTypeResponse
import com.e2p.network._openapigen.billingpresentation._enum.PaymentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodsGetResponseItem @JvmOverloads constructor(

    @SerialName("id")
    val id: String,

    @SerialName("description")
    val description: String,

    @SerialName("type")
    val type: PaymentType? = null,

    @SerialName("isDefault")
    val isDefault: Boolean,

    @SerialName("isActive")
    val isActive: Boolean,

    @SerialName("hasName")
    val hasName: Boolean,

    @SerialName("firstName")
    val firstName: String,

    @SerialName("lastName")
    val lastName: String,

    @SerialName("postalCode")
    val postalCode: String,

    @SerialName("bankIdentification")
    val bankIdentification: String,

    @SerialName("accountNumber")
    val accountNumber: String,

    @SerialName("cardProviderType")
    val cardProviderType: CardProviderTypeResponse? = null,

    @SerialName("expirationMonth")
    val expirationMonth: Long? = null,

    @SerialName("expirationYear")
    val expirationYear: Long? = null,

    @SerialName("paymentMethodTokenId")
    val paymentMethodTokenId: Int? = null

)
