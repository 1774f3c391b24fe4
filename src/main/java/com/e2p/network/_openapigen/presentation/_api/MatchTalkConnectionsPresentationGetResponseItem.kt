/*
 * Represents one entry of a match-talk connections list as a serializable value: the member's
 * identity, photo, location, online state and connection status with its sent and responded times.
 * kotlinx.serialization maps it to and from JSON, and the four Instant fields go through
 * InstantSerializer.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.presentation._enum.MatchTalkConnectionsPresentationMatchTalkConnectionStatus
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Decoding fails if any of these keys are missing: userId, age, photoCount, or any of the six
 * Boolean flags. Every nullable field defaults to null, so decoding still succeeds when those keys
 * are absent.
 */
@Serializable
public data class MatchTalkConnectionsPresentationGetResponseItem @JvmOverloads constructor(
    public val userId: String,
    public val handle: String? = null,
    public val age: Int,
    public val gender: Gender? = null,
    public val primaryPhotoUri: String? = null,
    public val primaryPhotoUriType: PhotoUriType? = null,
    public val photoCount: Int,
    public val primaryPhotoId: String? = null,
    public val location: String? = null,
    public val isProfileHighlighted: Boolean,
    @Serializable(InstantSerializer::class)
    public val lastActiveDate: Instant? = null,
    @Serializable(InstantSerializer::class)
    public val profileCreateDate: Instant? = null,
    public val phoneNumber: String? = null,
    public val isNewConnection: Boolean,
    public val connectionStatus: MatchTalkConnectionsPresentationMatchTalkConnectionStatus? = null,
    public val isNew: Boolean,
    public val isOnline: Boolean,
    public val isAvailableForChat: Boolean,
    public val onlineStatus: OnlineStatusType? = null,
    public val onlineStatusString: String? = null,
    @Serializable(InstantSerializer::class)
    public val sentDate: Instant? = null,
    @Serializable(InstantSerializer::class)
    public val respondedDate: Instant? = null,
    public val isUserProfileVisible: Boolean,
)
