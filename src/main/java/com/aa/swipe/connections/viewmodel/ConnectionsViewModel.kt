/*
 * Runs the connections screen. It keeps two paged lists in mutable fields: new connections, which
 * are matches without messages, and conversations, which are matches with messages. It also keeps
 * preview users for a likes-you row, a notes row and a priority likes banner. launchInitialLoad
 * first publishes a Loading state. It then fetches three requests in parallel and folds the
 * results into the fields through the append, replace, select and update helpers. Last,
 * publishLoadingSuccess copies every field into a LoadingSuccess state. After that, handleAction
 * routes paging, preview clicks, likes-you refreshes and banner-ad events, mostly by dispatching
 * ConnectionsCommand values to the view.
 */
package com.aa.swipe.connections.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.rate_card.SourceEvent
import app.reaction.Reaction
import app.spotlight.SpotlightBadgeManager
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.connections.ConversationAdapterItem
import com.aa.swipe.connections.model.ConnectionsAction
import com.aa.swipe.connections.model.ConnectionsCommand
import com.aa.swipe.connections.model.ConnectionsState
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.interactions.dto.GetConnectionsWrapperDto
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.ConnectionsResult
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.reactions.repository.ReactionsRepository
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.e2p.network._openapigen.interaction._enum.MatchType
import com.elvodex.network.id.SessionStore
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.ClickDebouncer
import connections.ConnectionType
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import abtest.AbTest

/**
 * Screen data lives in private fields, not in the state object. Each Loading or LoadingSuccess
 * publish copies the current field values. Fields are written both on viewModelScope and inside
 * the scopeManager.ioContext blocks of launchInitialLoad and refreshSwly.
 */
