/*
 * Represents a user profile as returned by the API and filled in by Gson reflection. Only id and
 * network are required. Every other value is nullable and defaults to null, so callers must treat
 * a missing value as unknown. Nested model types carry counters, relations, balance, level,
 * broadcast and social data. The companion hands out one shared placeholder profile.
 */
package io.wondrous.sns.api.tmg.profile.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelProfileResponse
import io.wondrous.sns.api.tmg.profile.model.TmgBadge
import io.wondrous.sns.api.tmg.profile.model.TmgCounters
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgPrivacySettings
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.profile.model.TmgRelations
import io.wondrous.sns.api.tmg.profile.model.TmgUserBroadcastDetails
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaResponse

import kotlin.jvm.JvmField

@Keep
class ProfileResponse(
    @SerializedName("id")
    val userId: String,
    @SerializedName("network")
    val network: String,
    @SerializedName("lastSeen")
    val lastSeen: Long? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("age")
    val age: Int? = null,
    @SerializedName("birthDate")
    val birthDate: Long? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("searchGender")
    val searchGender: String? = null,
    @SerializedName("images")
    val profileImages: List<TmgProfilePhoto>? = null,
    @SerializedName("location")
    val location: TmgLocation? = null,
    @SerializedName("about")
    val about: String? = null,
    @SerializedName("interests")
    val interests: List<String>? = null,
    @SerializedName("badges")
    val badges: List<TmgBadge>? = null,
    @JvmField
    @SerializedName("counters")
    val counters: TmgCounters? = null,
    @SerializedName("relations")
    val relations: TmgRelations? = null,
    @SerializedName("broadcast")
    val broadcastDetails: TmgUserBroadcastDetails? = null,
    @JvmField
    @SerializedName("balance")
    val balance: TmgCurrencyBalance? = null,
    @JvmField
    @SerializedName("level")
    val level: TmgUserLevelProfileResponse? = null,
    @SerializedName("verificationBadges")
    val verificationBadges: List<TmgVerificationBadge>? = null,
    @SerializedName("ethnicity")
    val ethnicity: List<String>? = null,
    @SerializedName("bodyType")
    val bodyTypes: List<String>? = null,
    @SerializedName("lookingFor")
    val lookingFor: List<String>? = null,
    @SerializedName("interestedIn")
    val interestedIn: String? = null,
    @SerializedName("relationshipStatus")
    val relationshipStatus: String? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("religion")
    val religion: String? = null,
    @SerializedName("hasChildren")
    val hasChildren: String? = null,
    @SerializedName("education")
    val education: String? = null,
    @SerializedName("smoker")
    val smoker: String? = null,
    @SerializedName("meetPreference")
    val meetPreference: String? = null,
    @SerializedName("covidVaccineStatus")
    val covidVaccinationStatus: String? = null,
    @JvmField
    @SerializedName("socials")
    val socialMediaResponse: SocialMediaResponse? = null,
    @SerializedName("isOfficial")
    val isOfficial: Boolean? = null,
    @SerializedName("privacySettings")
    val privacySettings: TmgPrivacySettings? = null,
    @SerializedName("languages")
    val languages: List<String>? = null
) {
    // This is not a data class, so equals compares identity, and a response matches emptyResponse
    // only if it is that very instance.
    companion object {
        /**
         * Created once, with the literal "EMPTY" as both id and network and every other field
         * null.
         */
        private val EMPTY_RESPONSE = ProfileResponse(userId = "EMPTY", network = "EMPTY")

        /**
         * The getter returns the same object on every access, so callers can test for the
         * placeholder by reference.
         */
        val emptyResponse: ProfileResponse
            get() = EMPTY_RESPONSE
    }
}
