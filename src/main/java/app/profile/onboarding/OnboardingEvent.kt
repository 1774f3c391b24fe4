/*
 * Defines the closed set of events the onboarding flow receives as UiAction values, from a single
 * Start event through navigation, consent, height, photo, text prompt, essay, interest, survey and
 * rate card actions. Events without a payload are data objects, so each is one shared instance
 * with a readable toString, while events that carry input are data classes compared by their
 * values. Because the class is sealed, a when over an OnboardingEvent can cover every subtype
 * without an else branch, and a new subtype must be handled wherever such a when relies on that.
 */
package app.profile.onboarding

import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.ratecardprimer.model.RateCardPrimerCommand
import com.aa.swipe.v3.sentencebuilder.presentation.SentenceBuilderResult
import kotlinx.collections.immutable.ImmutableList
import app.ui.action.UiAction

sealed class OnboardingEvent : UiAction() {
    /**
     * Both parameters have defaults, so Start() alone means no step id list and no forced refresh;
     * a null list and an empty list stay distinct values for the receiver.
     */
    data class Start(val profileQualityStepIds: List<Int>? = null, val forceRefresh: Boolean = false) : OnboardingEvent()

    // General Actions
    data object BackClicked : OnboardingEvent()
    data class ProfileAttributeSelectionChanged(val option: OnboardingOption) : OnboardingEvent()
    data object ContinueTapped : OnboardingEvent()
    data object UserAttributeSkipTapped : OnboardingEvent()
    data object SentenceBuilderStartTapped : OnboardingEvent()
    data object SentenceBuilderMaybeLaterTapped : OnboardingEvent()
    data object BrandSurveySkipTapped : OnboardingEvent()

    // Consent actions
    data object SkipCMP : OnboardingEvent()

    data object CustomizeCMPTapped : OnboardingEvent()

    data object RejectAllCMPTapped : OnboardingEvent()

    data object UserAnsweredCMP : OnboardingEvent()

    data class UpdateHeightState(val newState: OnboardingState.HeightState) : OnboardingEvent()

    data object TapPhotosLearnMore : OnboardingEvent()
    data object TapPhotosContactCare : OnboardingEvent()
    data object TapSensitiveDisclosureLearnMore : OnboardingEvent()

    // Sentence Builder
    data object ShowTextPromptSelection : OnboardingEvent()
    data object HideTextPromptSelection : OnboardingEvent()
    data class PromptCategorySelected(val categoryId: Int) : OnboardingEvent()
    data class AddTextPrompt(val promptId: Int) : OnboardingEvent()
    /**
     * shouldReopenSelection is false unless the sender passes true, and two removals of the same
     * prompt with different flags are unequal events.
     */
    data class RemoveTextPrompt(
            val promptId: Int,
            val shouldReopenSelection: Boolean = false,
    ) : OnboardingEvent()
    /**
     * This event and StartTextPromptReplacement carry the same single promptId, so a handler can
     * only tell the two steps apart by their type.
     */
    data class RequestTextPromptReplacement(val promptId: Int) : OnboardingEvent()
    data class StartTextPromptReplacement(val promptId: Int) : OnboardingEvent()
    data class EditTextPrompt(val promptId: Int) : OnboardingEvent()
    data class DismissTextPromptInput(val promptId: Int) : OnboardingEvent()
    data class UpdateTextPrompt(val promptId: Int, val input: String) : OnboardingEvent()

    data class UpdateEssayText(val newText: String) : OnboardingEvent()
    data object OtherEssayClicked : OnboardingEvent()
    data object OtherEssayModalDismissed : OnboardingEvent()
    data class OtherEssayUpdated(val essay: String) : OnboardingEvent()
    data object OtherEssayRemoved : OnboardingEvent()

    /**
     * ImmutableList keeps the sender from changing the picked uris after the event is sent, and
     * two events with the same uris in the same order compare equal.
     */
    data class FutureBoardingPhotosPicked(val uris: ImmutableList<String>) : OnboardingEvent()
    data object FutureBoardingInsufficientPhotosChooseTapped : OnboardingEvent()
    data object FutureBoardingInsufficientPhotosDismissed : OnboardingEvent()

    // Edit Photo
    data class TapAddPhoto(val photoId: Int) : OnboardingEvent()
    data class TapRemovePhoto(val photoId: Int) : OnboardingEvent()

    /**
     * photoId is an Int key for the photo, and mediaSelectionOption is a bare Int that the event
     * carries through unchanged.
     */
    data class CompletePhotoCrop(
        val photoId: Int,
        val imagesWithCrops: List<ImageWithCrops>,
        val mediaSelectionOption: Int,
    ) : OnboardingEvent()

    /**
     * Unlike CompletePhotoCrop, this event also names the existing photo by its server id, held as
     * a String rather than the Int photoId.
     */
    data class CompletePhotoReplace(
        val photoId: Int,
        val serverPhotoIdToReplace: String,
        val imagesWithCrops: List<ImageWithCrops>,
        val mediaSelectionOption: Int,
    ) : OnboardingEvent()

    data object BodePhotosComplete : OnboardingEvent()

    data object EnableNotificationPressed : OnboardingEvent()
    data object EmailVerificationFinished : OnboardingEvent()

    data object FaceCheckDisplayed : OnboardingEvent()
    data object FaceCheckSucceeded : OnboardingEvent()
    data class VisibilityOnProfileChanged(
        val isVisible: Boolean,
    ) : OnboardingEvent()

    data class RateCardPrimerCommandReceived(
        val command: RateCardPrimerCommand,
    ) : OnboardingEvent()

    data object RateCardPrimerBackPressed : OnboardingEvent()
    data class SentenceBuilderClosed(
        val result: SentenceBuilderResult,
    ) : OnboardingEvent()
    data object MercuryBriravikClosed : OnboardingEvent()
    data class InterestSelected(
        val interestId: String,
    ) : OnboardingEvent()
    /**
     * InterestSelected carries only the interest id, but this event also carries its categoryId.
     */
    data class InterestRemoved(
        val interestId: String,
        val categoryId: Int,
    ) : OnboardingEvent()
    data object InterestSelectionCanceled : OnboardingEvent()
    data object InterestSelectionConfirmed : OnboardingEvent()
    data class CategorySelected(val categoryId: Int) : OnboardingEvent()
    data object RateCardPurchaseCompleted : OnboardingEvent()
    data object TransitionSecondaryCtaTapped : OnboardingEvent()
    data class SurveyOtherTextUpdated(val text: String) : OnboardingEvent()
    data class SurveyOptionSelected(val option: SurveyOption) : OnboardingEvent()
    /**
     * The search text travels with a categoryId, so each update names the category it applies to.
     */
    data class SearchUpdated(val categoryId: Int, val searchInput: String) : OnboardingEvent()
}
