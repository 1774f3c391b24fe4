package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.InstantSerializer

import kotlinx.serialization.Serializable

import kotlin.time.Instant

@Serializable
public data class PhoneNumbersPostRequest @JvmOverloads constructor(
    /**
     * User Id.
     *
     */
    public val userId: Int,
    /**
     * Phone number
     *
     */
    public val phoneNumber: String,
    /**
     * Phone number country code.
     *
     */
    public val countryCode: String? = null,
    /**
     * Date after which the badge is visible.
     *
     */
    @Serializable(with = InstantSerializer::class)
    public val badgeVisibleAfterDate: Instant? = null,
)
