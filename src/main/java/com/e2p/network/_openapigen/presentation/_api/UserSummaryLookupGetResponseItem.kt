/*
 * Holds one item of a user summary lookup response as an immutable value that
 * kotlinx.serialization builds from and writes to the wire format. The four timestamps go through
 * InstantSerializer, and the online status and two photo URI types go through their enums' own
 * serializers. Nothing else in the class changes state after construction. Equality, hashing and
 * text output are written out by hand over every constructor property, so the three methods must
 * be kept in step whenever a property is added, removed or reordered.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Constructor parameters without a default are required when decoding, so input missing userId,
 * photoCount, popPercentile, likeRatio or any of the non-null Booleans fails to decode. Parameters
 * with a null default may be left out and then decode as null.
 */
@Serializable

class UserSummaryLookupGetResponseItem @JvmOverloads constructor(
    val userId: String,
    val handle: String? = null,
    val headline: String? = null,
    val isBirthday: Boolean,
    val primaryPhotoId: String? = null,
    val photoCount: Int,
    val primaryPhotoThumbnailUri: String? = null,
    val fuzzyPrimaryPhotoThumbnailUri: String? = null,
    val self: UserSummaryLookupSelfResponse? = null,
    val seek: UserSummaryLookupSeekResponse? = null,
    val isProfileHighlighted: Boolean,
    @Serializable(with = InstantSerializer::class) val profileCreateDt: Instant? = null,
    @Serializable(with = InstantSerializer::class) val profileUpdateDt: Instant? = null,
    @Serializable(with = InstantSerializer::class) val lastLoginDt: Instant? = null,
    @Serializable(with = InstantSerializer::class) val lastOnlineDt: Instant? = null,
    val isOnline: Boolean,
    val isAvailableForChat: Boolean,
    val isUserProfileVisible: Boolean,
    val isMyProfileVisible: Boolean,
    val isNew: Boolean,
    val onlineStatusString: String? = null,
    @Serializable(with = OnlineStatusType.Serializer::class) val onlineStatus: OnlineStatusType? = null,
    val primaryPhotoUri: String? = null,
    val fuzzyPrimaryPhotoUri: String? = null,
    @Serializable(with = PhotoUriType.Serializer::class) val primaryPhotoUriType: PhotoUriType? = null,
    @Serializable(with = PhotoUriType.Serializer::class) val fuzzyPrimaryPhotoUriType: PhotoUriType? = null,
    val popPercentile: Int,
    val likeRatio: Double,
    val isSelfieVerified: Boolean,
    val distanceMeters: Double? = null
) {

    // Compares the same properties, in the same order, that hashCode folds in. Equal objects
    // therefore produce equal hashes, which HashSet and HashMap keys depend on.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSummaryLookupGetResponseItem) return false

        if (userId != other.userId) return false
        if (handle != other.handle) return false
        if (headline != other.headline) return false
        if (isBirthday != other.isBirthday) return false
        if (primaryPhotoId != other.primaryPhotoId) return false
        if (photoCount != other.photoCount) return false
        if (primaryPhotoThumbnailUri != other.primaryPhotoThumbnailUri) return false
        if (fuzzyPrimaryPhotoThumbnailUri != other.fuzzyPrimaryPhotoThumbnailUri) return false
        if (self != other.self) return false
        if (seek != other.seek) return false
        if (isProfileHighlighted != other.isProfileHighlighted) return false
        if (profileCreateDt != other.profileCreateDt) return false
        if (profileUpdateDt != other.profileUpdateDt) return false
        if (lastLoginDt != other.lastLoginDt) return false
        if (lastOnlineDt != other.lastOnlineDt) return false
        if (isOnline != other.isOnline) return false
        if (isAvailableForChat != other.isAvailableForChat) return false
        if (isUserProfileVisible != other.isUserProfileVisible) return false
        if (isMyProfileVisible != other.isMyProfileVisible) return false
        if (isNew != other.isNew) return false
        if (onlineStatusString != other.onlineStatusString) return false
        if (onlineStatus != other.onlineStatus) return false
        if (primaryPhotoUri != other.primaryPhotoUri) return false
        if (fuzzyPrimaryPhotoUri != other.fuzzyPrimaryPhotoUri) return false
        if (primaryPhotoUriType != other.primaryPhotoUriType) return false
        if (fuzzyPrimaryPhotoUriType != other.fuzzyPrimaryPhotoUriType) return false
        if (popPercentile != other.popPercentile) return false
        // compareTo is used instead of == on the primitive Double. It treats NaN as equal to NaN
        // and -0.0 as different from 0.0, which agrees with Double.hashCode. For example, two
        // items whose likeRatio is NaN and whose other properties match compare equal.
        if (likeRatio.compareTo(other.likeRatio) != 0) return false
        if (isSelfieVerified != other.isSelfieVerified) return false
        if (distanceMeters != other.distanceMeters) return false

        return true
    }

    // Starts from userId's hash and, for each later property, multiplies the running value by 31
    // and adds that property's hash. A null property adds 0. For example, with userId hash h and a
    // null handle, the value after the handle step is 31*h. Int overflow wraps silently and is
    // harmless for hashing.
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (handle?.hashCode() ?: 0)
        result = 31 * result + (headline?.hashCode() ?: 0)
        result = 31 * result + isBirthday.hashCode()
        result = 31 * result + (primaryPhotoId?.hashCode() ?: 0)
        // The Int is added as-is, which is the same value as its hashCode.
        result = 31 * result + photoCount
        result = 31 * result + (primaryPhotoThumbnailUri?.hashCode() ?: 0)
        result = 31 * result + (fuzzyPrimaryPhotoThumbnailUri?.hashCode() ?: 0)
        result = 31 * result + (self?.hashCode() ?: 0)
        result = 31 * result + (seek?.hashCode() ?: 0)
        result = 31 * result + isProfileHighlighted.hashCode()
        result = 31 * result + (profileCreateDt?.hashCode() ?: 0)
        result = 31 * result + (profileUpdateDt?.hashCode() ?: 0)
        result = 31 * result + (lastLoginDt?.hashCode() ?: 0)
        result = 31 * result + (lastOnlineDt?.hashCode() ?: 0)
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + isAvailableForChat.hashCode()
        result = 31 * result + isUserProfileVisible.hashCode()
        result = 31 * result + isMyProfileVisible.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + (onlineStatusString?.hashCode() ?: 0)
        result = 31 * result + (onlineStatus?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoUri?.hashCode() ?: 0)
        result = 31 * result + (fuzzyPrimaryPhotoUri?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoUriType?.hashCode() ?: 0)
        result = 31 * result + (fuzzyPrimaryPhotoUriType?.hashCode() ?: 0)
        result = 31 * result + popPercentile
        // Double.hashCode is derived from the value's bit pattern, consistent with the compareTo
        // check in equals.
        result = 31 * result + likeRatio.hashCode()
        result = 31 * result + isSelfieVerified.hashCode()
        result = 31 * result + (distanceMeters?.hashCode() ?: 0)
        return result
    }

    // Lists every property in declaration order as name=value, and null properties print as
    // "null". A property added to the constructor is not shown here until it is also added to this
    // template.
    override fun toString(): String =
        "UserSummaryLookupGetResponseItem(userId=$userId, handle=$handle, headline=$headline, isBirthday=$isBirthday, primaryPhotoId=$primaryPhotoId, photoCount=$photoCount, primaryPhotoThumbnailUri=$primaryPhotoThumbnailUri, fuzzyPrimaryPhotoThumbnailUri=$fuzzyPrimaryPhotoThumbnailUri, self=$self, seek=$seek, isProfileHighlighted=$isProfileHighlighted, profileCreateDt=$profileCreateDt, profileUpdateDt=$profileUpdateDt, lastLoginDt=$lastLoginDt, lastOnlineDt=$lastOnlineDt, isOnline=$isOnline, isAvailableForChat=$isAvailableForChat, isUserProfileVisible=$isUserProfileVisible, isMyProfileVisible=$isMyProfileVisible, isNew=$isNew, onlineStatusString=$onlineStatusString, onlineStatus=$onlineStatus, primaryPhotoUri=$primaryPhotoUri, fuzzyPrimaryPhotoUri=$fuzzyPrimaryPhotoUri, primaryPhotoUriType=$primaryPhotoUriType, fuzzyPrimaryPhotoUriType=$fuzzyPrimaryPhotoUriType, popPercentile=$popPercentile, likeRatio=$likeRatio, isSelfieVerified=$isSelfieVerified, distanceMeters=$distanceMeters)"

}
