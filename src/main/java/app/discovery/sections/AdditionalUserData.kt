/*
 * Immutable holder for optional details about a shown user: name, age, origin, tracking ids and
 * display flags, each defaulted so callers set only what they know.
 */
package app.discovery.sections

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import com.aa.swipe.rate_card.SourceOrigin

/**
 * isSelfProfile and isConnection may be null but default to false, while isPopular defaults to
 * null.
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
    val activeBadgeTrackingIds: ImmutableList<String> = persistentListOf(),
)
