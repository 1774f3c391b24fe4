package app.session

import android.util.Log
import kotlinx.coroutines.delay
import app.model.DomainEvent
import app.repository.AccessTokenRepository
import app.repository.AccessTokenRepository.AccessTokenResult.AccessTokenFailure
import app.repository.AccessTokenRepository.AccessTokenResult.AccessTokenSuccess
import app.repository.CurrentUserContextRepository
import app.repository.EventStore
import app.repository.EventUploader
import app.core.Clock2
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toKotlinDuration

/**
 * Writes events with circuit-breaker-aware token retry.
 *
 * When the access token request fails with a retry time, we wait until that time
 * and try again, rather than immediately failing the event. If the retry time is
 * too far away (>= MAX_DELAY), we abandon the retry.
 */
class CircuitBreakerEventWriter(
    private val eventRepository: EventUploader,
    private val accessTokenRepository: AccessTokenRepository,
    private val contextRepository: CurrentUserContextRepository,
    private val nowFactory: Clock2,
    private val localEventRepository: EventStore,
) : EventWriter {

    private companion object {
        /** Max number of token request retries before giving up. */
        private const val MAX_RETRIES = 5

        /** Max time to wait for retry for the circuit breaker's unpause time. */
        private val MAX_DELAY = 3.minutes

        /** Retry delay used when the retry time is not in the future. */
        private val DEFAULT_RETRY_DELAY = 1.seconds
    }

    override suspend fun writeEvents(events: List<DomainEvent>) {
        var attempt = 0
        // The attempt counter runs from 0 to MAX_RETRIES inclusive, so there are up to 6 token
        // requests, and the wait after the sixth failure still happens before the loop exits.
        while (attempt <= MAX_RETRIES) {
            val retry = when (val tokenResponse = accessTokenRepository.getToken(contextRepository.getContext())) {
                is AccessTokenSuccess -> {
                    writeEventsWithToken(tokenResponse, events)
                    false
                }
                is AccessTokenFailure -> awaitRetryDelay(tokenResponse)
                else -> false
            }
            // Success, an abandoned retry or an unknown response ends the loop; only a completed
            // wait leads to another token request.
            if (!retry) return
            attempt++
        }
        // Reached only when every attempt ended in a wait; the events stay in the local store.
        Log.w("CircuitBreakerWriter", "Max retries ($MAX_RETRIES) exhausted for ${events.size} events")
    }

    private suspend fun writeEventsWithToken(tokenRsp: AccessTokenSuccess, events: List<DomainEvent>) {
        val uploadResult = eventRepository.upload(tokenRsp.accessToken, events)
        // Only a rejected upload deletes the events locally; any other result leaves them stored.
        if (uploadResult is EventUploader.UploadResult.Rejected) {
            for (event in events) {
                localEventRepository.deleteEvent(event.id)
            }
        }
    }

    /** Awaits retry delay based on circuit breaker state; false if retry should not proceed. */
    private suspend fun awaitRetryDelay(tokenRsp: AccessTokenFailure): Boolean {
        // Example: now 10:00:00 and retryAt 10:02:30 give 150 seconds, below MAX_DELAY, so the
        // writer waits that long.
        val javaDuration = java.time.Duration.between(nowFactory.now(), tokenRsp.retryAllowedAt)
        val wait = javaDuration.toKotlinDuration()
        return when {
            // Exactly 3 minutes counts as too far; the events are then neither uploaded nor
            // deleted.
            wait >= MAX_DELAY -> {
                Log.w("CircuitBreakerWriter", "Circuit breaker delay too large ($wait), abandoning retry")
                false
            }
            wait.isPositive() -> {
                delay(wait)
                true
            }
            else -> {
                // A retryAt at or before now gives a zero or negative wait; pausing one second
                // avoids an immediate tight request loop.
                delay(DEFAULT_RETRY_DELAY)
                true
            }
        }
    }
}
