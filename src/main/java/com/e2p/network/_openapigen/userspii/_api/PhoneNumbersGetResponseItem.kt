/*
 * Describes one phone-number entry for a user as encoded and decoded by kotlinx.serialization;
 * only userId must be present.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class PhoneNumbersGetResponseItem @JvmOverloads constructor(
    val userId: Int,
    val phoneNumber: String? = null,
    val countryCode: String? = null,
    @Serializable(with = InstantSerializer::class)
    val createDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val updateDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val badgeVisibleAfterDate: Instant? = null,
)
