/*
 * Moshi reads and writes this request under the names in its @Json annotations, so each snake_case
 * property maps to a camelCase key ending in Encrypted. transactionAmount and vendorProductId must
 * be present, while rateCardImpressionId may be null. getModelClass returns PaymentResponse, held
 * in a private field, as the model type of the reply.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.response.PaymentResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payment request; the card and one-click purchase fields are sent encrypted.
 */

@JsonClass(generateAdapter = true)
class PaymentRequest(@Json(name = "transactionAmount") val transactionAmount: Float,
                     @Json(name = "vendorProductId") val vendorProductId: String,
                     @Json(name = "rateCardImpressionId") val rateCardImpressionId: String?,
                     @Json(name = "attemptOneClickPurchaseEncrypted") val attempt_one_click_purchase: String,
                     @Json(name = "cardHolderNameEncrypted") val card_holder_name: String,
                     @Json(name = "creditCardNumberEncrypted") val credit_card_number: String,
                     @Json(name = "cvnCodeEncrypted") val cvn_code: String,
                     @Json(name = "expirationMonthEncrypted") val expiration_month: String,
                     @Json(name = "expirationYearEncrypted") val expiration_year: String,
                     @Json(name = "zipPostalCodeEncrypted") val zip_postal_code: String
) :
    DataRequest<PaymentResponse>() {

    private val dataType = PaymentResponse::class.java

    override fun getModelClass(): Class<PaymentResponse> {
        return dataType
    }

    /**
     * Holds the same ten values as the request's constructor in mutable private fields, with the
     * amount starting at zero and every string starting empty.
     */
    class Builder {
        private var transactionAmount: Float = 0F
        private var creditCardNumber: String = ""
        private var expirationMonth: String = ""
        private var expirationYear: String = ""
        private var cardHolderName: String = ""
        private var cvnCode: String = ""
        private var zipCode: String = ""
        private var attemptOneClick: String = ""
        private var vendorProductId: String = ""
        private var rateCardImpressionId: String = ""
    }
}
