/*
 * Records a new user's early-engagement milestones and sends one analytics event for each
 * milestone it manages to claim. A milestone counts only if the time elapsed since sign-up falls
 * inside its window. Counts updates and realtime notifications feed in through two collectors that
 * startObserving launches once. Direct calls from the app feed in through the public track
 * methods. Recent chat turns are kept per conversation in a shared state flow, and when the
 * validator accepts a conversation's turns, the Spark milestone is tracked. Every milestone goes
 * through trackMilestone, which checks the claim, then the window, then claims and sends the
 * event.
 */
package com.aa.swipe.earlyengagement.domain.facade

import affinity.AffinityCounts
import app.chat.turns.ChatTurn
import app.chat.turns.EngagementMilestone
import app.coroutine.scope.CoroutineScopeProvider
import app.milestone.MilestoneClaimer
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase
import com.aa.swipe.realtime.RtnManager
import com.aa.swipe.realtime.RtnNotification
import com.elvodex.network.id.SessionStore
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import analytics.AnalyticsEventBuilder
import validation.MessageTextValidator
import validation.TurnsValidator
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import logging.Logger

class EarlyEngagementFacade(
    private val earlyEngagementRepo: MilestoneClaimer,
    private val eventTrackingManager: EventTrackingManager,
    private val getUserSignUpDateUseCase: SignUpDateUseCase,
    private val userIdProvider: SessionStore,
    private val countsProvider: AffinityCountsProvider,
    private val rtnManager: RtnManager,
    private val scopeManager: CoroutineScopeProvider,
    private val currentTimeMillis: () -> Long = { System.currentTimeMillis() },
) {

    private companion object {
        private const val TAG = "EarlyEngagementFacade"

        /**
         * Caps how many conversation keys recentTurns holds; the least recently updated key is
         * dropped first.
         */
        private const val MAX_TRACKED_CONVERSATIONS = 20

        /**
         * Day-one action window runs from 4 hours to 24 hours after sign-up, with both ends
         * inclusive.
         */
        private val DAY_1_ACTION_START_MILLIS =
            4.hours.inWholeMilliseconds
        private val DAY_1_ACTION_END_MILLIS =
            24.hours.inWholeMilliseconds
        private val ONE_DAY_MILLIS = 1.days.inWholeMilliseconds
        private val THREE_DAYS_MILLIS = 3.days.inWholeMilliseconds
    }

    // Guards startObserving so the two collectors are launched at most once per instance.
    private val hasStartedObserving = AtomicBoolean(false)
    // Maps "userId:conversationId" to at most the last 6 turns of that conversation.
    private val recentTurns = MutableStateFlow<Map<String, List<ChatTurn>>>(emptyMap())

    fun startObserving() {
        // Only the first caller flips the flag; any later or concurrent call returns without
        // launching duplicate collectors.
        if (!hasStartedObserving.compareAndSet(false, true)) return

        scopeManager.computeScope.launch {
            countsProvider.counts.collect(CountsCollector())
        }
        scopeManager.computeScope.launch {
            // An unlimited buffer keeps the notification source from being suspended while slow
            // tracking work runs in the collector.
            rtnManager.getNotifications()
                .buffer(Channel.UNLIMITED)
                .collect(NotificationCollector())
        }
    }

    suspend fun trackMessageSent(conversationId: String, text: String?, messageId: String?) = runSafely {
        trackMilestone(EngagementMilestone.MessageSent, ::isInDay1ActionWindow)

        // Checks the claim before validating, so message text is not examined once ContactExchange
        // is claimed.
        if (!earlyEngagementRepo.isClaimed(EngagementMilestone.ContactExchange) &&
            !text.isNullOrBlank() &&
            MessageTextValidator.isValid(text)
        ) {
            trackMilestone(EngagementMilestone.ContactExchange, ::isInDay1ActionWindow)
        }
        updateTurns(conversationId) { it.appendTurn(ChatTurn(id = messageId, isFromMe = true)) }
    }

    suspend fun recordTurns(conversationId: String, turns: List<ChatTurn>) = runSafely {
        updateTurns(conversationId) { turns }
    }

    private suspend fun processCounts(counts: AffinityCounts) {
        // Any non-zero total is enough; repeated emissions are harmless because claimed milestones
        // return early.
        if (counts.getMatches() > 0) {
            trackMilestone(EngagementMilestone.Match, ::isInDay1ActionWindow)
        }
        if (counts.getLikesReceivedTotalCount() > 0) {
            trackMilestone(EngagementMilestone.LikeReceived, ::isInDay1ActionWindow)
        }
        if (counts.getMessageReceivedTotalCount() > 0) {
            trackMilestone(EngagementMilestone.MessageReceived, ::isInDay1ActionWindow)
        }
    }

    private suspend fun trackNotification(notification: RtnNotification) = runSafely {
        // Only Button2 notifications become turns, and the sender's user id serves as the
        // conversation id.
        if (notification !is RtnNotification.Button2) return@runSafely
        updateTurns(notification.value.senderUserId) {
            it.appendTurn(
                ChatTurn(
                    id = notification.value.messageId,
                    isFromMe = false,
                ),
            )
        }
    }

    suspend fun trackLikeSent() {
        trackMilestone(EngagementMilestone.LikeSent, ::isInDay1ActionWindow)
    }

    suspend fun trackMatch() {
        trackMilestone(EngagementMilestone.Match, ::isInDay1ActionWindow)
    }

    suspend fun trackActiveUsers() {
        // Also starts the collectors, so calling this is enough to begin observing.
        startObserving()
        trackMilestone(EngagementMilestone.Day1ActiveUser, ::isInDay1ReturnWindow)
        trackMilestone(EngagementMilestone.Day3ActiveUser, ::isInDay3ReturnWindow)
    }

    private suspend fun updateTurns(conversationId: String, update: (List<ChatTurn>) -> List<ChatTurn>) {
        // Once Spark is claimed, turns are no longer stored or validated.
        if (earlyEngagementRepo.isClaimed(EngagementMilestone.Spark)) return

        // Prefixing the user id keeps turns from different signed-in users apart.
        val key = "${userIdProvider.getUserId()}:$conversationId"
        var turns: List<ChatTurn>
        // Retry until the map is swapped without a concurrent change in between.
        do {
            val current = recentTurns.value
            val existing = current[key].orEmpty()
            // The update lambda may run again on a retry, so it must build its result only from
            // the list it is given.
            turns = update(existing).takeLast(6)
        } while (!recentTurns.compareAndSet(current, current.withTurns(key, turns)))

        if (TurnsValidator.isValid(turns)) {
            trackMilestone(EngagementMilestone.Spark, ::isInDay1ActionWindow)
        }
    }

    private suspend fun trackMilestone(milestone: EngagementMilestone, isEligible: (Long) -> Boolean) {
        if (earlyEngagementRepo.isClaimed(milestone)) return

        try {
            // If the sign-up date is later than now, elapsed is negative and matches no window.
            val elapsedMillis = currentTimeMillis() - getUserSignUpDateUseCase.fetchSignUpDate()
            if (!isEligible(elapsedMillis)) return

            // The event is sent only when claim returns true, so a failed or lost claim sends
            // nothing.
            if (earlyEngagementRepo.claim(milestone)) {
                eventTrackingManager.track(
                    AnalyticsEventBuilder()
                        .setName(milestone.event.name)
                        .build(),
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // logged as a failure.
            throw e
        } catch (e: Exception) {
            Logger.warn(TAG, e, "Failed to send ${milestone.event.name}")
        }
    }

    private fun isInDay1ActionWindow(elapsedMillis: Long): Boolean {
        return elapsedMillis in DAY_1_ACTION_START_MILLIS..DAY_1_ACTION_END_MILLIS
    }

    private fun isInDay1ReturnWindow(elapsedMillis: Long): Boolean {
        // Covers 24 hours up to but not including 72 hours, while isInDay3ReturnWindow starts at
        // exactly 72 hours, so the two never overlap. For example, 48 hours after sign-up gives
        // Day1ActiveUser only.
        return elapsedMillis in ONE_DAY_MILLIS..<THREE_DAYS_MILLIS
    }

    private fun isInDay3ReturnWindow(elapsedMillis: Long): Boolean {
        return elapsedMillis >= THREE_DAYS_MILLIS
    }

    // Wraps a public or collector entry point so that any failure is logged instead of ending the
    // caller or the collecting coroutine.
    private suspend fun runSafely(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.warn(TAG, e, "Early engagement tracking failed")
        }
    }

    private fun Map<String, List<ChatTurn>>.withTurns(
        key: String,
        turns: List<ChatTurn>,
    ): Map<String, List<ChatTurn>> {
        // toMutableMap keeps insertion order, so removing and then re-adding the key moves it to
        // the end, and keys.first() is the least recently updated conversation. With 20 keys,
        // updating a new conversation evicts the oldest one.
        return toMutableMap().also { conversations ->
            conversations.remove(key)
            conversations[key] = turns
            while (conversations.size > MAX_TRACKED_CONVERSATIONS) {
                conversations.remove(conversations.keys.first())
            }
        }
    }

    private fun List<ChatTurn>.appendTurn(turn: ChatTurn): List<ChatTurn> {
        val id = turn.id
        // A turn whose id is already present is skipped; a turn with a null id is always appended.
        if (id != null && any { it.id == id }) return this
        return this + turn
    }

    // Forwards each counts emission to processCounts in the collecting coroutine.
    private inner class CountsCollector : FlowCollector<AffinityCounts> {
        override suspend fun emit(value: AffinityCounts) {
            processCounts(value)
        }
    }

    // Forwards each buffered notification to trackNotification, which swallows non-cancellation
    // errors so collection continues.
    private inner class NotificationCollector : FlowCollector<RtnNotification> {
        override suspend fun emit(value: RtnNotification) {
            trackNotification(value)
        }
    }
}
