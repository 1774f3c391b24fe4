package com.aa.swipe.v3.discovery.domain.facade

import analytics.AnalyticsEventBuilder
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.attention.domain.usecases.InteractionsResult
import com.aa.swipe.v3.attention.domain.usecases.SwipeActionResult
import com.aa.swipe.v3.discovery.domain.model.DeckAdState
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.Identifiable
import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository
import com.aa.swipe.v3.discovery.domain.usecase.CursorDeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdInteractionReporter
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.profile.domain.facade.ImagePreloader
import immutable.toDomainSwipeCardImmutableList
import observable.AtomicObservableMutableSharedFlow
import observable.AtomicObservableMutableStateFlow

class DiscoveryFacadeImpl(
    private val getDiscoveryProfilesUseCase: CursorDeckLoader,
    private val imagePreloader: ImagePreloader,
    private val eventTrackingManager: EventTrackingManager,
    private val swipeCounter: SwipeCountManager,
    private val pendingDiscoveryLikeRepository: PendingDiscoveryLikeRepository,
    private val adFacade: DiscoveryBannerFacade,
    private val reportDiscoveryAdInteraction: AdInteractionReporter,
    private val _internalState: AtomicObservableMutableStateFlow<DiscoveryDomainModel>,
    private val _pendingLikeSuccess: AtomicObservableMutableSharedFlow<PendingLikeSuccess>,
    private val deckCaches: MutableMap<DeckMode, DeckCache>,
    private var selectedDeckMode: DeckMode,
    private val pendingProfileDeckModes: MutableMap<String, DeckMode>,
    private val deckAdState: AtomicObservableMutableStateFlow<DeckAdState>,
) : DiscoveryFacade, DiscoveryContext {
    /**
     * Set on any failed like and never cleared in this class.
     */
    private var isPendingLikeQueueLocked = false

    suspend fun processSendLikeResult(
        profiles: List<DiscoveryDomainProfile>,
        sendLikeResult: SwipeActionResult,
        hideMatchMessageInput: Boolean,
    ) {
        // Only a SwipeOutcome carrying Success takes this path; every other result, including
        // ProfileQualityRequired, falls through to the failure handling below.
        if (sendLikeResult is SwipeActionResult.SwipeOutcome &&
            sendLikeResult.result == InteractionsResult.Success
        ) {
            adFacade.resetSlots()
            advanceAfterLike(profiles.firstOrNull()?.id)
            prefetchDiscoveryAd()
            val targetProfile = profiles.firstOrNull()
            if (targetProfile != null) {
                pendingProfileDeckModes.remove(targetProfile.id)
            }
            // The liked profile is purged from every deck's cache, not only the selected one, so
            // it cannot reappear after a mode switch.
            deckCaches.values.forEach { cache ->
                cache.items.removeIf { item ->
                    applyExcludeFilter({ isSameNullableProfile(targetProfile, it) }, item)
                }
            }
            // Retry until the state was swapped without a concurrent change in between
            while (true) {
                val current = _internalState.value
                // Compare-and-set loop: the copy is rebuilt from the latest value on each try, so
                // fields changed concurrently are kept rather than overwritten.
                if (_internalState.compareAndSet(
                        current,
                        current.copy(
                            deckItems = currentDeckItems().toDomainSwipeCardImmutableList(),
                            isSendingLike = false,
                        ),
                    )
                ) {
                    break
                }
            }
            if (targetProfile != null) {
                _pendingLikeSuccess.emit(
                    PendingLikeSuccess(targetProfile.willCauseMutual(), targetProfile.id, hideMatchMessageInput),
                )
            }
            return
        }
        // Non-success: lock queue, remove items from all caches, then route by mode
        isPendingLikeQueueLocked = true
        val failedIds = profiles.map { it.id }
        profiles.forEach { profile ->
            deckCaches.values.forEach { cache ->
                cache.items.removeIf { item ->
                    applyRemoveFilter({ isSameCurrentProfile(profile, it) }, item)
                }
            }
        }

        // Restore items to the correct deck based on which mode they were fetched in
        val byMode = LinkedHashMap<DeckMode, MutableList<DiscoveryDomainProfile>>()
        // Profiles with no recorded mode go back to the currently selected deck. For example, if A
        // was fetched in mode X and B has no entry, A returns to X's cache and B to the selected
        // one.
        profiles.forEach { p -> byMode.getOrPut(pendingProfileDeckModes[p.id] ?: selectedDeckMode) { mutableListOf() }.add(p) }
        // Must run after grouping, since grouping reads these entries.
        failedIds.forEach { id -> pendingProfileDeckModes.remove(id) }
        // Inserting at index 0 puts failed profiles back at the front in their original order.
        // getValue throws if no cache exists for a recorded mode.
        byMode.forEach { (mode, items) -> deckCaches.getValue(mode).items.addAll(0, items) }
        when (sendLikeResult) {
            is SwipeActionResult.ProfileQualityRequired ->
                while (true) {
                    val current = _internalState.value
                    if (_internalState.compareAndSet(
                            current,
                            current.copy(
                                deckItems = currentDeckItems().toDomainSwipeCardImmutableList(),
                                effect = DiscoveryEffect.OpenProfileQuality(sendLikeResult.profileQualityStepIds),
                                isSendingLike = false,
                            ),
                        )
                    ) {
                        break
                    }
                }
            is SwipeActionResult.SwipeOutcome -> handleLikeResult(sendLikeResult.result, profiles.firstOrNull()?.id)
        }
    }

    override suspend fun resetDeck() {
        // Captured before the suspending load so a page fetched for one mode is never applied
        // after the user switches decks.
        val mode = selectedDeckMode
        val cache = currentDeckCache()
        // A null cursor means there are no more pages, so nothing is loaded.
        val cursor = cache.nextCursor ?: return
        // Allows only one pagination per cache at a time; the finally block releases it on every
        // exit, including the early return.
        if (!cache.isPaginating.compareAndSet(false, true)) return
        try {
            val page =
                getDiscoveryProfilesUseCase.loadDeckPage(cursor, mode) {
                    loadNextProfile()
                }
            if (mode != selectedDeckMode) return
            val domainProfiles = page.profiles
            val existingIds = cache.items.map { it.id }.toSet()
            val pendingIds = pendingDiscoveryLikeRepository.getPendingProfiles().map { it.id }.toSet()
            // Skips profiles already in the deck and those with a pending like, so a profile never
            // appears twice.
            val actualNewItems = domainProfiles.filter { it.id !in existingIds && it.id !in pendingIds }
            // The first new profile is skipped and up to three after it are preloaded. With five
            // new profiles, photos of the 2nd to 4th are fetched.
            val imagesToPreload =
                actualNewItems
                    .drop(1)
                    .take(3)
                    .flatMap { profile ->
                        profile.photos.flatMap { photo ->
                            listOfNotNull(photo.url, photo.facePhotoUrl)
                        }
                    }
            if (imagesToPreload.isNotEmpty()) {
                imagePreloader.preloadImages(imagesToPreload)
            }

            if (actualNewItems.isNotEmpty()) {
                cache.items.addAll(actualNewItems)
                cache.setNextCursor(page.nextCursor)
                while (true) {
                    val current = _internalState.value
                    if (_internalState.compareAndSet(
                            current,
                            current.copy(
                                deckItems = cache.items.toDomainSwipeCardImmutableList(),
                                nextCursor = cache.nextCursor,
                            ),
                        )
                    ) {
                        break
                    }
                }
            } else {
                // The cursor advances even when the page adds nothing, so the next call does not
                // request the same page again.
                cache.setNextCursor(page.nextCursor)
                while (true) {
                    val current = _internalState.value
                    if (_internalState.compareAndSet(current, current.copy(nextCursor = cache.nextCursor))) {
                        break
                    }
                }
            }
        } catch (e: Exception) {
            while (true) {
                val current = _internalState.value
                // The cursor is left unchanged on failure, so a retry requests the same page.
                if (_internalState.compareAndSet(current, current.copy(errorMessage = e.message))) {
                    break
                }
            }
        } finally {
            cache.isPaginating.set(false)
        }
    }

    fun trackDiscountConflict(item: Identifiable) {
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder().name("MERCURY_DISCOUNT_CONFLICT")
                .params(
                    mapOf(
                        "discountInterstitialId" to item.id,
                        "swipeCount" to swipeCounter.getSwipeCount().value.toString(),
                    ),
                ).build(),
        )
    }

    override fun dismissAdWithReason(
        adId: String,
        reason: String,
    ) {
        // No-op unless the ad currently opening a URL has this id.
        val openUrlAd = deckAdState.value.openingUrlAd?.takeIf { it.id == adId } ?: return
        updateDeckAdState { withoutAdId(adId, it) }
        openUrlAd.loadedAd.dismiss()
        reportDiscoveryAdInteraction(
            loadedAd = openUrlAd,
            action = "Ad Click Failed",
            failureReason = reason,
        )
    }
}
