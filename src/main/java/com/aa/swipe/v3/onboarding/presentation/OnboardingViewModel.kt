/*
 * Runs a multi-step profile onboarding screen. UI actions arrive through handleAction, which sends
 * each one to a handler. The handler reads the current OnboardingState, calls an injected use
 * case, and then either publishes a new state with setState or sends a one-off OnboardingEvent
 * with sendCommand. Moving forward always goes through advanceOnboarding, which asks
 * StateProcessor for the next state. The photos, intro and finished states each take their own
 * path there, and finishing submits the profile and ends in ProfileSubmitted or BriravikState.
 * Photo steps share one PhotoSharingManager to fetch, upload, delete and reorder server photos,
 * and rebuild a fixed list of slots from the result. Flags held in memory guard against re-entry
 * and one-time analytics, and many suspending handlers re-read state.value afterwards and stop if
 * the screen has changed.
 */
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

import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import app.corevalues.selection.SelectionAction
import app.profile.onboarding.OnboardingOption
import app.profile.onboarding.OnboardingState.AttributeState
import app.profile.onboarding.OnboardingState.InterestsState
import app.profile.onboarding.OnboardingState.OnboardingBioItem
import app.profile.onboarding.OnboardingState.OnboardingChoiceItem
import app.profile.onboarding.OnboardingState.TransitionState
import app.profile.onboarding.SurveyOption
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.sentencebuilder.SentenceBuilderSourceOrigin
import app.ui.action.UiAction
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.coreg.CoregPhase
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingTransitionType
import com.aa.swipe.ratecardprimer.model.RateCardPrimerCommand
import com.aa.swipe.v3.onboarding.domain.usecase.PhotoUploadAvailability
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoSlotModel
import com.aa.swipe.v3.onboarding.presentation.photos.PhotoState
import com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderLaunchData
import com.aa.swipe.v3.sentencebuilder.presentation.SentenceBuilderResult
import com.app.swipe.bode.telmelix.onboarding.PhotoSelectionState
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import com.elvodex.util.AnalyticsTracker
import funnel.AnalyticsEventType
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import logging.Logger
import com.aa.swipe.rate_card.RateCardType
import app.ratecard.RateCardType2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import result.Result2
/**
 * View model for the onboarding flow. It starts in OnboardingState.LoadingState, and its router is
 * GlobalExternalStateChangeRouter. The factory parameter is not kept as a property; it is only used to
 * build photosSharedUseCases.
 */
