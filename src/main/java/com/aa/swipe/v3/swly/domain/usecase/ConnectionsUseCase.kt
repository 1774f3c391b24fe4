/*
 * Builds one page of the SWLY connections screen from the interactions and profile repositories.
 * loadConnections first resolves a sort order, then fetches a likes stack page and, separately, a
 * pending-likes total for the current user. Both feed a SwlyPage, whose connections are mapped to
 * SwlyUser models by toUiModels. A null or unsuccessful likes response produces an empty page with
 * the default "Recent" option selected.
 */
package com.aa.swipe.v3.swly.domain.usecase

import android.content.Context
import countdown.CountdownTimer
import app.renmevio.SwlyPage
import app.renmevio.SwlyUser
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.swly.categories.model.SortOption
import com.aa.swipe.v3.design.components.chatbubble.connectionBubble
import com.aa.swipe.v3.swly.data.store.SortPreferenceStore

class ConnectionsUseCase(
    private val interactionsRepo: InteractionsRepository,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val context: Context,
    private val sortPreferenceStore: SortPreferenceStore,
    private val appConfiguration: AppPreferences,
) {
    companion object {
        /**
         * Number of items requested per likes stack page.
         */
        private const val PAGE_SIZE = 12
        /**
         * Used when no sort order is given or stored, and when the response marks no available
         * option as selected.
         */
        private val DEFAULT_SORT_OPTION = SortOption(
            displayName = "Recent",
            sortOrder = 0,
            displayOrder = 0,
            isAvailableToUser = true,
            isSelected = true,
        )
    }

    /**
     * The pending-likes total comes from its own request. It falls back to the supplied count when
     * the self user has no id or the response, its data or totalItems is null.
     */
    private suspend fun fetchPendingLikesCount(
        sortOrder: Int,
        pendingLikesFallback: Int,
    ): Int {
        val userId = affinityProfileRepo.fetchSelfUser().data?.id
            ?: return pendingLikesFallback
        val response = interactionsRepo.getPendingLikesStack(sortOrder, userId)

        return response?.data?.totalItems ?: pendingLikesFallback
    }

    suspend fun loadConnections(
        paginationCursor: String? = null,
        sortOrder: Int?,
    ): SwlyPage {
        // Precedence is the explicit argument, then the stored preference, then 0. For example, a
        // null argument with an empty store resolves to 0. The resolved value is never written
        // back to the store here.
        val effectiveSortOrder = sortOrder ?: sortPreferenceStore.getSortOrder()
        ?: DEFAULT_SORT_OPTION.sortOrder

        val response = interactionsRepo.fetchLikesStack(
            PAGE_SIZE,
            paginationCursor,
            null,
            null,
            null,
            null,
            effectiveSortOrder,
        )

        val dto = response?.data
        val totalMatchItems = dto?.matches?.totalItems ?: 0
        // This runs before the success check, so it also runs when the main response failed. In
        // that case its result is discarded, because the failure page reports a likeCount of 0.
        val pendingLikesCount = fetchPendingLikesCount(effectiveSortOrder, totalMatchItems)

        // Both a non-null body and an explicit success flag are required. Any other combination
        // takes the empty-page branch.
        return if (dto != null && response?.isSuccessful == true) {
            val categories = dto.categories
            val connections = dto.matches?.connections ?: mutableListOf()
            val nextCursor = dto.matches?.nextCursor
            val matchHasMore = dto.matches?.hasMoreResults ?: false
            val totalHiddenCount = dto.matches?.totalHiddenCount ?: 0

            // Only options available to the user can be selected. The page still receives the
            // unfiltered dto.sortOptions list.
            val availableSortOptions = dto.sortOptions.filter { it.isAvailableToUser }
            val currentSortOption = availableSortOptions.firstOrNull { it.isSelected }
                ?: DEFAULT_SORT_OPTION

            // Build reveal timer only while the reveal has not expired
            val countdownTimer = dto.dailyLikeRevealDetails?.let { revealDetails ->
                val expiresAt = revealDetails.expiresAt
                // A timer is built only when expiresAt lies strictly in the future. Missing
                // details, a missing expiry or an expiry already passed all give a null timer.
                if (expiresAt != null && expiresAt.time - System.currentTimeMillis() > 0L) {
                    CountdownTimer(expiresAt.time, revealDetails.shouldObfuscate ?: false)
                } else null
            }

            // allUsersHidden is true only when the visible count is exactly 0, with null counting
            // as not zero, and the app's hideAllUsersState flag is also set.
            SwlyPage(
                swlyItems = connections.toUiModels(context),
                likeCount = pendingLikesCount,
                categories = categories,
                nextCursor = nextCursor,
                sortOptions = dto.sortOptions,
                selectedSortOption = currentSortOption,
                totalHiddenCount = totalHiddenCount,
                hasMoreResults = matchHasMore,
                likesResetCountdownTimer = countdownTimer,
                allUsersHidden = dto.matches?.totalVisibleCount == 0 && appConfiguration.hideAllUsersState.value,
            )
        } else {
            SwlyPage(
                swlyItems = emptyList<Connection>().toUiModels(context),
                likeCount = 0,
                categories = emptyList(),
                nextCursor = null,
                sortOptions = emptyList(),
                selectedSortOption = DEFAULT_SORT_OPTION,
                totalHiddenCount = 0,
                hasMoreResults = false,
                allUsersHidden = false,
            )
        }
    }

    /**
     * Null fields map to an empty string or to false. The flags are true only when the source is
     * exactly true, and greenFlag is the first entry of reveal.greenFlags, or null when there is
     * none.
     */
    fun List<Connection>.toUiModels(context: Context): List<SwlyUser> = map { connection ->
        SwlyUser(
            userId = connection.userId.orEmpty(),
            photoUrl = connection.primaryPhotoUri.orEmpty(),
            firstName = connection.handle.orEmpty(),
            isBlurred = connection.isMatchHidden == true,
            isBoosted = connection.isFromTopSpot == true,
            isSuperLike = connection.isLikePlusReceived == true,
            age = connection.age?.toString().orEmpty(),
            isSelfieVerified = connection.isSelfieVerified == true,
            chatBubbleItem = connection.connectionBubble(context),
            trackingId = connection.trackingId,
            greenFlag = connection.reveal?.greenFlags?.firstOrNull(),
        )
    }
}
