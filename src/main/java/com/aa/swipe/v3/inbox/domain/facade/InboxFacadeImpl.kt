/*
 * Keeps a single in-memory inbox model with three sections ("Your Turn", "Their Turn", "Hidden")
 * and publishes it as a state flow. Pages come from the repository and are merged into the model,
 * either by appending deduplicated items or by replacing a section's items outright. User actions
 * (read, unmatch, hide, report, send) first change the model locally, then re-fetch any section
 * that drops below the initial page size. Re-fetches are serialized by a mutex and run in a
 * supervisor scope, which is cancelled when the retained lifecycle is cleared. Real-time
 * notifications trigger a refresh of every loaded section.
 */
package com.aa.swipe.v3.inbox.domain.facade

import com.aa.swipe.model.Concern
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.realtime.RtnNotification
import com.aa.swipe.realtime.RtnManager
import com.aa.swipe.v3.inbox.domain.repo.InboxRepository
import com.aa.swipe.v3.inbox.domain.repo.InboxSectionResult
import com.aa.swipe.v3.inbox.domain.repo.SectionPaginationRequest
import com.aa.swipe.v3.inbox.domain.usecase.MapConnectionToItemUseCase
import com.aa.swipe.v3.inbox.presentation.InboxSendResult
import com.aa.swipe.v3.profile.domain.usecase.BlockUserUseCase
import com.aa.swipe.v3.profile.domain.usecase.ProfileInteractionUseCase
import dagger.hilt.android.lifecycle.RetainedLifecycle
import app.featureflags.PhoenixFeatureProvider
import inbox.InboxDomainModel
import inbox.InboxDomainSection
import inbox.InboxItem
import inbox.InboxSectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Collaborators are injected; the default scope uses a SupervisorJob, so one failed background
 * reload does not cancel the other coroutines or the notification collector.
 */
