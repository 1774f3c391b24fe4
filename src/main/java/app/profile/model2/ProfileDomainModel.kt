/*
 * Holds one immutable snapshot of the profile deck screen's state: loading and error, the paged
 * deck with its cursor and counts, the rewind candidate, subscriber and self-profile data, and the
 * pending UI event. The defaults describe a loading, empty, idle state. The origin flags in the
 * body are derived from sourceOrigin each time an instance is built, including by copy.
 */
package app.profile.model2

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.model.User
import com.aa.swipe.v3.profile.domain.facade.ProfileFacadeState

data class ProfileDomainModel(
    val isLoading: Boolean = true,
    val error: String? = null,

    // Profile Deck
    val profileDeck: List<ProfileDetailsDomainModel> = emptyList(),
    val totalItemsCount: Int? = null,
    val totalVisibleCount: Int? = null,
    val nextCursor: String? = null,

    // UI State
    val sourceOrigin: SourceOrigin? = null,
    val isSelfProfile: Boolean = false,

    val profileToRewind: ProfileDetailsDomainModel? = null,
    val isRewindAvailable: Boolean = false,
    val isSubscriber: Boolean = false,
    val selfProfile: User? = null,
    val uiEvent: ProfileFacadeState = ProfileFacadeState.Idle,
    val isProcessingDecision: Boolean = false,
    val didVoteInSession: Boolean = false,
) {
    /**
     * True only for LIKES_YOU or STANDOUTS while viewing someone else's profile, so a null origin
     * or a self profile gives false.
     */
    val showLikesYouStandoutsHeaderBar = (sourceOrigin == SourceOrigin.LIKES_YOU ||sourceOrigin == SourceOrigin.STANDOUTS) && !isSelfProfile

    val isFromStandouts = sourceOrigin == SourceOrigin.STANDOUTS
    val isFromSeeWhoLikedYou = sourceOrigin == SourceOrigin.LIKES_YOU
}