class ConnectionsViewModel(
    private val resources: Resources,
    private val interactionsRepo: InteractionsRepository,
    private val scopeManager: CoroutineScopeProvider,
    private val memberManager: MemberBalanceManager,
    private val countsProvider: AffinityCountsProvider,
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    private val appConfiguration: AppPreferences,
    private val userIdProvider: SessionStore,
    private val reactionsRepository: ReactionsRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) : MviViewModel<ConnectionsState>(
    ConnectionsState.Default,
) {
    /**
     * While set, loadMoreConnections and loadMoreConversations return without fetching, and
     * refreshSwly does nothing. launchInitialLoad sets both for the whole parallel fetch and
     * clears them only after the success state is published.
     */
    private var isFetchingConnections = false
    private var isFetchingConversations = false
    /**
     * Zero-based page numbers passed to getConnections. launchInitialLoad resets them to 0. Each
     * loadMore call increments before requesting, so the first extra page asked for is 1.
     */
    private var conversationPageIndex = 0
    private var connectionPageIndex = 0
    /**
     * Backing list for the conversations adapter. Initial load replaces it entirely, and
     * loadMoreConversations grows it page by page.
     */
    private val conversations = mutableListOf<Connection>()
    /**
     * Cleared only when connectionPageIndex is 0 (see appendNewConnections). Later pages are
     * appended by loadMoreConnections.
     */
    private val newConnections = mutableListOf<Connection>()
    /**
     * First pending match, shown as a LikesYou row at the top of the conversations list. It also
     * drives swlyPreviewVisibility, and null removes both the row and the preview.
     */
    private var swlyUser: Connection? = null
    /**
     * First pending-note user. It becomes a NotesPreview row placed just below any LikesYou row.
     */
    private var notesUser: Connection? = null
    /**
     * First sent-pending connection that is not hidden and has a thumbnail. It is required by
     * isPriorityLikesBannerEligible.
     */
    private var priorityLikesBannerUser: Connection? = null
    /**
     * Set only after an initial load completes. refreshSwly refuses to run before this.
     */
    private var hasInitialized = false
    /**
     * Only updateConnectionText assigns it. Until then, both published states carry the initial
     * value through toString().
     */
    private var updatedConnectionText: String? = ""
    /**
     * Likes-you presentation values. updateSwlyState and the badge helpers fill them, and both
     * publish paths copy them unchanged.
     */
    private var swlyEmptyStateEnabled = false
    private var swlyBadgeEnabled = false
    private var swlyUserGender: Gender? = null
    private var swlyDisplayText: String = ""
    private var swlyBadgeText: String = ""
    private var swlyPreviewImageUrl: String = ""
    private var swlyPreviewImageTransformation = false

    /**
     * Notes presentation values, written only by updateNotesState. The display fields beyond
     * notesBadgeEnabled change only when the notes count is positive, otherwise they keep what
     * they held.
     */
    private var notesBadgeEnabled = false
    private var notesUserGender: Gender? = null
    private var notesPreviewImageTransformation = false
    private var notesBadgeText: String = ""
    private var notesPreviewImageUrl: String = ""

    private var notesUnblurTest = false

    /**
     * Makes ShowAdBanner dispatch at most once. Only BannerAdFailedToLoad resets it, which allows
     * a later loadBannerAd to request again.
     */
    private var hasRequestedBannerAd = false
    /**
     * Job of the last loadBannerAd launch. launchInitialLoad starts a new one only when this is
     * null or no longer active.
     */
    private var bannerAdJob: Job? = null
    /**
     * Label strings resolved once at construction and reused by the badge helpers.
     */
    private val getLikes = resources.getString(R.string.likes)
    private val likesSingular = resources.getString(R.string.singular_like)
    private val likesPlural = resources.getString(R.string.plural_like)
    /**
     * Loaded in launchInitialLoad. Only LoadingSuccess carries them, not the Loading state.
     */
    private var reactions: List<Reaction> = emptyList()

    /**
     * Both the remote feature flag and the monetization preference must be on.
     */
    fun isSwlyCtaEnabled(): Boolean {
        val gcFlag = FeatureFlags.SWLYConnectionsCtaEnabled.isEnabled()
        return gcFlag && appConfiguration.monetizationConnectionsCtaEnabled.value
    }

    /**
     * Gates likes-you: either likes-you preference must be on, and the connections CTA must be
     * enabled. It also decides whether initial and refresh requests ask for pending matches.
     */
    private fun checkSwlyAvailable(): Boolean =
        (appConfiguration.swlyEnabled.value || appConfiguration.swlyRedesignBannerEnabled.value) && isSwlyCtaEnabled()

    /**
     * Builds an event carrying only the enum's name and hands it to the tracking manager.
     */
    private fun trackEvent(eventType: AnalyticsEvent) {
        val event =
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .build()
        eventTrackingManager.track(event)
    }

    /**
     * Switches to viewModelScope's context to build adapter items and copy newConnections, so
     * those lists are read there even when the caller is on the IO context. Counts come from the
     * provider's current snapshot. The priority banner and likes-you visibility are re-evaluated
     * on every call.
     */
    suspend fun publishLoadingSuccess() {
        val counts = countsProvider.counts.value
        val (conversationsItems, newConnectionsItems) =
            withContext(
                viewModelScope.coroutineContext,
            ) {
                // toList copies newConnections, so later appends by loadMoreConnections do not
                // change the published list.
                buildAdapterItems(conversations) to newConnections.toList()
            }
        val isPhoenix = phoenixFeatureProvider.isEnabled()
        updateState(
            ConnectionsState.LoadingSuccess(
                conversationsAdapterItems = conversationsItems,
                newConnectionsItems = newConnectionsItems,
                swlyPreviewImageUrl = swlyPreviewImageUrl,
                swlyGetLikesBadgeVisible = checkSwlyAvailable(),
                swlyEmptyStateEnabled = swlyEmptyStateEnabled,
                swlyBadgeEnabled = swlyBadgeEnabled,
                swlyBadgeText = swlyBadgeText,
                swlyDisplayText = swlyDisplayText,
                swlyPreviewImageTransformation = swlyPreviewImageTransformation,
                swlyUserGender = swlyUserGender,
                swlyPreviewVisibility = swlyUser != null,
                newConversationCount = counts.getNewMatchesWithoutMessages(),
                unreadMessageCount = counts.getNewMatchesWithMessages(),
                notesBadgeEnabled = notesBadgeEnabled,
                notesBadgeText = notesBadgeText,
                notesPreviewImageTransformation = notesPreviewImageTransformation,
                notesPreviewImageUrl = notesPreviewImageUrl,
                notesUserGender = notesUserGender,
                connectionText = updatedConnectionText.toString(),
                reactions = reactions,
                priorityLikesBannerUser = priorityLikesBannerUser,
                canShowPriorityLikesBanner = isPriorityLikesBannerEligible(),
                showAppLogo = isPhoenix,
                showSwlyMatch = checkSwlyAvailable(),
            ),
        )
    }

    /**
     * True when Social is among the supported search modes. Used only to pick the social subtitle.
     */
    fun isSocialSearchMode(): Boolean = appConfiguration.supportedSearchModes.value.contains(SearchMode.Social)

    /**
     * Leaves swlyBadgeText as it was. Only the flag and the label change, and the label becomes
     * the plain likes string.
     */
    fun hideSwlyBadge() {
        swlyBadgeEnabled = false
        swlyDisplayText = getLikes
    }

    /**
     * Numeric badge with a count and a count-free label. For example, 150 gives "+99" with the
     * plural label, 1 gives "1" with the singular label. updateSwlyState never passes 0 here,
     * because a zero count goes to hideSwlyBadge.
     */
    fun showSwlyBadgeCount(likesCount: Int) {
        swlyBadgeEnabled = true
        swlyBadgeText =
            when {
                likesCount > 99 -> "+99"
                else -> "$likesCount"
            }
        swlyDisplayText =
            when {
                likesCount > 1 -> likesPlural
                else -> likesSingular
            }
    }

    /**
     * Hides the badge and puts the count into the label instead. For example, 150 gives "99+ "
     * plus the plural label, and 2 gives "2 " plus the plural label. The cap is written "99+" here
     * but "+99" in showSwlyBadgeCount.
     */
    fun showSwlyOverflowCount(likesCount: Int) {
        swlyBadgeEnabled = false
        val countText =
            when {
                likesCount > 99 -> "99+ "
                else -> "$likesCount "
            }
        val label =
            when {
                likesCount > 1 -> likesPlural
                else -> likesSingular
            }
        swlyDisplayText = countText + label
    }

    /**
     * Each add at index 0 pushes earlier rows down. Because notes is inserted before swly, given
     * conversations [a, b] with both users set, the result is [LikesYou, NotesPreview, a, b].
     */
    fun buildAdapterItems(baseList: List<Connection>): List<ConversationAdapterItem> {
        val base = baseList.map<Connection, ConversationAdapterItem> { ConversationAdapterItem.Conversation(it) }.toMutableList()
        notesUser?.let { base.add(0, ConversationAdapterItem.NotesPreview(it)) }
        swlyUser?.let { base.add(0, ConversationAdapterItem.LikesYou(it)) }
        return base
    }

    /**
     * A null result leaves the list empty rather than keeping old items.
     */
    fun replaceConversations(result: ConnectionsResult?) {
        conversations.clear()
        conversations.addAll(result?.connections ?: emptyList())
    }

    /**
     * Relies on connectionPageIndex: at 0 the list is cleared first, so a repeated initial load or
     * refresh does not duplicate entries. A null result adds nothing.
     */
    fun appendNewConnections(result: ConnectionsResult?) {
        if (connectionPageIndex == 0) {
            newConnections.clear()
        }
        newConnections.addAll(result?.connections ?: emptyList())
    }

    /**
     * Actions that match none of these branches are ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ConnectionsAction.LoadMoreConnections -> {
                loadMoreConnections()
            }

            is ConnectionsAction.LoadMoreConversations -> {
                loadMoreConversations()
            }

            is ConnectionsAction.SWLYPreviewClicked -> {
                onSwlyPreviewClicked()
            }

            is ConnectionsAction.NotesPreviewClicked -> {
                onNotesPreviewClicked()
            }

            is ConnectionsAction.PriorityLikesBannerClicked -> {
                onPriorityLikesBannerClicked()
            }

            is ConnectionsAction.RefreshSWLYAction -> {
                refreshSwly()
            }

            is ConnectionsAction.BannerAdImpression -> {
                trackEvent(AnalyticsEvent.BANNER_AD_SHOWN)
            }

            is ConnectionsAction.BannerAdClicked -> {
                trackEvent(AnalyticsEvent.BANNER_AD_CLICKED)
            }

            is ConnectionsAction.BannerAdFailedToLoad -> {
                // Clearing the flag lets a later loadBannerAd request the ad again. The carousel
                // is shown in the meantime.
                hasRequestedBannerAd = false
                trackEvent(AnalyticsEvent.BANNER_AD_LOAD_FAILED)
                dispatchCommand(ConnectionsCommand.LoadLiveStreamingCarousel)
            }

            else -> {}
        }
    }

    /**
     * The social check applies only when new connections exist. An empty list always gives the
     * invisible subtitle, whatever the search mode.
     */
    fun updateConnectionText() {
        val connectionText =
            when {
                newConnections.isNotEmpty() && isSocialSearchMode() -> {
                    resources.getString(R.string.connections_subtitle_social_visible)
                }

                newConnections.isNotEmpty() -> {
                    resources.getString(R.string.connections_subtitle_visible)
                }

                else -> {
                    resources.getString(R.string.connections_subtitle_invisible)
                }
            }
        updatedConnectionText = connectionText
        // state.value here is the state published before this call, such as the Loading state
        // during an initial load, because publishLoadingSuccess runs afterwards.
        Logger.debug(
            "ConnectionsViewM",
            "connectionText $connectionText" +
                " showEmptyNewConnections: ${state.value.showEmptyNewConnections}" +
                " connections: ${newConnections.size} ",
        )
    }

    /**
     * Publishes a Loading state from current fields, fetches the first pages, updates the fields
     * and publishes LoadingSuccess. It then starts the banner ad if needed. Each call restarts
     * paging from page 0.
     */
    fun launchInitialLoad() {
        viewModelScope.launch {
            // Counts are read only after refreshCounts returns, so the Loading state's badge
            // numbers use that result.
            countsProvider.refreshCounts()

            // Resetting to page 0 is what makes appendNewConnections clear the old list, and it
            // makes loadMore restart at page 1.
            conversationPageIndex = 0
            connectionPageIndex = 0

            val counts = countsProvider.counts.value
            reactions = reactionsRepository.getReactions()
            val isPhoenix = phoenixFeatureProvider.isEnabled()
            // On a repeat call this still shows the lists and previews from the previous load
            // while the new fetch runs. On the first call the lists are empty.
            updateState(
                ConnectionsState.Loading(
                    conversationsAdapterItems = buildAdapterItems(conversations),
                    newConnectionsItems = newConnections.toList(),
                    swlyPreviewImageUrl = swlyPreviewImageUrl,
                    swlyGetLikesBadgeVisible = checkSwlyAvailable(),
                    swlyEmptyStateEnabled = swlyEmptyStateEnabled,
                    swlyBadgeEnabled = swlyBadgeEnabled,
                    swlyBadgeText = swlyBadgeText,
                    swlyDisplayText = swlyDisplayText,
                    swlyPreviewImageTransformation = swlyPreviewImageTransformation,
                    swlyUserGender = swlyUserGender,
                    swlyPreviewVisibility = swlyUser != null,
                    newConversationCount = counts.getNewMatchesWithoutMessages(),
                    unreadMessageCount = counts.getNewMatchesWithMessages(),
                    notesBadgeEnabled = notesBadgeEnabled,
                    notesBadgeText = notesBadgeText,
                    notesPreviewImageTransformation = notesPreviewImageTransformation,
                    notesPreviewImageUrl = notesPreviewImageUrl,
                    notesUserGender = notesUserGender,
                    connectionText = updatedConnectionText.toString(),
                    showAppLogo = isPhoenix,
                    showSwlyMatch = checkSwlyAvailable(),
                ),
            )

            // Blocks paging and refreshSwly for the whole fetch until the flags are cleared below.
            isFetchingConnections = true
            isFetchingConversations = true

            // All three requests run concurrently on computeScope. awaitAll resumes only when
            // every one has finished, and it returns the results in listOf order.
            withContext(scopeManager.ioContext) {
                // New connections, conversations and sent-pending likes are fetched in parallel
                val deferredConnections =
                    listOf(
                        scopeManager.computeScope.async {
                            interactionsRepo.getConnections(
                                connectionPageIndex,
                                PAGE_SIZE,
                                ConnectionType.MatchesWithoutMessages,
                                includePendingMatches = checkSwlyAvailable(),
                                includePendingNotes = notesSpotlightConfigRepository.isNotesEnabledForUser(),
                            )
                        },
                        scopeManager.computeScope.async {
                            interactionsRepo.getConnections(
                                conversationPageIndex,
                                PAGE_SIZE,
                                ConnectionType.MatchesWithMessages,
                            )
                        },
                        scopeManager.computeScope.async {
                            // Always page 0 of sent-pending likes. This page supplies only the
                            // priority likes banner candidate.
                            interactionsRepo.fetchConnections(
                                0,
                                PAGE_SIZE,
                                MatchType.SentPending,
                            )
                        },
                    ).awaitAll()

                // Indices follow the listOf order above: new connections, conversations,
                // sent-pending.
                val connections = deferredConnections[0]
                val conversations = deferredConnections[1]
                val priorityLikesResult = deferredConnections[2]

                appendNewConnections(connections?.data?.matches)
                replaceConversations(conversations?.data?.matches)
                selectPriorityLikesBannerUser(priorityLikesResult?.data?.matches)
                // Pending matches and pending notes both come from the first response, the one
                // that asked for includePendingMatches and includePendingNotes.
                updateSwlyState(deferredConnections[0]?.data)
                updateNotesState(deferredConnections[0]?.data?.pendingNotes)

                // Must follow appendNewConnections, because the subtitle depends on whether
                // newConnections is empty.
                updateConnectionText()

                publishLoadingSuccess()

                // Cleared on viewModelScope's context and only after the success state is
                // published, so a refreshSwly or loadMore call cannot start against half-updated
                // fields.
                withContext(viewModelScope.coroutineContext) {
                    isFetchingConnections = false
                    isFetchingConversations = false
                    hasInitialized = true
                }

                // loadBannerAd also checks hasRequestedBannerAd, so a new job dispatches
                // ShowAdBanner only if no ad was requested yet. Otherwise it shows the carousel.
                val shouldLoadBanner = bannerAdJob == null || bannerAdJob?.isActive == false
                if (shouldLoadBanner) {
                    bannerAdJob = loadBannerAd()
                }
            }
        }
    }

    fun getUpdatedConnectionText(): String? = updatedConnectionText

    /**
     * All three must hold. For example, a premium member in the test with no suitable sent-pending
     * user gets false.
     */
    fun isPriorityLikesBannerEligible(): Boolean {
        val abTestEnabled = AbTest.PriorityLikesUpsell.isEnabledFor(userIdProvider.getUserId())
        return abTestEnabled && memberManager.isPremiumTier() && priorityLikesBannerUser != null
    }

    /**
     * Picks the first connection whose isProfileHidden is not true (null counts as visible) and
     * whose thumbnail is present. The displayed event is tracked on every call where the banner
     * ends up eligible, including each initial load.
     */
    fun selectPriorityLikesBannerUser(result: ConnectionsResult?) {
        priorityLikesBannerUser =
            result?.connections?.firstOrNull {
                it.isProfileHidden != true && it.primaryPhotoThumbnailUri != null
            }
        if (isPriorityLikesBannerEligible()) {
            AnalyticsTracker.trackEvent(
                "ConnectionsFragment",
                AnalyticsEvent.PRIORITY_LIKES_BANNER_MESSAGES_DISPLAYED,
            )
        }
    }

    /**
     * Requests one more page of matches without messages. An empty or null response dispatches
     * RemoveConnectionsScrollListener, which ends paging. Otherwise only the new page is sent to
     * the adapter. The page index advances even when nothing comes back.
     */
    fun loadMoreConnections() {
        viewModelScope.launch {
            if (isFetchingConnections) return@launch
            isFetchingConnections = true
            connectionPageIndex++
            val response =
                interactionsRepo.getConnections(
                    connectionPageIndex,
                    PAGE_SIZE,
                    ConnectionType.MatchesWithoutMessages,
                )
            val connections =
                response?.data?.matches?.connections ?: emptyList()
            if (connections.isEmpty()) {
                dispatchCommand(ConnectionsCommand.RemoveConnectionsScrollListener)
            } else {
                newConnections.addAll(connections)
                dispatchCommand(ConnectionsCommand.AddMoreConnectionsToAdapter(connections))
            }
            isFetchingConnections = false
        }
    }

    /**
     * Mirrors loadMoreConnections for conversations. On success it sends the whole rebuilt list,
     * with preview rows, rather than just the new page.
     */
    fun loadMoreConversations() {
        viewModelScope.launch {
            if (isFetchingConversations) return@launch
            isFetchingConversations = true
            conversationPageIndex++
            val response =
                interactionsRepo.getConnections(
                    conversationPageIndex,
                    PAGE_SIZE,
                    ConnectionType.MatchesWithMessages,
                )
            val conversations =
                response?.data?.matches?.connections ?: emptyList()
            if (conversations.isEmpty()) {
                dispatchCommand(ConnectionsCommand.RemoveConversationsScrollListener)
            } else {
                this@ConnectionsViewModel.conversations.addAll(conversations)
                dispatchCommand(ConnectionsCommand.AddMoreConversationsToAdapter(buildAdapterItems(this@ConnectionsViewModel.conversations)))
            }
            isFetchingConversations = false
        }
    }

    /**
     * Returns right after launching, and the returned Job tracks the dispatch. The ad needs the
     * remote showAdBanner flag, the displayAds preference and no AdFree feature. Otherwise, or
     * once an ad has been requested, the live-streaming carousel is dispatched instead.
     */
    suspend fun loadBannerAd(): Job =
        viewModelScope.launch {
            val shouldAllowBannerAd =
                ConfigurationHolder.getInstance().getConfig().featureFlags.showAdBanner &&
                    appConfiguration.displayAds.value &&
                    !memberManager.isFeatureEnabled(MemberFeature.AdFree)

            if (!hasRequestedBannerAd && shouldAllowBannerAd) {
                hasRequestedBannerAd = true
                dispatchCommand(ConnectionsCommand.ShowAdBanner)
            } else {
                dispatchCommand(ConnectionsCommand.LoadLiveStreamingCarousel)
            }
        }

    /**
     * The debounce key is checked before launching, so a rejected click starts no coroutine.
     * Members with InterestReceived go to the likes-you screen, others get the elite upsell card
     * tagged with the notes source.
     */
    fun onNotesPreviewClicked() {
        val shouldProcess = ClickDebouncer.isClickAllowed("notesInConnectionsClick")
        if (shouldProcess) {
            viewModelScope.launch {
                val cmd =
                    if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
                        ConnectionsCommand.GoToSwly
                    } else {
                        ConnectionsCommand.ShowEliteCard(SourceEvent.NOTES_CONNECTIONS)
                    }
                dispatchCommand(cmd)
            }
        }
    }

    /**
     * Shows no notes row and no badge when notes are unavailable, when Phoenix is enabled, or when
     * the member has InterestReceived.
     */
    fun updateNotesState(result: ConnectionsResult?) {
        val equalitySpotlightIsAvailable = notesSpotlightConfigRepository.isNotesAvailable()

        if (equalitySpotlightIsAvailable) {
            val isPhoenix = phoenixFeatureProvider.isEnabled()
            val bothTiersHaveNotes = isPhoenix || memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
            if (bothTiersHaveNotes) {
                notesBadgeEnabled = false
                notesUser = null
                return
            } else {
                // The preview user is set whenever this branch runs. Badge fields update only for
                // a positive count, with gender fixed to MALE and the image transformation on. A
                // zero count leaves the badge fields as they were.
                notesUser = result?.connections?.firstOrNull()
                val notesCount = countsProvider.counts.value.getNoteReceivedTotalCount()
                if (notesCount > 0) {
                    notesBadgeEnabled = true
                    notesBadgeText = notesCount.toString()
                    notesUserGender = Gender.MALE
                    notesPreviewImageTransformation = true
                    notesPreviewImageUrl = notesUser?.primaryPhotoThumbnailUri ?: ""
                }
            }
        } else {
            notesUser = null
            notesBadgeEnabled = false
        }
    }

    /**
     * The tap is tracked right away, and the rate-card command is dispatched from a coroutine
     * because dispatchCommand runs there.
     */
    fun onPriorityLikesBannerClicked() {
        AnalyticsTracker.trackEvent(
            "ConnectionsFragment",
            AnalyticsEvent.PRIORITY_LIKES_BANNER_MESSAGES_TAPPED,
        )
        viewModelScope.launch {
            dispatchCommand(ConnectionsCommand.ShowPlatinumRateCard(SourceEvent.PRIORITY_LIKES_CTA))
        }
    }

    /**
     * Sets the likes-you row user, then the badge, label and preview image from the
     * received-pending count. Phoenix or InterestReceived members get no LikesYou row.
     */
    fun updateSwlyState(getConnectionsResponse: GetConnectionsWrapperDto?) {
        val isPhoenix = phoenixFeatureProvider.isEnabled()
        val hasSwly = isPhoenix || memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
        swlyUser =
            if (!hasSwly && getConnectionsResponse != null) {
                getConnectionsResponse.pendingMatches
                    ?.connections
                    ?.firstOrNull()
            } else {
                null
            }

        val receivedPendingCount = countsProvider.counts.value.getReceivedPending()
        val noteReceivedTotalCount = countsProvider.counts.value.getNoteReceivedTotalCount()
        // A zero received-pending count, or no response at all, shows the empty state and the
        // plain likes label, whatever the member's tier.
        if (receivedPendingCount == 0 || getConnectionsResponse == null) {
            swlyEmptyStateEnabled = true
            hideSwlyBadge()
        } else {
            swlyEmptyStateEnabled = false
            // These locals shadow the swlyUser field, so the row user chosen above is not changed
            // by the image logic below.
            var swlyUser: Connection? = null
            var noteUser: Connection? = null
            // Under Phoenix, both URIs are null and the preview image becomes empty. Otherwise the
            // likes-you thumbnail is used when its full photo URI is present. Failing that, and
            // with a positive note count, the note user's full photo is used, else the image is
            // empty.
            val profileImageUri =
                if (!isPhoenix) {
                    swlyUser =
                        getConnectionsResponse.pendingMatches
                            ?.connections
                            ?.firstOrNull()
                    swlyUser?.primaryPhotoUri
                } else {
                    null
                }
            val noteReceivedProfileUri =
                if (!isPhoenix) {
                    noteUser =
                        getConnectionsResponse.pendingNotes
                            ?.connections
                            ?.firstOrNull()
                    noteUser?.primaryPhotoUri
                } else {
                    null
                }

            val profileImageUrl =
                if (profileImageUri.isNullOrEmpty()) {
                    if (noteReceivedTotalCount > 0) {
                        if (noteReceivedProfileUri.isNullOrEmpty()) {
                            ""
                        } else {
                            noteUser?.primaryPhotoUri ?: ""
                        }
                    } else {
                        ""
                    }
                } else {
                    swlyUser?.primaryPhotoThumbnailUri ?: ""
                }

            // Gender is always MALE here. The image transformation is applied only to members
            // without InterestReceived.
            swlyUserGender = Gender.MALE
            swlyPreviewImageTransformation =
                !memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
            swlyPreviewImageUrl = profileImageUrl

            // The return value is Unit. Members with InterestReceived see the count inside the
            // label, others see a numeric badge. For example, a count of 120 gives "99+ " plus the
            // label in the first case and a "+99" badge in the second.
            return if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
                showSwlyOverflowCount(receivedPendingCount)
            } else {
                showSwlyBadgeCount(receivedPendingCount)
            }
        }
    }

    /**
     * Unlike the notes click, the debounce check runs inside the coroutine. The two clicks use
     * separate keys, so one does not block the other.
     */
    fun onSwlyPreviewClicked() {
        viewModelScope.launch {
            val shouldProcess = ClickDebouncer.isClickAllowed("slwyInConnectionsClick")
            if (shouldProcess) {
                if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
                    dispatchCommand(ConnectionsCommand.GoToSwly)
                } else {
                    dispatchCommand(ConnectionsCommand.ShowEliteCard(SourceEvent.SWLY_CLICK))
                }
            }
        }
    }

    /**
     * Runs only when likes-you is available, no initial or paging fetch is in flight, and an
     * initial load has finished. It does not set the fetching flags itself.
     */
    fun refreshSwly() {
        val ready =
            checkSwlyAvailable() &&
                !isFetchingConnections &&
                !isFetchingConversations &&
                hasInitialized
        if (!ready) return

        viewModelScope.launch {
            withContext(scopeManager.ioContext) {
                // Requests the current connections page with the same pending flags as the initial
                // load, so the pending matches and notes in the response are refreshed.
                val connectionsResult =
                    interactionsRepo.getConnections(
                        connectionPageIndex,
                        PAGE_SIZE,
                        ConnectionType.MatchesWithoutMessages,
                        includePendingMatches = checkSwlyAvailable(),
                        includePendingNotes = notesSpotlightConfigRepository.isNotesEnabledForUser(),
                    )
                // This reuses the current connectionPageIndex. Only at page 0 does it replace
                // newConnections; at later pages the loaded list is kept as it is. The list is
                // changed on the viewModelScope context, where loadMoreConnections also changes it.
                withContext(viewModelScope.coroutineContext) {
                    if (connectionPageIndex == 0) {
                        appendNewConnections(connectionsResult?.data?.matches)
                    }
                }
                // Runs back on the IO context. updateConnectionText is not called, so the subtitle
                // keeps its value from the last initial load.
                updateSwlyState(connectionsResult?.data)
                updateNotesState(connectionsResult?.data?.pendingNotes)

                publishLoadingSuccess()
            }
        }
    }

    companion object {
        /**
         * Page size for every request this class makes, including the sent-pending lookup.
         */
        const val PAGE_SIZE = 50
        private const val MESSAGES_RESULT = "MESSAGES_RESULT"
        private const val NO_MESSAGES_RESULT = "NO_MESSAGES_RESULT"
        private const val SWLY_RESULT = "SWLY_RESULT"
    }
}
