package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** This class defines the Phone Numbers data for account user/owner. */
@Serializable
data class PhoneNumbersLookUpResponseItem @JvmOverloads constructor(
    /** User record the phone number belongs to */
    public val userId: Int,
    public val siteCode : Int,
    /**
     * Phone number belonging to account user/owner.
     *
     */
    public val phoneNumber: String? = null,
    /**
     * Optional country code of phone number belonging to account user/owner.
     *
     */
    public val countryCode: String? = null,
    /** Date Time after which the badge becomes visible. */
    @Serializable(with = InstantSerializer::class) public val badgeVisibleAfterDateTime: Instant? = null,
    @Serializable(with = InstantSerializer::class) public val createDate: Instant? = null,
    @Serializable(with = InstantSerializer::class) public val updateDate: Instant? = null,
)
