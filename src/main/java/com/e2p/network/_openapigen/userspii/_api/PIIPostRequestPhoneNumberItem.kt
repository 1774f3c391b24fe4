/*
 * Serializable phone entry nested in PIIPostRequestItem, with every field optional and null by
 * default.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * badgeVisibleAfterDate is encoded and decoded through InstantSerializer.
 */
@Serializable
data class PIIPostRequestPhoneNumberItem @JvmOverloads constructor(
    val phoneCountryCode: String? = null,
    val phoneNumber: String? = null,
    @Serializable(with = InstantSerializer::class)
    val badgeVisibleAfterDate: Instant? = null,
)
