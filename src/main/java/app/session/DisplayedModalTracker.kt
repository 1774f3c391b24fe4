package app.session

import android.util.Log
import app.model.BrandFeature
import app.model.DomainEvent
import app.model.OfferType2
import app.model.PlacementType
import app.messaging3.CurrentMessagesRepository
import app.repository.CurrentUserContextRepository
import app.repository.EventStore
import java.time.Instant
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reacts to the lifecycle of the displayed modal (dismissal, impression, "More Sites" clicked)
 * and writes the corresponding display events to the local log.
 *
 * Two independent guards apply, both tied to the *same* displayed modal:
 *
 * - For each `modalId`, at most one event is registered. This guards against repeated
 *   emissions within the same modal's lifetime.
 *
 * - On modal swap, [onDismissed] increments [displayGeneration]. Every write launched under
 *   the previous generation fails its internal check before [EventStore.recordEvent]
 *   and is dropped — so a modal A launch can never land after modal B has been shown.
 *
 * Launched writes run on [externalScope].
 */
internal class DisplayedModalTracker(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val currentMessagesRepository: CurrentMessagesRepository,
    private val localEventRepository: EventStore,
    private val externalScope: CoroutineScope,
) : MessageListener {

    /**
     * The set's own monitor is the lock that onDismissed() and markDisplayed() share, so the
     * generation bump, the clear and the check-then-add never interleave.
     */
    private val displayedModals = Collections.synchronizedSet(mutableSetOf<UUID>())

    // Generation of the current modal. Every recordEvent launch checks this prior to recording; writes from a modal
    // that has been swapped out are dropped. Mutated only in onDismissed(), under the lock of displayedModals.
    @Volatile private var displayGeneration: Long = 0L

    /**
     * Failures from getContext() or recordEvent() are only logged; the event for that id is lost,
     * but its slot stays reserved until the next dismissal.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, "Failed to write display event", throwable)
    }

    override fun onMoreSitesClicked(moreSitesId: UUID) {
        // Fast path: an event was already registered for this id.
        if (moreSitesId in displayedModals) return

        // The generation is read before launching. A dismissal that happens before the coroutine
        // runs therefore makes this write stale.
        val generation = displayGeneration
        externalScope.launch(exceptionHandler) {
            // This is false for a stale generation or for an id already reserved, including one
            // reserved by onMessageImpression(), because both share the set.
            if (!markDisplayed(moreSitesId, generation)) return@launch

            val context = currentUserContextRepository.getContext()
            if (generation != displayGeneration) return@launch
            localEventRepository.recordEvent(
                DomainEvent(
                    id = UUID.randomUUID(),
                    type = "ad_displayed",
                    destinations = setOf(BrandFeature.API, BrandFeature.BRAND_CALLBACK),
                    generatedAt = Instant.now(),
                    locale = Locale.getDefault(),
                    data = mapOf(
                        "context_id" to context.contextId.toString(),
                        "target_route" to "more_sites",
                    ),
                )
            )
        }
    }

    override fun onMessageImpression(messageId: UUID, campaignId: UUID?) {
        // This is an unlocked pre-check that only saves a launch; markDisplayed() is the
        // authoritative check.
        if (displayedModals.contains(messageId)) return

        val generation = displayGeneration
        externalScope.launch(exceptionHandler) {
            if (!markDisplayed(messageId, generation)) return@launch

            val context = currentUserContextRepository.getContext()
            val messageIdString = messageId.toString()
            val message = currentMessagesRepository.findTopLevelMessage(messageIdString)
            if (generation != displayGeneration) return@launch
            localEventRepository.recordEvent(
                DomainEvent(
                    id = UUID.randomUUID(),
                    type = "ad_displayed",
                    destinations = setOf(BrandFeature.API, BrandFeature.BRAND_CALLBACK),
                    generatedAt = Instant.now(),
                    locale = Locale.getDefault(),
                    data = buildMap {
                        put("context_id", context.contextId.toString())
                        // A null campaignId leaves the key out rather than storing a "null"
                        // string.
                        if (campaignId != null) {
                            put("campaign_id", campaignId.toString())
                        }
                        // If no current message matches the id, message is null, so there is no
                        // target_route and no removal below.
                        if (message?.presentationType == PlacementType.MoreSites) {
                            put("target_route", "more_sites")
                        }
                    },
                )
            )

            // Messages of these offer types are removed from the current messages once displayed.
            val offerType = message?.offer?.offerType
            // Removal runs only after recordEvent returns. If the write throws, the message stays
            // in the current messages.
            if (offerType == OfferType2.CONSENT || offerType == OfferType2.PROFILE_TRANSFER) {
                currentMessagesRepository.removeMessage(messageIdString)
            }
        }
    }

    override fun onDismissed() {
        synchronized(displayedModals) {
            // Both steps happen under one lock, so no launch can see the cleared set together with
            // the old generation.
            displayGeneration += 1L
            displayedModals.clear()
        }
    }

    /**
     * Atomically reserves the display slot for [modalId], but only if [launchGeneration] still corresponds to
     * the current modal. Returns true when the caller should fire the display event; false when the modal that
     * launched the write has already been swapped out, or when the display slot for [modalId] was not empty.
     */
    private fun markDisplayed(modalId: UUID, launchGeneration: Long) = synchronized(displayedModals) {
        // The generation is compared first, so a stale launch never adds its id and cannot block a
        // later valid registration.
        launchGeneration == displayGeneration && displayedModals.add(modalId)
    }

    companion object {
        private const val TAG = "HandleDisplayedModal"
    }
}