internal class InboxFacadeImpl @JvmOverloads constructor(
    private val repository: InboxRepository,
    private val mapConnectionToItem: MapConnectionToItemUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val reportOrUnmatchUser: ProfileInteractionUseCase,
    private val affinityCountsProvider: AffinityCountsProvider,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    rtnManager: RtnManager,
    retainedLifecycle: RetainedLifecycle,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : InboxFacade {

    /**
     * Starts in a loading state, so real-time notifications are ignored until refresh() clears
     * isLoading.
     */
    private val _state = MutableStateFlow(InboxDomainModel(isLoading = true))
    override val state: StateFlow<InboxDomainModel> = _state.asStateFlow()

    /**
     * Written by selectUser and may be read from another thread, so it is volatile.
     */
    @Volatile
    private var activeConversationUserId: String? = null

    /**
     * Serializes reloadSection and refreshLoadedSections so that two full-section fetches never
     * overwrite each other's results partway through.
     */
    private val refreshMutex = Mutex()

    init {
        // Cancelling the scope also stops the notification collector started just below.
        retainedLifecycle.addOnClearedListener {
            cancelScope()
        }
        rtnManager.getNotifications().onEach(::onRtnNotification).launchIn(scope)
    }

    private fun cancelScope() {
        scope.cancel()
    }

    /**
     * The unread check runs on the snapshot taken before any section is changed, so the counters
     * are reset only when this call actually cleared something.
     */
    override fun markRead(userId: String) {
        _state.update { current ->
            val hadUnread = listOf(current.yourTurn, current.theirTurn, current.hidden)
                .any { section -> section.items.any { it.userId == userId && it.isUnread } }
            val updated = current.copy(
                yourTurn = current.yourTurn.markUserSeen(userId),
                theirTurn = current.theirTurn.markUserSeen(userId),
                hidden = current.hidden.markUserSeen(userId),
            )
            // Clear the unread counters only once nothing unread is left in any section.
            if (hadUnread && listOf(updated.yourTurn, updated.theirTurn, updated.hidden)
                    .none { section -> section.items.any { it.isUnread } }
            ) {
                // Example: the user was the last unread item in any section, so both new-match
                // counters drop to 0; if another section still has an unread item, the counters
                // stay as they are.
                affinityCountsProvider.updateCounts {
                    it.copy(newMatchesWithMessages = 0, newMatchesWithoutMessages = 0)
                }
            }
            updated
        }
    }

    override fun selectUser(userId: String?) {
        activeConversationUserId = userId
    }

    override fun removeUser(userId: String) {
        // Runs in the facade's own scope, so the caller does not wait for the removal or the
        // refill fetch.
        scope.launch {
            removeUserAndRefill(userId)
        }
    }

    /**
     * Waits for the unmatch request before removing the user locally; if execute throws, the model
     * is left as it was.
     */
    override suspend fun unmatch(userId: String) {
        reportOrUnmatchUser.execute(
            ProfileInteractionUseCase.Params(
                userId = userId,
                trackingId = userId,
                details = "",
                reason = -1,
                isConnection = true,
                sourceOrigin = null
            )
        )
        removeUserAndRefill(userId)
    }

    override suspend fun hideConversation(userId: String) {
        // Hiding blocks the user first; the local removal runs only after the block call returns.
        blockUserUseCase.blockUser(userId)
        removeUserAndRefill(userId)
    }

    /**
     * An empty section gets a first page of 3 items; a section that already has items asks for 20
     * more, using the section's stored cursor. On failure the model is unchanged and the error is
     * passed back to the caller.
     */
    override suspend fun loadSection(section: InboxSectionType): Result<Unit> {
        val current = getSection(section)
        val incremental = current.items.isEmpty().not()
        val pageSize = if (incremental) LOAD_MORE_PAGE_SIZE else INITIAL_PAGE_SIZE
        val result = repository.fetchSections(
            mapOf(section to SectionPaginationRequest(current.nextCursor, pageSize))
        )
        return result.fold(
            onSuccess = { response ->
                _state.update { response.sections.merge(it, section) }
                Result.success(Unit)
            },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * A missing report type becomes reason -1 and a missing detail becomes an empty string before
     * the report is sent.
     */
    override suspend fun reportConcern(
        userId: String,
        concern: Concern
    ) {
        reportOrUnmatchUser.execute(
            ProfileInteractionUseCase.Params(
                userId = userId,
                trackingId = userId,
                details = concern.detail.orEmpty(),
                reason = concern.reportType ?: -1,
                isConnection = true,
                sourceOrigin = null
            )
        )
        removeUserAndRefill(userId)
    }

    override suspend fun refresh() {
        // Clears any earlier error and marks loading, which also makes incoming real-time
        // notifications be ignored until the fetch completes.
        _state.update { it.copy(isLoading = true, isError = false) }
        val result = repository.fetchSections(
            mapOf(InboxSectionType.YOUR_TURN to SectionPaginationRequest(null, INITIAL_PAGE_SIZE))
        )

        if (result.isFailure) {
            // On failure the existing sections are kept and only the loading and error flags
            // change.
            _state.update { it.copy(isLoading = false, isError = true) }
            return
        }

        // All three sections are emptied before merging, so "Your Turn" takes exactly the fetched
        // page and the other sections hold only metadata until they are loaded.
        _state.update {
            result.getOrThrow().sections.merge(
                model = it.copy(
                    yourTurn = InboxDomainSection(),
                    theirTurn = InboxDomainSection(),
                    hidden = InboxDomainSection(),
                    isLoading = false,
                    isError = false
                ),
                primaryType = InboxSectionType.YOUR_TURN
            )
        }
    }

    override fun isRefreshing(): Boolean = _state.value.isLoading

    /**
     * The source section is looked up, and the size of "Their Turn" is recorded, before the model
     * is changed, because the move that follows removes the user from the source section.
     */
    override fun publishResult(result: InboxSendResult) {
        val userId = result.userId
        val sourceType = findUserSection(userId)
        val theirTurnSizeBeforePrepend = _state.value.theirTurn.items.size
        _state.update { current ->
            val yourTurnItem = current.yourTurn.items.firstOrNull { it.userId == userId }
            val theirTurnItem = current.theirTurn.items.firstOrNull { it.userId == userId }
            val hiddenItem = current.hidden.items.firstOrNull { it.userId == userId }
            // Lookup order is Your Turn, then Their Turn, then Hidden. If the user is in none of
            // them the model is returned unchanged; sourceType is then null, so no reload is
            // started.
            val item = (yourTurnItem ?: theirTurnItem ?: hiddenItem ?: return@update current)
                .copy(message = result.preview, isUnread = false)
            when {
                // Already in "Their Turn": move it to the top.
                theirTurnItem != null -> current.copy(theirTurn = current.theirTurn.moveToTop(item))
                // Otherwise remove it from its source and prepend it to "Their Turn".
                yourTurnItem != null -> current.copy(
                    yourTurn = current.yourTurn.removeUser(userId),
                    theirTurn = current.theirTurn.prepend(item),
                )
                else -> current.copy(
                    theirTurn = current.theirTurn.prepend(item),
                    hidden = current.hidden.removeUser(userId),
                )
            }
        }

        // A move into "Their Turn" from another section refills the source section if it now has
        // fewer than 3 items. It then reloads "Their Turn" at its size before the prepend, with a
        // minimum of 3.
        if (sourceType != null && sourceType != InboxSectionType.THEIR_TURN) {
            scope.launch {
                if (getSection(sourceType).items.size < INITIAL_PAGE_SIZE) {
                    reloadSection(sourceType)
                }
                reloadSection(
                    InboxSectionType.THEIR_TURN,
                    theirTurnSizeBeforePrepend.coerceAtLeast(INITIAL_PAGE_SIZE)
                )
            }
        }
    }

    /**
     * Returns the same instance when the user is absent or already read, which keeps markRead's
     * later unread check cheap and leaves that section untouched.
     */
    private fun InboxDomainSection.markUserSeen(userId: String): InboxDomainSection {
        val item = items.firstOrNull { it.userId == userId }
        if (item == null || !item.isUnread) {
            return this
        }
        return copy(
            items = items.map {
                if (it.userId == userId) it.copy(isUnread = false) else it
            },
        )
    }

    /**
     * The source must be looked up before the removal, since the user is no longer present
     * afterward. The removal runs on all three sections, so any copy of the user anywhere is
     * dropped.
     */
    private suspend fun removeUserAndRefill(userId: String) {
        val sourceType = findUserSection(userId)
        _state.update { current ->
            current.copy(
                yourTurn = current.yourTurn.removeUser(userId),
                theirTurn = current.theirTurn.removeUser(userId),
                hidden = current.hidden.removeUser(userId),
            )
        }
        // Refills only when the section now holds fewer than 3 items; the reload fetches at least
        // 3.
        if (sourceType != null && getSection(sourceType).items.size < INITIAL_PAGE_SIZE) {
            reloadSection(sourceType)
        }
    }

    /**
     * Reads the current snapshot, which may already be stale by the time a caller acts on it.
     */
    private fun getSection(type: InboxSectionType): InboxDomainSection = when (type) {
        InboxSectionType.YOUR_TURN -> _state.value.yourTurn
        InboxSectionType.THEIR_TURN -> _state.value.theirTurn
        InboxSectionType.HIDDEN -> _state.value.hidden
    }

    /**
     * The default page size is worked out from the section at call time, before the lock is taken.
     * For example, 5 items gives 5 and 1 item gives 3.
     */
    private suspend fun reloadSection(
        type: InboxSectionType,
        pageSize: Int = getSection(type).items.size.coerceAtLeast(INITIAL_PAGE_SIZE),
    ) {
        refreshMutex.withLock {
            // Fetching with a null cursor starts from the first page. A failed fetch, or a
            // response without this section, leaves the model unchanged.
            val response = repository.fetchSections(
                mapOf(type to SectionPaginationRequest(null, pageSize))
            ).getOrNull()
            val sectionResult = response?.sections?.firstOrNull { it.type == type }
            if (sectionResult != null) {
                _state.update { current ->
                    when (type) {
                        InboxSectionType.YOUR_TURN -> current.copy(yourTurn = sectionResult.apply(current.yourTurn))
                        InboxSectionType.THEIR_TURN -> current.copy(theirTurn = sectionResult.apply(current.theirTurn))
                        InboxSectionType.HIDDEN -> current.copy(hidden = sectionResult.apply(current.hidden))
                    }
                }
            }
        }
    }

    // Re-fetches every loaded section at its current size; "Your Turn" is always fetched.
    private suspend fun refreshLoadedSections() {
        refreshMutex.withLock {
            val current = _state.value
            // Example: Your Turn 7 items, Their Turn empty, Hidden 2 gives requests for Your Turn
            // at size 7 and Hidden at size 3. Their Turn is not requested.
            val requests = InboxSectionType.entries.associateWith { type ->
                val size = when (type) {
                    InboxSectionType.YOUR_TURN -> current.yourTurn.items.size
                    InboxSectionType.THEIR_TURN -> current.theirTurn.items.size
                    InboxSectionType.HIDDEN -> current.hidden.items.size
                }
                SectionPaginationRequest(null, size.coerceAtLeast(INITIAL_PAGE_SIZE))
            }.filterKeys { type ->
                type == InboxSectionType.YOUR_TURN || when (type) {
                    InboxSectionType.THEIR_TURN -> current.theirTurn.items.isNotEmpty()
                    InboxSectionType.HIDDEN -> current.hidden.items.isNotEmpty()
                    else -> false
                }
            }
            // A failed fetch leaves the model unchanged.
            val response = repository.fetchSections(requests).getOrNull() ?: return@withLock
            _state.update { model ->
                var updated = model
                for (sectionResult in response.sections) {
                    // Requested sections have their items replaced from the fetched page, starting
                    // from the pre-loop model. A section that comes back but was not requested
                    // only takes title, subtext and total.
                    val requested = requests.containsKey(sectionResult.type)
                    updated = when (sectionResult.type) {
                        InboxSectionType.YOUR_TURN -> updated.copy(
                            yourTurn = if (requested) sectionResult.apply(model.yourTurn)
                            else updated.yourTurn.applyPageResult(sectionResult)
                        )
                        InboxSectionType.THEIR_TURN -> updated.copy(
                            theirTurn = if (requested) sectionResult.apply(model.theirTurn)
                            else updated.theirTurn.applyPageResult(sectionResult)
                        )
                        InboxSectionType.HIDDEN -> updated.copy(
                            hidden = if (requested) sectionResult.apply(model.hidden)
                            else updated.hidden.applyPageResult(sectionResult)
                        )
                    }
                }
                updated
            }
        }
    }

    /**
     * Adds one to the total because the item is new to this section.
     */
    private fun InboxDomainSection.prepend(item: InboxItem): InboxDomainSection =
        copy(items = listOf(item) + items, total = total + 1)

    /**
     * Leaves the total unchanged because the item was already counted in this section.
     */
    private fun InboxDomainSection.moveToTop(item: InboxItem): InboxDomainSection =
        copy(items = listOf(item) + items.filter { it.userId != item.userId })

    // The primary section gets its new page appended; the others only take the page metadata.
    private fun List<InboxSectionResult>.merge(
        model: InboxDomainModel,
        primaryType: InboxSectionType,
    ): InboxDomainModel = fold(model) { current, section ->
        when (section.type) {
            InboxSectionType.YOUR_TURN -> current.copy(
                yourTurn = if (section.type == primaryType) current.yourTurn.appendItemsFromResult(section)
                else current.yourTurn.applyPageResult(section)
            )
            InboxSectionType.THEIR_TURN -> current.copy(
                theirTurn = if (section.type == primaryType) current.theirTurn.appendItemsFromResult(section)
                else current.theirTurn.applyPageResult(section)
            )
            InboxSectionType.HIDDEN -> current.copy(
                hidden = if (section.type == primaryType) current.hidden.appendItemsFromResult(section)
                else current.hidden.applyPageResult(section)
            )
        }
    }

    /**
     * The first match wins in the order Your Turn, Their Turn, Hidden; null means the user is not
     * loaded in any section.
     */
    private fun findUserSection(userId: String): InboxSectionType? = when {
        _state.value.yourTurn.items.any { it.userId == userId } -> InboxSectionType.YOUR_TURN
        _state.value.theirTurn.items.any { it.userId == userId } -> InboxSectionType.THEIR_TURN
        _state.value.hidden.items.any { it.userId == userId } -> InboxSectionType.HIDDEN
        else -> null
    }

    /**
     * Touches only title, subtext and total; items, cursor and hasMore stay as they were. An empty
     * title or a null subtext keeps the current value.
     */
    private fun InboxDomainSection.applyPageResult(result: InboxSectionResult) = copy(
        title = result.title.ifEmpty { title },
        subtext = result.subtext ?: subtext,
        total = result.sectionCount,
    )

    private fun InboxDomainSection.appendItemsFromResult(result: InboxSectionResult): InboxDomainSection {
        val mapped = result.matches.map { mapConnectionToItem.toUiModel(it) }
        // Items already in the section are dropped by userId, so a page that overlaps the loaded
        // items adds only the new users, in page order.
        val existingIds = items.mapTo(LinkedHashSet()) { it.userId }
        val newItems = mapped.filter { it.userId !in existingIds }
        return copy(
            items = items + newItems,
            total = result.sectionCount,
            hasMore = result.hasMoreResults,
            nextCursor = result.nextCursor,
            title = result.title.ifEmpty { title },
            subtext = result.subtext ?: subtext,
        )
    }

    /**
     * Replaces the section's items with the fetched page. Title and subtext fall back to the
     * existing values when empty or null.
     */
    private fun InboxSectionResult.apply(section: InboxDomainSection): InboxDomainSection = section.copy(
        items = this.matches.map { mapConnectionToItem.toUiModel(it) },
        total = this.sectionCount,
        hasMore = this.hasMoreResults,
        nextCursor = this.nextCursor,
        title = this.title.ifEmpty { section.title },
        subtext = this.subtext ?: section.subtext,
    )

    /**
     * Returns the same instance when nothing matches. Otherwise the total drops by the number of
     * removed items, with a floor of 0; for example, total 10 with one match becomes 9.
     */
    private fun InboxDomainSection.removeUser(userId: String): InboxDomainSection {
        val filtered = items.filter { it.userId != userId }
        if (filtered.size == items.size) return this
        return copy(items = filtered, total = (total - (items.size - filtered.size)).coerceAtLeast(0))
    }

    private fun onRtnNotification(notification: RtnNotification) {
        // Only Button2 notifications trigger a refresh, and only when no refresh is in progress.
        if (notification !is RtnNotification.Button2 || _state.value.isLoading) {
            return
        }
        scope.launch {
            refreshLoadedSections()
        }
    }

    private companion object {
        /**
         * Used as the first-page size, as the threshold below which a section is refilled, and as
         * the minimum size of any reload.
         */
        const val INITIAL_PAGE_SIZE = 3
        /**
         * Page size for loadSection when the section already has items.
         */
        const val LOAD_MORE_PAGE_SIZE = 20
    }
}
