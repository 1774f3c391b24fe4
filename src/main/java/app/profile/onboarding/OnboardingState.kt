package app.profile.onboarding

import androidx.compose.runtime.Stable
import app.base.viewmodel.UiState
import app.corevalues.selection.CoreValueModel
import app.corevalues.selection.CoreValuesSelectionState
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingTransitionType
import com.aa.swipe.network.domains.profile.model.setting.PromptCategory
import com.aa.swipe.network.domains.profile.model.setting.Prompts
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoState
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * One step of the v3 onboarding flow. The view model holds exactly one of these at a time and the
 * screen picks its content from the subtype. Steps the server configures carry their header,
 * progress and CTA in attributes; the object states mark points in the flow with no data.
 */
@Stable
sealed class OnboardingState : UiState() {

    /** Nothing loaded yet; the flow starts here and shows a spinner. */
    data object LoadingState : OnboardingState()

    /** Passed to the repository to move past the current step without an answer. */
    data object SkippedState : OnboardingState()

    /** No step left; the profile is submitted next. */
    data object FinishedState : OnboardingState()

    /** The profile was submitted; the screen shows the rate card primer. */
    data object ProfileSubmitted : OnboardingState()

    /** Onboarding is over and the app waits for Briravik or main. */
    data object BriravikState : OnboardingState()

    /** The consent step was answered with every consent granted. */
    data object PermissionGrantedState : OnboardingState()

    /** Face check intro shown before the face check itself. */
    data object IntroState : OnboardingState()

    /** Face check step. */
    data object FaceCheckState : OnboardingState()

    /** The basics chapter of the flow. */
    data object BasicsState : OnboardingState()

    /** Chapter divider between groups of steps. */
    data object ChapterState : OnboardingState()

    /** Email verification step; a back press skips it only when isSkipAllowed. */
    data class EmailVerificationState(
        val isSkipAllowed: Boolean = false,
    ) : OnboardingState()

    /** Free text about the user. */
    data class AboutMeState(
        val text: String? = null,
    ) : OnboardingState()

    /**
     * A profile attribute with its options. selectionLimit 1 makes it single-select. otherEssay is
     * the optional free-text answer, edited in a modal while isOtherEssayModalVisible.
     */
    data class AttributeState(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val categoryId: Int = 0,
        val options: ImmutableList<OnboardingOption> = persistentListOf(),
        val selectionLimit: Int = 1,
        val isVisible: Boolean? = null,
        val toggle: Boolean? = null,
        val otherEssay: OtherEssay? = null,
        val isOtherEssayModalVisible: Boolean = false,
    ) : OnboardingState()

    /** Core values: selectedIds holds the chosen value ids as strings, at most maxSelections. */
    data class OnboardingDateItem(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val categoryId: Int = 0,
        val coreValues: ImmutableList<CoreValueModel> = persistentListOf(),
        val maxSelections: Int = 0,
        val selectedIds: ImmutableList<String> = persistentListOf(),
    ) : OnboardingState() {
        companion object {
            /** The core values selection screen's state for this step. */
            fun toSelectionState(state: OnboardingDateItem): CoreValuesSelectionState =
                CoreValuesSelectionState(
                    values = state.coreValues,
                    selectedCount = state.selectedIds.size,
                    requiredSelectionCount = state.maxSelections,
                    title = state.attributes.title,
                    isContinueEnabled = state.selectedIds.size >= state.maxSelections,
                )
        }
    }

    /** Text prompts: the essays answered so far and the prompts still to pick from. */
    data class EssaysState(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val prompts: ImmutableList<Prompts> = persistentListOf(),
        val categories: ImmutableList<PromptCategory> = persistentListOf(),
        val selectedCategoryId: Int = -1,
        val essays: ImmutableList<OtherEssay> = persistentListOf(),
        val maxPrompts: Int = 0,
        val isPickerOpen: Boolean = false,
        val showCustomOption: Boolean = false,
        val isEditing: Boolean = false,
        val editingPromptId: Int? = null,
        val editedEssay: OtherEssay? = null,
        val selectedPromptId: Int? = null,
        val selectedIndex: Int? = null,
        val editMode: PromptEditMode = PromptEditMode.NONE,
        val savedPrompts: ImmutableList<Prompts> = persistentListOf(),
        val isDirty: Boolean = false,
        val shouldShowPromptEditMode: Boolean = false,
        val isBrowsingExisting: Boolean = false,
        val isAddingNewEssay: Boolean = false,
    ) : OnboardingState() {
        enum class PromptEditMode { NONE, ANSWERING, EDITING }
    }

    /** Height picker; secondaryOptions is the second wheel where the unit needs one. */
    data class HeightState(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val categoryId: Int = 0,
        val options: ImmutableList<OnboardingOption> = persistentListOf(),
        val secondaryOptions: ImmutableList<OnboardingOption>? = null,
    ) : OnboardingState()

