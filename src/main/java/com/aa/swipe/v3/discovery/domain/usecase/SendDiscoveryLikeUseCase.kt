/*
 * Sends discovery likes through a queue kept in the pending-like repository. Each send call first
 * adds its profile to the queue. Then, under a lock shared by every instance, it takes the oldest
 * queued profile and records a swipe for it through the swipe action use case. A success removes
 * that one profile and reports it with the number still queued, while any other outcome reports
 * every queued profile at once and empties the queue. The work runs in a job launched on the
 * compute scope, so callers get a Job rather than a result.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.v3.attention.domain.usecases.InteractionsResult
import com.aa.swipe.v3.attention.domain.usecases.SwipeActionResult
import com.aa.swipe.v3.attention.domain.usecases.SwipeActionUseCase
import com.aa.swipe.v3.discovery.domain.model.DecisionAdContext
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository
import coroutine.dispatch.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SendDiscoveryLikeUseCase(
    private val pendingDiscoveryLikeRepository: PendingDiscoveryLikeRepository,
    private val sendLike: SwipeActionUseCase,
    private val scope: DispatcherProvider,
) : SendPendingDiscoveryLikeUseCase {
    companion object {
        // Shared across instances so pending likes are sent one at a time.
        private val mutex = Mutex()
    }

    override fun send(
        profile: DiscoveryDomainProfile,
        itemsPresented: String,
        itemsSeen: String?,
        likesYouTagDisplay: Boolean,
        isSuperLikeReveal: Boolean,
        hasMessage: Boolean,
        sourceOrigin: SourceOrigin,
        message: String,
        isSuperLike: Boolean,
        isSwiped: Boolean,
        analyticEventElement: String,
        analyticEventElementIndex: Int,
        contextTrackingId: String?,
        hideMatchMessageInput: Boolean,
        isFromSuperLikeUpsell: Boolean,
        hasAiSuggestions: Boolean,
        primaryPhotoHasAiSuggestion: Boolean,
        adContext: DecisionAdContext?,
    ): Job = scope.computeScope.launch {
        // The profile is queued before the lock is taken, so several concurrent calls can all add
        // profiles while one send is in flight.
        pendingDiscoveryLikeRepository.addPendingProfile(profile)
        mutex.withLock {
            // The profile sent is the head of the queue, which may differ from the profile passed
            // to this call, while every other argument still comes from this call. For example, if
            // calls for A and B both queue, the first lock holder sends A.
            val currentPendingLike = pendingDiscoveryLikeRepository.getFirstPendingProfile()
            // Null means the queue is already empty, for example because a failure cleared it, so
            // this call ends without sending or emitting anything.
            if (currentPendingLike == null) return@launch
            val result = sendLikeSuspend(
                currentPendingLike,
                itemsPresented,
                itemsSeen,
                likesYouTagDisplay,
                isSuperLikeReveal,
                hasMessage,
                sourceOrigin,
                message,
                isSuperLike,
                isSwiped,
                analyticEventElement,
                analyticEventElementIndex,
                contextTrackingId,
                isFromSuperLikeUpsell,
                hasAiSuggestions,
                primaryPhotoHasAiSuggestion,
                adContext,
            )
            when {
                isSendSuccessful(result) -> {
                    // The committed copy takes willCauseMutual from this call's profile rather
                    // than from the queued one.
                    val likeToCommit = currentPendingLike.copy(willCauseMutual = profile.willCauseMutual)
                    // removeProfile returns the list left after removal, and its size is reported
                    // as the remaining count; for example, three queued minus the sent one gives
                    // 2.
                    val updatedLikes = pendingDiscoveryLikeRepository.removeProfile(currentPendingLike)
                    pendingDiscoveryLikeRepository.emitLikeResults(
                        profiles = listOf(likeToCommit),
                        sendLikeResult = result,
                        remainingPendingLikes = updatedLikes.size,
                        hideMatchMessageInput = hideMatchMessageInput,
                    )
                }

                else -> {
                    // On failure the whole queue, including profiles not yet attempted, is
                    // reported with the failing result and then cleared, so calls still waiting on
                    // the lock find nothing to send.
                    val pendingLikes = pendingDiscoveryLikeRepository.getPendingProfiles()
                    pendingDiscoveryLikeRepository.emitLikeResults(pendingLikes, result, pendingLikes.size, hideMatchMessageInput)
                    pendingDiscoveryLikeRepository.clearPendingProfiles()
                }
            }
        }
    }

    /**
     * Only a SwipeOutcome carrying Success counts; any other result type, or any other
     * InteractionsResult, takes the failure branch.
     */
    private fun isSendSuccessful(result: SwipeActionResult): Boolean =
        result is SwipeActionResult.SwipeOutcome && result.result == InteractionsResult.Success

    private suspend fun sendLikeSuspend(
        profile: DiscoveryDomainProfile,
        itemsPresented: String,
        itemsSeen: String?,
        likesYouTagDisplay: Boolean,
        isSuperLikeReveal: Boolean,
        hasMessage: Boolean,
        sourceOrigin: SourceOrigin,
        message: String,
        isSuperLike: Boolean,
        isSwiped: Boolean,
        analyticEventElement: String,
        analyticEventElementIndex: Int,
        contextTrackingId: String?,
        isFromSuperLikeUpsell: Boolean,
        hasAiSuggestions: Boolean,
        primaryPhotoHasAiSuggestion: Boolean,
        adContext: DecisionAdContext?,
    ): SwipeActionResult = try {
        val isSuperEnabled = profile.isNewHere
        val isMatchStarter = profile.isVerified
        // The badge count covers all active badges, but the id list drops badges with a null
        // trackingId; three badges with one null id give a count of 3 and two ids.
        val badgeCount = profile.activeBadges.size
        val badgeTrackingIds = profile.activeBadges.mapNotNull { it.trackingId }
        sendLike.recordSwipe(
            isDiscoveryLike = true,
            isSuperLike = isSuperLike,
            userId = profile.id,
            sourceOrigin = sourceOrigin,
            trackingId = profile.trackingId,
            contextTrackingId = contextTrackingId,
            incrementLike = true,
            message = message,
            itemsPresented = itemsPresented,
            itemsSeen = itemsSeen,
            analyticEventOrigin = sourceOrigin.value.toString(),
            analyticEventElement = analyticEventElement,
            analyticEventElementIndex = analyticEventElementIndex,
            isPopularUser = profile.isPopular,
            stickerName = null,
            isNewHere = isSuperEnabled,
            isSelfieVerified = isMatchStarter,
            willCauseMutual = profile.willCauseMutual,
            isSwiped = isSwiped,
            likesYouTagDisplay = likesYouTagDisplay,
            isSuperLikeReveal = isSuperLikeReveal,
            hasMessage = hasMessage,
            isFromSuperLikeUpsell = isFromSuperLikeUpsell,
            hasAiSuggestions = hasAiSuggestions,
            primaryPhotoHasAiSuggestion = primaryPhotoHasAiSuggestion,
            adContext = adContext,
            badgeCount = badgeCount,
            badgeTypesDisplayed = badgeTrackingIds,
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the launched job still cancels instead of being reported as
        // an Error outcome.
        throw e
    } catch (e: Throwable) {
        // Any other thrown error becomes an Error outcome, so the caller takes the failure path instead
        // of crashing the launched job.
        SwipeActionResult.SwipeOutcome(InteractionsResult.Error)
    }
}
