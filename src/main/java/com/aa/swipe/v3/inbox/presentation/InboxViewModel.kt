/*
 * Turns inbox data from the facade into a screen state with three sections (your turn, their turn,
 * hidden) and handles the inbox screen's user actions. A collector started in init merges each
 * model the facade emits into the current state, keeping expansion flags and earlier titles, and
 * then logs view-state changes. loadInbox starts a performance trace, reads the consent and
 * entitlement flags and the avatar URL, and asks the facade to refresh; the collector stops the
 * trace once a non-loading model arrives. handleAction routes actions to section loading,
 * navigation commands, facade calls and the dialog fields held in state. Every change goes through
 * setState with a copy of state.value, and every analytics event is built in trackEvent.
 */
package com.aa.swipe.v3.inbox.presentation

import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsEvent.PX_INBOX_EMPTY_STATE_DISCOVER_CTA_TAPPED
import analytics.events.AnalyticsEvent.PX_INBOX_EMPTY_STATE_DISPLAYED
import analytics.events.AnalyticsEvent.PX_INBOX_ERROR_STATE_DISPLAYED
import analytics.events.AnalyticsEvent.PX_INBOX_ERROR_STATE_RETRY_CTA_TAPPED
import analytics.events.AnalyticsEvent.PX_INBOX_HIDDEN_EXPAND_TAPPED
import analytics.events.AnalyticsEvent.PX_INBOX_PAGE_DISPLAY
import analytics.events.AnalyticsEvent.PX_INBOX_START_CHAT_TAPPED
import analytics.events.AnalyticsEvent.PX_INBOX_THEIR_TURN_EXPAND_TAPPED
import analytics.events.AnalyticsEvent.PX_INBOX_VIEW_MORE_ERROR_DISPLAYED
import analytics.events.AnalyticsEvent.PX_INBOX_VIEW_MORE_ERROR_RETRY_CTA_TAPPED
import analytics.events.AnalyticsEvent.PX_INBOX_VIEW_MORE_TAPPED
import analytics.events.AnalyticsEvent.PX_INBOX_YOUR_TURN_EXPAND_TAPPED
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.inbox.domain.facade.InboxFacade
import com.aa.swipe.v3.inbox.domain.usecase.PrimaryThumbnailUseCase
import com.aa.swipe.v3.inbox.domain.usecase.SubscriptionSummaryUseCase
import analytics.AnalyticsEventBuilder
import app.featureflags.PhoenixFeatureProvider
import inbox.InboxItem
import inbox.InboxDomainModel
import inbox.InboxSectionType
import inbox.InboxSectionType.HIDDEN
import inbox.InboxSectionType.THEIR_TURN
import inbox.InboxSectionType.YOUR_TURN
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import funnel.AnalyticsEventType
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import app.welveto.PerformanceTracer
import app.welveto.TraceName
import app.welveto.applyPhoenixAttributes

/**
 * initialState reads inboxFacade.isRefreshing() once, at construction; after that only loadInbox
 * updates isRefreshing.
 */
