package com.aa.swipe.v3.discovery.domain.facade

import analytics.events.AnalyticsEvent
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import com.aa.swipe.v3.discovery.domain.model.AdEvent
import com.aa.swipe.v3.discovery.domain.model.DeckAdState
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.model.Identifiable
import com.aa.swipe.v3.discovery.domain.model.SendLikeDecisionModel
import com.aa.swipe.v3.discovery.domain.usecase.DeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdImpressionReporter
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker2
import diagnostics.AdDiagnostics
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableDeferredKt
import kotlinx.coroutines.flow.MutableStateFlow
import app.discovery.sections.GenericProfile
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.collections.immutable.toImmutableList

class DiscoveryFacadeImpl(
    private val evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase,
    private val reportDiscoveryAdImpression: AdImpressionReporter,
    private val adDiagnostics: AdDiagnostics,
    private val getDiscoveryDeckInterstitial: DeckLoader,
    private val interstitialDisplayed: InterstitialDisplayTracker2,
    private val _internalState: MutableStateFlow<DiscoveryDomainModel>,
    private val deckAdState: MutableStateFlow<DeckAdState>,
) : DiscoveryFacade, DiscoveryContext {
    suspend fun loadDeckInterstitial() {
        val interstitial = getDiscoveryDeckInterstitial.execute()
        // Only a non-null result with status 0 is appended, at the end of the current deck.
        if (interstitial != null && interstitial.status == 0) {
            currentDeckItems().add(interstitial.item)
        }
    }

    fun onAdClicked(adItem: GoogleAdItem) {
        removeAdItem(adItem)
        updateDeckAdState { it.withClickedId(adItem.id) }
        onDeckAdStateChanged()
    }

    override fun dispose() {
        pendingDiscoveryLikeResultsJob?.let { Job.a_2.a(it, null, 1, null) }
        // The reference is cleared after the job is handed to Job.a_2.a, so a second dispose
        // skips that call.
        pendingDiscoveryLikeResultsJob = null
        releaseResources()
    }

    override fun getProfileById(id: String): Identifiable? {
        return currentDeckItems().find { it.id == id }
    }

    private var pendingDiscoveryLikeResultsJob: Job? = null
    private var isDramerenModeActiveStatus = false

    // Concurrent callers share the evaluation already in flight
    suspend fun evaluateDramerenStatus(): Boolean {
        val async = CompletableDeferredKt.b<Boolean>(null, 1, null)
        return if (dramerenEvaluationInFlight.compareAndSet(null, async)) {
            try {
                val result = evaluateDramerenStatusUseCase.isDramerenModeEnabled()
                async.N(result)
                result
            } catch (e: Throwable) {
                async.a(e)
                throw e
            } finally {
                // Clears the slot only if it still holds this caller's deferred, so the next call
                // after completion evaluates afresh instead of reusing an old result.
                dramerenEvaluationInFlight.compareAndSet(async, null)
            }
        } else {
            // The slot may have been cleared between the failed compareAndSet and this read; in
            // that case evaluate directly.
            val existing = dramerenEvaluationInFlight.get()
            if (existing != null) {
                try {
                    existing.u()
                } catch (e: Exception) {
                    coroutineContext.ensureActive()
                    evaluateDramerenStatusUseCase.isDramerenModeEnabled()
                }
            } else {
                evaluateDramerenStatusUseCase.isDramerenModeEnabled()
            }
        }
    }

    override suspend fun sendLikeOnProfileDecision(
        model: SendLikeDecisionModel,
        optionalMessage: Boolean,
        message: String,
        hideMatchMessageInput: Boolean
    ): Boolean {
        return tryLikeProfile(
            profile = model.genericProfile,
            message = message,
            isSuperLike = model.isSuperLike,
            isBackendValidationError = false,
            profileId = model.profileId,
            sourceOrigin = model.sourceOrigin,
            position = model.position,
            optionalMessage = optionalMessage,
            model = model,
            hideMatchMessageInput = hideMatchMessageInput
        )
    }

    fun findAdItem(adId: String): GoogleAdItem? {
        // Returns null when the id is absent or belongs to an item that is not a GoogleAdItem.
        return currentDeckItems().find { it.id == adId } as? GoogleAdItem
    }

    override fun pause() {
        // Repeats until d accepts a copy built from the value just read.
        while (true) {
            val current = _internalState.value
            if (_internalState.d(
                    current,
                    current.copy(
                        uiEvent = DiscoveryEffect.Idle,
                        navigateToProfileDetail = false,
                    )
                )
            ) break
        }
    }

    fun resetDramerenMode() {
        isDramerenModeActiveStatus = false
        // The selected mode falls back to ForYou only when Drameren was selected.
        if (selectedDeckMode == DeckMode.Drameren) {
            selectedDeckMode = DeckMode.ForYou
        }
        updateDeckState()
    }

    override fun advance() {
        // Keep the top card and ads that were clicked
        val currentFirstId = currentDeckItems().firstOrNull()?.id
        // With an empty deck currentFirstId is null, so every unclicked ad is removed and
        // destroyed.
        val clickedIds = deckAdState.value.clickedIds
        val staleAds = currentDeckItems().filterIsInstance<GoogleAdItem>()
            .filter { it.id != currentFirstId && it.id !in clickedIds }
        staleAds.forEach { adItem ->
            removeAdItem(adItem)
            adItem.loadedAd.destroy()
        }

    }

    /**
     * Every DeckMode gets its own cache, so getValue in currentDeckCache cannot miss.
     */
    private val deckCaches = DeckMode.entries.associateWith(DeckCache.Companion::void)
    private var selectedDeckMode: DeckMode = DeckMode.ForYou


    fun currentDeckCache(): DeckCache {
        return deckCaches.getValue(selectedDeckMode)
    }

    private val dramerenEvaluationInFlight =
        AtomicReference<CompletableDeferred<Boolean>?>(null)

    /**
     * The ads are collected into a separate list first, so each can be dismissed before the bulk
     * removal.
     */
    fun removeAdItems() {
        val adItems = currentDeckItems().filterIsInstance<GoogleAdItem>()
        adItems.forEach { dismissAd(it) }
        currentDeckItems().removeAll { it is GoogleAdItem }
    }

    override suspend fun onProfileViewed(profile: GenericProfile) {
        val viewedProfile = currentDeckItems().find { it.id == profile.userId } as? DiscoveryDomainProfile
        if (viewedProfile == null) {
            // The deck is republished and the effect reset even when the viewed profile is no
            // longer in the deck.
            while (true) {
                val current = _internalState.value
                if (_internalState.d(
                        current,
                        current.copy(currentDeckItems = currentDeckItems().toImmutableList(), uiEvent = DiscoveryEffect.Idle)
                    )
                ) break
            }
            return
        }

        currentDeckItems().remove(viewedProfile)
        refreshDeckState()
        
        // Capture the photo source before we lose it
        val imageId = (_internalState.value.uiEvent as? DiscoveryEffect.AnimatePass)?.item

        // This update resets uiEvent to Idle, which is why the AnimatePass item is read before it.
        while (true) {
            val current = _internalState.value
            if (_internalState.d(
                    current,
                    current.copy(
                        currentDeckItems = currentDeckItems().toImmutableList(),
                        isRewindAvailable = true,
                        rewindProfile = viewedProfile,
                        uiEvent = DiscoveryEffect.Idle,
                    )
                )
            ) break
        }
        // The cache is given the same rewind data as the published state, so it is still there
        // after the deck mode changes.
        currentDeckCache().profileToRewind = viewedProfile
        currentDeckCache().isRewindAvailable = true

        sendLikeAnalytic(profile, viewedProfile, isSwiped = false, item = imageId)

    }

    /**
     * All deck operations act on the list of the currently selected mode, so changing
     * selectedDeckMode changes which list they touch.
     */
    fun currentDeckItems() = currentDeckCache().items

    override suspend fun hideAd(adId: String) {
        val adItem = findAdItem(adId) ?: return
        // Only track if this ad is the current top card
        if (currentDeckItems().firstOrNull() != adItem) return
        // Nothing is tracked unless updateDeckAdState returns true for this id.
        val isNewAd = updateDeckAdState {
            val result = it.withSeenId(adId)
            result
        }
        if (!isNewAd) return
        val params = adItem.buildTrackingParams()
        trackEvent(AnalyticsEvent.AD_DISPLAYED, params)
        interstitialDisplayed.trackInterstitialDisplayed(
            AnalyticsEvent.INTERSTITIAL_DISPLAYED,
            adItem.name,
        )
        // Report the ad impression for discovery screen ads
        reportDiscoveryAdImpression.trackImpression(adItem)
        adDiagnostics.record(AdEvent.Shown)
    }
}