@HiltViewModel
internal class OnboardingViewModel @Inject constructor(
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
    OnboardingState.LoadingState
) {
    // Built once from the factory with viewModelScope. Every photo fetch, upload, delete and
    // reorder below goes through this single instance, so all photo steps see the same server
    // photos.
    private val photosSharedUseCases: PhotoSharingManager =
        photosSharedUseCasesFactory.create(viewModelScope)
    // Set by trackPromptScreenDisplayed so the prompts display event is sent once. It is cleared
    // only in trackScreenState's fallback branch, which covers states with no display event of
    // their own.
    private var didTrackPromptScreenDisplay: Boolean = false
    // Keeps requestTransitionPermissionIfNeeded from sending the notification prompt twice for the
    // same transition screen. Every check of a non-transition state, or of a transition without
    // showPermissionPrompt, clears it again.
    private var didLaunchTransitionPermissionPrompt: Boolean = false
    // Set by trackPromptExitTappedOnce so that completePrompt and dismissError report the exit tap
    // at most once. exitPrompt, trackPromptScreenDisplayed and trackScreenState's fallback branch
    // clear it.
    private var didTrackPromptExitTapped: Boolean = false
    // Read once, when the view model is built. submitProfile later clears both prefs, but this
    // value keeps its original result. So isNewUserOnboardingFlow is still true when
    // showBriravikIfNeeded runs right after submission.
    private val isNewUserOnboardingSession =
        prefs.isSearchDistanceTimeStampActive() || prefs.isNewUserOnBoarding()
    // isQualityCheckFlow, isAdvancing and isShowingBriravik all start false and are held
    // only in memory.
    private var isQualityCheckFlow: Boolean = false
    // Set to true for the whole of advanceOnboarding and cleared in its finally block.
    // refreshPhotoState, saveAndAdvance, updateInterests and processTransitionState return early
    // while it is set, so a second tap during a suspending advance does nothing.
    private var isAdvancing: Boolean = false

    // Set only in the branch of showBriravikIfNeeded that sends ShowMercuryBriravik, and cleared
    // when MercuryBriravikClosed arrives. It blocks repeat briravik checks and feeds
    // isAwaitingBriravik and isShowingBriravik().
    private var isShowingBriravik: Boolean = false

    companion object {
        /**
         * Log tag for the error and info messages written by submitProfile.
         */
        private const val TAG = "Onboarding"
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
        private const val VISIBILITY_TRUE = "1"
        private const val VISIBILITY_FALSE = "0"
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




    // Handles both ContinueTapped and ContinueSelectionTapped. A transition screen may go to the
    // photo-picker logic or to the Sentence Builder instead of advancing. Any other state first
    // has its continue analytics sent. On the photos step the photo sub-state then decides between
    // advancing and switching the face-photo screen to the grid. Every remaining case advances
    // from the current state.
    private suspend fun refreshPhotoState() {
        // A Continue tap while an advance is still suspended is dropped, so a double tap cannot
        // process the same step twice.
        if (isAdvancing) return
        val currentOnboardingState = state.value
        when (currentOnboardingState) {
            is OnboardingState.TransitionState -> {
                when {
                    // When the photo-picker feature applies to this transition,
                    // processTransitionState chooses between skipping past the photos step and
                    // opening the picker. It sends the continue analytics itself, and only on the
                    // skip path.
                    shouldLaunchFutureBoardingPhotoPickerUseCase.isBodyTelmeLixEnabled(
                        currentOnboardingState,
                    ) -> {
                        processTransitionState(currentOnboardingState)
                        return
                    }

                    // A transition that carries an itemId is the Sentence Builder entry. Continue
                    // launches the builder here, and the step is advanced later, from
                    // onSentenceBuilderResult or skipSentenceBuilder.
                    currentOnboardingState.itemId != null -> {
                        startSentenceBuilder()
                        return
                    }
                }
            }
            else -> Unit
        }

        // Continue analytics are sent for the state being left, before any state change or network
        // call.
        handleState(currentOnboardingState)

        if (currentOnboardingState is OnboardingState.PhotosState) {
            val photoState = currentOnboardingState.photoState
            when (photoState) {
                is PhotoState.MainPhotoRequired -> {
                    // A null fetch result counts as no photos.
                    val userPhotos = photosSharedUseCases.fetchPhotos(null).orEmpty()
                    // With no main photo URL and no server photos there is nothing to show in a
                    // grid, so the step advances. For example, mainPhotoUrl null and an empty
                    // fetch lead to advanceOnboarding. With at least one photo, the screen
                    // switches to the grid with continue enabled and stays on the photos step.
                    if (photoState.mainPhotoUrl == null && userPhotos.isEmpty()) {
                        advanceOnboarding(currentOnboardingState)
                    } else {
                        val updatedPhotoState = currentOnboardingState.copy(
                            photoState = PhotoState.AdditionalPhotosRequired(
                                photoSlots = buildPhotoSlots(userPhotos),
                                continueEnabled = true,
                                minPhotosRequired = currentOnboardingState.requiredPhotoCount,
                            ),
                        )
                        setState(updatedPhotoState)
                        // The grid counts as a new screen, so its photoGrid display event is sent
                        // here, because no advance happens to send it.
                        trackPhotoScreenDisplay(updatedPhotoState)
                    }
                    return
                }

                is PhotoState.AdditionalPhotosRequired -> {
                    // Continue from the grid is reported to AnalyticsTracker as well as through
                    // handleState, and then the step advances.
                    AnalyticsTracker.trackAnalyticsEvent(AnalyticsEventType.OnboardingPhotoUpload)
                    advanceOnboarding(currentOnboardingState)
                    return
                }

                else -> Unit
            }
        }

        // Every state that no branch above handled, including the photos Loading sub-state,
        // advances directly.
        advanceOnboarding(currentOnboardingState)
    }

    // Shared by refreshOnboardingState (Resume), onStateEntering (Prefetch) and onStateLeaving
    // (Qualify). During a quality check isNewUserOnboardingFlow is false, so none of these phases
    // reaches the manager.
    private fun notifyBriravikPhase(phase: CoregPhase) {
        // Briravik is prepared only in the new user onboarding flow.
        if (isNewUserOnboardingFlow) {
            prepareBriravikUseCase.handlePhase(phase)
        }
    }

    // All analytics in this class pass through here. The event's enum name becomes the event name
    // and dataPairs become its parameters. Events with no parameters use the empty default map.
    private fun trackEvent(eventType: AnalyticsEvent, dataPairs: Map<String, String> = emptyMap()) {
        val analyticsEvent =
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(dataPairs)
                .build()
        eventTrackingManager.track(analyticsEvent)
    }

    // Handles TapRemovePhoto, and only on the photo grid. It needs a slot with a server photo. It
    // refuses with a dialog when removal would go below the minimum. Otherwise it marks the slot
    // busy, deletes the photo on the server and rebuilds the slots from a fresh fetch. The state
    // is re-read after each suspension, so if the screen changed meanwhile, nothing is written
    // back.
    suspend fun deletePhoto(photoId: Int) {
        val photosState = state.value as? OnboardingState.PhotosState ?: return
        val additionalPhotosState = photosState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
        val photoSlot = additionalPhotosState.photoSlots.firstOrNull { it.slotId == photoId } ?: return
        // An empty slot has no serverPhotoId, so tapping remove on it does nothing.
        val remotePhotoId = photoSlot.serverPhotoId ?: return

        val userPhotos = photosSharedUseCases.fetchPhotos(null).orEmpty()
        val requiredPhotoCount = additionalPhotosState.minPhotosRequired
        // Deleting would drop the user below the required number of photos.
        if (userPhotos.size <= requiredPhotoCount) {
            // For example, with minPhotosRequired 2 and two server photos, 2 <= 2 sends this
            // dialog. It carries the slot id, the server id and the required count so the UI can
            // offer a replacement instead.
            sendCommand(OnboardingEvent.ShowReplacePhotoDialog(photoId, remotePhotoId, requiredPhotoCount))
            return
        }

        // The photo's position in the fresh server list, not in the slot list, is what deletePhoto
        // receives. If the slot's server id is no longer on the server, only the failure dialog is
        // shown and the state is left untouched.
        val photoIndex = userPhotos.indexOfFirst { it.id == remotePhotoId }
        if (photoIndex < 0) {
            sendCommand(OnboardingEvent.ShowPhotosDeleteFailedDialog)
            return
        }

        // Marks the slot as deleting before the suspending call. uploadingSlotIds is a set, so
        // deletes of different slots are tracked separately.
        setState(
            photosState.copy(
                photoState = additionalPhotosState.copy(
                    isLoading = true,
                    uploadingSlotIds = additionalPhotosState.uploadingSlotIds.toPersistentSet().add(photoId),
                ),
            ),
        )

        val deleteResult = photosSharedUseCases.deletePhoto(userPhotos, photoIndex)
        // A null result and an unsuccessful one are both treated as failure. The busy marker is
        // removed only if the grid is still the current screen.
        if (deleteResult == null || !deleteResult.isSuccessful) {
            val failedPhotosState = state.value as? OnboardingState.PhotosState ?: return
            val failedPhotoState = failedPhotosState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
            setState(
                failedPhotosState.copy(
                    photoState = failedPhotoState.copy(
                        isLoading = false,
                        uploadingSlotIds = failedPhotoState.uploadingSlotIds.toPersistentSet().remove(photoId),
                    ),
                ),
            )
            sendCommand(OnboardingEvent.ShowPhotosDeleteFailedDialog)
            return
        }

        // Slots are rebuilt from a new fetch rather than by clearing one slot locally, so the
        // remaining photos move into slot order as the server now orders them.
        val photoSlots = buildPhotoSlots(photosSharedUseCases.fetchPhotos(null).orEmpty())
        val updatedPhotosState = state.value as? OnboardingState.PhotosState ?: return
        val updatedPhotoState = updatedPhotosState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
        // Continue depends on requiredPhotoCount of the PhotosState. For example, with a
        // requirement of 3 and three filled slots left after the delete, continueEnabled becomes
        // true.
        val filledSlotCount = photoSlots.count { !it.imageUrl.isNullOrEmpty() }
        setState(
            updatedPhotosState.copy(
                photoState = updatedPhotoState.copy(
                    photoSlots = photoSlots,
                    continueEnabled = filledSlotCount >= updatedPhotosState.requiredPhotoCount,
                    isLoading = false,
                    uploadingSlotIds = updatedPhotoState.uploadingSlotIds.toPersistentSet().remove(photoId),
                ),
            ),
        )
    }

    // Sends the continue-tapped analytics that fit the given state and changes nothing else.
    // Callers run it before advancing: refreshPhotoState, updateInterests, processTransitionState
    // and handleFutureBoardingPhotosPicked.
    fun handleState(state: OnboardingState) {
        when (state) {
            is OnboardingState.AttributeState,
            is OnboardingState.HeightState,
            is OnboardingState.OnboardingDateItem,
            is OnboardingState.OnboardingChoiceItem,
            -> trackAttributeContinue(state)

            is OnboardingState.TransitionState -> trackTransitionContinueTapped(state)
            is OnboardingState.PermissionGrantedState -> trackEvent(AnalyticsEvent.PX_CMP_GRANTED_CTA_TAPPED)
            is OnboardingState.PhotosState -> trackFacePhotoContinue(state)
            is OnboardingState.EssaysState -> trackEvent(AnalyticsEvent.PX_CAPTURE_PROMPTS_CONTINUE_CTA_TAPPED)
            is OnboardingState.OnboardingBioItem -> trackEvent(AnalyticsEvent.PX_SURVEY_SCREEN_CONTINUE_CTA_TAPPED)
            is OnboardingState.InterestsState -> trackEvent(AnalyticsEvent.PX_CURRENTLY_INTO_CONTINUE_CTA_TAPPED)
            else -> Unit
        }
    }


    // Acts only when the current state is an AttributeState, since getCurrentPhotoState casts to
    // that type. The use case returns the whole next state with the option applied.
    fun toggleProfileAttribute(option: OnboardingOption) {
        val currentState = getCurrentPhotoState() ?: return
        val newState = toggleProfileAttributeSelectionUseCase.applyOption(currentState, option)
        setState(newState)
    }

    // Sends the display analytics for a state that has just been shown. OnboardingSliderItem is
    // reported as a transition display with a fixed futureVision type. PhotoCheckState sends
    // nothing. The prompts display goes through the once-only trackPromptScreenDisplayed.
    fun trackScreenState(state: OnboardingState) {
        when (state) {
            is OnboardingState.AttributeState,
            is OnboardingState.HeightState,
            is OnboardingState.OnboardingDateItem,
            is OnboardingState.OnboardingChoiceItem,
            -> trackAttributeDisplay(state)

            is OnboardingState.TransitionState -> trackTransitionDisplayed(state)

            is OnboardingState.OnboardingSliderItem ->
                trackEvent(
                    AnalyticsEvent.PX_TRANSITION_SCREEN_DISPLAYED,
                    mapOf("transition_type" to "futureVision"),
                )

            is OnboardingState.PhotosState -> trackPhotoScreenDisplay(state)

            is OnboardingState.PhotoCheckState -> Unit

            is OnboardingState.EssaysState -> trackPromptScreenDisplayed()

            is OnboardingState.OnboardingBioItem ->
                trackEvent(AnalyticsEvent.PX_SURVEY_SCREEN_DISPLAYED)

            is OnboardingState.InterestsState ->
                trackEvent(AnalyticsEvent.PX_CURRENTLY_INTO_MAIN_PAGE_DISPLAY)

            is OnboardingState.OnboardingEssayItem ->
                trackEvent(AnalyticsEvent.PX_NOTIFICATIONS_ENABLE_DISPLAY)

            is OnboardingState.CmpState ->
                trackEvent(AnalyticsEvent.PX_CMP_SCREEN_DISPLAY)

            else -> {
                // Only states without a branch above reach this reset. A later prompts screen is
                // therefore reported again only after such a state has been tracked.
                didTrackPromptScreenDisplay = false
                didTrackPromptExitTapped = false
            }
        }
    }

    // Stores the chosen prompt category on the essays screen; on any other screen the call does
    // nothing.
    fun selectCategory(categoryId: Int) {
        val currentEssaysState = state.value as? OnboardingState.EssaysState ?: return
        setState(currentEssaysState.copy(selectedCategoryId = categoryId))
    }

    fun trackAddFacePhotoPlusTapped() {
        trackEvent(AnalyticsEvent.PX_ADD_FACE_PHOTO_SCREEN_PLUS_ICON_TAPPED)
    }

    fun trackAddFacePhotoUploadTapped() {
        trackEvent(AnalyticsEvent.PX_ADD_FACE_PHOTO_SCREEN_UPLOAD_TAPPED)
    }

    // Only the face-photo sub-state is reported here. Continue from the grid is reported in
    // refreshPhotoState instead.
    fun trackFacePhotoContinue(state: OnboardingState.PhotosState) {
        if (state.photoState is PhotoState.MainPhotoRequired) {
            trackEvent(AnalyticsEvent.PX_ADD_FACE_PHOTO_SCREEN_CONTINUE_CTA_TAPPED)
        }
    }

    fun trackAddMoreAttribute(attributeId: Int, parentAttributeId: Int) {
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_ADD_MORE_TAPPED,
            mapOf(
                "attribute_id" to attributeId.toString(),
                "parent_attribute_id" to parentAttributeId.toString(),
            ),
        )
    }

    fun trackAddMoreAttributeDone(attributeId: Int, parentAttributeId: Int) {
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_ADD_MORE_DONE_TAPPED,
            mapOf(
                "attribute_id" to attributeId.toString(),
                "parent_attribute_id" to parentAttributeId.toString(),
            ),
        )
    }

    fun trackAttributeExitTapped(attributeId: Int) {
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_EXIT_X_TAPPED,
            mapOf(
                "attribute_id" to attributeId.toString(),
            ),
        )
    }

    // States without a category id, as decided by getCategoryId, send nothing. The is_visible
    // value comes from getTitleText, which returns the visibility flag "1", "0" or "null", not a
    // title.
    fun trackAttributeContinue(state: OnboardingState) {
        val categoryId = getCategoryId(state) ?: return
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_CONTINUE_CTA_TAPPED,
            mapOf(
                "attribute_id" to categoryId.toString(),
                "is_visible" to getTitleText(state),
            ),
        )
    }

    fun trackAttributeDisplay(state: OnboardingState) {
        val categoryId = getCategoryId(state) ?: return
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_DISPLAY,
            mapOf(
                "attribute_id" to categoryId.toString(),
            ),
        )
    }

    // Loading returns before tracking, so only the face-photo and grid screens are reported, as
    // facePhoto and photoGrid.
    fun trackPhotoScreenDisplay(state: OnboardingState.PhotosState) {
        val displayMode = when (state.photoState) {
            is PhotoState.MainPhotoRequired -> "facePhoto"
            is PhotoState.AdditionalPhotosRequired -> "photoGrid"
            PhotoState.Loading -> return
        }

        trackEvent(
            AnalyticsEvent.PX_PHOTO_SCREEN_DISPLAYED,
            mapOf(
                "display_mode" to displayMode,
            ),
        )
    }

    // Handles "Maybe later" on the Sentence Builder intro, and advance() uses it for a transition
    // with a pendingAction. The skip is reported with zero answered and zero skipped attributes,
    // and then the flow advances past the current step.
    suspend fun skipSentenceBuilder() {
        val attributeState = state.value
        // toPhotoIdAndName returns null for every state except a slider item or a transition with
        // an itemId, so on other screens this call does nothing.
        val (sentenceBuilderId, _) = attributeState.toPhotoIdAndName() ?: return
        trackEvent(
            AnalyticsEvent.SENTENCE_BUILDER_SKIPPED,
            mapOf(
                "sentence_builder_id" to sentenceBuilderId.toString(),
                "skip_reason" to "intro_maybe_later",
                "answered_attribute_count" to "0",
                "skipped_attribute_count" to "0",
                "entry_point" to SentenceBuilderSourceOrigin.ONBOARDING.value,
            ),
        )
        advanceOnboarding(attributeState)
    }

    // The use case clears the prompt slot and returns the next state. The picker is reopened only
    // when the result is still an essays state and shouldReopenSelection is set. The
    // RemoveTextPrompt action always passes false for shouldKeepReplacementSlot, while
    // completePrompt computes it.
    suspend fun removeTextPrompt(
        promptId: Int,
        shouldReopenSelection: Boolean,
        shouldKeepReplacementSlot: Boolean,
    ) {
        val currentState = state.value
        val updatedState = removeTextPromptUseCase.clearPromptSlot(currentState, promptId, shouldKeepReplacementSlot)
        when {
            updatedState is OnboardingState.EssaysState && shouldReopenSelection -> setState(updatedState.copy(isPickerOpen = true))
            else -> setState(updatedState)
        }
    }

    // Only asks the UI to confirm the replacement. The actual removal arrives later as a separate
    // action. A promptId that is not among the current prompts is ignored.
    suspend fun handlePromptRemoval(promptId: Int) {
        val currentState = state.value as? OnboardingState.EssaysState ?: return
        if (currentState.prompts.none { it.promptId == promptId }) return
        sendCommand(OnboardingEvent.ShowReplaceTextPromptDialog(promptId))
    }

    // Shows the selection sheet as loading right away, then replaces it with the state the use
    // case returns. A non-blank search is reported before the fetch, and reported again if the
    // result shows the search error.
    suspend fun searchInterests(
        categoryId: Int,
        searchText: String,
    ) {
        val state = state.value as? OnboardingState.InterestsState ?: return
        if (searchText.isNotBlank()) {
            trackFilteredEvent(
                eventType = AnalyticsEvent.PX_CURRENTLY_INTO_SEARCH_TAPPED,
                searchText = searchText,
            )
        }
        setState(
            state.copy(
                isLoading = true,
                isInterestSelectionVisible = true,
            ),
        )

        // The use case receives the state captured before the loading update above, so isLoading
        // and isInterestSelectionVisible in its input are the earlier values.
        val updatedState = showInterestsUseCase.fetchCurrentInterests(
            state = state,
            categoryId = categoryId,
            searchInput = searchText,
        ) ?: return

        setState(updatedState)

        // The empty-search event needs all three conditions: the result is still an interests
        // state, it shows the search error, and the search text was not blank.
        if (updatedState is OnboardingState.InterestsState && updatedState.showSearchError && searchText.isNotBlank()) {
            trackFilteredEvent(
                eventType = AnalyticsEvent.PX_CURRENTLY_INTO_EMPTY_SEARCH_DISPLAYED,
                searchText = searchText,
            )
        }
    }

    // Works only on the consent screen. It revokes consent first and then moves on the same way
    // SkipCMP does, by processing SkippedState instead of the current state. If that yields
    // FinishedState, the profile is submitted instead of showing a state.
    suspend fun rejectAllConsents() {
        if (state.value !is OnboardingState.CmpState) return
        trackEvent(AnalyticsEvent.PX_CMP_REJECT_ALL_CTA_TAPPED)
        refuseAllConsentsUseCase.revokeConsent()

        when (val state = answerOnboardingStateUseCase.process(OnboardingState.SkippedState)) {
            is OnboardingState.FinishedState -> submitProfile()
            else -> setState(state)
        }
    }

    // Whatever result the Sentence Builder returned, the flow advances past the current step,
    // provided that step still carries a Sentence Builder id.
    suspend fun onSentenceBuilderResult(result: SentenceBuilderResult) {
        val attributeState = state.value
        attributeState.toPhotoIdAndName() ?: return
        advanceOnboarding(attributeState)
    }

    // Continue from the rate card primer goes to the briravik check. ShowPaywall is forwarded to
    // the screen with all four of its values.
    suspend fun handleRateCardCommand(command: RateCardPrimerCommand) {
        when (command) {
            is RateCardPrimerCommand.Continue -> showBriravikIfNeeded()

            is RateCardPrimerCommand.ShowPaywall -> sendCommand(
                OnboardingEvent.ShowRateCardPaywall(
                    rateCardType = command.rateCardType,
                    sourceOrigin = command.sourceOrigin,
                    sourceEvent = command.sourceEvent,
                    selfUserProfile = command.selfUserProfile,
                ),
            )
        }
    }



    /**
     * Starts the Sentence Builder from onboarding.
     *
     * This function:
     * 1. Tracks the "Start" CTA tap event
     * 2. Fetches the Sentence Builder configuration
     * 3. Stashes the config in the launch cache
     * 4. Emits the LaunchSentenceBuilder event
     */
    suspend fun startSentenceBuilder() {
        // A state without a Sentence Builder id ends the call before anything is tracked or
        // launched.
        val (sentenceBuilderId, sentenceBuilderName) = state.value.toPhotoIdAndName() ?: return

        // Track the primary CTA tap
        trackEvent(
            AnalyticsEvent.SENTENCE_BUILDER_PRIMARY_CTA_TAPPED,
            mapOf(
                "sentence_builder_id" to sentenceBuilderId.toString(),
                "cta_id" to "start",
                "entry_point" to SentenceBuilderSourceOrigin.ONBOARDING.value,
            ),
        )

        // Fetch the configuration and stash it in the shared cache
        val config = fetchSentenceBuilderConfigUseCase.buildSentenceConfig(sentenceBuilderId)
        // When the config fetch returns null nothing is staged, but LaunchSentenceBuilder is still
        // sent with the id and name.
        if (config != null) {
            sentenceBuilderLaunchCache.stage(
                sentenceBuilderId,
                SentenceBuilderLaunchData(
                    config = config,
                    genderSeekStory = getGenderSeekStoryUseCase.getGenderMatch(),
                ),
            )
        }

        sendCommand(
            OnboardingEvent.LaunchSentenceBuilder(
                sentenceBuilderId = sentenceBuilderId,
                sentenceBuilderName = sentenceBuilderName,
            ),
        )
    }

    // Reports a visibility switch with the flag "1" or "0" from booleanToFlag.
    fun trackAttributeVisibilityToggle(attributeId: Int, isVisible: Boolean) {
        trackEvent(
            AnalyticsEvent.PX_CAPTURE_PROFILE_ATTRIBUTE_VISIBILITY_TOGGLE,
            mapOf(
                "attribute_id" to attributeId.toString(),
                "is_visible" to booleanToFlag(isVisible),
            ),
        )
    }

    // Handles ShowTextPromptSelection. Prompts are restored from savedPrompts, so unsaved edits
    // are dropped. Selection and editing are cleared and prompt edit mode is switched on.
    fun exitPrompt() {
        val currentState = state.value
        if (currentState !is OnboardingState.EssaysState) {
            return
        }

        onPromptPlusIconTapped()
        // Cleared so that the next exit through trackPromptExitTappedOnce is reported again.
        didTrackPromptExitTapped = false

        // Resets the prompt selection and editing state
        val newState = currentState.copy(
            prompts = currentState.savedPrompts,
            shouldShowPromptEditMode = true,
            selectedPromptId = null,
            editingPromptId = null,
            editedEssay = null,
            editMode = OnboardingState.EssaysState.PromptEditMode.NONE,
        )
        setState(newState)
    }

    fun trackPromptExitTapped() {
        trackEvent(AnalyticsEvent.PX_CAPTURE_PROMPTS_EXIT_X_TAPPED)
    }


    // Handles SkipCMP. SkippedState, not the current state, is processed, so the step is recorded
    // as skipped. A finished result submits the profile instead of being shown.
    suspend fun answerOnboardingState() {
        val nextState = answerOnboardingStateUseCase.process(OnboardingState.SkippedState)
        if (nextState is OnboardingState.FinishedState) {
            submitProfile()
        } else {
            setState(nextState)
        }
    }

    // Called from completePrompt and dismissError. Only the first exit is reported until
    // exitPrompt or trackPromptScreenDisplayed clears the flag.
    fun trackPromptExitTappedOnce() {
        if (didTrackPromptExitTapped) {
            return
        }
        didTrackPromptExitTapped = true
        trackPromptExitTapped()
    }

    /** True while advanceOnboarding is processing. */

    suspend fun advanceOnboarding(
        currentState: OnboardingState,
        futureBoardingPhotos: ImmutableList<TelmeLixPhotoData> = persistentListOf(),
        undersizedPhotoCount: Int = 0,
        skipPhotosStep: Boolean = false,
    ) {
        // The shared step-forward path. The state being left is handed to onStateLeaving before
        // the next state is computed, so the briravik Qualify phase runs even if processing later
        // fails.
        onStateLeaving(currentState)
        isAdvancing = true
        try {
            // StateProcessor decides the next step from the state being left. The branches below
            // route photos, intro and finished states to their own paths, and show everything else
            // directly.
            val nextState = answerOnboardingStateUseCase.process(currentState)
            when (nextState) {
                is OnboardingState.FinishedState -> submitProfile()

                is OnboardingState.PhotosState -> {
                    // Set by callers whose photo-picker flow already covers photos. The photos
                    // state is then passed straight back in, so it is never displayed. For
                    // example, a transition advanced with skipPhotosStep goes to PhotosState, then
                    // at once to the step after it.
                    if (skipPhotosStep) {
                        advanceOnboarding(nextState)
                    } else {
                        // Photos go through processPhotoState, which may show a photo check, show
                        // the photos screen, go back, or advance again.
                        processPhotoState(
                            nextState,
                            futureBoardingPhotos,
                            undersizedPhotoCount,
                        )
                    }
                }

                is OnboardingState.IntroState -> {
                    // An intro state is shown only when a face check is needed; otherwise
                    // showFaceCheckOrAdvance moves past it.
                    showFaceCheckOrAdvance(nextState)
                }

                else -> {
                    // The order is: briravik prefetch on entering, publish the state, display
                    // analytics, the notification prompt check, and then the async FAQ URL load,
                    // which reads the state just published.
                    onStateEntering(nextState)
                    setState(nextState)
                    trackScreenState(nextState)
                    requestTransitionPermissionIfNeeded(nextState)
                    onStateDisplayed(nextState)
                }
            }
        } finally {
            // Runs on success, on exceptions and on cancellation, so the isAdvancing guard cannot
            // stay set.
            isAdvancing = false
        }
    }





    suspend fun refreshOnboardingState(
        profileQualityStepIds: List<Int>? = null,
        forceRefresh: Boolean,
    ) {
        // Set before any early return, so a Start ignored in BriravikState still changes it. It
        // decides isNewUserOnboardingFlow and whether submitProfile uses the rate card primer.
        isQualityCheckFlow = profileQualityStepIds != null

        val currentState = state.value

        // During briravik, don't navigate to onboarding — stay on the briravik screen
        if (currentState is OnboardingState.BriravikState) {
            return
        }

        // For example, the first Start arrives while the state is still LoadingState, so it
        // refreshes whatever forceRefresh says. A later Start refreshes only with forceRefresh
        // set.
        val refreshingInitialState = currentState is OnboardingState.LoadingState
        val shouldRefresh = refreshingInitialState || forceRefresh

        if (!shouldRefresh) {
            // When the screen returns to an incomplete photo check and the server already holds
            // enough photos, the check is passed by advancing. Otherwise the same state is
            // published again.
            if (currentState is OnboardingState.PhotoCheckState) {
                if (!currentState.isComplete && hasRequiredPhotos(currentState)) {
                    advanceOnboarding(currentState)
                } else {
                    setState(currentState)
                }
                return
            }

            if (currentState is OnboardingState.PhotosState) {
                // refreshPrimaryPhoto suspends on a fetch. Its result is applied only if the
                // photos screen is still current.
                val refreshedPhotosState = refreshPrimaryPhoto(currentState)
                val stillOnPhotos = (state.value as? OnboardingState.PhotosState) != null
                if (stillOnPhotos) {
                    setState(refreshedPhotosState)
                }
                return
            }

            // Clear any pending flags/events
            setState(dismissPending(currentState))
            // The shown state is re-checked for the notification prompt and the FAQ URL load,
            // because these are normally run only when a state is first displayed.
            requestTransitionPermissionIfNeeded(currentState)
            onStateDisplayed(currentState)
            return
        }

        // Tell briravik to resume while refreshing the initial state
        if (refreshingInitialState) {
            notifyBriravikPhase(CoregPhase.Resume)
        }

        // A null result leaves the current state as it is, which on the first load means staying
        // in LoadingState.
        val result = getInitialOnboardingStateUseCase.getProfileQualitySteps(profileQualityStepIds) ?: return
        // Finishing sets no state here; submitProfile decides between ProfileSubmitted and
        // briravik.
        if (result is OnboardingState.FinishedState) {
            submitProfile()
            return
        }

        // An initial photos state is first filled from the server photos, so the face-photo screen
        // becomes the grid when a photo exists.
        if (result is OnboardingState.PhotosState) {
            setState(buildPhotosState(result))
            return
        }

        if (result is OnboardingState.IntroState) {
            showFaceCheckOrAdvance(result)
            return
        }

        // A pending transition keeps the photo counters of the previous pending transition for the
        // same slot. Analytics and the follow-up checks use the unmerged result.
        val resultWithPreviousData = mergeWithPrevious(result, state.value)
        setState(resultWithPreviousData)
        trackScreenState(result)
        requestTransitionPermissionIfNeeded(result)
        onStateDisplayed(result)
    }

    fun onInputDoneTapped() {
        trackEvent(AnalyticsEvent.PX_CAPTURE_PROMPTS_INPUT_DONE_TAPPED)
    }

    // Handles StartTextPromptReplacement. The id must match an existing essay. Because of that
    // check, indexOfFirst always finds it here and selectedIndex is never null. The screen
    // switches to browsing existing essays with no edit in progress.
    fun selectPrompt(promptId: Int) {
        val currentState = state.value
        if (currentState !is OnboardingState.EssaysState) return

        val currentEssays = currentState.essays
        if (currentEssays.isEmpty()) return

        val selectionExists = currentEssays.any { it.essayId == promptId }
        if (!selectionExists) return

        val selectedIndex = currentEssays.indexOfFirst { it.essayId == promptId }.takeIf { it >= 0 }
        val updatedState = currentState.copy(
            isBrowsingExisting = true,
            isAddingNewEssay = false,
            selectedPromptId = promptId,
            selectedIndex = selectedIndex,
            editedEssay = null,
            editMode = OnboardingState.EssaysState.PromptEditMode.NONE,
        )
        setState(updatedState)
    }

    fun onPromptPlusIconTapped() {
        trackEvent(AnalyticsEvent.PX_CAPTURE_PROMPTS_PLUS_ICON_TAPPED)
    }

    // Sorts the photos with PhotoOrdinalOrderer and lays them onto the default slots by position.
    // Each slot takes the photo at its own index, or null values when there are fewer photos. For
    // example, with three photos the first three slots get them and every later slot has null
    // serverPhotoId and imageUrl and isPrimary false. Photos beyond the number of default slots
    // are left out.
    fun buildPhotoSlots(photos: List<UserPhotosV2GetResponse>): ImmutableList<PhotoSlotModel> {
        val sortedByOrdinal = photos.sortedWith(PhotoOrdinalOrderer())

        var photoIndex = 0
        val items = PhotoSlotModel.defaultSlots().mapIndexed { index, slot ->
                photoIndex = index

                sortedByOrdinal.getOrNull(photoIndex).let { photo ->
                    slot.copy(
                        serverPhotoId = photo?.id,
                        imageUrl = photo?.uri,
                        isPrimary = photo?.isPrimary ?: false,
                    )
                }
            }.toImmutableList()
        return items
    }

    // A failed settings call is only logged, and completion goes on. After that the SMS opt-in
    // runs, and the two new-user prefs are cleared before the screen leaves onboarding.
    suspend fun submitProfile() {
        val result = submitProfileUseCase.loadUserSettings()

        if (result is Result2.Error) {
            Logger.error(
                TAG,
                Exception("Failed to submit profile"),
                result.message.orEmpty(),
            )
        }

        maybeOptInSmsOnOnboardingCompleteUseCase.runOptInIfEligible()

        prefs.setSearchDistanceTimeStampActive(false)
        prefs.setNewUserOnBoarding(false)
        Logger.info(TAG, "Profile submitted, cleared isNewUser and isNewUserOnBoarding prefs")

        // With the primer enabled and no quality check, the screen shows ProfileSubmitted and
        // waits. Primer Continue, back and purchase-completed all lead to showBriravikIfNeeded
        // later. Quality checks always go straight to the briravik check.
        val isRateCardFlow = appConfiguration.rateCardPrimerEnabled().value && !isQualityCheckFlow
        if (isRateCardFlow) {
            setState(OnboardingState.ProfileSubmitted)
        } else {
            showBriravikIfNeeded()
        }
    }

    // Sends the prompts display event once. It also clears the exit-tap flag, so an exit on this
    // visit is reported.
    fun trackPromptScreenDisplayed() {
        if (didTrackPromptScreenDisplay) return
        didTrackPromptScreenDisplay = true
        didTrackPromptExitTapped = false
        trackEvent(AnalyticsEvent.PX_CAPTURE_PROMPTS_SCREEN_DISPLAY)
    }

    // The use case gets the current number of server photos, with a null fetch counted as zero,
    // and answers whether the requirement is met or how many more photos are allowed.
    suspend fun getPhotoUploadAvailability(): PhotoUploadAvailability {
        return getRemainingOnboardingPhotoSlotsUseCase.getRemainingPhotoSlots(
            (photosSharedUseCases.fetchPhotos(null) ?: emptyList()).size,
        )
    }

    // Selecting an option keeps the typed other text only when that option takes text input; any
    // other option clears it to null.
    fun onPromptOptionSelected(option: SurveyOption) {
        val currentState = state.value
        if (currentState is OnboardingState.OnboardingBioItem) {
            setState(
                currentState.copy(
                    selectedOptionId = option.id,
                    otherText = if (option.requiresTextInput) currentState.otherText else null,
                ),
            )
        }
    }

    // A transition with no transitionType sends no event. Known types get the fixed names from
    // transitionTypeToName.
    fun trackTransitionContinueTapped(state: OnboardingState.TransitionState) {
        val transitionTypeName = state.transitionType?.let { transitionTypeToName(it) }
        if (transitionTypeName != null) {
            trackEvent(
                AnalyticsEvent.PX_TRANSITION_SCREEN_CONTINUE_CTA_TAPPED,
                mapOf("transition_type" to transitionTypeName),
            )
        }
    }

    // Chooses which slots show the uploading spinner. A tapped slot that already has an image is
    // replaced, so only it is marked. A tapped empty slot marks the first uploadCount empty slots
    // in list order, which need not include the tapped one. For example, with slots A filled and
    // B, C and D empty, tapping D with two images marks B and C.
    fun selectPhotoIdsToUpdate(
        currentPhotosUi: PhotoState,
        tappedPhotoId: Int,
        uploadCount: Int,
    ): ImmutableSet<Int> {
        if (currentPhotosUi is PhotoState.AdditionalPhotosRequired) {
            if (currentPhotosUi.photoSlots.find { it.slotId == tappedPhotoId }?.imageUrl != null) {
                return persistentSetOf(tappedPhotoId)
            } else {
                val photoSlotsToUpdate = currentPhotosUi
                    .photoSlots
                    .filter { it.imageUrl.isNullOrEmpty() }
                    .take(uploadCount)
                    .map { it.slotId }
                return photoSlotsToUpdate.toPersistentSet()
            }
        }
        return persistentSetOf(tappedPhotoId)
    }

    // Typing non-empty text selects the first option that takes text input, if one exists and it
    // is not already selected. Clearing the text leaves the selection unchanged.
    fun onTextChanged(text: String) {
        val currentState = state.value
        if (currentState is OnboardingState.OnboardingBioItem) {
            val hasTextInputOption = currentState.surveyOptions.firstOrNull { it.requiresTextInput }
            val selectedOptionId = if (text.isNotEmpty() && currentState.selectedOptionId != hasTextInputOption?.id) {
                hasTextInputOption?.id
            } else {
                currentState.selectedOptionId
            }

            setState(
                currentState.copy(
                    otherText = text,
                    selectedOptionId = selectedOptionId,
                ),
            )
        }
    }

    // As in trackTransitionContinueTapped, a transition without a type is not reported.
    fun trackTransitionDisplayed(state: OnboardingState.TransitionState) {
        val transitionTypeName = state.transitionType?.let { transitionTypeToName(it) }
        if (transitionTypeName != null) {
            trackEvent(
                AnalyticsEvent.PX_TRANSITION_SCREEN_DISPLAYED,
                mapOf("transition_type" to transitionTypeName),
            )
        }
    }

    suspend fun showBriravikIfNeeded() {
        // Only the eligible branch sets this flag, so repeat calls cannot send
        // ShowMercuryBriravik twice.
        if (isShowingBriravik) return
        // Eligibility needs both the new-user session flow and the checker. During a quality check
        // the else branch always runs and sends GoToMain.
        if (
            isNewUserOnboardingFlow &&
            shouldShowMercuryBriravikV2UseCase.isEligible()
        ) {
            isShowingBriravik = true
            setState(OnboardingState.BriravikState)
            sendCommand(OnboardingEvent.ShowMercuryBriravik)
        } else {
            // Both branches set BriravikState, so later refreshOnboardingState calls return
            // early instead of navigating back into onboarding.
            setState(OnboardingState.BriravikState)
            sendCommand(OnboardingEvent.GoToMain)
        }
    }



    // Returns the visibility flag reported as is_visible. For attribute and choice steps whose
    // visibility is editable, only when that is exactly true, the user's toggle is used; otherwise
    // the server's visibleOnProfile is used. For example, with editable true and toggle false the
    // result is "0". States without attributes give "null".
    fun getTitleText(state: OnboardingState): String =
        when (state) {
            is OnboardingState.AttributeState -> {
                if (state.attributes.isVisibleOnProfileEditable == true) {
                    booleanToFlag(state.toggle)
                } else {
                    booleanToFlag(state.attributes.visibleOnProfile)
                }
            }

            is OnboardingState.OnboardingChoiceItem -> {
                if (state.attributes.isVisibleOnProfileEditable == true) {
                    booleanToFlag(state.toggle)
                } else {
                    booleanToFlag(state.attributes.visibleOnProfile)
                }
            }

            else -> booleanToFlag(state.attributes?.visibleOnProfile)
        }

    /** The server-configured attributes of the steps that carry them; null for the others. */
    private val OnboardingState.attributes: app.profile.onboarding.OnboardingAttributes?
        get() = when (this) {
            is OnboardingState.AttributeState -> attributes
            is OnboardingState.OnboardingDateItem -> attributes
            is OnboardingState.EssaysState -> attributes
            is OnboardingState.HeightState -> attributes
            is OnboardingState.InterestsState -> attributes
            is OnboardingState.PhotosState -> attributes
            is OnboardingState.PhotoCheckState -> attributes
            is OnboardingState.OnboardingChoiceItem -> attributes
            is OnboardingState.OnboardingBioItem -> attributes
            is OnboardingState.OnboardingSliderItem -> attributes
            is OnboardingState.CmpState -> attributes
            is OnboardingState.TransitionState -> attributes
            else -> null
        }

    // The use case receives whatever state is current and returns the one to publish.
    suspend fun addTextPrompt(promptId: Int) =
        state.value.run { setState(addTextPromptUseCase.selectPrompt(this, promptId)) }

    // The input-done event is sent only when an essays state has unsaved changes. A null input is
    // submitted as an empty string.
    suspend fun updateTextPrompt(promptId: Int, input: String?) {
        val state = state.value
        if (state is OnboardingState.EssaysState && state.isDirty) {
            onInputDoneTapped()
        }
        this@OnboardingViewModel.state.value.run {
            setState(updateTextPromptUseCase.submitPromptInput(this, promptId, input.orEmpty()))
        }
    }

    // Only a pending transition is changed, and only by setting lastPhotoCount to false. Every
    // other state comes back as the same object.
    fun dismissPending(state: OnboardingState): OnboardingState = (state as? TransitionState)
            ?.takeIf { it.isPending }
            ?.let { it.copy(lastPhotoCount = false) } ?: state

    // The use case returns the previous step, or null when there is none, which finishes the
    // activity. The previous step is shown with the same follow-ups as a refresh, without
    // onStateEntering.
    suspend fun goBack() {
        goBackOnboardingUseCase()?.apply {
            setState(this)
            trackScreenState(this)
            requestTransitionPermissionIfNeeded(this)
            onStateDisplayed(this)
        } ?: kotlin.run {
            sendCommand(OnboardingEvent.FinishActivity)
        }
    }

    // Only an InterestsState is changed, by setting resetProgress; in any other state nothing
    // happens.
    fun resetProgress() {
        state.value.run {
            if (this is InterestsState) setState(copy(resetProgress = true))
        }
    }

    /**
     * Only when both the current and previous states are pending TransitionStates with the same
     * replacementSlotId are lastPhotoCount, lastPhotoIndex and transitionCount carried over from the
     * previous one. In every other case the current state is returned unchanged.
     */
    fun mergeWithPrevious(state: OnboardingState, previous: OnboardingState): OnboardingState = when (state) {
        is TransitionState -> previous.takeIf { state.isPending }
            ?.let { it as? TransitionState }
            ?.takeIf { it.isPending && it.replacementSlotId == state.replacementSlotId }
            ?.let {
                state.copy(
                    lastPhotoCount = it.lastPhotoCount,
                    lastPhotoIndex = it.lastPhotoIndex,
                    transitionCount = it.transitionCount
                )
            } ?: state
        else -> state
    }


    // Handles the transition's secondary button. A pendingAction turns it into the Sentence
    // Builder skip. Otherwise the step advances, and the photos step is skipped when the
    // photo-picker feature applies to this transition.
    suspend fun advance() {
        (state.value as? TransitionState)?.apply {
            when {
                // Handle Pending Actions
                pendingAction != null -> skipSentenceBuilder()
                // Advance with the photo picker
                else -> advanceOnboarding(this, skipPhotosStep = shouldLaunchFutureBoardingPhotoPickerUseCase.isBodyTelmeLixEnabled(this))
            }
        }
    }

    suspend fun saveAndAdvance() {
        // Like the other advancing handlers, this ignores taps during an advance. The survey copy
        // with its error and warning cleared is saved before advancing from it.
        if (isAdvancing) return
        (state.value as? OnboardingBioItem)?.apply {
            val state = copy(errorMessage = null, warningMessage = null)
            updateOnboardingStepUseCase.saveState(state)
            advanceOnboarding(state)
        }
    }

    suspend fun updateInterests() {
        // Handles UserAttributeSkipTapped on an attribute step. The copy keeps the same options
        // and otherEssay, and it is saved, reported as continue and then advanced.
        if (isAdvancing) return
        (state.value as? AttributeState)?.apply {
            val state = copy(
                options = options,
                otherEssay = otherEssay,
            )
            updateOnboardingStepUseCase.saveState(state)
            handleState(state)
            advanceOnboarding(state)
        }
    }

    suspend fun onPersonalizeCtaTapped() {
        // Reports the tap and opens the consent customisation screen. The state is unchanged, so
        // the consent step stays current.
        trackEvent(AnalyticsEvent.PX_CMP_PERSONALIZE_CTA_TAPPED)
        sendCommand(OnboardingEvent.GoToCMP)
    }

    // Only attribute and choice steps react. In the else branch, return leaves the whole function,
    // so setState is skipped. For a choice step both the stored visibleOnProfile and the toggle
    // are set from the switch.
    fun setProfileVisibility(isVisible: Boolean) {
        state.value.run {
            val newState = when (this) {
                is AttributeState -> {
                    trackAttributeVisibilityToggle(this.categoryId, isVisible)
                    // The visibility change for AttributeState is delegated to the use case.
                    // OnboardingChoiceItem below is updated in place and also sets
                    // toggle.
                    updateProfileVisibilityUseCase.updateVisibility(this, isVisible)
                }

                is OnboardingChoiceItem -> {
                    trackAttributeVisibilityToggle(this.categoryId, isVisible)
                    this.copy(
                        attributes = attributes.copy(
                            visibleOnProfile = isVisible,
                        ),
                        toggle = isVisible
                    )
                }

                else -> return
            }
            setState(newState)
        }
    }

    // Opens the selection for the category at once with resetProgress set, then replaces it with
    // the fetched interests. The fetch receives the state from before that update. A null fetch
    // result keeps the opened, unfetched state.
    suspend fun selectInterestCategory(categoryId: Int) {
        (state.value as? InterestsState)?.apply {
            // Once selectedInterests reaches maxInterests, taps are ignored and nothing is
            // tracked.
            if (selectedInterests.size < maxInterests) {
                trackFilteredEvent(AnalyticsEvent.PX_CURRENTLY_INTO_CATEGORY_TAPPED, "$categoryId")
                setState(copy(selectedCategoryId = categoryId, isInterestSelectionVisible = true, resetProgress = true))
                showInterestsUseCase.fetchCurrentInterests(this, categoryId)
                    ?.apply {
                        setState(this)
                        trackFilteredEvent(AnalyticsEvent.PX_CURRENTLY_INTO_CATEGORY_DISPLAYED, "$categoryId")
                    }
            }
        }
    }



    /** True for a new user's onboarding session that is not a quality check. */
    val isNewUserOnboardingFlow: Boolean
        get() = isNewUserOnboardingSession && !isQualityCheckFlow

    // Exposes the flag so callers can tell whether the briravik screen has been sent and not yet
    // closed.
    fun isShowingBriravik(): Boolean = isShowingBriravik

    suspend fun toggleCoreValue(valueId: Int) {
        // Core values are toggled only on an OnboardingDateItem. The use case returns the whole
        // next state.
        val s = state.value as? OnboardingState.OnboardingDateItem ?: return
        val nextState = toggleCoreValueUseCase.toggleCoreValue(s, valueId)
        setState(nextState)
    }

    /** True while the briravik state is current but not yet shown. */
    val isAwaitingBriravik: Boolean
        get() = state.value is OnboardingState.BriravikState && !isShowingBriravik

    // Handles DismissTextPromptInput. When a prompt is being edited, it only leaves edit mode.
    // Otherwise it removes the prompt through removeTextPrompt.
    suspend fun completePrompt(promptId: Int) {
        val screenState = state.value as? OnboardingState.EssaysState ?: return
        trackPromptExitTappedOnce()
        if (screenState.editMode == OnboardingState.EssaysState.PromptEditMode.EDITING) {
            setState(
                screenState.copy(
                    isEditing = false,
                    editingPromptId = null,
                    editedEssay = null,
                    editMode = OnboardingState.EssaysState.PromptEditMode.NONE,
                ),
            )
            return
        }
        // Passed as shouldReopenSelection. The picker is reopened when prompts remain, or always
        // during a quality check.
        val restoreReplacementSlotOnSkip =
            screenState.prompts.isNotEmpty() || isQualityCheckFlow
        // Passed as shouldKeepReplacementSlot. For example, when editedEssay has this promptId and
        // non-null text, the slot is kept for the replacement.
        val isReplacingCurrentPrompt =
            screenState.editedEssay?.essayId == promptId &&
                screenState.editedEssay.essay != null
        removeTextPrompt(promptId, restoreReplacementSlotOnSkip, isReplacingCurrentPrompt)
    }

    /** A photo picker can't be opened while loading, saving or already picking. */
    fun OnboardingState.TransitionState.isPhotoPickerBusy(): Boolean =
        isLoading ||
            isSaving ||
            isLaunchingPhotoPicker

    fun selectPromptForEditing(promptId: Int) {
        val screenState = state.value as? OnboardingState.EssaysState ?: return
        // Prompts that are not in the current list cannot be edited, so unknown ids are ignored.
        screenState.prompts.find { it.promptId == promptId } ?: return
        setState(
            screenState.copy(
                isPickerOpen = false,
                isEditing = true,
                editingPromptId = promptId,
                editMode = OnboardingState.EssaysState.PromptEditMode.EDITING,
            ),
        )
    }

    suspend fun onEnableNotificationsTapped() {
        // Only reports the tap and asks the screen for the notification permission; the state is
        // not changed here.
        trackEvent(AnalyticsEvent.PX_NOTIFICATIONS_ENABLE_CTA_TAPPED)
        sendCommand(OnboardingEvent.DisplayNotificationPermission)
    }

    suspend fun openPhotoPicker(transitionState: OnboardingState.TransitionState) {
        // The busy check uses the state passed in, which callers have just read.
        if (transitionState.isPhotoPickerBusy()) {
            return
        }
        // The flag is set before the launch event, so further taps are ignored until
        // handleFutureBoardingPhotosPicked clears it.
        setState(transitionState.copy(isLaunchingPhotoPicker = true))
        sendCommand(OnboardingEvent.LaunchFutureBoardingPhotoPicker)
    }

    fun onAboutMeTextChanged(newText: String) {
        // Handles UpdateEssayText, but only on the about-me screen; elsewhere the text is dropped.
        val screenState = state.value as? OnboardingState.AboutMeState ?: return
        setState(screenState.copy(text = newText))
    }

    fun onStateDisplayed(displayedState: OnboardingState) {
        if (displayedState is OnboardingState.TransitionState &&
            displayedState.transitionType == OnboardingTransitionType.AddMoreDetails &&
            displayedState.faqUrl == null
        ) {
            // Launched without being awaited, so callers continue at once. Only the AddMoreDetails
            // transition without a faqUrl starts the load.
            viewModelScope.launch {
                val faqUrl = getMetasearchFaqUrl.getConsentText() ?: return@launch
                val current = state.value as? OnboardingState.TransitionState ?: return@launch
                // The displayed state may have changed while the URL was loading.
                if (current.transitionType == OnboardingTransitionType.AddMoreDetails && current.faqUrl == null) {
                    val updated = current.copy(faqUrl = faqUrl)
                    // The step is saved with its URL as well as published, so the URL is kept with
                    // the stored step.
                    updateOnboardingStepUseCase.saveState(updated)
                    setState(updated)
                }
            }
        }
    }

    suspend fun onStartFaceCheck() {
        if (state.value !is OnboardingState.IntroState) {
            return
        }
        // Handles FaceCheckDisplayed on the intro screen. The customisation is applied before the
        // launch event is sent.
        jalvoLiaCustomizationInitializer.applyCustomization()
        sendCommand(OnboardingEvent.LaunchFaceCheck)
    }

    /** Asks for the notification permission once per transition screen that wants it. */
    suspend fun requestTransitionPermissionIfNeeded(state: OnboardingState) {
        // Leaving transition screens clears the flag, so the next transition that wants the prompt
        // can ask again.
        if (state !is OnboardingState.TransitionState) {
            didLaunchTransitionPermissionPrompt = false
            return
        }
        if (!state.showPermissionPrompt) {
            didLaunchTransitionPermissionPrompt = false
            return
        }
        if (didLaunchTransitionPermissionPrompt) {
            return
        }
        // When notifications are already allowed, nothing is sent and the flag stays false, so the
        // check runs again on each call.
        if (isPostNotificationAllowedUseCase()) {
            return
        }
        // Set before sending, so calls made while the prompt is open do not send a second one.
        didLaunchTransitionPermissionPrompt = true
        sendCommand(OnboardingEvent.DisplayTransitionNotificationPrompt)
    }

    suspend fun showFaceCheckOrAdvance(nextState: OnboardingState.IntroState) {
        // A recent face check skips the intro. Otherwise the intro is shown only when tokens exist
        // and require liveness verification; null tokens also skip it.
        if (!prefs.isOnboardingFaceCheckRecent()) {
            val credentials = credentialsManager.observeTokens().value
            if (credentials != null && credentials.requiresLivenessVerification) {
                setState(nextState)
                trackScreenState(nextState)
                return
            }
        }
        // Skipping passes the intro state itself to advanceOnboarding, so StateProcessor steps
        // past it without it ever being displayed.
        advanceOnboarding(nextState)
    }

    fun onStateEntering(enteringState: OnboardingState) {
        val transitionState = enteringState as? OnboardingState.TransitionState
        // Entering the AddPhotosAndPrompts transition starts the briravik Prefetch phase, ahead of
        // the photos step.
        if (transitionState?.transitionType == OnboardingTransitionType.AddPhotosAndPrompts) {
            notifyBriravikPhase(CoregPhase.Prefetch)
        }
    }

    suspend fun skipFaceCheck() {
        // Handles FaceCheckSucceeded; only while the intro is shown does it advance past it.
        if (state.value !is OnboardingState.IntroState) {
            return
        }
        advanceOnboarding(state.value)
    }

    fun onStateLeaving(leavingState: OnboardingState) {
        // Only leaving the photos or basics screen moves briravik to the Qualify phase.
        if (leavingState !is OnboardingState.PhotosState && leavingState !is OnboardingState.BasicsState) {
            return
        }
        notifyBriravikPhase(CoregPhase.Qualify)
    }

    /** Opens the photo picker from the active transition state without a replacement slot. */
    suspend fun reapplyTransitionState() {
        // Handles FutureBoardingInsufficientPhotosChooseTapped. Nothing happens unless an enabled
        // transition is current.
        val transitionState = getActiveTransitionState() ?: return
        openPhotoPicker(transitionState.copy(replacementSlotId = null))
    }

    suspend fun buildPhotosState(initialState: OnboardingState.PhotosState): OnboardingState.PhotosState {
        // A null fetch is treated as no photos. The main photo is the one marked primary, or else
        // the first returned.
        val rawPhotos = photosSharedUseCases.fetchPhotos(null) ?: emptyList()
        val slots = buildPhotoSlots(rawPhotos)
        val mainPhoto = rawPhotos.firstOrNull { photo -> photo.isPrimary == true } ?: rawPhotos.firstOrNull()

        return when (val photoState = initialState.photoState) {
            is PhotoState.MainPhotoRequired -> {
                // When a main photo already exists, the face-photo screen is replaced by the grid.
                // For example, with requiredPhotoCount 2 and one server photo, filledCount is 1
                // and continue starts disabled.
                if (mainPhoto != null) {
                    val filledCount = slots.count { !it.imageUrl.isNullOrEmpty() }
                    initialState.copy(
                        photoState = PhotoState.AdditionalPhotosRequired(
                            photoSlots = slots,
                            continueEnabled = filledCount >= initialState.requiredPhotoCount,
                            false,
                            minPhotosRequired = initialState.requiredPhotoCount,
                        ),
                    )
                } else {
                    // Without photos the face-photo state stays and gets the helper text behaviour
                    // from the use case.
                    initialState.copy(
                        photoState = photoState.copy(getPhotosHelperTextBehaviorUseCase(), null, null, false),
                    )
                }
            }
            is PhotoState.AdditionalPhotosRequired -> {
                // A grid state is refilled from the server, and its minimum is taken from the
                // PhotosState.
                val filledCount = slots.count { !it.imageUrl.isNullOrEmpty() }
                initialState.copy(
                    photoState = photoState.copy(
                        photoSlots = slots,
                        continueEnabled = filledCount >= initialState.requiredPhotoCount,
                        false,
                        minPhotosRequired = initialState.requiredPhotoCount,
                    ),
                )
            }
            PhotoState.Loading -> initialState
        }
    }

    /** Puts the newly added photo into the slot position it replaced, keeping the others in order. */
    fun reorderPhotosAfterReplacement(
        refreshedPhotos: List<UserPhotosV2GetResponse>,
        previousSlots: ImmutableList<PhotoSlotModel>,
        replacedPhotoId: String,
        replacementSlotId: Int,
    ): List<UserPhotosV2GetResponse> {
        val previousPhotoIds = previousSlots.mapNotNull { it.serverPhotoId }.toSet()
        // The inserted photo is the first one whose id was not in any previous slot. Without one,
        // the result is the plain ordinal order.
        val insertedPhoto = refreshedPhotos.firstOrNull { it.id !in previousPhotoIds }
            ?: return refreshedPhotos.sortedBy { it.ordinal }
        val replacementSlotIndex =
            previousSlots.indexOfFirst { it.slotId == replacementSlotId }.takeIf { it >= 0 }
                ?: return refreshedPhotos.sortedBy { it.ordinal }

        // For example, with previous slots [A, B, C], B replaced from slot index 1, and the server
        // returning A, C, N: B is filtered out, giving [A, C, N]. N is taken out and put back at
        // index 1, giving [A, N, C]. coerceIn keeps the index inside the shortened list.
        val reordered =
            refreshedPhotos
                .filterNot { it.id == replacedPhotoId }
                .sortedBy { it.ordinal }
                .toMutableList()
        val currentIndex = reordered.indexOfFirst { it.id == insertedPhoto.id }.takeIf { it >= 0 }
            ?: return refreshedPhotos.sortedBy { it.ordinal }
        val insertedPhotoModel = reordered.removeAt(currentIndex)
        reordered.add(replacementSlotIndex.coerceIn(0, reordered.size), insertedPhotoModel)
        return reordered
    }

    /**
     * Gates the GoToMain event sent when briravik is closed; it is cleared in that same
     * branch.
     */


    override suspend fun handleAction(action: UiAction) {
        // UI actions are dispatched to their handlers here. The first matching type wins, and
        // actions that match no branch are ignored.
        if (action is app.profile.onboarding.OnboardingEvent.Start) {
            refreshOnboardingState(
                profileQualityStepIds = action.profileQualityStepIds, forceRefresh = action.forceRefresh
            )
        } else if (action is app.profile.onboarding.OnboardingEvent.ContinueTapped) {
            refreshPhotoState()
        } else if (action is app.profile.onboarding.OnboardingEvent.UserAttributeSkipTapped) {
            updateInterests()
        } else if (action is app.profile.onboarding.OnboardingEvent.BrandSurveySkipTapped) {
            saveAndAdvance()
        } else if (action is app.profile.onboarding.OnboardingEvent.TransitionSecondaryCtaTapped) {
            advance()
        } else if (action is app.profile.onboarding.OnboardingEvent.CustomizeCMPTapped) {
            onPersonalizeCtaTapped()
        } else if (action is app.profile.onboarding.OnboardingEvent.RejectAllCMPTapped) {
            rejectAllConsents()
        } else if (action is app.profile.onboarding.OnboardingEvent.UserAnsweredCMP) {
            resetProgress()
        } else if (action is app.profile.onboarding.OnboardingEvent.SkipCMP) {
            answerOnboardingState()
        } else if (action is app.profile.onboarding.OnboardingEvent.EnableNotificationPressed) {
            onEnableNotificationsTapped()
        } else if (action is app.profile.onboarding.OnboardingEvent.ProfileAttributeSelectionChanged) {
            toggleProfileAttribute(action.option)
        } else if (action is app.profile.onboarding.OnboardingEvent.VisibilityOnProfileChanged) {
            setProfileVisibility(action.isVisible)
        } else if (action is app.profile.onboarding.OnboardingEvent.UpdateHeightState) {
            // The height step arrives as a complete state from the UI and is saved before it is
            // published.
            updateOnboardingStepUseCase.saveState(action.newState)
            setState(action.newState)
        } else if (action is app.profile.onboarding.OnboardingEvent.UpdateEssayText) {
            onAboutMeTextChanged(action.newText)
        } else if (action is app.profile.onboarding.OnboardingEvent.BackClicked) {
            goBack()
        } else if (action is app.profile.onboarding.OnboardingEvent.OtherEssayClicked) {
            selectCurrentAttribute()
        } else if (action is app.profile.onboarding.OnboardingEvent.OtherEssayRemoved) {
            clearAttributeDetails()
        } else if (action is app.profile.onboarding.OnboardingEvent.OtherEssayUpdated) {
            setEssay(action.essay)
        } else if (action is app.profile.onboarding.OnboardingEvent.OtherEssayModalDismissed) {
            clearCurrentAttribute()
        } else if (action is app.profile.onboarding.OnboardingEvent.SurveyOptionSelected) {
            onPromptOptionSelected(action.option)
        } else if (action is app.profile.onboarding.OnboardingEvent.SurveyOtherTextUpdated) {
            onTextChanged(action.text)
        } else if (action is app.profile.onboarding.OnboardingEvent.AddTextPrompt) {
            addTextPrompt(action.promptId)
        } else if (action is app.profile.onboarding.OnboardingEvent.RequestTextPromptReplacement) {
            handlePromptRemoval(action.promptId)
        } else if (action is app.profile.onboarding.OnboardingEvent.StartTextPromptReplacement) {
            selectPrompt(action.promptId)
        } else if (action is app.profile.onboarding.OnboardingEvent.EditTextPrompt) {
            selectPromptForEditing(action.promptId)
        } else if (action is app.profile.onboarding.OnboardingEvent.DismissTextPromptInput) {
            completePrompt(action.promptId)
        } else if (action is app.profile.onboarding.OnboardingEvent.RemoveTextPrompt) {
            removeTextPrompt(action.promptId, action.shouldReopenSelection, false)
        } else if (action is app.profile.onboarding.OnboardingEvent.UpdateTextPrompt) {
            updateTextPrompt(action.promptId, action.input)
        } else if (action is app.profile.onboarding.OnboardingEvent.ShowTextPromptSelection) {
            // ShowTextPromptSelection restores the saved prompts through exitPrompt.
            // HideTextPromptSelection leaves prompt editing through dismissError.
            exitPrompt()
        } else if (action is app.profile.onboarding.OnboardingEvent.HideTextPromptSelection) {
            dismissError()
        } else if (action is app.profile.onboarding.OnboardingEvent.PromptCategorySelected) {
            selectCategory(action.categoryId)
        } else if (action is app.profile.onboarding.OnboardingEvent.TapAddPhoto) {
            onAddPhotoTapped(action.photoId)
        } else if (action is app.profile.onboarding.OnboardingEvent.TapRemovePhoto) {
            deletePhoto(action.photoId)
        } else if (action is app.profile.onboarding.OnboardingEvent.CompletePhotoCrop) {
            uploadSelectedPhotos(
                photoId = action.photoId,
                imagesWithCrops = action.imagesWithCrops,
                mediaSelectionOption = action.mediaSelectionOption
            )
        } else if (action is app.profile.onboarding.OnboardingEvent.CompletePhotoReplace) {
            replacePhoto(
                photoId = action.photoId,
                serverPhotoIdToReplace = action.serverPhotoIdToReplace,
                imagesWithCrops = action.imagesWithCrops,
                mediaSelectionOption = action.mediaSelectionOption
            )
        } else if (action is app.profile.onboarding.OnboardingEvent.TapPhotosLearnMore) {
            sendLearnMoreEvent()
        } else if (action is app.profile.onboarding.OnboardingEvent.TapSensitiveDisclosureLearnMore) {
            sendCommand(OnboardingEvent.OpenSensitiveDisclosure)
        } else if (action is app.profile.onboarding.OnboardingEvent.FaceCheckDisplayed) {
            onStartFaceCheck()
        } else if (action is app.profile.onboarding.OnboardingEvent.FaceCheckSucceeded) {
            skipFaceCheck()
        } else if (action is app.profile.onboarding.OnboardingEvent.TapPhotosContactCare) {
            onNextClicked()
        } else if (action is app.profile.onboarding.OnboardingEvent.BodePhotosComplete) {
            // The pending flag is stored before advancing, so it is already set when the next step
            // is processed.
            prefs.setBodeOnboardingPhotosPending(true)
            val currentState = state.value
            advanceOnboarding(currentState)
        } else if (action is app.profile.onboarding.OnboardingEvent.FutureBoardingPhotosPicked) {
            handleFutureBoardingPhotosPicked(action.uris)
        } else if (action is app.profile.onboarding.OnboardingEvent.FutureBoardingInsufficientPhotosChooseTapped) {
            reapplyTransitionState()
        } else if (action is app.profile.onboarding.OnboardingEvent.FutureBoardingInsufficientPhotosDismissed) {
            resetTransitionState()
        } else if (action is app.profile.onboarding.OnboardingEvent.CategorySelected) {
            selectInterestCategory(action.categoryId)
        } else if (action is app.profile.onboarding.OnboardingEvent.InterestSelectionCanceled) {
            cancelInterestSelection()
        } else if (action is app.profile.onboarding.OnboardingEvent.InterestSelected) {
            toggleInterest(action.interestId)
        } else if (action is app.profile.onboarding.OnboardingEvent.InterestSelectionConfirmed) {
            submitDordaRia()
        } else if (action is app.profile.onboarding.OnboardingEvent.SearchUpdated) {
            searchInterests(action.categoryId, action.searchInput)
        } else if (action is app.profile.onboarding.OnboardingEvent.InterestRemoved) {
            removeInterest(action.interestId, action.categoryId)
        } else if (action is app.profile.onboarding.OnboardingEvent.EmailVerificationFinished) {
            val current = state.value
            if (current is OnboardingState.EmailVerificationState) {
                // SkippedState is saved as the step, and then the email verification state is
                // advanced from. Outside that state the event does nothing.
                updateOnboardingStepUseCase.saveState(OnboardingState.SkippedState)
                advanceOnboarding(current)
            }
        } else if (action is app.profile.onboarding.OnboardingEvent.RateCardPrimerBackPressed) {
            // A back press on the primer and a completed purchase both lead to the same
            // briravik check.
            showBriravikIfNeeded()
        } else if (action is app.profile.onboarding.OnboardingEvent.RateCardPurchaseCompleted) {
            showBriravikIfNeeded()
        } else if (action is app.profile.onboarding.OnboardingEvent.RateCardPrimerCommandReceived) {
            handleRateCardCommand(action.command)
        } else if (action is app.profile.onboarding.OnboardingEvent.MercuryBriravikClosed) {
            // Clearing the flag before sending means a repeated close event sends GoToMain only
            // once, and a close with no briravik showing sends nothing.
            if (isShowingBriravik) {
                isShowingBriravik = false
                sendCommand(OnboardingEvent.GoToMain)
            }
        } else if (action is app.profile.onboarding.OnboardingEvent.SentenceBuilderStartTapped) {
            // Both the Start button and the Continue tap in refreshPhotoState reach
            // startSentenceBuilder.
            startSentenceBuilder()
        } else if (action is app.profile.onboarding.OnboardingEvent.SentenceBuilderMaybeLaterTapped) {
            skipSentenceBuilder()
        } else if (action is app.profile.onboarding.OnboardingEvent.SentenceBuilderClosed) {
            onSentenceBuilderResult(action.result)
        } else if (action is SelectionAction.CoreValueTileClicked) {
            toggleCoreValue(action.valueId)
        } else if (action is SelectionAction.ContinueSelectionTapped) {
            refreshPhotoState()
        }
    }

    // Handles FutureBoardingInsufficientPhotosDismissed by clearing insufficientPhotosCount on the
    // active transition.
    fun resetTransitionState() {
        val state = getActiveTransitionState() ?: return
        setState(state.copy(insufficientPhotosCount = null))
    }

    // Returns the current transition only if its isEnabled() is true; any other state gives null.
    fun getActiveTransitionState(): OnboardingState.TransitionState? {
        val current = state.value as? OnboardingState.TransitionState
        return current?.takeIf { it.isEnabled() }
    }

    // Checks the busy flags on the state passed in, then asks how many photos may still be
    // uploaded. After that suspension the active transition is re-read and used from then on.
    suspend fun processTransitionState(transitionState: OnboardingState.TransitionState) {
        if (transitionState.isPhotoPickerBusy()) return
        val availability = getPhotoUploadAvailability()
        val currentState = getActiveTransitionState() ?: return
        when (availability) {
            is PhotoUploadAvailability.RequirementMet -> {
                // Photo requirement already met: move on unless an advance is in progress.
                if (isAdvancing) return
                // handleState runs before the state is applied, with direct briravik
                // enabled.
                handleState(currentState)
                // For example, when the server already holds the required photos, the picker is
                // not opened. The transition advances, and the photos step after it is skipped.
                advanceOnboarding(currentState, skipPhotosStep = true)
            }

            is PhotoUploadAvailability.Available -> openPhotoPicker(currentState)
        }
    }



    /**
     * Handles the photos the user picked on the Future Boarding screen.
     */
    suspend fun handleFutureBoardingPhotosPicked(uris: ImmutableList<String>) {
        // Drop the pick when the Future Boarding transition is no longer shown.
        val activeState = getActiveTransitionState()
        if (activeState == null) {
            Logger.log("Onboarding", "Dropping a Future Boarding photo pick: not on its transition")
            return
        }

        // Clearing isLaunchingPhotoPicker allows the picker to open again. photosPicked records
        // whether any URI came back.
        setState(activeState.copy(isLaunchingPhotoPicker = false, photosPicked = !uris.isEmpty()))

        val urisToPrepare =
            if (uris.isEmpty()) {
                uris
            } else {
                // For example, with Available(count = 2) and five picked URIs, only the first two
                // are prepared.
                when (val availability = getPhotoUploadAvailability()) {
                    // No more photos are needed. Prepare nothing.
                    is PhotoUploadAvailability.RequirementMet -> persistentListOf()

                    // Prepare only as many photos as are still allowed.
                    is PhotoUploadAvailability.Available -> uris.take(availability.count)
                }
            }

        val selection = prepareFutureBoardingPickedPhotosUseCase.preparePhotos(urisToPrepare)

        // The step could have ended while the photos were prepared.
        val state = getActiveTransitionState() ?: return

        when (selection) {
            is PhotoSelectionState.NoSelection -> {
                // The picker closed with nothing selected. Keep the screen open.
                setState(state.copy(photosPicked = false))
            }

            is PhotoSelectionState.Insufficient -> setState(
                state.copy(photosPicked = false, insufficientPhotosCount = selection.minimumPhotoCount),
            )

            is PhotoSelectionState.Ready -> {
                // Ready photos count as Continue on the transition. The prepared photos and the
                // undersized count are passed to advanceOnboarding, which hands them to the photo
                // check.
                handleState(state)
                advanceOnboarding(
                    currentState = state,
                    futureBoardingPhotos = selection.photos.toImmutableList(),
                    undersizedPhotoCount = selection.undersizedPhotoCount,
                )
            }
        }
    }

    // Returns the current state only when it is an AttributeState. The attribute and other-essay
    // handlers use it as their guard.
    fun getCurrentPhotoState() = state.value as? OnboardingState.AttributeState

    // The selection is reported before the use case runs. A null result leaves the state
    // unchanged.
    suspend fun toggleInterest(interestId: String) {
        val currentState = state.value as? OnboardingState.InterestsState ?: return
        trackFilteredEvent(
            AnalyticsEvent.PX_CURRENTLY_INTO_INTEREST_SELECTED,
            currentState.categoryId.toString(),
            interestId,
        )
        val newState = toggleInterestUseCase.setInterestSelected(currentState, interestId) ?: return
        setState(newState)
    }

    // The removal is reported with the categoryId passed in, not the one in the state.
    suspend fun removeInterest(
        interestId: String,
        categoryId: Int,
    ) {
        val currentState = state.value as? OnboardingState.InterestsState ?: return
        trackFilteredEvent(
            AnalyticsEvent.PX_CURRENTLY_INTO_INTEREST_REMOVED,
            categoryId.toString(),
            interestId,
        )
        val newState = removeInterestUseCase.removeInterest(currentState, interestId) ?: return
        setState(newState)
    }

    // Handles InterestSelectionCanceled. A categoryId of -1 means no category is open, so the
    // cancel is reported only when one was open. The selection is emptied, closed and saved.
    fun cancelInterestSelection() {
        val currentState = state.value as? OnboardingState.InterestsState ?: return

        if (currentState.categoryId != -1) {
            trackFilteredEvent(
                AnalyticsEvent.PX_CURRENTLY_INTO_CANCEL_TAPPED,
                currentState.categoryId.toString(),
            )
        }

        val newState =
            currentState.copy(
                selectedInterests = persistentListOf(),
                categoryId = -1,
                isInterestSelectionVisible = false,
                isLoading = false,
                showSearchError = false,
            )

        updateOnboardingStepUseCase.saveState(newState)
        setState(newState)
    }

    // Handles HideTextPromptSelection on the essays screen. Unsaved changes and any selection are
    // dropped, and edit mode is left.
    fun dismissError() {
        val currentState = state.value
        if (currentState is OnboardingState.EssaysState) {
            trackPromptExitTappedOnce()
            setState(
                currentState.copy(
                    isDirty = false,
                    editingPromptId = null,
                    editedEssay = null,
                    selectedIndex = null,
                    editMode = OnboardingState.EssaysState.PromptEditMode.NONE,
                ),
            )
        }
    }

    // Only attribute, date, height and choice steps carry a category id. For all other states,
    // attribute analytics are skipped.
    fun getCategoryId(state: OnboardingState): Int? =
        when (state) {
            is OnboardingState.AttributeState -> state.categoryId
            is OnboardingState.OnboardingDateItem -> state.categoryId
            is OnboardingState.HeightState -> state.categoryId
            is OnboardingState.OnboardingChoiceItem -> state.categoryId
            else -> null
        }

    suspend fun reorderPhotos(
        currentPhotos: List<UserPhotosV2GetResponse>,
        newPhotos: List<UserPhotosV2GetResponse>,
    ): List<UserPhotosV2GetResponse> {
        // The id orders of the sorted current list and the new list are compared. When they match,
        // no server call is made and newPhotos is sorted and returned.
        val sortedPhotos = currentPhotos.sortedWith(PhotoOrdinalSequence())
        val currentIds =
            sortedPhotos.mapNotNull { photo -> photo.id }
        val newIds = newPhotos.mapNotNull { photo -> photo.id }

        if (currentIds == newIds) {
            return newPhotos.sortedWith(PhotoOrdinalRank())
        }

        // A different order is sent as the list of ids. On success, positions are renumbered from
        // zero with the first photo primary; for example, [N, A] becomes N ordinal 0 primary and A
        // ordinal 1. On failure the current photos are returned, sorted.
        val reorderResponse = photosSharedUseCases.deletePhotos(newIds)
        return if (reorderResponse.isSuccessful) {
            newPhotos.mapIndexed { index, photo ->
                photo.copy(
                    isPrimary = index == 0,
                    ordinal = index,
                )
            }
        } else {
            currentPhotos.sortedWith(PhotoOrdinalIndex())
        }
    }

    /**
     * Fetch latest photos using shared use cases and determine primary photo
     */
    suspend fun refreshPrimaryPhoto(currentState: OnboardingState.PhotosState): OnboardingState.PhotosState {
        val latestPhotos = photosSharedUseCases.fetchPhotos(null) ?: emptyList()

        // Build fresh photo slots from the latest data
        val latestPhotoSlots = buildPhotoSlots(latestPhotos)

        // Determine primary photo from the latest photos
        val updatedPrimaryPhoto = latestPhotos.find { it.isPrimary } ?: latestPhotos.firstOrNull()

        // The state is re-read after the fetch. If photos is no longer current, the argument is
        // returned unchanged, and refreshOnboardingState then does not publish it.
        val currentPhotosState = state.value as? OnboardingState.PhotosState ?: return currentState

        return when (val currentPhotoState = currentPhotosState.photoState) {
            is PhotoState.MainPhotoRequired -> {
                currentPhotosState.copy(
                    photoState = currentPhotoState.copy(
                        mainPhotoUrl = if (updatedPrimaryPhoto == null && currentPhotoState.mainPhotoUrl != null) {
                            currentPhotoState.mainPhotoUrl
                        } else {
                            updatedPrimaryPhoto?.uri
                        },
                        mainServerPhotoId = if (updatedPrimaryPhoto == null && currentPhotoState.mainPhotoUrl != null) {
                            currentPhotoState.mainServerPhotoId
                        } else {
                            updatedPrimaryPhoto?.id
                        },
                    ),
                )
            }

            is PhotoState.AdditionalPhotosRequired -> {
                // Update photo slots with the latest photos
                val updatedPhotoSlots =
                    currentPhotoState.photoSlots.mapIndexed { index, currentSlot ->
                            val latestSlot = latestPhotoSlots.getOrNull(index)

                            // Take the latest slot unless it would drop an image the current slot already has.
                            if (currentSlot.imageUrl == null || latestSlot?.imageUrl != null) {
                                // For example, a current slot with an image and a latest slot
                                // without one keeps the current slot. An empty current slot takes
                                // the latest slot, or keeps itself when no latest slot exists at
                                // that index.
                                latestSlot ?: currentSlot
                            } else {
                                currentSlot
                            }
                        }.toImmutableList()

                // Count slots that have an image
                val photoCount = updatedPhotoSlots.count { !it.imageUrl.isNullOrEmpty() }

                currentPhotosState.copy(
                    photoState =
                        currentPhotoState.copy(
                            photoSlots = updatedPhotoSlots,
                            continueEnabled = photoCount >= currentPhotosState.requiredPhotoCount,
                        ),
                )
            }

            PhotoState.Loading -> currentPhotosState
        }
    }




    suspend fun processPhotoState(
        photosState: OnboardingState.PhotosState,
        futureBoardingPhotos: ImmutableList<TelmeLixPhotoData>,
        undersizedPhotoCount: Int,
    ) {
        // Depending on the feature gate, this is a photo check or the server-filled photos state;
        // anything other than a photo check is shown directly.
        val newState = buildPhotoState(
            photosState,
            futureBoardingPhotos,
            undersizedPhotoCount,
        )
        if (newState !is OnboardingState.PhotoCheckState) {
            setState(newState)
            trackScreenState(newState)
            return
        }

        // Photos already prepared from the picker mean the check must run on them, so it is shown.
        if (newState.preloadedPhotos.isNotEmpty()) {
            setState(newState)
            trackScreenState(newState)
            return
        }

        // A future-boarding check with shouldReturn set on the photos state goes back a step
        // instead of showing or advancing.
        if (newState.attributes.isFutureBoarding && photosState.shouldReturn) {
            goBack()
            return
        }

        // With enough server photos and nothing prepared, the check is passed by advancing;
        // otherwise it is shown.
        if (hasRequiredPhotos(newState)) {
            advanceOnboarding(
                currentState = newState,
            )
        } else {
            setState(newState)
            trackScreenState(newState)
        }
    }

    // Handles InterestSelectionConfirmed. The done tap is reported first, and a null result from
    // the use case leaves the state unchanged.
    suspend fun submitDordaRia() {
        val oldState = state.value
        if (oldState !is OnboardingState.InterestsState) return
        trackEvent(AnalyticsEvent.PX_CURRENTLY_INTO_DONE_TAPPED)
        setState(addInterestUseCase.addInterest(oldState) ?: return)
    }

    fun selectCurrentAttribute() {
        val currentState = getCurrentPhotoState() ?: return
        val otherEssay = currentState.otherEssay
        // The add-more event is reported only when the step has an otherEssay, but the modal opens
        // either way.
        if (otherEssay != null) {
            trackAddMoreAttribute(
                attributeId = otherEssay.essayId,
                parentAttributeId = currentState.categoryId,
            )
        }

        setState(
            currentState.copy(
                isOtherEssayModalVisible = true,
            ),
        )
    }

    suspend fun buildPhotoState(
        photosState: OnboardingState.PhotosState,
        futureBoardingPhotos: ImmutableList<TelmeLixPhotoData>,
        undersizedPhotoCount: Int,
    ): OnboardingState {
        // The gate receives the step's isFutureBoarding flag. When enabled, the check's required
        // count comes from app configuration, not from the photos state.
        val isEnabled = shouldUseBodeTelmeLixUseCase.isEnabled(
            isFutureBoarding = photosState.attributes.isFutureBoarding,
        )
        return if (isEnabled) {
            OnboardingState.PhotoCheckState(
                attributes = photosState.attributes,
                requiredPhotoCount = appConfiguration.minimumPhotoCount().value,
                preloadedPhotos = futureBoardingPhotos,
                prehandledCheckCount = undersizedPhotoCount,
            )
        } else {
            buildPhotosState(photosState)
        }
    }

    fun clearCurrentAttribute() {
        // Handles OtherEssayModalDismissed. It reports the exit using the step's category id and
        // hides the modal without changing the essay.
        val currentState = getCurrentPhotoState() ?: return
        trackAttributeExitTapped(
            attributeId = currentState.categoryId,
        )
        setState(
            currentState.copy(
                isOtherEssayModalVisible = false,
            ),
        )
    }

    // Handles OtherEssayRemoved. The otherEssay entry stays and only its text is set to null.
    fun clearAttributeDetails() {
        val currentState = getCurrentPhotoState() ?: return
        val otherEssay = currentState.otherEssay ?: return

        setState(
            currentState.copy(
                isOtherEssayModalVisible = false,
                otherEssay = otherEssay.copy(essay = null),
            ),
        )
    }

    // Handles OtherEssayUpdated. Without an otherEssay the new text is dropped, and nothing is
    // tracked.
    fun setEssay(essay: String) {
        val currentState = getCurrentPhotoState() ?: return
        val otherEssay = currentState.otherEssay ?: return
        trackAddMoreAttributeDone(
            attributeId = otherEssay.essayId,
            parentAttributeId = currentState.categoryId,
        )

        setState(
            currentState.copy(
                isOtherEssayModalVisible = false,
                otherEssay = otherEssay.copy(essay = essay),
            ),
        )
    }

    // Returns the id and name used to start, skip or finish the Sentence Builder. A slider item
    // always has one, and a transition only when its itemId is set.
    fun OnboardingState.toPhotoIdAndName(): Pair<Int, String>? {
        return when (this) {
            is OnboardingState.OnboardingSliderItem -> {
                Pair(itemId, itemName)
            }

            is OnboardingState.TransitionState -> {
                itemId?.let {
                    Pair(
                        it.toInt(),
                        itemName,
                    )
                }
            }

            else -> null
        }
    }

    // For example, true gives "1", false gives "0" and null gives "null", which is how analytics
    // encode visibility.
    fun booleanToFlag(boolean: Boolean?): String {
        return when (boolean) {
            true -> "1"
            false -> "0"
            null -> "null"
        }
    }

    // Handles CompletePhotoReplace on the grid. The slot is marked busy and the picked images are
    // uploaded in place of serverPhotoIdToReplace. After a new fetch the new photo is moved into
    // the replaced slot's position, the order is sent to the server, and the slots are rebuilt.
    suspend fun replacePhoto(
        photoId: Int,
        serverPhotoIdToReplace: String?,
        imagesWithCrops: List<ImageWithCrops>,
        mediaSelectionOption: Int,
    ) {
        if (imagesWithCrops.isEmpty()) return

        val oldState = state.value
        if (oldState !is OnboardingState.PhotosState) return
        val photoState = oldState.photoState
        if (photoState !is PhotoState.AdditionalPhotosRequired) return

        // mark the photo as uploading
        setState(
            oldState.copy(
                photoState =
                photoState.copy(
                    isLoading = true,
                    uploadingSlotIds = photoState.uploadingSlotIds.toPersistentSet().add(photoId),
                ),
            ),
        )

        // upload photo handler
        val uploadPhotoResult = photosSharedUseCases.uploadPhotos(
            imagesWithCrops = imagesWithCrops,
            photoIdToReplace = serverPhotoIdToReplace,
            mediaSelectionOption = mediaSelectionOption,
        )

        // handle upload fail
        if (!uploadPhotoResult.isSuccessful) {
            // On failure the state is re-read, because it may have changed during the upload, and
            // the busy marker is removed before the dialog is sent.
            val oldState = state.value
            if (oldState !is OnboardingState.PhotosState) return
            val photoState = oldState.photoState
            if (photoState !is PhotoState.AdditionalPhotosRequired) return

            setState(
                oldState.copy(
                    photoState = photoState.copy(
                        isLoading = false,
                        uploadingSlotIds = photoState.uploadingSlotIds.toPersistentSet().remove(photoId),
                    ),
                ),
            )
            sendCommand(OnboardingEvent.ShowPhotosUploadFailedDialog)
            return
        }

        // fetch the current photos from the backend
        val deferredPhotos = photosSharedUseCases.fetchPhotos(null)
        val currentPhotos = deferredPhotos ?: emptyList()
        // The order is computed from the fresh server list and from the slots as they were before
        // the upload.
        val remoteUpdated = reorderPhotosAfterReplacement(
            refreshedPhotos = currentPhotos,
            previousSlots = photoState.photoSlots,
            replacedPhotoId = serverPhotoIdToReplace.orEmpty(),
            replacementSlotId = photoId,
        )
        // reorderPhotos makes a server call only when that order differs from the server's own.
        val reordered = reorderPhotos(
            currentPhotos = currentPhotos,
            newPhotos = remoteUpdated,
        )

        val newSlots = buildPhotoSlots(reordered)

        // handle upload and save remote photo success
        val oldState2 = state.value
        // Checked again after the reorder's suspension; if the grid is gone, the new slots are
        // dropped.
        if (oldState2 !is OnboardingState.PhotosState) return
        val photoState2 = oldState2.photoState
        if (photoState2 !is PhotoState.AdditionalPhotosRequired) return

        setState(
            oldState2.copy(
                photoState =
                photoState2.copy(
                    photoSlots = newSlots,
                    continueEnabled =
                    newSlots.count { it.imageUrl?.isNotEmpty() == true } >= oldState2.requiredPhotoCount,
                    isLoading = false,
                    uploadingSlotIds = photoState2.uploadingSlotIds.toPersistentSet().remove(photoId),
                ),
            ),
        )
    }

    // Compares the server's photo count, with a null fetch counted as zero, against the check's
    // requiredPhotoCount. For example, 3 photos against 3 required gives true.
    suspend fun hasRequiredPhotos(newState: OnboardingState.PhotoCheckState): Boolean {
        val response = photosSharedUseCases.fetchPhotos(null)
        val currentPhotos = response ?: emptyList()
        return currentPhotos.size >= newState.requiredPhotoCount
    }

    // Turns a transition type into its analytics name. Types without a fixed name fall back to
    // their name property.
    fun transitionTypeToName(transitionType: OnboardingTransitionType): String {
        return when (transitionType) {
            OnboardingTransitionType.AddMoreDetails -> "addMoreDetails"
            OnboardingTransitionType.AddPhotosAndPrompts -> "addPhotosAndPrompts"
            OnboardingTransitionType.Intentions -> "intentions"
            OnboardingTransitionType.WhatMattersMost -> "whatMattersMost"
            OnboardingTransitionType.AddPhotos -> "addPhotos"
            OnboardingTransitionType.StandOut -> "standOut"
            else -> transitionType.name
        }
    }

    // Handles TapPhotosContactCare by opening contact care; the state is not changed.
    suspend fun onNextClicked() {
        sendCommand(OnboardingEvent.OpenPhotosContactCare)
    }

    // Reports the plus-icon tap and opens the picker for the tapped slot.
    suspend fun onAddPhotoTapped(photoId: Int) {
        trackAddFacePhotoPlusTapped()
        sendCommand(OnboardingEvent.OpenPhotosPicker(photoId))
    }



    // Uploads the picked photos in place of the photo in the target slot, then refreshes the photo state.
    private suspend fun uploadSelectedPhotos(
        photoId: Int,
        imagesWithCrops: List<ImageWithCrops>,
        mediaSelectionOption: Int,
    ) {
        if (imagesWithCrops.isEmpty()) {
            return
        }
        val currentState = state.value as? OnboardingState.PhotosState ?: return
        trackAddFacePhotoUploadTapped()
        val currentPhotoState = currentState.photoState
        // Computed from the state before upload, and the same set is used to clear the busy
        // markers on every exit path.
        val targetPhotoIdsBeingUploaded = selectPhotoIdsToUpdate(currentPhotoState, photoId, imagesWithCrops.size)

        when (val photoState = currentPhotoState) {
            is PhotoState.MainPhotoRequired -> {
                setState(currentState.copy(photoState = photoState.copy(isUploadingMainPhoto = true)))
            }
            is PhotoState.AdditionalPhotosRequired -> {
                setState(
                    currentState.copy(
                        photoState =
                            photoState.copy(
                                isLoading = true,
                                uploadingSlotIds = photoState.uploadingSlotIds.toPersistentSet().addAll(targetPhotoIdsBeingUploaded),
                            ),
                    ),
                )
            }
            PhotoState.Loading -> Unit
        }

        var latestPhotos = photosSharedUseCases.fetchPhotos(null).orEmpty()
        // The face-photo screen replaces the main photo only for slot 0. The grid replaces the
        // server photo already in the tapped slot. An empty slot gives null, so nothing is
        // deleted.
        val targetPhotoId =
            when (val photoState = currentPhotoState) {
                is PhotoState.MainPhotoRequired -> photoState.mainServerPhotoId.takeIf { photoId == 0 }
                is PhotoState.AdditionalPhotosRequired -> photoState.photoSlots.firstOrNull { it.slotId == photoId }?.serverPhotoId
                PhotoState.Loading -> null
            }

        // An existing photo in the target slot is deleted before the upload, so the new image
        // takes its place rather than adding to it.
        if (targetPhotoId != null) {
            val targetIndex = latestPhotos.indexOfFirst { it.id == targetPhotoId }
            // When the target is missing from the server list, the busy flag is cleared for
            // whichever sub-state is current, and the delete-failed dialog is shown.
            if (targetIndex < 0) {
                when (currentPhotoState) {
                    is PhotoState.MainPhotoRequired -> {
                        val failedState = state.value as? OnboardingState.PhotosState ?: return
                        val mainState = failedState.photoState as? PhotoState.MainPhotoRequired ?: return
                        setState(failedState.copy(photoState = mainState.copy(isUploadingMainPhoto = false)))
                    }
                    is PhotoState.AdditionalPhotosRequired -> {
                        val failedState = state.value as? OnboardingState.PhotosState ?: return
                        val additionalState = failedState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
                        setState(
                            failedState.copy(
                                photoState =
                                    additionalState.copy(
                                        isLoading = false,
                                        uploadingSlotIds = additionalState.uploadingSlotIds.toPersistentSet().removeAll(targetPhotoIdsBeingUploaded),
                                    ),
                            ),
                        )
                    }
                    PhotoState.Loading -> Unit
                }
                sendCommand(OnboardingEvent.ShowPhotosDeleteFailedDialog)
                return
            }

            val deleteResponse = photosSharedUseCases.deletePhoto(latestPhotos, targetIndex)
            // A null or unsuccessful delete result is handled the same way as the missing-target
            // case.
            if (deleteResponse == null || !deleteResponse.isSuccessful) {
                when (currentPhotoState) {
                    is PhotoState.MainPhotoRequired -> {
                        val failedState = state.value as? OnboardingState.PhotosState ?: return
                        val mainState = failedState.photoState as? PhotoState.MainPhotoRequired ?: return
                        setState(failedState.copy(photoState = mainState.copy(isUploadingMainPhoto = false)))
                    }
                    is PhotoState.AdditionalPhotosRequired -> {
                        val failedState = state.value as? OnboardingState.PhotosState ?: return
                        val additionalState = failedState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
                        setState(
                            failedState.copy(
                                photoState =
                                    additionalState.copy(
                                        isLoading = false,
                                        uploadingSlotIds = additionalState.uploadingSlotIds.toPersistentSet().removeAll(targetPhotoIdsBeingUploaded),
                                    ),
                            ),
                        )
                    }
                    PhotoState.Loading -> Unit
                }
                sendCommand(OnboardingEvent.ShowPhotosDeleteFailedDialog)
                return
            }

            // The list is fetched again after the delete, so the upload below sees the photos that
            // remain.
            latestPhotos = photosSharedUseCases.fetchPhotos(null).orEmpty()
        }

        val applicationContext = SwipeApplication.getInstance().applicationContext
        val photoSource = photosSharedUseCases.getPhotoImageSource(mediaSelectionOption)
        // The last argument tells the upload whether the server currently has no photos.
        val uploadResponse =
            photosSharedUseCases.uploadPhotosWithContext(
                applicationContext,
                imagesWithCrops,
                photoSource,
                latestPhotos.isEmpty(),
            )

        // Upload failure clears the busy flags the same way and shows the upload-failed dialog.
        if (!uploadResponse.isSuccessful) {
            when (currentPhotoState) {
                is PhotoState.MainPhotoRequired -> {
                    val failedState = state.value as? OnboardingState.PhotosState ?: return
                    val mainState = failedState.photoState as? PhotoState.MainPhotoRequired ?: return
                    setState(failedState.copy(photoState = mainState.copy(isUploadingMainPhoto = false)))
                }
                is PhotoState.AdditionalPhotosRequired -> {
                    val failedState = state.value as? OnboardingState.PhotosState ?: return
                    val additionalState = failedState.photoState as? PhotoState.AdditionalPhotosRequired ?: return
                    setState(
                        failedState.copy(
                            photoState =
                                additionalState.copy(
                                    isLoading = false,
                                    uploadingSlotIds = additionalState.uploadingSlotIds.toPersistentSet().removeAll(targetPhotoIdsBeingUploaded),
                                ),
                        ),
                    )
                }
                PhotoState.Loading -> Unit
            }
            sendCommand(OnboardingEvent.ShowPhotosUploadFailedDialog)
            return
        }

        val refreshedPhotos = photosSharedUseCases.fetchPhotos(null).orEmpty()
        val refreshedSlots = buildPhotoSlots(refreshedPhotos)
        val refreshedState = state.value as? OnboardingState.PhotosState ?: return

        // The result is applied to whichever sub-state is current now, which may differ from the
        // one the upload started in.
        when (val afterUploadState = refreshedState.photoState) {
            is PhotoState.MainPhotoRequired -> {
                // The face-photo screen shows the primary photo, or the first photo when none is
                // marked primary.
                val updatedPhoto = refreshedPhotos.firstOrNull { it.isPrimary == true } ?: refreshedPhotos.firstOrNull()
                setState(
                    refreshedState.copy(
                        photoState =
                            afterUploadState.copy(
                                mainPhotoUrl = updatedPhoto?.uri,
                                mainServerPhotoId = updatedPhoto?.id,
                                isUploadingMainPhoto = false,
                            ),
                    ),
                )
            }
            is PhotoState.AdditionalPhotosRequired -> {
                val minPhotos = afterUploadState.minPhotosRequired
                setState(
                    refreshedState.copy(
                        photoState =
                            afterUploadState.copy(
                                photoSlots = refreshedSlots,
                                continueEnabled = refreshedSlots.count { !it.imageUrl.isNullOrEmpty() } >= minPhotos,
                                isLoading = false,
                                uploadingSlotIds = afterUploadState.uploadingSlotIds.toPersistentSet().removeAll(targetPhotoIdsBeingUploaded),
                            ),
                    ),
                )
            }
            PhotoState.Loading -> setState(refreshedState.copy(photoState = afterUploadState))
        }
    }


    // One-off commands sent through sendCommand for the screen to act on, such as navigation,
    // pickers, dialogs and permission prompts.
    sealed class OnboardingEvent: MviCommand() {
        data object LaunchFutureBoardingPhotoPicker : OnboardingEvent()
        data object LaunchFaceCheck : OnboardingEvent()
        data class LaunchSentenceBuilder(
            val sentenceBuilderId: Int,
            val sentenceBuilderName: String? = null,
            val interstitialEventTrackingKey: String? = null,
        ) : OnboardingEvent()
        data object FinishActivity : OnboardingEvent()
        data object GoToMain : OnboardingEvent()
        data object GoToCMP : OnboardingEvent()
        data class RequestPhotosRemoval(
            val photoId: Int,
        ) : OnboardingEvent()

        data class OpenPhotosPicker(
            val photoId: Int,
        ) : OnboardingEvent()

        data object OpenPhotosLearnMore : OnboardingEvent()

        data object OpenPhotosContactCare : OnboardingEvent()

        data object OpenSensitiveDisclosure : OnboardingEvent()

        data object ShowPhotosDeleteFailedDialog : OnboardingEvent()

        data object ShowPhotosUploadFailedDialog : OnboardingEvent()

        /**
         * Sent by deletePhoto when removing the photo would leave fewer photos than required.
         */
        data class ShowReplacePhotoDialog(
            val photoSlotId: Int,
            val serverPhotoId: String,
            val requiredPhotos: Int,
        ) : OnboardingEvent()

        data class ShowReplaceTextPromptDialog(
            val promptId: Int,
        ) : OnboardingEvent()

        data object DisplayNotificationPermission : OnboardingEvent()

        data object DisplayTransitionNotificationPrompt : OnboardingEvent()

        data object ShowMercuryBriravik : OnboardingEvent()

        /**
         * Carries the four values of a ShowPaywall primer command unchanged.
         */
        data class ShowRateCardPaywall(
            val rateCardType: RateCardType2,
            val sourceOrigin: SourceOrigin,
            val sourceEvent: SourceEvent,
            val selfUserProfile: User
        ) : OnboardingEvent()
    }

    // Sends the event with only the values that are set; without any, it is sent with no data.
    fun trackFilteredEvent(
        eventType: AnalyticsEvent,
        categoryId: String? = null,
        interestId: String? = null,
        searchText: String? = null,
    ) {
        val data = mapOf(
            "category_id" to categoryId,
            "interest_id" to interestId,
            "search_text" to searchText,
        ).filterValues { it != null }

        if (data.isNotEmpty()) {
            // For example, with categoryId "12" and the other two values null, the event is sent
            // with only category_id set to "12".
            val mapData = data.map { it.key to it.value.toString() }.toMap()
            trackEvent(eventType, mapData)
        } else {
            trackEvent(eventType)
        }
    }

    fun getStateChangeChannel(): Channel<GlobalExternalStateChangeRouter> {
        return Channel()
    }

    suspend fun sendLearnMoreEvent () {
        // Handles TapPhotosLearnMore by asking the screen to open the learn-more page.
        sendCommand(OnboardingEvent.OpenPhotosLearnMore)
    }

}
