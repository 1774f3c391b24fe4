/*
 * Throttles outgoing typing signals and shows the incoming typing indicator for 30 seconds after
 * each view. typingActive and lastTypingSentMillis drive sending; typingJob, typingViewTracked and
 * mutableState drive showing. All work runs in the injected scope, which cancel() shuts down.
 */
package app.messages3

import app.analytics.EventTracker
import app.chat.messaging.RecipientBlockChecker
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TypingIndicatorPresenterImpl(
    private val postTypingIndicatorUseCase: RecipientBlockChecker,
    private val trackingRepository: EventTracker,
    private val scope: CoroutineScope,
    private val clock: Clock,
) : TypingIndicatorPresenter {

    private var typingJob: Job? = null
    /**
     * Limits the viewed event to one report per showing; only stopTyping clears it.
     */
    private var typingViewTracked = false
    /**
     * False until a non-blank send and again after reset, so the next non-blank text is sent at
     * once.
     */
    private var typingActive = false
    private var lastTypingSentMillis = 0L

    private val mutableState = MutableStateFlow(MessagesTypingState())
    override val state: StateFlow<MessagesTypingState> = mutableState.asStateFlow()

    override fun reset() {
        typingActive = false
        lastTypingSentMillis = 0L
    }

    override fun stopTyping() {
        typingJob?.cancel()
        typingJob = null
        mutableState.value = mutableState.value.copy(showTypingIndicator = false)
        typingViewTracked = false
    }

    override fun sendTypingIndicator(text: String, recipientUserId: String) {
        if (text.isBlank()) {
            reset()
            return
        }
        // Example: sends at 1000 ms, skips at 2500 ms (1500 < 2000), and sends again at 3000 ms;
        // blank text in between would clear the throttle.
        val now = clock.now().toEpochMilliseconds()
        // While typing continues, the indicator is sent at most once every 2 seconds.
        val shouldSend = !typingActive || now - lastTypingSentMillis >= 2000
        if (shouldSend) {
            typingActive = true
            lastTypingSentMillis = now
            // Runs in scope, so this method returns without waiting for the call.
            scope.launch { postTypingIndicatorUseCase.isRecipientBlocked(recipientUserId) }
        }
    }

    override fun onTypingIndicatorViewed() {
        // A second view keeps the indicator shown and restarts its timeout.
        if (mutableState.value.showTypingIndicator) {
            scheduleTypingIndicatorTimeout()
            return
        }
        mutableState.value = mutableState.value.copy(showTypingIndicator = true)
        if (!typingViewTracked) {
            trackingRepository.onShown("bodemessaging_typingindicator_viewed")
            typingViewTracked = true
        }
        scheduleTypingIndicatorTimeout()
    }

    /** Hides the typing indicator after 30 seconds, replacing any pending timeout. */
    fun scheduleTypingIndicatorTimeout() {
        // Cancelling first leaves at most one pending timeout, so only the latest view's 30
        // seconds count.
        typingJob?.cancel()
        typingJob = scope.launch {
            delay(30_000)
            stopTyping()
        }
    }

    override fun cancel() {
        // Cancels the whole scope, not just typingJob, so coroutines launched in it afterwards are
        // cancelled at once.
        scope.coroutineContext.cancel()
        typingJob = null
    }

    companion object
}
