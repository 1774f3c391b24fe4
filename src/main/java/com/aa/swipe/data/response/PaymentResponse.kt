/*
 * Models a decoded payment result: an upgrade flag, plus a receipt and an error list that may each
 * be null.
 */
package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel
import com.aa.swipe.model.Error
import com.aa.swipe.model.Receipt
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys receiptDetails and errorList fill the receipt and errors properties.
 */
@Serializable
class PaymentResponse(
    val upgraded: Boolean,
    @SerialName("receiptDetails") val receipt: Receipt?,
    @SerialName("errorList") val errors: Array<Error>?,
) : BaseModel() {
    companion object SerializerAccess
}