class InboxViewModel(
    private val inboxFacade: InboxFacade,
    private val interactionsRepo: InteractionsRepository,
    private val checkInboxEntitlement: SubscriptionSummaryUseCase,
    private val getCurrentUserAvatarUrl: PrimaryThumbnailUseCase,
    private val eventTrackingManager: EventTrackingManager,
    private val performanceTracer: PerformanceTracer,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val prefs: AppPreferences,
    private val appConfiguration: AppConfiguration,
) : BaseViewModel<InboxState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    initialState = InboxState(
        isRefreshing = inboxFacade.isRefreshing(),
    ),
) {
    /**
     * Set by the first Start or by RetryFromError; once it is true, Start only re-reads
     * entitlements instead of reloading the whole inbox.
     */
    private var hasLoaded = false
    /**
     * Non-null only between loadInbox and the first non-loading model the collector receives, so
     * the trace is stopped and the EngagementInbox event sent at most once per load.
     */
    private var inboxLoadTrace: PerformanceTracer.Trace? = null

    /**
     * Stops and clears the trace and does nothing when none is running, so loadInbox can call it
     * first to end a trace left from an earlier load.
     */
    fun stopInboxLoadTrace() = run { inboxLoadTrace?.stop(); inboxLoadTrace = null }

    /**
     * Merges inbox model updates from the facade into the UI state.
     * Also tracks the engagement inbox event when loading completes.
     */
    private val inboxStateCollector =
        object : FlowCollector<InboxDomainModel> {
            // Runs for each facade emission. It reads one snapshot of state, builds the merged
            // state from it and calls setState once, so fields not touched here, such as CTA
            // flags, dialog users and the avatar URL, carry over from that snapshot.
            override suspend fun emit(value: InboxDomainModel) {
                val state = state.value

                // An empty incoming title or a null subtext keeps the previous value, while
                // totalCount, items and hasMore always take the incoming values.
                val mergedYourTurn =
                    state.yourTurn.copy(
                        title = value.yourTurn.title.ifEmpty { state.yourTurn.title },
                        subtext = value.yourTurn.subtext ?: state.yourTurn.subtext,
                        totalCount = value.yourTurn.total,
                        items = value.yourTurn.items.toImmutableList(),
                        isExpanded =
                            when {
                                // Your Turn collapses once loading has finished with no items and
                                // a total of 0. If it had no items and now receives some, it
                                // expands on its own: 0 items and then 3 items gives expanded.
                                // Otherwise the user's choice is kept.
                                !value.isLoading && value.yourTurn.items.isEmpty() && value.yourTurn.total == 0 -> false
                                state.yourTurn.items.isEmpty() && value.yourTurn.items.isNotEmpty() -> true
                                else -> state.yourTurn.isExpanded
                            },
                        hasMore = value.yourTurn.hasMore,
                    )
                val mergedTheirTurn =
                    state.theirTurn.copy(
                        title = value.theirTurn.title.ifEmpty { state.theirTurn.title },
                        subtext = value.theirTurn.subtext ?: state.theirTurn.subtext,
                        totalCount = value.theirTurn.total,
                        items = value.theirTurn.items.toImmutableList(),
                        isExpanded =
                            when {
                                // Unlike Your Turn, this collector never sets Their Turn to
                                // expanded: the flag is kept while loading and is cleared only
                                // when the section is empty with a total of 0.
                                value.isLoading -> state.theirTurn.isExpanded
                                value.theirTurn.items.isEmpty() && value.theirTurn.total == 0 -> false
                                else -> state.theirTurn.isExpanded
                            },
                        hasMore = value.theirTurn.hasMore,
                    )
                val mergedHidden =
                    state.hidden.copy(
                        title = value.hidden.title.ifEmpty { state.hidden.title },
                        subtext = value.hidden.subtext ?: state.hidden.subtext,
                        totalCount = value.hidden.total,
                        items = value.hidden.items.toImmutableList(),
                        isExpanded =
                            when {
                                // Same rule as Their Turn: kept while loading, collapsed when
                                // empty with a total of 0, otherwise unchanged.
                                value.isLoading -> state.hidden.isExpanded
                                value.hidden.items.isEmpty() && value.hidden.total == 0 -> false
                                else -> state.hidden.isExpanded
                            },
                        hasMore = value.hidden.hasMore,
                    )

                // The loading and error flags come straight from the facade model, replacing the
                // previous ones.
                val model =
                    state.copy(
                        isLoading = value.isLoading,
                        isError = value.isError,
                        yourTurn = mergedYourTurn,
                        theirTurn = mergedTheirTurn,
                        hidden = mergedHidden,
                    )

                // The null check makes this run once per loadInbox: stopInboxLoadTrace nulls the
                // trace, so later non-loading emissions skip both the stop and the engagement
                // event.
                if (!model.isLoading && inboxLoadTrace != null) {
                    stopInboxLoadTrace()
                    AnalyticsTracker.trackAnalyticsEvent(type = AnalyticsEventType.EngagementInbox)
                }

                // The old view state comes from the pre-merge snapshot, so trackViewStateChange
                // can compare it with the merged state and log only transitions.
                val oldValue = state.uiState
                setState(model)
                trackViewStateChange(oldValue, model)
            }
        }

    init {
        // Collection starts at construction in viewModelScope, so facade updates reach state even
        // before the first Start action.
        viewModelScope.launch {
            inboxFacade.state.collect(inboxStateCollector)
        }
    }

    suspend fun loadInbox() {
        // Ends any trace from an earlier load before starting a new one, so at most one is held at
        // a time.
        stopInboxLoadTrace()
        val trace = performanceTracer.startTrace(TraceName.InboxLoad)
        trace.applyPhoenixAttributes(phoenixFeatureProvider, prefs)
        inboxLoadTrace = trace

        // These three reads run one after another, and the refresh is only requested after their
        // results are stored in state.
        val consented = interactionsRepo.hasPendingConsent()
        val hasInterestReceived = checkInboxEntitlement.isInterestReceived()
        val currentUserAvatarUrl = getCurrentUserAvatarUrl.fetchPrimaryThumbnailUrl()

        // showDiscoverCta is the negation of hasPendingConsent and showEliteCta the negation of
        // isInterestReceived, the same mapping that refreshEntitlements uses.
        setState(
            state.value.copy(
                showDiscoverCta = !consented,
                showEliteCta = !hasInterestReceived,
                isRefreshing = inboxFacade.isRefreshing(),
                currentUserAvatarUrl = currentUserAvatarUrl,
            ),
        )

        inboxFacade.refresh()
    }

    suspend fun loadSection(type: InboxSectionType) {
        // Clears any earlier error and shows the View More spinner before the request; afterwards
        // the spinner is cleared and the error flag is set from result.isFailure.
        setSectionState(type, isLoading = true, hasError = false)
        val result = inboxFacade.loadSection(type)
        setSectionState(type, isLoading = false, hasError = result.isFailure)

        // On failure, the error event names the section by its English title, for example "Their
        // Turn".
        if (result.isFailure) {
            trackEvent(
                eventType = PX_INBOX_VIEW_MORE_ERROR_DISPLAYED,
                metadata = arrayOf("section" to getSectionTitle(type)),
            )
        }
    }

    /**
     * handles the "View More" loading and error state of a section
     *
     * uses `loadingMore` rather than `loadingSection`
     */
    fun setSectionState(
        sectionType: InboxSectionType,
        isLoading: Boolean,
        hasError: Boolean,
    ) {
        // Only the chosen section's isLoadingMore and loadMoreError change; the rest of the state
        // is copied from this snapshot.
        val state = state.value
        setState(
            when (sectionType) {
                YOUR_TURN ->
                    state.copy(
                        yourTurn = state.yourTurn.copy(isLoadingMore = isLoading, loadMoreError = hasError),
                    )

                THEIR_TURN ->
                    state.copy(
                        theirTurn = state.theirTurn.copy(isLoadingMore = isLoading, loadMoreError = hasError),
                    )

                HIDDEN ->
                    state.copy(
                        hidden = state.hidden.copy(isLoadingMore = isLoading, loadMoreError = hasError),
                    )
            },
        )
    }

    /**
     * handles the 'section header' loading indicator
     *
     * used when a section has no items loaded yet but a non-zero total count
     */
    fun setSectionLoading(
        sectionType: InboxSectionType,
        isLoading: Boolean,
    ) {
        // Touches only isLoadingSection, so the header spinner and the View More spinner from
        // setSectionState are controlled separately.
        val state = state.value
        setState(
            when (sectionType) {
                YOUR_TURN ->
                    state.copy(
                        yourTurn = state.yourTurn.copy(isLoadingSection = isLoading),
                    )

                THEIR_TURN ->
                    state.copy(
                        theirTurn = state.theirTurn.copy(isLoadingSection = isLoading),
                    )

                HIDDEN ->
                    state.copy(
                        hidden = state.hidden.copy(isLoadingSection = isLoading),
                    )
            },
        )
    }

    suspend fun toggleSection(type: InboxSectionType) {
        // The snapshot decides the branch. A section with no items and a total of 0 matches
        // neither branch, so the tap does nothing.
        val state = state.value
        val section =
            when (type) {
                YOUR_TURN -> state.yourTurn
                THEIR_TURN -> state.theirTurn
                HIDDEN -> state.hidden
            }

        when {
            // Items not fetched yet but a non-zero total, for example 0 items with totalCount 5:
            // show the header spinner, load the section, then expand it and clear the spinner.
            section.items.isEmpty() && section.totalCount > 0 -> {
                setSectionLoading(type, isLoading = true)
                this.loadSection(type)

                // State is re-read through this@InboxViewModel because loadSection suspends and
                // changes state; building from the local snapshot would drop the items and flags
                // set in the meantime.
                setState(
                    when (type) {
                        YOUR_TURN ->
                            this@InboxViewModel.state.value.copy(
                                yourTurn =
                                    this@InboxViewModel.state.value.yourTurn.copy(isExpanded = true, isLoadingSection = false),
                            )

                        THEIR_TURN ->
                            this@InboxViewModel.state.value.copy(
                                theirTurn =
                                    this@InboxViewModel.state.value.theirTurn.copy(isExpanded = true, isLoadingSection = false),
                            )

                        HIDDEN ->
                            this@InboxViewModel.state.value.copy(
                                hidden =
                                    this@InboxViewModel.state.value.hidden.copy(isExpanded = true, isLoadingSection = false),
                            )
                    },
                )
                trackExpandTapped(type, isExpanded = true)
            }

            // Items are already present, so this flips the flag without a network call. Nothing
            // suspends before setState, so the local snapshot is still current.
            section.items.isNotEmpty() -> {
                val newExpanded = !section.isExpanded
                setState(
                    when (type) {
                        YOUR_TURN -> state.copy(yourTurn = state.yourTurn.copy(isExpanded = newExpanded))
                        THEIR_TURN -> state.copy(theirTurn = state.theirTurn.copy(isExpanded = newExpanded))
                        HIDDEN -> state.copy(hidden = state.hidden.copy(isExpanded = newExpanded))
                    },
                )
                trackExpandTapped(type, isExpanded = newExpanded)
            }
        }
    }

    /**
     * A retry and a first tap log different events, and only the first tap records how many items
     * the section currently holds. Both then call loadSection.
     */
    suspend fun onViewMore(
        sectionType: InboxSectionType,
        isRetry: Boolean,
    ) {
        if (isRetry) {
            trackEvent(
                eventType = PX_INBOX_VIEW_MORE_ERROR_RETRY_CTA_TAPPED,
                metadata = arrayOf("section" to getSectionTitle(sectionType)),
            )
        } else {
            trackEvent(
                eventType = PX_INBOX_VIEW_MORE_TAPPED,
                metadata = arrayOf("section" to getSectionTitle(sectionType), "matchesLoaded" to getSectionMatches(sectionType).size.toString()),
            )
        }
        loadSection(sectionType)
    }

    /**
     * Suspending branches such as loadInbox and toggleSection finish before handleAction returns.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is InboxAction.Start -> {
                if (hasLoaded) {
                    refreshEntitlements()
                } else {
                    hasLoaded = true
                    loadInbox()
                }
            }

            is InboxAction.RetryFromError -> {
                // Retry reloads fully even if Start never ran, and marks the inbox as loaded so a
                // later Start only refreshes entitlements.
                trackEvent(eventType = PX_INBOX_ERROR_STATE_RETRY_CTA_TAPPED)
                hasLoaded = true
                loadInbox()
            }

            is InboxAction.ToggleSection -> {
                toggleSection(action.sectionType)
            }

            is InboxAction.ViewMore -> {
                onViewMore(action.sectionType, false)
            }

            is InboxAction.RetrySection -> {
                onViewMore(action.sectionType, true)
            }

            is InboxAction.ConnectionClicked -> {
                // Tracking runs first and reads the item at action.position from the current
                // section list; an out-of-range position just skips the event. The user is then
                // marked read and selected before navigating.
                trackStartChatTapped(action)
                inboxFacade.markRead(action.connection.userId)
                inboxFacade.selectUser(action.connection.userId)
                // Passes the messaging flag's current value and the avatar URL stored by
                // loadInbox.
                sendCommand(
                    command =
                        InboxNavigation.NavigateToConversation(
                            data = action.connection,
                            isBodeMessagingEnabled = appConfiguration.isMessagingFeatureEnabled.value,
                            currentUserAvatarUrl = state.value.currentUserAvatarUrl,
                        ),
                )
            }

            is InboxAction.DiscoverMembersClicked -> {
                trackEvent(eventType = PX_INBOX_EMPTY_STATE_DISCOVER_CTA_TAPPED)
                sendCommand(command = InboxNavigation.NavigateToDiscover)
            }

            is InboxAction.UpgradeToEliteClicked -> {
                sendCommand(command = InboxNavigation.NavigateToEliteUpsell)
            }

            is InboxAction.OnSubscriptionRateCardSuccess -> {
                refreshEntitlements()
            }

            is InboxAction.ConversationReturned -> {
                // Clears the selection made on ConnectionClicked; a null result publishes nothing.
                inboxFacade.selectUser(null)
                val result = action.result
                if (result != null) {
                    inboxFacade.publishResult(result)
                }
            }

            is InboxAction.ConnectionRemoved -> {
                // Clears the selection first, then has the facade drop the user.
                inboxFacade.selectUser(null)
                inboxFacade.removeUser(action.userId)
            }

            is InboxAction.ReportClicked -> {
                setState(state.value.copy(reportingUser = action.user))
            }

            is InboxAction.BlockBeforeReportDismissed -> {
                setState(state.value.copy(reportingUser = null))
            }

            is InboxAction.BlockBeforeReportConfirmed -> {
                // Moves the user from reportingUser to blockBeforeReportUser in a single setState,
                // so this step never leaves the user in both fields.
                val user = state.value.reportingUser
                setState(state.value.copy(reportingUser = null, blockBeforeReportUser = user))
            }

            is InboxAction.ReportDismissed -> {
                setState(state.value.copy(blockBeforeReportUser = null))
            }

            is InboxAction.ReportSubmitted -> {
                // The dialog field is cleared before the facade call; the unmatch and block
                // confirmations below follow the same order.
                setState(state.value.copy(blockBeforeReportUser = null))
                inboxFacade.reportConcern(action.userId, action.concern)
            }

            is InboxAction.UnmatchClicked -> {
                setState(state.value.copy(unmatchingUser = action.user))
            }

            is InboxAction.UnmatchDismissed -> {
                setState(state.value.copy(unmatchingUser = null))
            }

            is InboxAction.UnmatchConfirmed -> {
                setState(state.value.copy(unmatchingUser = null))
                inboxFacade.unmatch(action.userId)
            }

            is InboxAction.BlockClicked -> {
                setState(state.value.copy(blockingUser = action.user))
            }

            is InboxAction.BlockDismissed -> {
                setState(state.value.copy(blockingUser = null))
            }

            is InboxAction.BlockConfirmed -> {
                setState(state.value.copy(blockingUser = null))
                inboxFacade.hideConversation(action.userId)
            }
        }
    }

    /**
     * Re-reads the consent and entitlement flags and updates the state accordingly.
     */
    suspend fun refreshEntitlements() {
        // Same flag mapping as loadInbox, but without the trace, the avatar fetch or the refresh.
        // It runs on a repeat Start and after a successful rate card.
        val consented = interactionsRepo.hasPendingConsent()
        val hasInterestReceived = checkInboxEntitlement.isInterestReceived()
        setState(
            state.value.copy(
                showDiscoverCta = !consented,
                showEliteCta = !hasInterestReceived,
            ),
        )
    }

    fun trackViewStateChange(
        oldState: InboxState.ViewState,
        newState: InboxState,
    ) {
        val currentState = newState.uiState
        // Events fire only on a view-state transition, so repeated emissions with the same view
        // state log nothing, and Loading never logs.
        if (currentState == oldState) return

        when (currentState) {
            InboxState.ViewState.Loading -> { /* no-op */ }

            InboxState.ViewState.Content -> {
                // The counts are the section totals from the facade, not the sizes of the loaded
                // item lists.
                trackEvent(
                    eventType = PX_INBOX_PAGE_DISPLAY,
                    metadata =
                        arrayOf(
                            "yourTurnCount" to newState.yourTurn.totalCount.toString(),
                            "theirTurnCount" to newState.theirTurn.totalCount.toString(),
                            "hiddenCount" to newState.hidden.totalCount.toString(),
                        ),
                )
            }

            InboxState.ViewState.Empty -> {
                trackEvent(PX_INBOX_EMPTY_STATE_DISPLAYED)
            }

            InboxState.ViewState.Error -> {
                trackEvent(PX_INBOX_ERROR_STATE_DISPLAYED)
            }
        }
    }

    fun trackExpandTapped(
        type: InboxSectionType,
        isExpanded: Boolean,
    ) {
        // Expanded is logged as "status" = "1" and collapsed as "0".
        val status = if (isExpanded) "1" else "0"
        val event =
            when (type) {
                YOUR_TURN -> PX_INBOX_YOUR_TURN_EXPAND_TAPPED
                THEIR_TURN -> PX_INBOX_THEIR_TURN_EXPAND_TAPPED
                HIDDEN -> PX_INBOX_HIDDEN_EXPAND_TAPPED
            }
        trackEvent(event, "status" to status)
    }

    fun trackStartChatTapped(action: InboxAction.ConnectionClicked) {
        val sourceList = getSectionMatches(action.sectionType)
        val item = sourceList.getOrNull(action.position) ?: return

        // Badge labels follow a fixed order; an item that is online and super-liked gives "Active
        // Now,SuperLike".
        val badges = buildBadgeLabels(item)
        // hasMessage is false for start-chat items even when message text exists.
        val hasMessage = !item.isStartChat && item.message.isNotEmpty()

        trackEvent(
            eventType = PX_INBOX_START_CHAT_TAPPED,
            metadata =
                arrayOf(
                    "section" to getSectionTitle(action.sectionType),
                    "badges" to badges,
                    "hasContextualMessage" to action.connection.hasContextualMessage.toString(),
                    "hasMessage" to hasMessage.toString(),
                    "position" to action.position.toString(),
                ),
        )
    }

    /**
     * Fixed English titles used only as analytics metadata values.
     */
    fun getSectionTitle(sectionType: InboxSectionType): String =
        when (sectionType) {
            YOUR_TURN -> "Your Turn"
            THEIR_TURN -> "Their Turn"
            HIDDEN -> "Hidden"
        }

    /**
     * An item with none of the three flags set yields an empty string.
     */
    fun buildBadgeLabels(item: InboxItem): String =
        buildList {
            if (item.isOnline) add("Active Now")
            if (item.isSuperLiked) add("SuperLike")
            if (item.isStartChat) add("Start Chat")
        }.joinToString(",")

    /**
     * Reads the live state on each call, so the result reflects the latest setState.
     */
    fun getSectionMatches(type: InboxSectionType): List<InboxItem> =
        when (type) {
            YOUR_TURN -> state.value.yourTurn.items
            THEIR_TURN -> state.value.theirTurn.items
            HIDDEN -> state.value.hidden.items
        }

    fun trackEvent(
        eventType: AnalyticsEvent,
        vararg metadata: Pair<String, String>,
    ) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .apply {
                    // Params are set only when metadata is given; with duplicate keys, toMap keeps
                    // the last value.
                    if (metadata.isNotEmpty()) {
                        setParams(metadata.toMap())
                    }
                }.build(),
        )
    }
}
