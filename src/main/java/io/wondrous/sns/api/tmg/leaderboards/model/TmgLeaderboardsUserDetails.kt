/*
 * Describes the user behind a leaderboard entry as Gson reads it from JSON. Only the id has no
 * Kotlin default. Name, location, broadcast, relations and verification badges are nullable and
 * default to null. Images instead default to an empty, non-null list, so callers must null-check
 * the badge list but not the image list.
 */
package io.wondrous.sns.api.tmg.leaderboards.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.profile.model.TmgRelations
import io.wondrous.sns.api.tmg.profile.model.TmgUserBroadcastDetails
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge

data class TmgLeaderboardsUserDetails(
    @SerializedName("id")
    val id: String,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("images")
    val images: List<TmgProfilePhoto> = emptyList(),
    @SerializedName("location")
    val location: TmgLocation? = null,
    @SerializedName("broadcast")
    val broadcast: TmgUserBroadcastDetails? = null,
    @SerializedName("relations")
    val relations: TmgRelations? = null,
    @SerializedName("verificationBadges")
    val verificationBadges: List<TmgVerificationBadge>? = null
)
