/*
 * Runs the create-user and onboarding flow as a queue of CreateUserState steps. startOnboarding
 * fills createUserStates from profile quality steps or from the configured onboarding flow.
 * moveToNextStep then polls that queue, drops or rewrites each state through resolveNextState or
 * applyRulesOverride, and pushes reversible states onto completedUserStates so the back actions
 * can restore them. handleAction maps incoming MviActions onto these methods. completeOnboarding
 * finishes with settings updates, profile submission and an End command, which may be held back
 * until the briravik coreg screen closes. The filters all read the shared isNewUser, currentUser,
 * prefs flags and profileQualitySteps, so refreshNewUserState must run before the first step is
 * resolved.
 */
package com.aa.swipe.createuser.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import app.profile.quality.ProfileQualityStep
import app.similarity.IntentionType
import app.similarity.ProfileAttributeId2
import attribute.value.SettingKey
import auth.facade.AuthServiceDelegate
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.coreg.CoregAvailabilityChecker
import com.aa.swipe.coreg.CoregPhase
import com.aa.swipe.coreg.MercuryCoregManager
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserCommand
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.model.CreateUserState.AgeAssuranceState
import com.aa.swipe.createuser.model.CreateUserState.BirthdayState
import com.aa.swipe.createuser.model.CreateUserState.BrandSurveyState
import com.aa.swipe.createuser.model.CreateUserState.CaptureDordaRiaState
import com.aa.swipe.createuser.model.CreateUserState.CoreValuesExplanationState
import com.aa.swipe.createuser.model.CreateUserState.CoreValuesSelectionState
import com.aa.swipe.createuser.model.CreateUserState.DatingState
import com.aa.swipe.createuser.model.CreateUserState.EmailState
import com.aa.swipe.createuser.model.CreateUserState.EmailVerificationState
import com.aa.swipe.createuser.model.CreateUserState.GenderState
import com.aa.swipe.createuser.model.CreateUserState.MoreAboutYouTransition
import com.aa.swipe.createuser.model.CreateUserState.NameState
import com.aa.swipe.createuser.model.CreateUserState.NotificationPhoenixState
import com.aa.swipe.createuser.model.CreateUserState.NotificationState
import com.aa.swipe.createuser.model.CreateUserState.OccupationState
import com.aa.swipe.createuser.model.CreateUserState.PhotosAndPromptsTransitionState
import com.aa.swipe.createuser.model.CreateUserState.PronounsState
import com.aa.swipe.createuser.model.CreateUserState.RegisterUserState
import com.aa.swipe.createuser.model.CreateUserState.RelationshipState
import com.aa.swipe.createuser.model.CreateUserState.SeekingState
import com.aa.swipe.createuser.model.CreateUserState.ShowMyProfileState
import com.aa.swipe.createuser.model.CreateUserState.SmsCaptureState
import com.aa.swipe.createuser.model.CreateUserState.SmsCodeValidationState
import com.aa.swipe.createuser.model.CreateUserState.EvveTraOnboardingState
import com.aa.swipe.createuser.model.CreateUserState.TwoFactorAuthState
import com.aa.swipe.createuser.model.CreateUserState.WrittenPromptsState
import com.aa.swipe.createuser.util.CreateUserStateFilter
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.model.User
import com.aa.swipe.model.hasAppUseIntentAttribute
import com.aa.swipe.model.isSocialAndDating
import com.aa.swipe.model.isSocialOnly
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.auth.model.AuthTwoFactorVerifyType
import com.aa.swipe.network.domains.config.api.ConfigurationSettingsUpdater
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdatePath
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.ProfileApprovalStatus
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase
import com.elvodex.network.id.SessionStore
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.sms.usecase.MaybeOptInSmsUseCase
import com.aa.swipe.streaks.domain.PostStreakLoginUseCase
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.elvodex.util.GenderDefaults
import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import transition.TransitionDirection
import java.util.LinkedList
import java.util.Stack

/**
 * Starts in PendingState until startOnboarding resolves the first step. loadAppConfig and
 * resetAppConfig share one type but are used separately: resetAppConfig.load() runs before the
 * visibility sync in updateRegistrationSettings, and loadAppConfig.load() runs after it.
 */
