package app.discovery.sections

import cu.a_2
import cu.c_2
import app.ratecard.SourceOrigin

/**
 * Every field has a default, so AdditionalUserData() is valid; isSelfProfile, isPopular and
 * isConnection may also be null.
 */
data class AdditionalUserData(
    val name: String? = null,
    val age: Int? = null,
    val isSelfProfile: Boolean? = false,
    val isPopular: Boolean? = null,
    val sourceOrigin: SourceOrigin? = null,
    val isConnection: Boolean? = false,
    val trackingId: String? = null,
    val isNewHere: Boolean = false,
    val isSelfieVerified: Boolean = false,
    val isLikesYouTagAvailable: Boolean = false,
    val isSuperLikeReveal: Boolean = false,
    val activeBadgeTrackingIds: c_2<String> = a_2.a(),
)
