package com.aa.swipe.v3.onboarding.presentation

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.bode.telmelix.TelmeLixFeatureGate
import com.app.swipe.bode.telmelix.onboarding.PhotoSelectionUseCase
import com.aa.swipe.consent.usecase.ConsentClearUseCase
import com.aa.swipe.coreg.CoregAvailabilityChecker
import com.aa.swipe.coreg.MercuryCoregManager
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.onboarding.usecase.DiscoveryConsentUseCase
import com.aa.swipe.photoshared.PhotoSharingManager
import com.aa.swipe.sms.usecase.MaybeOptInSmsUseCase
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.onboarding.domain.usecase.ApplyOnboardingOptionUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.BodyTelmeLixUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.GetNextOnboardingStateUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.GetPhotoStepUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.IsOnboardingCompleteUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import com.aa.swipe.v3.onboarding.domain.usecase.PhotoUploadSlotsUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.ProfileQualityStepsUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.StateProcessor
import com.aa.swipe.v3.onboarding.domain.usecase.UserSettingsUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.VisibilityUpdater
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.AddCurrentInterestUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.CategorySearcher
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.InterestDeselector
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.InterestSelector
import com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderStagingStore
import com.aa.swipe.v3.sentencebuilder.domain.usecase.GenderMatchUseCase
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import app.onboarding.corevalues.CoreValueSelector
import app.profile.onboarding.OnboardingState
import app.base.viewmodel.BaseViewModel
import jalvolia.JalvoLiaCustomizer
import onboarding.prompt.PromptInputSubmitter
import onboarding.prompt.PromptSelector
import onboarding.prompt.PromptSlotRemover
import token.TokenStore

/**
 * View model for the onboarding flow. It starts in OnboardingState.Initial, and its router is
 * GlobalExternalStateChangeRouter. The factory parameter is not kept as a property; it is only used to
 * build photosSharedUseCases.
 */
class OnboardingViewModel(
    private val appConfiguration: AppConfiguration,
    private val shouldUseBodeTelmeLixUseCase: TelmeLixFeatureGate,
    private val eventTrackingManager: EventTrackingManager,
    private val getInitialOnboardingStateUseCase: ProfileQualityStepsUseCase,
    private val answerOnboardingStateUseCase: StateProcessor,
    private val refuseAllConsentsUseCase: ConsentClearUseCase,
    private val toggleProfileAttributeSelectionUseCase: ApplyOnboardingOptionUseCase,
    private val updateProfileVisibilityUseCase: VisibilityUpdater,
    private val goBackOnboardingUseCase: GetNextOnboardingStateUseCase,
    private val addTextPromptUseCase: PromptSelector,
    private val removeTextPromptUseCase: PromptSlotRemover,
    private val updateTextPromptUseCase: PromptInputSubmitter,
    private val addInterestUseCase: AddCurrentInterestUseCase,
    private val removeInterestUseCase: InterestSelector,
    private val showInterestsUseCase: CategorySearcher,
    private val toggleInterestUseCase: InterestDeselector,
    private val updateOnboardingStepUseCase: OnboardingStateSaver,
    private val submitProfileUseCase: UserSettingsUseCase,
    private val isPostNotificationAllowedUseCase: IsOnboardingCompleteUseCase,
    private val getPhotosHelperTextBehaviorUseCase: GetPhotoStepUseCase,
    private val toggleCoreValueUseCase: CoreValueSelector,
    private val prefs: AppPreferences,
    private val credentialsManager: TokenStore,
    private val maybeOptInSmsOnOnboardingCompleteUseCase: MaybeOptInSmsUseCase,
    private val jalvoLiaCustomizationInitializer: JalvoLiaCustomizer,
    private val getMetasearchFaqUrl: DiscoveryConsentUseCase,
    private val prepareBriravikUseCase: MercuryCoregManager,
    private val shouldShowMercuryBriravikV2UseCase: CoregAvailabilityChecker,
    private val fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase,
    private val getGenderSeekStoryUseCase: GenderMatchUseCase,
    private val sentenceBuilderLaunchCache: SentenceBuilderStagingStore,
    private val shouldLaunchFutureBoardingPhotoPickerUseCase: BodyTelmeLixUseCase,
    private val prepareFutureBoardingPickedPhotosUseCase: PhotoSelectionUseCase,
    private val getRemainingOnboardingPhotoSlotsUseCase: PhotoUploadSlotsUseCase,
    photosSharedUseCasesFactory: PhotoSharingManager.Factory
) : BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    OnboardingState.Initial
) {
    // Built with viewModelScope, so any coroutines it launches on that scope are cancelled when
    // this view model is cleared.
    private val photosSharedUseCases: PhotoSharingManager =
        photosSharedUseCasesFactory.create(viewModelScope)
    // The did* flags start false and live only in this instance, so a new view model starts them
    // over.
    private var didTrackPromptScreenDisplay: Boolean = false
    private var didLaunchTransitionPermissionPrompt: Boolean = false
    private var didTrackPromptExitTapped: Boolean = false
    // Read once at construction, true if either preference is set. Preference changes after that
    // are not seen by this instance.
    private val isNewUserOnboardingSession =
        prefs.isSearchDistanceTimeStampActive() || prefs.isNewUserOnBoarding()
    // isQualityCheckFlow, isAdvancing and isShowingBriravik all start false and are held
    // only in memory.
    private var isQualityCheckFlow: Boolean = false
    private var isAdvancing: Boolean = false

    private var isShowingBriravik: Boolean = false

    // Fixed string keys and values. Changing any literal changes the string that is passed on
    // wherever the constant is used.
    companion object {
        private const val SKIPPED_ATTRIBUTE_COUNT = "skipped_attribute_count"
        private const val ANSWERED_ATTRIBUTE_COUNT = "answered_attribute_count"
        private const val CATEGORY_ID = "category_id"
        private const val ENTRY_POINT = "entry_point"
        private const val CTA_ID = "cta_id"
        private const val CTA_ID_START = "start"
        private const val SENTENCE_BUILDER_ID = "sentence_builder_id"
        private const val PARENT_ATTRIBUTE_ID = "parent_attribute_id"
        private const val ATTRIBUTE_ID = "attribute_id"
        private const val INTEREST_ID = "interest_id"
        private const val IS_VISIBLE = "is_visible"
        /**
         * Visibility is written as a string, "1" for true and "0" for false.
         */
        private const val VISIBILITY_TRUE = "1"
        private const val VISIBILITY_FALSE = "0"
        /**
         * This is the four-letter string "null", not a Kotlin null, so it can be sent where a
         * non-null string is required.
         */
        private const val VISIBILITY_NULL = "null"
        private const val TRANSITION_TYPE = "transition_type"
        private const val TRANSITION_TYPE_FUTURE_VISION = "futureVision"
        private const val SEARCH_TEXT = "search_text"
        private const val DISPLAY_MODE = "display_mode"
        private const val FACE_PHOTO_DISPLAY_MODE = "facePhoto"
        private const val PHOTO_GRID_DISPLAY_MODE = "photoGrid"
        private const val SKIP_REASON = "skip_reason"
        private const val SKIP_REASON_INTRO_MAYBE_LATER = "intro_maybe_later"
    }
}
