/*
 * Posts a typing indicator for a recipient through the shared dispatcher, stamped with the
 * injected clock's current time, and reports the outcome as a boolean. It is exposed as
 * isRecipientBlocked, so each call to that method triggers the post and returns true only on an
 * API success response.
 */
package app.chat.messaging

import app.api.ApiResponse
import app.network.Dispatcher
import com.e2p.network._openapigen.clickeventtracking._api.TypingIndicatorRequest
import com.e2p.network._openapigen.clickeventtracking._api.UserActivityEventsTypingIndicatorApi
import kotlin.time.Clock

/**
 * Sends local typing indicator events to the backend.
 * Returns whether the request succeeded; failures don't throw.
 */
open class TypingIndicatorSender(
    private val typingIndicatorApi: UserActivityEventsTypingIndicatorApi,
    private val clock: Clock,
) : RecipientBlockChecker {
    override suspend fun isRecipientBlocked(recipientUserId: String): Boolean = sendTypingIndicatorInternal(recipientUserId)

    private suspend fun sendTypingIndicatorInternal(recipientUserId: String): Boolean {
        // Blank recipient ids return false without any network call.
        if (recipientUserId.isBlank()) return false

        val response =
            Dispatcher.execute {
                typingIndicatorApi.postUserActivityEventsTypingIndicator(
                    TypingIndicatorRequest(
                        recipientUserId,
                        clock.now(),
                    ),
                )
            }

        return when (response) {
            is ApiResponse.ApiSuccess -> true
            // Any failure is reported as false
            else -> false
        }
    }
}
