/*
 * Defines the closed set of user and lifecycle events the profile screen can raise, each a subtype
 * of UiAction. Events without data are singleton data objects, and events with data are data
 * classes that compare by value. Most interaction events carry the nullable GenericProfile
 * together with the ProfilePhotoSource item that was touched.
 */
package com.aa.swipe.v3.profile.presentation.viewmodel

import attention.response.AttentionResponse
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.rate_card.SourceOrigin
import app.discovery.sections.GenericProfile
import app.discovery.sections.InterestData
import app.discovery.sections.ProfilePhotoSource
import app.ui.action.UiAction

/**
 * Because the class is sealed, every subtype lives in this file, so a when over
 * ProfileScreenAction can be exhaustive, and adding a subtype makes each exhaustive when fail to
 * compile until it handles the new case.
 */
sealed class ProfileScreenAction: UiAction() {
    /**
     * Only searchMode and canVote have defaults, null and false, so sourceOrigin must always be
     * passed explicitly even when it is null.
     */
    data class Initialize(
        val userId: String,
        val sortOrder: Int,
        val sourceOrigin: SourceOrigin?,
        val searchMode: SearchMode? = null,
        val canVote : Boolean = false
    ) : ProfileScreenAction()
    data object OnCloseClicked : ProfileScreenAction()
    data object OnYesClicked : ProfileScreenAction()
    data object OnAllClicked : ProfileScreenAction()
    data object OnBackToTopClicked : ProfileScreenAction()
    data object OnBottomSheetUpdateDordaRiaInterestsClicked : ProfileScreenAction()
    /**
     * Blocking is split into this click action, which carries the nullable profile and the touched
     * item, and a separate confirmation action that carries only the profile id as a String.
     */
    data class OnBlockClicked(
        val profile: GenericProfile?,
        val item: ProfilePhotoSource
    ) : ProfileScreenAction()
    data class OnBlockConfirmation(val profileId: String): ProfileScreenAction()
    data class OnReportClicked(
        val profile: GenericProfile?,
        val item: ProfilePhotoSource
    ) : ProfileScreenAction()
    /**
     * Reporting likewise ends in a confirmation that holds only plain values: the user id,
     * free-text detail, an Int report type and whether the user is a connection.
     */
    data class OnReportConfirmation(val userId: String, val detail: String, val reportType:Int, val isConnection: Boolean): ProfileScreenAction()
    data class OnAttentionModalFinished(val attentionResponse: AttentionResponse) : ProfileScreenAction()
    data class OnPass(val profile: GenericProfile?) : ProfileScreenAction()
    data object OnRewindClicked : ProfileScreenAction()
    /**
     * Passing has a request and an animation-finished pair that both carry the profile, while the
     * rewind pair carries no data.
     */
    data class OnPassAnimationFinished(val profile: GenericProfile?) : ProfileScreenAction()
    data object OnRewindAnimationFinished : ProfileScreenAction()
    data class GenericInteractionContextTapped(
        val profile: GenericProfile?,
        val item: ProfilePhotoSource
    ) : ProfileScreenAction()
    data class LikeDordaRiaInterest(
        val profile: GenericProfile?,
        val item: ProfilePhotoSource,
        val interest: InterestData
    ) : ProfileScreenAction()
    
    data class LikePhoto(val profile: GenericProfile?, val item: ProfilePhotoSource) : ProfileScreenAction()
    data class LikePrompt(val profile: GenericProfile?, val item: ProfilePhotoSource) : ProfileScreenAction()
    data class LikeFutureVision(val profile: GenericProfile?, val item: ProfilePhotoSource) : ProfileScreenAction()

    /**
     * Unlike the other like actions, this one has no profile field, only the item and a free-form
     * actionPerformed string.
     */
    data class LikePhotoFromGallery(
        val item: ProfilePhotoSource,
        val actionPerformed: String
    ) : ProfileScreenAction()
    data class StickerTapped(
        val item: ProfilePhotoSource
    ) : ProfileScreenAction()

    
    data object OnCompleteAnimationSequence : ProfileScreenAction()
    
    data object TrackProfileViewedMetric : ProfileScreenAction()

    data class OnPhotoTap(val photoUrl: String, val photoIndex: Int) : ProfileScreenAction()

    data object OnGalleryDismissed : ProfileScreenAction()
    data object OnGalleryPhotoZoomed : ProfileScreenAction()
    

    data object SentenceBuilderCardImpression : ProfileScreenAction()

    // Profile quality prompt actions
    data class ProfileQualityPromptConfirmed(
        val profileQualityStepIds: List<Int>? = null
    ) : ProfileScreenAction()
    data object ProfileQualityPromptDismissed : ProfileScreenAction()
    data object ProfileQualityPromptCompleted : ProfileScreenAction()

    data class OnDoubleTapped(
        val profileElement : String
    ) : ProfileScreenAction()
}
