/*
 * Carries optional registration context as a kotlinx-serializable value, with every property
 * defaulting to null.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.partner._enum.CrossSellPlatform
import com.e2p.network._openapigen.partner._enum.CrossSellProducerBrand

/**
 * JvmOverloads gives Java callers constructors that take a leading subset of the six properties,
 * leaving the rest null.
 */
@kotlinx.serialization.Serializable
data class Metadata @JvmOverloads constructor (
    val registrationIP: String? = null,
    val producerBrand: CrossSellProducerBrand? = null,
    val platform: CrossSellPlatform? = null,
    val inboxAccess: Boolean? = null,
    val smsOptIn: Boolean? = null,
    val sourceUserId: String? = null,
)