class CreateUserViewModel(
    private val context: Application,
    private val userIdProvider: SessionStore,
    private val profileRepo: AffinityProfileRepo,
    private val appConfiguration: AppPreferences,
    private val userSettingsRepo: MatchUserSettingsRepository,
    private val notifyClient: NotificationClient,
    private val eventTrackingManager: EventTrackingManager,
    private val prefs: com.aa.swipe.util.AppPreferences,
    private val existingUserValidator: CreateUserStateFilter,
    private val accountRegistrationUseCase: RegisterUserUseCase,
    private val userSettingsManager: UserSettingsManager,
    private val updateRegXYUseCase: LocationUpdateUseCase,
    private val locationClient: LocationClient,
    private val configManager: ConfigurationHolder,
    private val authRepo: AuthServiceDelegate,
    private val sessionManager: SessionManager,
    private val profileQualityFacade: ProfileQualityFacade,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val profileAttributesUseCase: ProfileAttributesUseCase,
    private val updateConfigurationSettings: ConfigurationSettingsUpdater,
    private val onboardingRepo: OnboardingRepository,
    private val postStreakLoginUseCase: PostStreakLoginUseCase,
    private val maybeOptInSmsOnOnboardingCompleteUseCase: MaybeOptInSmsUseCase,
    private val prepareBriravikUseCase: MercuryCoregManager,
    private val shouldShowMercuryBriravikV2UseCase: CoregAvailabilityChecker,
    private val loadAppConfig: AppConfigLoader,
    private val resetAppConfig: AppConfigLoader,
) : MviViewModel<CreateUserState>(CreateUserState.PendingState()) {
    // Set only by startOnboarding. It gates whether profile quality steps are loaded, and while
    // true, isProfileApproved always returns false.
    private var checkProfileQuality: Boolean = false
    // Null means no self user has been fetched, or the fetch returned no data. refreshNewUserState
    // treats null as a new user.
    private var currentUser: User? = null
    // Ensures that at most one registration-started analytics event is sent for the life of this
    // ViewModel.
    private var hasSentStartEvent = false
    // An End command held back while the briravik screen is showing. flushPendingEndCommand
    // dispatches it and clears it.
    private var pendingEndCommand: CreateUserCommand.End? = null
    // Counts only non-authentication steps shown. For existing users,
    // UPDATE_REGISTRATION_COMPLETED is sent only when this is above zero.
    private var screensDisplayedToUser = 0
    // Forward queue of pending steps. poll takes from the head, and back navigation puts the
    // current state back at index 0 so the same step comes up again when moving forward.
    private val createUserStates = LinkedList<CreateUserState>()
    // Back stack of steps already shown. Only states with allowReverseFlow are pushed, so other
    // steps cannot be returned to with loadPreviousStep.
    private val completedUserStates = Stack<CreateUserState>()
    // Defaults to true until refreshNewUserState or SmsAuthFinished sets it. Almost every step
    // filter in resolveNextState branches on it.
    private var isNewUser = true
    // Filled by checkTwoFactorAuth from the EMAIL two-factor method and passed into the
    // TwoFactorAuthState it builds.
    private var compositeAccessToken = ""
    // A non-empty list switches moveToNextStep from resolveNextState to applyRulesOverride. It
    // also turns off every briravik phase request and the briravik screen.
    private val profileQualitySteps = mutableListOf<ProfileQualityStep>()
    // Exposed to the UI; the hide and show methods below only toggle it.
    private val shouldHidePaddings = MutableStateFlow(false)

    // Returns the mutable flow itself, so callers can also write to it directly.
    fun getShouldHidePaddings(): MutableStateFlow<Boolean> {
        return shouldHidePaddings
    }

    fun hidePaddings() {
        shouldHidePaddings.value = true
    }

    fun showPaddings() {
        shouldHidePaddings.value = false
    }

    // True for a new account, or for an existing one whose prefs still mark onboarding as in
    // progress. It gates briravik and the core values steps.
    fun isNewOrPrefsEnabled(): Boolean {
        return isNewUser || prefs.isNewUserOnBoarding()
    }

    // Example: an existing user with status Approved and no quality check requested gives true.
    // The same user during a quality check, or any new user, gives false.
    fun isProfileApproved(): Boolean {
        return !isNewUser && !checkProfileQuality &&
            currentUser?.profileApprovalStatus == ProfileApprovalStatus.Approved
    }

    fun isCheckingProfileQuality(): Boolean {
        return checkProfileQuality
    }

    fun hasPendingEndCommand(): Boolean {
        return pendingEndCommand != null
    }

    // Sets PendingState at once, then does the rest in a coroutine. The queue is cleared before
    // refreshing the user, so the fill below always starts from empty.
    fun startOnboarding(checkProfileQuality: Boolean) {
        this.checkProfileQuality = checkProfileQuality
        updateState(CreateUserState.PendingState())
        viewModelScope.launch {
            createUserStates.clear()
            refreshNewUserState()

            // Quality steps are used only for an existing user when a quality check was requested,
            // and only when profileCompletion.info.eligible is exactly true. Otherwise the
            // configured onboarding flow is used.
            val profileQualitySteps = if (currentUser != null && checkProfileQuality) {
                profileQualityFacade.loadProfileQuality(fetchIfNull = true)
                    ?.profileCompletion
                    ?.takeIf { it.info.eligible == true }
                    ?.steps
            } else {
                null
            }

            // Replaces the shared list even when nothing was loaded, so a non-eligible or failed
            // load leaves it empty and the regular filtering path is used.
            this@CreateUserViewModel.profileQualitySteps.clear()
            this@CreateUserViewModel.profileQualitySteps.addAll(profileQualitySteps.orEmpty())

            // Each quality step maps to its state. A state with flowStates expands into those
            // sub-states in order; otherwise the state is queued alone.
            val createStates = profileQualitySteps.orEmpty().map { it.type.state }
            if (createStates.isNotEmpty()) {
                createStates.forEach { createUserState ->
                    val states = if (createUserState.flowStates.isEmpty()) {
                        listOf(createUserState)
                    } else {
                        createUserState.flowStates
                    }
                    createUserStates.addAll(states)
                }
            } else {
                // Same expansion rule as above, applied to the app's configured onboarding steps.
                AppBehaviorAccessor.appBehavior.onboardingFlow().steps().forEach { createUserState ->
                    val states = if (createUserState.flowStates.isEmpty()) {
                        listOf(createUserState)
                    } else {
                        createUserState.flowStates
                    }
                    createUserStates.addAll(states)
                }
            }

            // Asks for the Resume phase before the first step is shown. requestBriravikPhase
            // ignores it for users who are not onboarding, or when quality steps exist.
            requestBriravikPhase(CoregPhase.Resume)
            moveToNextStep()
        }
    }

    // Finishes onboarding in one coroutine. Each suspend call completes before the next starts, so
    // settings updates and profile submission finish before End or ShowMercuryBriravik is sent.
    fun completeOnboarding() {
        viewModelScope.launch {
            maybeOptInSmsOnOnboardingCompleteUseCase.runOptInIfEligible()

            // Stored whether or not the user is new.
            userSettingsManager.putUserKeyValue(SettingKey.IsNewUserFromCompleteOnboarding, true)

            if (isNewUser) {
                // A zero value means the time was never recorded, so only the first completion for
                // a new user sets it.
                if (prefs.getCommunityOptInOnboardingCompletedAt() == 0L) {
                    prefs.setCommunityOptInOnboardingCompletedAt(System.currentTimeMillis())
                }
            }

            // The briravik decision must be read before prefs.isNewUserOnBoarding is cleared
            // on the next line, because isNewOrPrefsEnabled() reads that flag. Moving it below
            // would turn briravik off for users who are not new.
            val shouldShowBriravik = isNewOrPrefsEnabled() && !hasProfileQualitySteps()
            prefs.setNewUserOnBoarding(false)
            updateRegistrationSettings()
            submitProfileIfNeverSubmitted()
            postStreakLoginUseCase.postAppOpen()
            // Reads hasProfileQualitySteps and allStepsCompleted now, because
            // profileQualityFacade.reset() runs after dispatch and could change them.
            val endComand = CreateUserCommand.End(
                hasProfileQualitySteps(),
                profileQualityFacade.allStepsCompleted(),
            )
            // At most one End is issued per pending cycle. When briravik is eligible, End is
            // parked in pendingEndCommand and dispatched only after MercuryBriravikClosed
            // arrives, through flushPendingEndCommand().
            if (pendingEndCommand == null) {
                if (shouldShowBriravik && shouldShowMercuryBriravikV2UseCase.isEligible()) {
                    pendingEndCommand = endComand
                    dispatchCommand(CreateUserCommand.ShowMercuryBriravik)
                } else {
                    dispatchCommand(endComand)
                }
            }

            // Runs after End has been built or parked, so a later startOnboarding loads quality
            // data fresh.
            profileQualityFacade.reset()

            phoenixFeatureProvider.resetPhaseFlags()
        }
    }

    // A new user counts as never submitted even though currentUser is null.
    fun isProfileNeverSubmitted() = isNewUser || currentUser?.profileApprovalStatus == ProfileApprovalStatus.NeverSubmitted

    // Unlike isProfileNeverSubmitted, this ignores isNewUser; a null user or a null status counts
    // as missing.
    fun isProfileNeverSubmittedOrMissing() = currentUser?.profileApprovalStatus == null ||
        currentUser?.profileApprovalStatus == ProfileApprovalStatus.NeverSubmitted

    // Essays count as missing when absent or blank text; other attributes count as missing when
    // absent or with an empty responses list. Example: a null currentUser gives true for every
    // attribute.
    fun isAttributeMissing(attributeType: ProfileAttributeId2): Boolean {
        return when (attributeType) {
            ProfileAttributeId2.CoreValuesExplanationEssay -> {
                currentUser?.essays?.find { it.attributeType == attributeType.value }
                    ?.text
                    ?.isBlank() ?: true
            }
            else -> {
                currentUser?.userProfileAttributes?.find { it.id == attributeType.value }
                    ?.responses
                    ?.isEmpty() ?: true
            }
        }
    }

    fun isCoreValuesEnabled(): Boolean {
        return appConfiguration.coreValuesEnabled.value
    }

    // Checks run in a fixed order: the photo-leaving phase, the dynamic-onboarding exit at
    // Location, the empty queue, and then the poll. state.value here is still the step being left.
    suspend fun moveToNextStep() {
        if (this@CreateUserViewModel.state.value is CreateUserState.PhotoState) {
            requestBriravikPhase(CoregPhase.Qualify)
        }

        // With dynamic onboarding on, leaving Location ends this flow. An approved profile
        // completes; otherwise, missing required elements hand off to GoToNewOnboarding, and if
        // none are missing onboarding completes.
        if (this@CreateUserViewModel.state.value is CreateUserState.LocationState && isDynamicOnboardingEnabled()) {
            if (isProfileApproved()) {
                completeOnboarding()
                return
            }
            if (onboardingRepo.hasIncompleteRequiredProfileElements()) {
                dispatchCommand(CreateUserCommand.GoToNewOnboarding)
                return
            }
            completeOnboarding()
            return
        }

        // An existing user refreshes the profile layout before completion. A new user goes
        // straight to completeOnboarding.
        if (createUserStates.isEmpty()) {
            if (!isNewUser) {
                updateConfigurationSettings.fetchProfileLayout()
            }
            completeOnboarding()
            return
        }

        val currentState = this@CreateUserViewModel.state.value
        // The outgoing step is pushed before the next one is chosen, so loadPreviousStep can
        // return to it.
        if (currentState.allowReverseFlow) {
            completedUserStates.push(currentState)
        }

        // While registration is possible for a new user, RegisterUserState is shown without taking
        // anything from the queue, so the queued steps are still there afterwards.
        val nextState = if (isNewUser && accountRegistrationUseCase.canRegister()) {
            RegisterUserState()
        } else {
            createUserStates.poll()
        }

        // A null from poll is handled the same way as the empty queue above.
        if (nextState == null) {
            if (!isNewUser) {
                updateConfigurationSettings.fetchProfileLayout()
            }
            completeOnboarding()
            return
        }

        // The direction is set on the polled instance. Filters that build a new instance return an
        // object that did not get this assignment.
        nextState.direction = TransitionDirection.Forward
        // When profile quality steps exist, only Photo, WrittenPrompts and CaptureDordaRia
        // states can pass applyRulesOverride. Every other queued state is dropped.
        val forwardState = if (profileQualitySteps.isNotEmpty()) {
            applyRulesOverride(nextState)
        } else {
            resolveNextState(nextState)
        }

        // A rejected step is skipped by recursing, which polls the next state until one is
        // accepted or the queue runs out.
        if (forwardState == null) {
            moveToNextStep()
            return
        }

        // Tracking, briravik prefetch and the quality-step view notice all happen before the state
        // is published.
        trackStepDisplayed(forwardState)
        prefetchBriravikOnEnter(forwardState)
        forwardState.stateRulesOverride?.type?.let(profileQualityFacade::onStepViewed)
        updateState(forwardState)
    }

    // Pops the last reversible step and puts the current step back at the head of the queue. With
    // an empty back stack, it only logs out when allowLogoutFallback is true.
    suspend fun loadPreviousStep(allowLogoutFallback: Boolean) {
        if (completedUserStates.isEmpty()) {
            if (allowLogoutFallback) {
                dispatchCommand(CreateUserCommand.Logout)
            }
            return
        }

        val previous = completedUserStates.pop()
        createUserStates.add(0, state.value)
        previous.direction = TransitionDirection.Reverse
        updateState(previous)
    }

    // Returns the state to show, which may be a freshly built instance with computed arguments, or
    // null to skip it. Any type not listed is left to existingUserValidator.filterState.
    suspend fun resolveNextState(state: CreateUserState): CreateUserState? {
        return when (state) {
            is RegisterUserState -> if (isNewUser) state else null
            is SmsCaptureState -> if (isNewUser && (!prefs.isGoogleAuthenticated() || appConfiguration.smsCaptureEnabled.value)) state else null
            is SmsCodeValidationState -> if (isNewUser && (!prefs.isGoogleAuthenticated() || appConfiguration.smsCaptureEnabled.value)) state else null
            is TwoFactorAuthState -> {
                if (checkTwoFactorAuth(prefs.isRequiresTwoFactorAuth())) {
                    TwoFactorAuthState(compositeAccessToken = compositeAccessToken)
                } else {
                    null
                }
            }
            is NameState -> if (isNewUser) state else null
            is EmailState -> if (isNewUser && !prefs.isGoogleAuthenticated()) state else null
            is BirthdayState -> if (isNewUser) state else null
            is DatingState -> if (isSocialModeAvailable()) state else null
            is SeekingState -> {
                if (!configManager.config.featureFlags.showCaptureSeeking) {
                    null
                } else if (accountRegistrationUseCase.intentionId == IntentionType.Social.value ||
                    (currentUser?.isSocialOnly() == true)
                ) {
                    null
                } else if (prefs.isNewUserOnBoarding()) {
                    val desired = currentUser?.searchCriteria?.gender
                    if (desired != null && desired != Gender.UNDEFINED) {
                        null
                    } else {
                        val accountGender = accountRegistrationUseCase.currentRegistrationDto.gender
                        SeekingState(GenderDefaults.defaultSearchGender(accountGender))
                    }
                } else {
                    null
                }
            }
            is ShowMyProfileState -> {
                // Shown only to a new user whose registration gender is still UNDEFINED.
                if (!isNewUser ||
                    accountRegistrationUseCase.currentRegistrationDto.gender != Gender.UNDEFINED
                ) {
                    null
                } else {
                    state
                }
            }
            is GenderState -> if (isNewUser) state else null
            is RelationshipState -> {
                if (existingUserValidator.isRelationshipRequired(
                    isNewUser = isNewUser,
                    user = currentUser,
                    isNewUserOnBoarding = prefs.isNewUserOnBoarding(),
                    intentionId = accountRegistrationUseCase.intentionId,
                )
                ) {
                    state
                } else {
                    null
                }
            }
            is NotificationState -> if (prefs.isNewUserOnBoarding() &&
                !notifyClient.isNotificationPermissionGranted(context) &&
                !appConfiguration.notificationPhoenixEnabled.value
            ) {
                state
            } else {
                null
            }
            is NotificationPhoenixState -> if (prefs.isNewUserOnBoarding() &&
                !notifyClient.isNotificationPermissionGranted(context) &&
                appConfiguration.notificationPhoenixEnabled.value
            ) {
                state
            } else {
                null
            }
            is BrandSurveyState -> if (isNewUser) state else null
            is OccupationState -> if (isNewUser) state else null
            is EmailVerificationState -> {
                if (existingUserValidator.isEmailVerificationNeeded(isNewUser, prefs.isNewUserOnBoarding())) {
                    // EmailState is put on top of the back stack once, so going back from
                    // verification opens email entry with isNewUser = false. Stack.add
                    // appends to the top, so this entry is the next one popped.
                    if (completedUserStates.none { it is EmailState }) {
                        completedUserStates.add(EmailState(isNewUser = false))
                    }
                    EmailVerificationState(
                        isNewUser = isNewUser,
                        isSkippable = prefs.isEmailVerificationSkippable(),
                    )
                } else {
                    null
                }
            }
            is EvveTraOnboardingState -> if (shouldShowEvveTra()) EvveTraOnboardingState() else null
            is AgeAssuranceState -> {
                if ((isNewUser || prefs.isNewUserOnBoarding()) && existingUserValidator.isAgeAssuranceRequired(currentUser)) {
                    val userId = sessionManager.state.value
                        .userId
                        .takeIf(String::isNotBlank)
                    userId?.let { AgeAssuranceState(it) }
                } else {
                    null
                }
            }
            is MoreAboutYouTransition -> if (isNewUser && phoenixFeatureProvider.isEnabled()) state else null
            is PhotosAndPromptsTransitionState -> if (isNewUser && phoenixFeatureProvider.isEnabled()) state else null
            is CoreValuesSelectionState -> {
                val shouldShow = isCoreValuesEnabled() &&
                    isAttributeMissing(ProfileAttributeId2.CoreValuesSelections) &&
                    (isExistingUserPendingApproval() || isNewOrPrefsEnabled())

                if (shouldShow) {
                    state
                } else {
                    null
                }
            }
            is CoreValuesExplanationState -> {
                val shouldShow = isCoreValuesEnabled() &&
                    isAttributeMissing(ProfileAttributeId2.CoreValuesExplanationEssay) &&
                    (isExistingUserPendingApproval() || isNewOrPrefsEnabled())

                if (shouldShow) {
                    state
                } else {
                    null
                }
            }
            else -> existingUserValidator.filterState(
                isNewUser = isNewUser,
                user = currentUser,
                state = state,
                isNewUserOnBoarding = prefs.isNewUserOnBoarding(),
            )
        }
    }

    // Returns false without a network call when two-factor auth is not required. A failed
    // response, missing data or no EMAIL method also returns false and leaves compositeAccessToken
    // unchanged.
    suspend fun checkTwoFactorAuth(requiresTwoFactorAuth: Boolean): Boolean {
        if (!requiresTwoFactorAuth) {
            return false
        }

        val response = authRepo.getTwoFactorMethods(sessionManager.getAccessToken())
        return if (response.isSuccessful && response.data != null) {
            val emailItem = response.data?.items?.firstOrNull {
                it.verifyType == AuthTwoFactorVerifyType.EMAIL
            }

            if (emailItem == null) {
                false
            } else {
                // Presence of an EMAIL method decides the result. The token stored is the one on
                // the EMAIL method item, or "" when that item has none.
                compositeAccessToken = emailItem.token.orEmpty()
                true
            }
        } else {
            false
        }
    }

    // A new user gets the location update, a config reset, a forced Visible profile with a cache
    // reset, a config reload, a fresh self user and a config update that ignores its time-to-live.
    // An existing user gets the social setting and a layout refresh.
    @SuppressLint("MissingPermission")
    suspend fun updateRegistrationSettings() {
        if (isNewUser) {
            updateRegXYUseCase.checkLocationUpdate(context)
            resetAppConfig.load()

            if (appConfiguration.profileVisibility.value != ProfileVisibility.Visible) {
                val visibilitySettingUpdateDto = UserSettingsUpdateDto(
                    path = UserSettingsUpdatePath.ProfileVisibility,
                    value = ProfileVisibility.Visible.value,
                )
                // The settings cache is reset right after the sync so that later reads do not
                // return the old visibility.
                userSettingsRepo.syncSettingsUpdates(listOf(visibilitySettingUpdateDto))
                userSettingsRepo.resetCache()
            }

            loadAppConfig.load()
            phoenixFeatureProvider.resetPhaseFlags()
            profileRepo.fetchSelfUser(forceRefetch = true)
            updateConfigurationSettings.updateConfigurationIfStale(ignoreTimeToLive = true)
        } else {
            applySocialAndDatingSetting()
            updateConfigurationSettings.fetchProfileLayout()

            if (screensDisplayedToUser > 0) {
                trackEvent(AnalyticsEvent.UPDATE_REGISTRATION_COMPLETED)
            }
        }
    }

    // Refetches the user first so that the status check uses current data; the match status is
    // fetched only for NeverSubmitted profiles.
    suspend fun submitProfileIfNeverSubmitted() {
        fetchCurrentUser()

        if (currentUser?.profileApprovalStatus == ProfileApprovalStatus.NeverSubmitted) {
            profileRepo.fetchMatchStatus()
        }
    }

    // Only the photos-and-prompts transition and the written prompts step trigger Prefetch.
    fun prefetchBriravikOnEnter(enteringState: CreateUserState) {
        if (enteringState is PhotosAndPromptsTransitionState ||
            enteringState is WrittenPromptsState
        ) {
            requestBriravikPhase(CoregPhase.Prefetch)
        }
    }

    // Sends a coreg phase only to new or still-onboarding users without quality steps, the same
    // test completeOnboarding uses for the briravik screen.
    fun requestBriravikPhase(phase: CoregPhase) {
        val shouldShowCoreg = isNewOrPrefsEnabled() && !hasProfileQualitySteps()

        if (shouldShowCoreg) {
            prepareBriravikUseCase.handlePhase(phase)
        }
    }

    // Dispatches each action to one handler. Actions that match none of the branches are ignored.
    override suspend fun handleAction(action: MviAction) {
        if (action is CreateUserAction.SmsAuthFinished) {
            // The SMS result overrides isNewUser. For an existing user, the profile is fetched and
            // the onboarding flag cleared before the next step is resolved, so the filters see the
            // existing account.
            isNewUser = action.isNewUser
            prefs.setSearchDistanceTimeStampActive(action.isNewUser)
            if (!action.isNewUser) {
                fetchCurrentUser()
                prefs.setNewUserOnBoarding(false)
            }

            moveToNextStep()
        } else if (action == CreateUserAction.UserRegistered) {
            prefs.setPhoenixIntroShown(true)
            prefs.setPhoenixIntroSizzleReelShown(true)
        } else if (action == CreateUserAction.LoadNextStep) {
            moveToNextStep()
        } else if (action == CreateUserAction.MercuryBriravikClosed) {
            flushPendingEndCommand()
        } else if (action == CreateUserAction.LoadPreviousStep) {
            loadPreviousStep(allowLogoutFallback = true)
        } else if (action is CreateUserAction.LoadAnyPreviousStep) {
            loadPreviousAnyStep(action.previousStep)
        } else if (action == CreateUserAction.LoadNewUserConfigBeforeNextStep) {
            // join waits for the default search settings to be written before moving on, so the
            // next step's filters see the updated intention.
            viewModelScope.launch {
                updateRegistrationSettings()
                applyDefaultSearchSettings().join()
                moveToNextStep()
            }
        }
    }

    // Authentication steps are not counted. The first counted step sends NEW_REGISTRATION_STARTED
    // or UPDATE_REGISTRATION_STARTED, depending on isNewUser at that moment.
    fun trackStepDisplayed(state: CreateUserState) {
        if (state.authenticationStep) {
            return
        }

        screensDisplayedToUser++
        if (screensDisplayedToUser > 0 && !hasSentStartEvent) {
            hasSentStartEvent = true

            if (isNewUser) {
                trackEvent(AnalyticsEvent.NEW_REGISTRATION_STARTED)
            } else {
                trackEvent(AnalyticsEvent.UPDATE_REGISTRATION_STARTED)
            }
        }
    }

    // Every event carries sourceOrigin, and carries PublicUserId only when a current user with an
    // id is loaded.
    private fun trackEvent(type: AnalyticsEvent) {
        val eventSource = mutableMapOf<String, String>()
        eventSource["sourceOrigin"] = "CreateUserActivity"

        currentUser?.id?.let { eventSource["PublicUserId"] = it }

        eventTrackingManager.track(
            event = AnalyticsEventBuilder()
                .setName(type.name)
                .setParams(eventSource)
                .build(),
        )
    }

    // Always forces a refetch. Null data sets currentUser to null, which refreshNewUserState then
    // reads as a new user.
    suspend fun fetchCurrentUser() {
        currentUser = profileRepo.fetchSelfUser(true).data
    }

    // Jumps back to a chosen step. With an empty back stack, only authentication steps can be
    // shown; otherwise a warning is logged and nothing changes.
    fun loadPreviousAnyStep(previousStep: CreateUserState) {
        if (completedUserStates.isEmpty()) {
            if (previousStep.authenticationStep) {
                previousStep.direction = TransitionDirection.Reverse
                updateState(previousStep)
                return
            }

            Logger.warn(tag, "Unable to load previous onboarding step")
        } else {
            // Proceeds only if a completed state of the same class exists. Entries equal to
            // previousStep are removed, and the rest are pushed again in their original
            // bottom-to-top order.
            val targetState = completedUserStates.toMutableList().firstOrNull { it::class.java == previousStep::class.java }
            if (targetState != null) {
                val newStates = completedUserStates.filter { it != previousStep }.filterNotNull()
                completedUserStates.clear()
                newStates.forEach { completedUserStates.push(it) }
                // As in loadPreviousStep, the current step goes back to the head of the queue, and
                // the passed-in previousStep instance is shown.
                createUserStates.add(0, state.value)
                previousStep.direction = TransitionDirection.Reverse
                updateState(previousStep)
            }
        }
    }

    // Only Photo, WrittenPrompts and CaptureDordaRia states can return non-null here. Example:
    // minCount 3 with 1 photo shows the step; 4 photos or a null user skips it.
    fun applyRulesOverride(state: CreateUserState): CreateUserState? {
        return when (state) {
            is CreateUserState.PhotoState -> {
                state.findRulesOverride { step ->
                    val count = currentUser?.photos?.size
                    count != null && count < step.minCount
                }
            }
            is CreateUserState.WrittenPromptsState -> {
                state.findRulesOverride { step ->
                    val count = currentUser?.userPrompts?.editUserPromptResponse?.size
                    count != null && count < step.minCount
                }
            }
            is CreateUserState.CaptureDordaRiaState -> {
                state.findRulesOverride { step ->
                    val count = currentUser?.dordaRia?.size
                    count != null && count < step.minCount
                }
            }
            else -> null
        }
    }

    // Attaches the matching profile quality rules to this state when the predicate accepts them.
    fun CreateUserState.findRulesOverride(
        predicate: (rules: ProfileQualityStep) -> Boolean,
    ): CreateUserState? {
        // Uses the first quality step whose state has the same onboardingStep as this state.
        val rules = profileQualitySteps.find {
            it.type.state.onboardingStep == this.onboardingStep
        }
        return if (rules?.let(predicate) == true) {
            stateRulesOverride = rules
            this
        } else {
            null
        }
    }

    fun hasProfileQualitySteps() = profileQualitySteps.isNotEmpty()

    // The intention attribute is saved and the user refetched only when the attribute is absent.
    // The interstitial flag is set whenever repositioning applies.
    suspend fun applySocialAndDatingSetting() {
        if (existingUserValidator.shouldShowSocialRepositioning()) {
            if (!currentUser.hasAppUseIntentAttribute()) {
                // The setting is sent with id 414, and its only response is the SocialAndDating
                // intention value.
                val dto = ProfileSettingDTO(
                    id = 414,
                    responses = listOf(
                        ProfileSettingSelectionDTO(
                            value = IntentionType.SocialAndDating.value,
                        ),
                    ),
                )

                profileRepo.saveProfileSettings(listOf(dto))
                profileRepo.fetchSelfUser(forceRefetch = true)
            }

            prefs.setShouldDisplaySocialEducationInterstitial(true)
        }
    }

    // Defaults the app-use intention to social and dating while onboarding is still active.
    fun applyDefaultSearchSettings(): Job = viewModelScope.launch {
        // The eligibility flag is read before the feature checks. Defaults apply only when Phoenix
        // or Drameren is enabled.
        val shouldApplyDefaultSearchSettings =
            prefs.isSearchDistanceTimeStampActive() || (prefs.isNewUserOnBoarding())
        if (!phoenixFeatureProvider.isEnabled() && !dramerenFeatureProvider.isAnyDramerenEnabled()) {
            return@launch
        }
        if (!shouldApplyDefaultSearchSettings) {
            return@launch
        }
        // Updates the in-memory registration intention before caching and flushing the same
        // setting, so later Seeking and EvveTra checks see SocialAndDating.
        accountRegistrationUseCase.updateRegistrationDetails(
            intentionId = IntentionType.SocialAndDating.value,
        )

        val dto = ProfileSettingDTO(
            id = 414,
            responses = listOf(
                ProfileSettingSelectionDTO(
                    value = IntentionType.SocialAndDating.value,
                ),
            ),
        )
        profileAttributesUseCase.cacheAndFlush(dto)
        profileAttributesUseCase.flushCachedValues()
    }

    // True for an existing user whose profile is never submitted or has no status.
    fun isExistingUserPendingApproval(): Boolean {
        return !isNewUser && isProfileNeverSubmittedOrMissing()
    }

    // Both the build feature flag and the remote configuration value must be on.
    fun isDynamicOnboardingEnabled(): Boolean =
        FeatureFlags.DynamicOnboardingEnabled.isEnabled() &&
            appConfiguration.dynamicOnboardingEnabled.value
    // Either the loaded user's attribute or the intention picked during registration counts.
    fun isSocialAndDatingSelected() = currentUser.isSocialAndDating() ||
        accountRegistrationUseCase.intentionId == IntentionType.SocialAndDating.value

    fun isSocialSelected() = currentUser.isSocialOnly() ||
        accountRegistrationUseCase.intentionId == IntentionType.Social.value

    // True when the social intention is selected and no PronounsState is left in the queue.
    fun isPronounsPending() = isSocialSelected() && createUserStates.none { it is PronounsState }

    // True when social-and-dating is selected and no CaptureDordaRiaState is left in the queue.
    fun isCaptureDordaRiaPending() =
        isSocialAndDatingSelected() && createUserStates.none { it is CaptureDordaRiaState }

    // Always false once onboarding is over. Example: during onboarding with Phoenix off, no
    // Drameren and Social present in searchModes, only a social-and-dating registration makes it
    // true.
    fun isSocialModeAvailable(): Boolean {
        if (!prefs.isNewUserOnBoarding()) {
            return false
        }

        return (
            isSocialAndDatingRegistered() ||
                phoenixFeatureProvider.isEnabled() ||
                !appConfiguration.searchModes.value.contains(SearchMode.Social) ||
                dramerenFeatureProvider.isAnyDramerenEnabled()
            )
    }

    fun isSocialAndDatingRegistered(): Boolean = currentUser.isSocialAndDating() ||
        accountRegistrationUseCase.intentionId == IntentionType.SocialAndDating.value

    // All five conditions must hold, so Phoenix being on, or the intro already shown, hides the
    // step.
    fun shouldShowEvveTra(): Boolean {
        val isEnabled = FeatureFlags.EvveTra.isEnabled() && appConfiguration.evveTraEnabled.value
        val isEligibleNewOrUpdatingUser = (isNewUser || prefs.isNewUserOnBoarding())
        val hasPendingSocialProfileQuestions = (isPronounsPending() || isCaptureDordaRiaPending())
        val hasNotCompletedOnboarding = !prefs.isHasShownEvveTraOnboarding()
        val isPhoenixEnabled = phoenixFeatureProvider.isEnabled()

        return isEnabled && isEligibleNewOrUpdatingUser && hasPendingSocialProfileQuestions && hasNotCompletedOnboarding && !isPhoenixEnabled
    }

    // Clears the field before dispatching, so a repeated MercuryBriravikClosed does nothing.
    suspend fun flushPendingEndCommand() {
        val deferredEnd = pendingEndCommand ?: return
        pendingEndCommand = null
        dispatchCommand(deferredEnd)
    }

    // The user is fetched only when the auth flow has a non-blank id; otherwise currentUser keeps
    // its previous value.
    suspend fun refreshNewUserState() {
        if (userIdProvider.getAuthFlow().value.id.isNotBlank()) {
            fetchCurrentUser()
        }

        isNewUser = currentUser == null
        // Only ever sets the onboarding flag to true here; clearing it is left to
        // completeOnboarding and SmsAuthFinished.
        prefs.setNewUserOnBoarding(prefs.isNewUserOnBoarding() || isNewUser)
    }

    companion object {
        const val SHOW_EMAIL_VERIFICATION_AMOUNT = 2
    }
}
