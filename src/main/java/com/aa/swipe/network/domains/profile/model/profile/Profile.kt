/*
 * Models a profile payload decoded with kotlinx.serialization, where every property has a default
 * so any absent JSON key still decodes. Nested full, self and seek profiles arrive under the keys
 * fullProfile, selfProfile and seekProfile as further instances of this same class, held in
 * internal properties. The getters at the end expose them through the narrower ProfileData,
 * SeekProfile and SelfProfile interfaces. Because the class implements all three interfaces, one
 * decoded object can fill any of those roles.
 */
package com.aa.swipe.network.domains.profile.model.profile

import app.profile.model.ProfileData
import app.profile.model.SeekProfile
import app.profile.model.SelfProfile

import com.aa.swipe.network.domains.interactions.model.ConnectionsHistoryStatus
import com.aa.swipe.network.domains.profile.model.College
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.GenderSerializer
import com.aa.swipe.network.domains.profile.model.InstagramUserSummary
import com.aa.swipe.network.domains.profile.model.MatchPhone
import com.aa.swipe.network.domains.profile.model.PhoneVerificationsStatus
import com.aa.swipe.network.domains.profile.model.ProfileAttribute
import com.aa.swipe.network.domains.profile.model.ProfileEssay
import com.aa.swipe.network.domains.profile.model.ProfilePhoto
import com.aa.swipe.network.domains.profile.model.School
import com.aa.swipe.network.domains.profile.model.SimilaritiesG4
import com.aa.swipe.network.domains.profile.model.SubscriptionStatus
import com.aa.swipe.network.domains.profile.model.SuperLikePurchaseStatus
import com.aa.swipe.network.domains.profile.model.UserSummary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val userSummary: UserSummary? = null,
    val matchPhone: MatchPhone? = null,
    val matchTalkStatus: Int? = 0,
    val privateModeStatus: Int? = null,
    val colleges: List<College> = emptyList(),
    val schools: List<School> = emptyList(),
    val similarities: SimilaritiesG4? = null,
    val verifications: List<String> = emptyList(),
    val photos: List<ProfilePhoto> = emptyList(),
    val videos: List<String> = emptyList(),
    val interactions: List<String> = emptyList(),
    val selfLocation: String? = null,
    val seekLocation: String? = null,
    val hometownLocation: String? = null,
    val connectionsHistoryStatus: ConnectionsHistoryStatus? = null,
    val searchBlocked: Boolean? = null,
    val contactBlocked: Boolean? = null,
    val superLikePurchaseStatus: SuperLikePurchaseStatus? = null,
    val subscriptionStatus: SubscriptionStatus? = null,
    val phoneVerificationsStatus: PhoneVerificationsStatus? = null,
    val instagramUserSummary: InstagramUserSummary? = null,
    @SerialName("fullProfile")
    internal val full: Profile? = null,
    @SerialName("selfProfile")
    internal val self: Profile? = null,
    @SerialName("seekProfile")
    internal val seek: Profile? = null,
    val userId: String? = null,
    val id: String? = null,
    @Serializable(with = GenderSerializer::class)
    override val gender: Gender = Gender.UNDEFINED,
    val selfAttributes: List<ProfileAttribute> = emptyList(),
    override val selfEssays: List<ProfileEssay> = emptyList(),
    val selfPendingEssays: List<ProfileEssay> = emptyList(),
    val selfTrendingEssays: List<ProfileEssay> = emptyList(),
    val selfPendingTrendingEssays: List<ProfileEssay> = emptyList(),
    val seekAttributes: List<ProfileAttribute> = emptyList(),
    val profileQueueStatus: Int = 0,
    val hasUpgradedEnhancedInterests: Boolean? = null,
    val profileApprovalStatus: Int = 0,
    val upperAge: Int = 0,
    val lowerAge: Int = 0,
    val ageWeight: Int = 0,
    val upperHeight: Float = 0f,
    val lowerHeight: Float = 0f,
    override val upperHeightCm: Float = 0f,
    override val lowerHeightCm: Float = 0f,
    val searchOn: Boolean? = null,
    val photosOnly: Boolean? = null,
    val certifiedOnly: Boolean? = null,
    val keyword: String? = null,
    val cityCode: String? = null,
    val stateCode: Int = 0,
    val countryCode: Int = 0,
    override val postalCode: String? = null,
    val withinRadius: Int = 0,
    val distanceWeight: Int = 0,
    val heightWeight: Int = 0,
    val geoTypeId: Int = 0,
    val distanceUnit: Int = 0,
    val heightUnit: Int = 0,
    val communityIds: List<Int> = emptyList(),
    override val firstName: String? = null,
    val genderIdentity: Int? = null,
    val age: Int = 0,
    val height: Float = 0f,
    override val heightCm: Float = 0f,
    val collegeIds: List<Int> = emptyList(),
    val hometownCityCode: Int? = null,
    val hometownStateCode: Int? = null,
    val hometownCountryCode: Int? = null,
    val approvalStatus: Int = 0,
    val stateShortName: String? = null,
) : ProfileData, SeekProfile, SelfProfile {
    // Returns the nested full profile viewed only as ProfileData, and is null when the fullProfile
    // key was absent or null. This getter is not an interface override, so it exists only on this
    // class.
    val fullProfile: ProfileData?
        get() = full
    // Satisfies SeekProfile by returning the nested seek profile, and is null when seekProfile was
    // absent or null.
    override val seekProfile: SeekProfile?
        get() = seek
    // Satisfies SelfProfile with the nested self profile in the same way, and is null when
    // selfProfile was absent or null.
    override val selfProfile: SelfProfile?
        get() = self
}
