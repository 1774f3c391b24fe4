/*
 * A serializable request body that reports how a set of product rates was shown: a tracking id,
 * the rate card view type, Apple Pay, communication and state-term-hyperlink flags, the rate list
 * and the payment method type. Equality, hashing and the text form are hand-written and cover all
 * eight constructor properties.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.ProductRatesViewProductRate
import com.e2p.network._openapigen.subscription._enum.ProductRatesViewPaymentMethodType
import com.e2p.network._openapigen.billingpresentation._enum.RateCardViewType
import kotlinx.serialization.Serializable

/**
 * The three Boolean properties have no default, so every caller must pass them; every other
 * property may be left out and then stays null.
 */
@Serializable
class ProductRatesTrackViewsPostRequest @JvmOverloads constructor(
    val productRatesTrackingId: kotlin.String? = null,
    val rateCardViewType: RateCardViewType? = null,
    val isApplePay: kotlin.Boolean,
    val isCommunication: kotlin.Boolean,
    val stateTermHyperlinkStateName: kotlin.String? = null,
    val stateTermHyperlinkShown: kotlin.Boolean,
    val productRates: kotlin.collections.List<ProductRatesViewProductRate>? = null,
    val paymentMethodType: ProductRatesViewPaymentMethodType? = null
) {

    /**
     * Properties are compared with their own equals, so productRates matches only when both lists
     * hold equal rates in the same order, or when both are null.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ProductRatesTrackViewsPostRequest) return false

        if (this.productRatesTrackingId != other.productRatesTrackingId) return false
        if (this.rateCardViewType != other.rateCardViewType) return false
        if (this.isApplePay != other.isApplePay) return false
        if (this.isCommunication != other.isCommunication) return false
        if (this.stateTermHyperlinkStateName != other.stateTermHyperlinkStateName) return false
        if (this.stateTermHyperlinkShown != other.stateTermHyperlinkShown) return false
        if (this.productRates != other.productRates) return false
        if (this.paymentMethodType != other.paymentMethodType) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Each null property adds 0 before the running total is multiplied by 31, which keeps hash
        // codes consistent with equals.
        var result = productRatesTrackingId?.hashCode() ?: 0
        result = 31 * result + (rateCardViewType?.hashCode() ?: 0)
        result = 31 * result + isApplePay.hashCode()
        result = 31 * result + isCommunication.hashCode()
        result = 31 * result + (stateTermHyperlinkStateName?.hashCode() ?: 0)
        result = 31 * result + stateTermHyperlinkShown.hashCode()
        result = 31 * result + (productRates?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodType?.hashCode() ?: 0)
        return result
    }

    /**
     * Null properties print as the text null, and productRates prints through the list's own
     * toString.
     */
    override fun toString(): kotlin.String {
        return "ProductRatesTrackViewsPostRequest(productRatesTrackingId=" + productRatesTrackingId +
            ", rateCardViewType=" + rateCardViewType +
            ", isApplePay=" + isApplePay +
            ", isCommunication=" + isCommunication +
            ", stateTermHyperlinkStateName=" + stateTermHyperlinkStateName +
            ", stateTermHyperlinkShown=" + stateTermHyperlinkShown +
            ", productRates=" + productRates +
            ", paymentMethodType=" + paymentMethodType + ")"
    }
}
