package com.aa.swipe.v3.discovery.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.model.LoadingState
import com.aa.swipe.model.MemberInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import discovery.deck.DiscoveryScreenState
import timber.log.Timber

class DiscoveryViewModel(
    private val getDiscoverTabBoostInfoUseCase: GetDiscoverTabBoostInfoUseCase,
    private val boostEngagementTimerUseCase: BoostEngagementTimerUseCase,
    private val observePhoenixStateUseCase: ObservePhoenixStateUseCase,
    private val discoveryRepository: DiscoveryRepository,
    private val boostRepository: BoostRepository,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val eventTrackingManager: EventTrackingManager,
    private val serialEventEmitter: SerialEventEmitter
) : SwipeViewModel<DiscoveryScreenState, DiscoveryIntent, DiscoveryEvent>(DiscoveryScreenState()) {

    data class BoostStatus(
        val isBoostActive: Boolean,
        val boostCount: Int,
        val boostTimeRemainingMillis: Long,
        val boostDurationMillis: Long,
        val sessionEnded: Boolean
    )

    override fun DiscoveryScreenState.handleIntent(intent: DiscoveryIntent): DiscoveryScreenState {
        return when (intent) {
            is DiscoveryIntent.LoadStacks -> {
                var updatedState = this.copy(stacks = intent.stacks)
                // Boost fields are only recomputed when boost data is present. Otherwise they keep
                // their previous values.
                if (updatedState.discoverBoost != null) {
                    updatedState = updatedState.updateTopMemberBoostStatus()
                }
                updatedState
            }

            is DiscoveryIntent.OnNoStacksAvailable -> {
                this.copy(stacks = emptyList())
            }

            is DiscoveryIntent.LoadMore -> this.copy(
                swipeHistory = this.swipeHistory + this.currentStack,
                currentStack = this.currentStack + intent.newProfiles
            )

            is DiscoveryIntent.AdvanceStack -> {
                // On the last stack the index stays put and the state is marked as transitioning.
                // With 3 stacks at index 2, the index stays 2.
                if (this.activeStackIndex < this.stacks.size - 1) {
                    this.copy(activeStackIndex = this.activeStackIndex + 1)
                        .processActiveStack()
                } else {
                    this.processActiveStack().copy(isTransitioning = true)
                }
            }

            is DiscoveryIntent.Swipe -> {
                // A swipe on an empty stack is a no-op and does not throw.
                if (this.currentStack.isNotEmpty()) {
                    this.copy(
                        swipeHistory = this.swipeHistory + this.currentStack.first(),
                        currentStack = this.currentStack.drop(1)
                    )
                } else {
                    this
                }
            }

            is DiscoveryIntent.UpdateBoostStatus -> {
                this.updateTopMemberBoostStatus()
            }

            is DiscoveryIntent.SetSessionEnded -> this.copy(sessionEnded = true)
        }
    }

    /**
     * The top member is the first profile in currentStack. With an empty stack, all boost fields
     * reset to false or zero.
     */
    private fun DiscoveryScreenState.updateTopMemberBoostStatus(): DiscoveryScreenState {
        val topMemberId = currentStack.firstOrNull()?.memberId
        return if (topMemberId != null) {
            val boostInfo = discoverBoost.getBoostInfoForMember(topMemberId)
            copy(
                isBoostActive = boostInfo.isBoostActive,
                boostCount = boostInfo.boostCount,
                boostTimeRemaining = boostInfo.timeRemainingMillis,
                boostDuration = boostInfo.durationMillis
            )
        } else {
            copy(
                isBoostActive = false,
                boostCount = 0,
                boostTimeRemaining = 0L,
                boostDuration = 0L
            )
        }
    }

    /**
     * A buffered channel keeps effects sent before the UI collects. receiveAsFlow hands each
     * effect to exactly one collector.
     */
    private val _uiEffects = Channel<DiscoveryUiEffect>(Channel.BUFFERED)
    val uiEffects = _uiEffects.receiveAsFlow()

    init {
        viewModelScope.launch {
            handleAction(DiscoveryAction.Initialize)
        }

        // Track boost icon displayed event (only when _Boost Available is true)
        state.map { it.isDiscoverBoostActive }
            .distinctUntilChanged()
            .onEach { isBoostActive ->
                if (isBoostActive && phoenixFeatureProvider.isEnabled()) {
                    eventTrackingManager.trackEvent("DISCOVER_BOOST_ICON_DISPLAYED")
                }
            }
            .launchIn(viewModelScope)

        // This fires only when the stack goes from empty to non-empty, so swipes within a stack do
        // not re-track the icon.
        state.map { it.currentStack.isNotEmpty() }
            .distinctUntilChanged()
            .onEach { isNotEmpty ->
                if (isNotEmpty) {
                    val currentTopMemberId = state.value.topProfile?.id
                    val boostInfo = state.value.discoverBoost?.getBoostInfoForMember(currentTopMemberId)
                    val isCurrentProfileBoosted = boostInfo?.isBoostActive ?: false
                    val boostCount = boostInfo?.boostCount ?: 0
                    val isBoostAvailable = isCurrentProfileBoosted || boostCount > 0
                    if (isBoostAvailable && phoenixFeatureProvider.isEnabled()) {
                        eventTrackingManager.trackEvent("DISCOVER_BOOST_ICON_DISPLAYED")
                    }
                }
            }
            .launchIn(viewModelScope)

        // This has no distinctUntilChanged, so it runs on every state emission and re-emits
        // OnTopProfileChanged even when the top profile did not change.
        state
            .onEach {
                if (it.notEmpty) {
                    emitEvent(DiscoveryEvent.OnTopProfileChanged(it.topProfile))
                    handleAction(DiscoveryAction.UpdateBoostStatus)
                    if (it.topProfile != null) {
                        val boostInfo = it.discoverBoost.getBoostInfoForMember(it.topProfile.id)
                        // Viewing is attributed only while the top profile's boost is both
                        // available and active and the session has not ended. An ended session
                        // finishes tracking instead.
                        if (boostInfo.isBoostAvailable() && boostInfo.isBoostActive && !it.sessionEnded) {
                            boostEngagementTimerUseCase.attributeViewing(it.topProfile.id, boostInfo.isBoostActive)
                        } else if (it.sessionEnded) {
                            callFinishTracking()
                        }
                    }
                } else {
                    handleAction(DiscoveryAction.OnNoStacksAvailable)
                    // When no profiles are shown and hasNoStacksAvailable is false,
                    // prefetchFailure must be non-null, or the !! below throws.
                    if (it.stacks.hasNoStacksAvailable()) {
                        emitEvent(DiscoveryEvent.OnNoStacksAvailable)
                    } else {
                        emitEvent(
                            DiscoveryEvent.ShowError.DiscoverProfilesError(
                                it.stacks.prefetchFailure!!.error
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)

        // Initialize surge window monitoring
        initializeSurgeWindowObservation()

        // Boost status from the member info
        getDiscoverTabBoostInfoUseCase.invoke()
            .map { info: MemberInfo ->
                BoostStatus(
                    isBoostActive = info.boostTimeRemaining > 0L,
                    boostCount = info.boost,
                    boostTimeRemainingMillis = info.boostTimeRemaining,
                    boostDurationMillis = info.boostDurationInMs ?: info.boostTimeRemaining,
                    // Loaded from the server with no boost time left
                    sessionEnded = info.loadingStatus == LoadingState.FROM_SERVER && info.boostTimeRemaining <= 0L
                )
            }
            .distinctUntilChanged()
            .onEach { boostStatus ->
                updateState {
                    // sessionEnded is not copied into state. It only triggers finish tracking
                    // below, and only for data loaded from the server. When the server gives no
                    // duration, remaining time is used: 90000 ms left with a null duration gives a
                    // duration of 90000.
                    copy(
                        isBoostActive = boostStatus.isBoostActive,
                        boostCount = boostStatus.boostCount,
                        boostTimeRemaining = boostStatus.boostTimeRemainingMillis,
                        boostDuration = boostStatus.boostDurationMillis
                    )
                }
                if (boostStatus.sessionEnded) {
                    callFinishTracking()
                }
            }
            .launchIn(viewModelScope)

        // Sync _Boost Available property state with phoenix state
        phoenixFeatureProvider.phoenixStateFlow
            .onEach { isEnabled ->
                updateState {
                    // This flag drives the icon-displayed tracking at the top of init.
                    copy(isDiscoverBoostActive = isEnabled)
                }
            }
            .launchIn(viewModelScope)

        // Trigger the boosted profile prompt after the Super Like tooltip is dismissed
        state.map { !it.showSuperLikeTooltip }
            .filter { it }
            .take(1) // take only the first time the Super Like tooltip is hidden
            .onEach { isTooltipHidden ->
                if (isTooltipHidden && state.value.canShowPrompt) {
                    // take(1) limits this to the first time the tooltip is hidden, including a
                    // state where it starts hidden. If canShowPrompt is false then, the prompt is
                    // never tried again from here.
                    handleAction(DiscoveryAction.ShowBoostPrompt)
                }
            }
            .launchIn(viewModelScope)

    }

    /**
     * Finish tracking is called before super.onCleared, so a session not yet reported gets its end
     * call here.
     */
    override fun onCleared() {
        callFinishTracking()
        super.onCleared()
    }

    fun loadMore(newProfiles: List<DiscoveryProfile>) {
        viewModelScope.launch {
            this@DiscoveryViewModel.handleAction(DiscoveryAction.LoadMore(newProfiles))
        }
    }

    /**
     * update is an atomic compare-and-set and may run the block more than once under contention,
     * so blocks must be pure.
     */
    private fun updateState(block: DiscoveryScreenState.() -> DiscoveryScreenState) {
        _state.update(block)
    }

    fun onTrayChipClick(chipId: String) {
        emitEvent(DiscoveryEvent.OnTrayChipClick(chipId))
    }

    fun openSurgeTimeSchedule() {
        updateState { copy(isSurgeTimeScheduleVisible = true) }
        trackEvent(EventNames.DISCOVERY_SURGE_SCHEDULE_OPENED, EventCategory.DISCOVER)
    }

    fun closeSurgeTimeSchedule() {
        updateState { copy(isSurgeTimeScheduleVisible = false) }
    }

    fun toggleSuperLikeTooltip() {
        updateState { copy(showSuperLikeTooltip = !showSuperLikeTooltip) }
    }

    fun dismissSurgePrompt() {
        updateState {
            copy(
                showSurgePrompt = false,
                surgePrompt = null
            )
        }
    }

    fun onSurgeSocialShareRequested() {
        dismissSurgePrompt()
        emitEvent(DiscoveryEvent.OnSurgeSocialShare)
    }

    fun onSurgeActivated() {
        dismissSurgePrompt()
        emitEvent(DiscoveryEvent.OnSurgeActivated)
    }

    private fun initializeSurgeWindowObservation() {
        discoveryRepository.isSurgeActive
            .distinctUntilChanged()
            .onEach { isSurgeActiveFromServer ->
                Timber.d("Surge active status changed: $isSurgeActiveFromServer")

                updateState {
                    copy(isSurgeActive = isSurgeActiveFromServer)
                }

                if (isSurgeActiveFromServer) {
                    Timber.d("Surge window started")
                    // distinctUntilChanged lets the first value through, so an initial false still
                    // emits OnSurgeSocialShareDismissed once.
                    emitEvent(DiscoveryEvent.OnSurgeStarted)
                } else {
                    Timber.d("Surge window ended")
                    emitEvent(DiscoveryEvent.OnSurgeSocialShareDismissed)
                }
            }
            .launchIn(viewModelScope)


        discoveryRepository.isSurgeLive
            .distinctUntilChanged()
            .onEach { isSurgeLive ->
                if(isSurgeLive) {
                    // This throws if the tray is empty or its last entry is not the surge chip.
                    // The exception surfaces in this collector's coroutine.
                    require(state.value.uiTray.entries.last().id == UI_TRAY_SURGE_CHIP_ID)
                    emitEvent(DiscoveryEvent.OnSurgeTruySelected)
                }
            }
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: DiscoveryAction) {
        when (action) {
            DiscoveryAction.ShowBoostPrompt -> {
                val topProfile = state.value.stacks.getActiveStack()?.discoveryProfiles?.firstOrNull()
                // isBoostPromptOpened makes the prompt show at most once, even if this action
                // arrives again.
                if (topProfile?.hasBoost == true && state.value.isBoostPromptOpened.not()) {
                    updateState { copy(isBoostPromptOpened = true) }
                    emitUiEffect(DiscoveryUiEffect.ShowPrompt(topProfile))
                    trackEvent(EventNames.DISCOVER_BOOSTED_PROFILE_PROMPT_DISPLAYED, EventCategory.DISCOVER)
                }
            }

            DiscoveryAction.OnNoStacksAvailable -> {

            }

            // Preserved stacks are restored before tray collection starts and before the prefetch
            // is triggered. The tray collector is launched once per Initialize.
            DiscoveryAction.Initialize -> {
                // Restore preserved live stacks from repository
                discoveryRepository.getPreservedLiveStacks()?.let { stacks ->
                    callOnStacksRefreshed(stacks)
                }
                discoveryRepository.trayItems
                    .distinctUntilChanged()
                    .onEach { trayItems ->
                        updateState { copy(uiTray = trayItems.toUITray()) }
                    }
                    .launchIn(viewModelScope)

                discoveryRepository.triggerPrefetch()
            }

            DiscoveryAction.AdvanceStackClicked -> {
                val discoveryProfile = state.value.stacks.getActiveStack()?.discoveryProfiles?.firstOrNull()
                if (discoveryProfile != null) {
                    emitUiEffect(DiscoveryUiEffect.NavigateWithTransition(discoveryProfile))
                }
            }

            is DiscoveryAction.LoadMore -> {
                loadMore(action.newProfiles)
            }

            DiscoveryAction.UpdateBoostStatus -> {
            }
        }
    }

    private fun DiscoveryScreenState.processActiveStack(): DiscoveryScreenState {
        // With no stacks, the current stack and history are cleared so no stale profiles stay on
        // screen.
        if (this.stacks.isEmpty())
            return this.copy(
                currentStack = emptyList(),
                swipeHistory = emptyList(),
                stackProgress = 0f
            )
        // When the stacks report none available, the state is returned unchanged and the index is
        // not used.
        return if (stacks.hasNoStacksAvailable()) {
            this
        } else {
            this.stacks[this.activeStackIndex].let {
                this.copy(
                    currentStack = it.discoveryProfiles.toImmutableList(),
                    swipeHistory = it.prefixProfiles.toImmutableList(),
                    stackProgress = this.activeStackIndex.toFloat() / this.stacks.size,
                    stacksRatio = "${this.activeStackIndex + 1}/${this.stacks.size}",
                ).updateTopMemberBoostStatus()
            }
        }
    }

    /**
     * These flags live on the view model, not in state, so they hold for its whole lifetime. Each
     * is set before its coroutine is launched, so a repeat call that comes before the launch runs
     * still sees it set.
     */
    private var finishTrackingExecuted = false
    private var hasReportedAttribution = false

    /**
     * The first call sends the session-ended analytics and, outside BuildConfig.APP_ID_HK, stops
     * the engagement timer with the top profile's boosted flag. Later calls only send a report if
     * none has been sent yet and the boost session is no longer active, and that report always
     * passes false.
     */
    private fun callFinishTracking() {
        if (!finishTrackingExecuted) {
            finishTrackingExecuted = true

            // Track Discovery Session Analytics
            viewModelScope.launch {
                val currentState = state.value
                trackDiscoverySessionEnded(
                    isSurgeActive = currentState.isSurgeActive,
                    finalUiTray = currentState.uiTray,
                    isBoostActive = currentState.isDiscoverBoostActive
                )
            }

            if (!hasReportedAttribution) {
                // For BuildConfig.APP_ID_HK this block is skipped and hasReportedAttribution stays
                // false, so a later call tries again.
                withEnv(exceptAppId = BuildConfig.APP_ID_HK) {
                    hasReportedAttribution = true
                    viewModelScope.launch {
                        val attributedProfileId = state.value.topProfile?.id
                        val boostInfo = state.value.discoverBoost.getBoostInfoForMember(attributedProfileId)
                        val isAttributedProfileBoosted = boostInfo.isBoostAvailable() && boostInfo.isBoostActive
                        boostEngagementTimerUseCase.stopTimerAndReportEngagement(
                            attributedProfileId,
                            isAttributedProfileBoosted
                        )
                    }
                }
            }
        } else {
            // Check if boost session has ended
            val isBoostSessionExpired = !state.value.discoverBoost.isSessionActive
            if (isBoostSessionExpired && !hasReportedAttribution) {
                withEnv(exceptAppId = BuildConfig.APP_ID_HK) {
                    hasReportedAttribution = true
                    viewModelScope.launch {
                        val attributedProfileId = state.value.topProfile?.id
                        boostEngagementTimerUseCase.stopTimerAndReportEngagement(
                            attributedProfileId,
                            false // Boost session has ended
                        )
                    }
                }
            }
        }
    }

    fun logSuperLike() {
        boostEngagementTimerUseCase.attributeReaction()
    }

    /**
     * This shares hasReportedAttribution with callFinishTracking, so at most one of them stops the
     * timer. It never sets finishTrackingExecuted.
     */
    fun stopTimer() {
        if (!hasReportedAttribution) {
            withEnv(exceptAppId = BuildConfig.APP_ID_HK) {
                hasReportedAttribution = true
                viewModelScope.launch {
                    val attributedProfileId = state.value.topProfile?.id
                    boostEngagementTimerUseCase.stopTimer(
                        attributedProfileId,
                        state.value.discoverBoost.getBoostInfoForMember(attributedProfileId).isBoostActive
                    )

                    // Track Discovery Session Analytics
                    val currentState = state.value
                    trackDiscoverySessionEnded(
                        isSurgeActive = currentState.isSurgeActive,
                        finalUiTray = currentState.uiTray,
                        isBoostActive = currentState.isDiscoverBoostActive
                    )
                }
            }
        }
    }

    private fun trackDiscoverySessionEnded(
        isSurgeActive: Boolean,
        finalUiTray: ImmutableList<DiscoveryUiTrayEntry>,
        isBoostActive: Boolean
    ) {
        // Tracking failures are logged and swallowed, so analytics never cancels the caller or the
        // view model scope.
        viewModelScope.launch {
            try {
                // Determine activated boost profile index
                val activatedIndex = state.value.activatedBoostProfileIndex
                // Read the index before resetting it, so this event carries the old value and the
                // next session starts at 0.
                updateState { copy(activatedBoostProfileIndex = 0) }

                val isTrayAccessed = true

                // Determine if Super Like was executed (from BoostEngagementTimerUseCase)
                val isSuperlikeExecuted = boostEngagementTimerUseCase.isSuperLikeAttributed()

                // Track event
                eventTrackingManager.trackEvent(
                    EventNames.DISCOVERY_SESSION_ENDED,
                    EventCategory.DISCOVERY,
                    ActionType.USER_TAPPED_BUTTON,
                    mapOf(
                        EventParamKeys.IS_SURGE_ACTIVE to isSurgeActive,
                        EventParamKeys.ACTIVATED_BOOST_PROFILE_INDEX to activatedIndex,
                        EventParamKeys.TRAY_ACCESSED to isTrayAccessed,
                        EventParamKeys.SUPERLIKE_EXECUTED to isSuperlikeExecuted,
                        EventParamKeys.DISCOVER_BOOST_AVAILABLE to isBoostActive
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to track discovery session")
            }
        }
    }

}
