/*
 * Holds one profile entry from a search result as an immutable serializable value, covering
 * identity, photos, location, age, gender, online status, ranking and highlight flags.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.e2p.network._openapigen.presentation._enum.SeekGender
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class SearchDesktopResponse @JvmOverloads constructor(
    public val userId: String,
    public val handle: String? = null,
    public val headline: String? = null,
    public val isBirthday: Boolean,
    public val primaryPhoto: PhotoIdUri? = null,
    public val photoCount: Int,
    public val location: SearchProfileLocation? = null,
    public val age: Int,
    public val gender: Gender? = null,
    public val seekGender: SeekGender? = null,
    public val isOnlineNow: Boolean,
    public val isAvailableForChat: Boolean,
    @Serializable(with = InstantSerializer::class)
    public val lastActiveDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val profileCreatedDate: Instant? = null,
    public val rank: Int,
    public val reverseRank: Int,
    public val isNew: Boolean,
    public val isTopSpot: Boolean,
    public val isProfileHighlighted: Boolean,
    public val primaryPhotoUri: String? = null,
    public val primaryPhotoUriType: PhotoUriType? = null,
    public val locationName: String? = null,
)
