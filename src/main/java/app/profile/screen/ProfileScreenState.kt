package app.profile.screen

import com.aa.swipe.model.User
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.aa.swipe.v3.profile.domain.facade.ProfileFacadeState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import app.discovery.sections.GenericProfile
import com.aa.swipe.rate_card.SourceOrigin
import app.base.viewmodel.UiState

/**
 * State class for the profile screen that implements UiState.
 */
data class ProfileScreenState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val uiEvent: ProfileFacadeState = ProfileFacadeState.Idle,
    val sourceOrigin: SourceOrigin? = null,
    val canVote: Boolean = false,
    val profileDeck: ImmutableList<GenericProfile> = persistentListOf(),
    val totalItemsCount: Int? = null,
    val totalVisibleCount: Int? = null,
    val decisionAnimationSelection: ProfileAnimation = ProfileAnimation.None,
    val isSelfProfile: Boolean = false,
    val showLikesYouStandoutsHeaderBar: Boolean = false,
    val isFromStandouts: Boolean = false,
    val isFromSeeWhoLikedYou: Boolean = false,
    val isRewindAvailable: Boolean = false,
    val profileToRewind: GenericProfile? = null,
    val selfProfile: User? = null,
    val isInitialized: Boolean = false,
    val isProcessingDecision: Boolean = false,
    val didVoteInSession: Boolean = false,
    val showPhotoGallery: Boolean = false,
    val galleryInitialPhotoIndex: Int = 0,
) : UiState() {
    /** The current profile being shown to the user (first in the deck). */
    val currentUser: GenericProfile? = profileDeck.firstOrNull()

    /**
     * Whether the current profile can send a contextual like.
     */
    val canSendContextualLike: Boolean = currentUser != null && currentUser.canSendContextualLike

    /** Whether a pass-only origin shows its pass button: only when the viewer may vote here. */
    val showPassButton: Boolean get() = canVote

    /** Whether the Yes/No bar is shown for an origin other than Likes You: a vote with a contextual like. */
    val showLikeActions: Boolean get() = canVote && canSendContextualLike
}
