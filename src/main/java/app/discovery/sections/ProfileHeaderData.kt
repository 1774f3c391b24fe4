/*
 * Groups a required name with optional, default-valued flags and settings in one immutable data
 * class, so callers set only what differs and get value equality and copy for free.
 */
package app.discovery.sections

import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.rate_card.SourceOrigin

/**
 * The first six flags are nullable Booleans defaulting to false, so readers must handle null apart
 * from false; elementType defaults to the ProfileHeader value.
 */
data class ProfileHeaderData(
    val name: String,
    val isNewHere: Boolean? = false,
    val activeToday: Boolean? = false,
    val isSelfieVerified: Boolean? = false,
    val isSelfProfile: Boolean? = false,
    val sourceOrigin: SourceOrigin? = null,
    val isLikeEligible: Boolean? = false,
    val isProfileHeaderRewindVisible: Boolean? = false,
    val willCauseMutual: Boolean = false,
    val isMale: Boolean = false,
    val showLikesYouBadge: Boolean = false,
    val showMessagedYouBadge: Boolean = false,
    val showDramerenModeBadge: Boolean = false,
    val isSuperLikedYou: Boolean = false,
    val isMessagePillInteractive: Boolean = false,
    val elementType: String = CallaRoType.ProfileHeader.value
)