    /**
     * Current interests: selectedInterests are the chosen ones (between minInterests and
     * maxInterests), interests the results for categoryId and searchQuery.
     */
    data class InterestsState(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val categories: ImmutableList<DordaRiaCategories> = persistentListOf(),
        val interests: ImmutableList<CurrentInterest> = persistentListOf(),
        val searchQuery: String? = null,
        val selectedInterests: ImmutableList<CurrentInterest> = persistentListOf(),
        val minInterests: Int = 0,
        val maxInterests: Int = 0,
        val isInterestSelectionVisible: Boolean = false,
        val selectedCategoryId: Int? = null,
        val categoryId: Int? = null,
        val isLoading: Boolean = false,
        val isInterestSet: Boolean = false,
        val isFutureBoarding: Boolean = false,
        val showSearchError: Boolean = false,
        val resetProgress: Boolean = false,
    ) : OnboardingState()

    /** Photos step; requiredPhotoCount photos are needed to go on. */
    data class PhotosState(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val photoState: PhotoState = PhotoState.Loading,
        val requiredPhotoCount: Int = 1,
        val shouldReturn: Boolean = false,
    ) : OnboardingState()

    /** Photo check of the picked photos before they are uploaded. */
    data class PhotoCheckState(
        val photos: ImmutableList<String> = persistentListOf(),
        val photoCount: Int = 0,
        val requiredPhotoCount: Int = 0,
        val isBackEnabled: Boolean = false,
        val isComplete: Boolean = false,
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val preloadedPhotos: ImmutableList<TelmeLixPhotoData> = persistentListOf(),
        val prehandledCheckCount: Int = 0,
    ) : OnboardingState()

    /** A single question answered in free text. */
    data class OnboardingChoiceItem(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val categoryId: Int = 0,
        val questionId: Int = 0,
        val question: String? = null,
        val essayText: String? = null,
        val placeholder: String? = null,
        val toggle: Boolean? = null,
        val isLoading: Boolean = false,
    ) : OnboardingState()

    /** Brand survey: one option, with free text for an option that requires it. */
    data class OnboardingBioItem(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val surveyOptions: ImmutableList<SurveyOption> = persistentListOf(),
        val selectedOptionId: Int? = null,
        val otherText: String? = null,
        val errorMessage: String? = null,
        val warningMessage: String? = null,
    ) : OnboardingState() {
        /** Answered once an option is picked; an option that requires text also needs the text. */
        fun isComplete(): Boolean {
            val selected = surveyOptions.firstOrNull { it.id == selectedOptionId } ?: return false
            return !selected.requiresTextInput || !otherText.isNullOrBlank()
        }
    }

    /** Sentence builder intro for the builder itemId / itemName. */
    data class OnboardingSliderItem(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val itemId: Int = 0,
        val itemName: String = "",
        val title: String = "",
        val subtitle: String = "",
        val ctaPrimary: String = "",
        val ctaSecondary: String = "",
    ) : OnboardingState()

    /** Notifications step; it keeps progress and chapter label as its own fields. */
    data class OnboardingEssayItem(
        val progress: Float = 0.0f,
        val chapterLabel: String? = null,
        val title: String? = null,
        val canGoBack: Boolean = false,
    ) : OnboardingState()

    /** Consent step. */
    data class CmpState(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val showRejectAll: Boolean = false,
        val shouldSkip: Boolean = false,
    ) : OnboardingState()

    /**
     * Transition between chapters. itemId / itemName name the sentence builder a transition may
     * launch; a photo picker transition shows examples and opens the picker.
     */
    data class TransitionState(
        val attributes: OnboardingAttributes = OnboardingAttributes(),
        val transitionType: OnboardingTransitionType? = null,
        val headerLabel: String? = null,
        val tapeText: String? = null,
        val tapeAlignment: TransitionAlignment? = null,
        val secondaryCtaLabel: String? = null,
        val disclosure: String? = null,
        val examples: FutureBoardingPhotoExamplesModel? = null,
        val isPhotoPicker: Boolean = false,
        val itemId: String? = null,
        val itemName: String = "",
        val faqUrl: String? = null,
        val showPermissionPrompt: Boolean = false,
        val isBlockingProgressVisible: Boolean = false,
        val insufficientPhotosCount: Int? = null,
        val isLoading: Boolean = false,
        val isSaving: Boolean = false,
        val isLaunchingPhotoPicker: Boolean = false,
        val replacementSlotId: Int? = null,
        val isPending: Boolean = false,
        val lastPhotoCount: Boolean = false,
        val pendingAction: String? = null,
        val photosPicked: Boolean = false,
        val lastPhotoIndex: Int? = null,
        val transitionCount: Int = 0,
    ) : OnboardingState() {
        /** A transition can start the photo picker only when it is a photo picker transition. */
        fun isEnabled(): Boolean = isPhotoPicker
    }
}
