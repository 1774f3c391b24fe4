package com.aa.swipe.model

import kotlinx.serialization.Serializable

/**
 * One entry of a payment answer's error list (PaymentResponse.errors). No file held it; the
 * payment screen shows the first entry's displayMessage.
 */
@Serializable
data class Error(
    val displayMessage: String? = null,
)
