/*
 * Immutable profile record that Gson fills from JSON using the names in SerializedName. Only the
 * id and network are non-null; every other field is nullable and defaults to null.
 */
package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads profileImages from either the "profileImages" key or the "images" key. When writing,
 * it always uses "profileImages". Nested objects such as location and relations map to their own
 * model types.
 */
data class TmgProfile(
    @SerializedName("id") val userId: String,
    @SerializedName("network") val network: String,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("searchGender") val searchGender: String? = null,
    @SerializedName("age") val age: Int? = null,
    @SerializedName(value = "profileImages", alternate = ["images"]) val profileImages: List<TmgProfilePhoto>? = null,
    @SerializedName("location") val location: TmgLocation? = null,
    @SerializedName("relations") val relations: TmgRelations? = null,
    @SerializedName("broadcast") val broadcast: TmgUserBroadcastDetails? = null,
    @SerializedName("verificationBadges") val verificationBadges: List<TmgVerificationBadge>? = null,
    @SerializedName("meetPreference") val meetPreference: String? = null,
    @SerializedName("languages") val languages: List<String>? = null,
    @SerializedName("lastSeen") val lastSeen: Long? = null
) {
    companion object
}
