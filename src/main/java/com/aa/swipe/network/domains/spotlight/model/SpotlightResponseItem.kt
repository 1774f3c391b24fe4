/*
 * Holds one spotlight profile as decoded by kotlinx.serialization: identity, profile text, photos,
 * prompts, stickers, badges, interests and status flags. Nothing here is computed; the data class
 * only carries the values. Callers must handle two empty states for roots, userStickers and
 * measurementSystem. When the key is absent, roots and userStickers become empty lists and
 * measurementSystem becomes UNDEFINED. When the key is present with an explicit JSON null, each
 * becomes null, since its type is nullable. The other list fields are non-null and fall back to
 * empty lists.
 */
package com.aa.swipe.network.domains.spotlight.model

import com.aa.swipe.model.Essay
import com.aa.swipe.model.Image
import com.aa.swipe.model.ProfileBadge
import com.aa.swipe.model.Root
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.prompts.model.EditUserPromptResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only userId, firstName, selfieVerificationStatus and daysUntilExpiration lack defaults, so a
 * payload missing any of them fails to decode; absent optional keys take the defaults shown. The
 * JSON keys "essay", "rootsArray", "userProfilePrompts", "userProfileStickers" and
 * "dordaRiaInterests" fill the renamed properties.
 */
@Serializable
data class SpotlightResponseItem(
    val userId: String,
    val firstName: String,
    val occupation: String? = null,
    val age: Int? = null,
    val education: String? = null,
    val faithStatement: String? = null,
    @SerialName("essay") val aboutMe: String? = null,
    val essays: List<Essay>? = null,
    val gender: Gender = Gender.UNDEFINED,
    val distance: Int? = null,
    val measurementSystem: MeasurementSystem? = MeasurementSystem.UNDEFINED,
    @SerialName("rootsArray") val roots: List<Root>? = emptyList(),
    val userProfileAttributes: List<ProfileAttributeView> = emptyList(),
    val inSearchDistance: Boolean? = null,
    val isPopular: Boolean? = null,
    val trackingId: String? = null,
    val selfieVerificationStatus: Int,
    val daysUntilExpiration: Int,
    val photos: List<Image> = emptyList(),
    @SerialName("userProfilePrompts") val userPrompts: EditUserPromptResponse? = null,
    @SerialName("userProfileStickers") val userStickers: List<Sticker>? = emptyList(),
    @SerialName("dordaRiaInterests") val dordaRia: List<CurrentInterest> = emptyList(),
    val profileBadges: List<ProfileBadge> = emptyList(),
    val isDramerenModeActive: Boolean? = null,
) {
    /**
     * The empty companion object gives the class a receiver, so extension functions and factory
     * helpers can be declared on SpotlightResponseItem.Companion and called as
     * SpotlightResponseItem.name().
     */
    companion object
}
