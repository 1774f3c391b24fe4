/*
 * Lets a web-based in-app message in a WebView drive native transfer, token, coreg and navigation
 * flows through a JavaScript bridge. Each long-running call is handed to the work scheduler, which
 * returns an id; the page passes that id back to a matching poll method that serializes the
 * current work state. Choosing more sites can swap the active transmitter, home download link and
 * in-progress transfer. Those three fields are shared mutable state under one lock, and a request
 * counter makes sure only the newest request writes them. Link clicks are routed either to a
 * deep-link path that closes the modal or to an external activity launch.
 */
package inapp.display

import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.briravik.BriravikSubmitter
import app.briravik.StateSupplier
import app.delivery.FetchController
import app.events3.AnalyticsEvent
import app.events3.EventPipeline
import app.model.BannerStubs
import app.model.DomainDisplayContext
import app.model.DomainMessageTransmitter
import app.repository.CurrentValueSource
import app.scope2.Work
import app.scope2.WorkScheduler
import app.scope2.WorkState
import app.session.ConfigResolver
import app.session.GetMoreSitesTransferState
import app.session.MessageListener
import app.session.MoreSitesNavigator
import app.session.NorlaDorSubmitter
import app.session.TargetsNotifier
import app.session.TokenProvider
import app.session.TransferStarter
import app.session.TransferStateFetcher
import app.showcase.Refresher
import app.webview.serializer.JsonSerializer
import com.lorvobex.coe.mercury.android.sdk.domain.model.DomainInProgressTransfer
import inapp.impression.ImpressionStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * JavaScript bridge exposed to web-based in-app messages via
 * `@JavascriptInterface`. Each `begin*Async` method enqueues a [Work] unit with
 * the [WorkScheduler] and returns a work id string the JS side
 * polls via the matching `tryComplete*Async` companion.
 */
class  WebViewBridge internal constructor(
    private val transmitter: DomainMessageTransmitter?,
    private val impressionMessageId: UUID?,
    private val impressionStrategy: ImpressionStrategy,
    private val displayContext: DomainDisplayContext,
    private val onClose: () -> Unit,
    private val fetchCommonPresentationState: ConfigResolver,
    private val fetchAccessToken: TokenProvider,
    private val startTransfer: TransferStateFetcher,
    private val confirmTransfer: NorlaDorSubmitter,
    private val fetchMessagesService: FetchController,
    private val getShowcaseQualifiedBrands: Refresher,
    private val handleDisplayedModal: MessageListener,
    private val handleDisplayMessage: TargetsNotifier,
    private val sendDeeplinkEvent: MoreSitesNavigator,
    private val fetchMoreSitesPresentationState: GetMoreSitesTransferState,
    private val chooseMoreSites: TransferStarter,
    private val fetchCoregPresentationState: StateSupplier,
    private val submitBriravik: BriravikSubmitter,
    private val jsonSerializer: JsonSerializer,
    private val workManager: WorkScheduler,
    private val webViewEventPublisher: UiEventListener,
    private val eventBus: EventPipeline,
    private val intentFactory: UrlIntentResolver,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    private val impressionIndexProvider: CurrentValueSource,
    showcasePromotionProfile: BannerStubs? = null,
    private val showcasePromotionMessageId: UUID? = null,
    private val showcaseTransferType: String? = null,
    private val showcaseBrandDescription: String? = null,
    private val displayLocation: String? = null
) : WebBridge {
    // Starts as the constructor transmitter, is replaced by a successful choose-more-sites result
    // and is restored by resetSession. It is volatile because JavaScript-thread calls and
    // scheduler work both read it.
    @Volatile private var currentTransmitter: DomainMessageTransmitter? = transmitter
    // Set only by the newest successful choose-more-sites request. completeInProgressTransfer
    // reads it when no constructor transmitter exists.
    @Volatile private var inProgressTransfer: DomainInProgressTransfer? = null
    private var pendingWorkId: UUID? = null
    private var lastTransfer: DomainInProgressTransfer? = null
    private val lock = Any()
    // Each choose-more-sites call takes the next number, so a result is applied only if no newer
    // call started meanwhile.
    private val requestCounter = AtomicLong()
    // Once set by setDisplayLocation it is never cleared, and closeModal does not touch it.
    private val closed = AtomicBoolean(false)
    // Compared against navigated URLs so that opening this download link externally also closes
    // the modal; updated by choose-more-sites and confirm transfer.
    @Volatile
    private var homeUrl: String? = transmitter?.downloadLink
    /**
     * Records a modal display at most once per lifetime. When an
     * impression message id is set, reports the impression and appends the
     * current impression index to the location as `vote_0`, `vote_1`, ...;
     * a missing index clears the location. Then emits a
     * [AnalyticsEvent.DisplayEvent] with the resolved location.
     */
    override fun setDisplayLocation(displaySource: String?) {
        // The atomic swap makes sure even concurrent calls record only one display.
        if (!closed.compareAndSet(false, true)) return
        var displayLocation = displaySource
        // Without an impression id, the caller's location is passed on unchanged and no impression
        // is reported.
        impressionMessageId?.let { messageId ->
            handleDisplayedModal.onMessageImpression(messageId, currentTransmitter?.campaignId)
            val currentIndex = impressionIndexProvider.getCurrentValue()
            // For example, source "banner" with index 2 gives "banner,vote_2", and a blank source
            // with index 0 gives "vote_0". This local shadows the displayLocation property, which
            // fetchCommonState still serializes unchanged.
            displayLocation = appendVoteLocation(displayLocation, currentIndex)
        }
        val messages = impressionStrategy.getMessages()
        eventBus.publish(AnalyticsEvent.Display(displayContext, displayLocation, messages))
        handleDisplayMessage.showTargets(messages, displayLocation)
    }
    // Returning false lets the WebView load the URL itself, which happens when there is no URL, no
    // resolvable intent or no view.
    override fun shouldOverrideUrl(request: WebResourceRequest?, webView: WebView?): Boolean {
        val url = request?.url?.toString() ?: return false
        val intent = intentFactory.resolve(url) ?: return false
        if (webView == null) return false
        if (LinkType.fromUrl(url) == LinkType.DEEP_LINK) {
            openDeepLink(webView, url, intent)
            // Returns true right away even though the deep link is handled later in a coroutine.
            return true
        }
        if (openExternalIntent(webView, intent, url)) return true
        return false
    }
    @JavascriptInterface
    override fun beginChooseMoreSitesAsync(payload: String): String {
        // The counter is bumped before the reset, so any earlier in-flight request is already
        // stale when its result arrives.
        val requestId = requestCounter.incrementAndGet()
        // While this request runs, fetchTransferState reports the original transmitter, not a
        // previous choice.
        resetSession()
        return runAsync(TIMEOUT_CHOOSE_MORE_SITES) {
            val request = jsonSerializer.parseChooseMoreSites(payload)
                ?: return@runAsync TransferStarter.TransferResult.Ineligible
            val result = chooseMoreSites.start(request)
            // The lock makes the staleness check and the three writes atomic with respect to
            // resetSession.
            synchronized(lock) {
                if (result is TransferStarter.TransferResult.Success && requestId == requestCounter.get()) {
                    currentTransmitter = result.transmitter
                    homeUrl = result.transmitter.downloadLink
                    inProgressTransfer = result.inProgress
                }
            }
            result
        }
    }
    @JavascriptInterface
    override fun beginConfirmTransferAsync(gap: String): String =
        runAsync(TIMEOUT_CONFIRM_TRANSFER) {
            val request = jsonSerializer.parseConfirmTransfer(gap)
                ?: return@runAsync NorlaDorSubmitter.SubmitResult.Failed
            val result = confirmTransfer.submitTransfer(request)
            when (result) {
                is NorlaDorSubmitter.SubmitResult.Transferred -> {
                    // A confirmation without a link keeps the current home URL.
                    result.confirmation.downloadLink?.let { homeUrl = it }
                    fetchMessagesService.restart()
                    clearPending()
                }
                // An existing transfer is treated like a successful one for refetching messages.
                NorlaDorSubmitter.SubmitResult.AlreadyExists -> {
                    fetchMessagesService.restart()
                    clearPending()
                }
                NorlaDorSubmitter.SubmitResult.Failed -> Unit
            }
            result
        }
    @JavascriptInterface
    override fun beginFetchTokenAsync(): String = runAsync(TIMEOUT_TOKEN) {
        fetchAccessToken.fetchToken()
    }
    @JavascriptInterface
    override fun beginStartTransferAsync(): String = startShowcaseTransfer(showcasePromotionMessageId)
    @JavascriptInterface
    override fun beginSubmitCoregAsync(payload: String): String {
        // Parsing happens on the calling thread before enqueueing, so a bad payload returns the
        // empty result instead of a work id. Polling that reply through completeAsync also yields
        // the empty result.
        val submission = jsonSerializer.parseCoregSubmission(payload) ?: return jsonSerializer.emptyResult()
        return runAsync(TIMEOUT_COREG) {
            submitBriravik.submit(submission)
        }
    }
    @JavascriptInterface
    override fun closeModal() {
        onClose()
        // Cancelling after onClose means later launches on this scope will not run.
        coroutineScope.cancel()
    }
    @JavascriptInterface
    override fun fetchCommonState(): String {
        // With no current transmitter, the resolver receives a null content type.
        val state = fetchCommonPresentationState.resolve(currentTransmitter?.contentType)
        return when (state) {
            is ConfigResolver.ConfigResult.Success -> jsonSerializer.serializeCommonState(state, displayLocation)
            is ConfigResolver.ConfigResult.ConfigFailure -> jsonSerializer.emptyResult()
        }
    }
    @JavascriptInterface
    override fun fetchCoregState(): String =
        jsonSerializer.serializeCoregState(fetchCoregPresentationState())
    @JavascriptInterface
    override fun fetchMoreSitesState(): String =
        when (val state = fetchMoreSitesPresentationState()) {
            is GetMoreSitesTransferState.TransferState.Success -> jsonSerializer.serializeMoreSitesState(state)
            is GetMoreSitesTransferState.TransferState.Idle -> jsonSerializer.emptyResult()
        }
    @JavascriptInterface
    override fun fetchShowcasePromotionState(): String = jsonSerializer.emptyResult()
    @JavascriptInterface
    override fun fetchTransferState(): String {
        // The volatile field is read once so the null check and serialization see the same
        // transmitter.
        val transmitter = currentTransmitter
        if (transmitter != null) return jsonSerializer.serializeTransferState(transmitter)
        return jsonSerializer.emptyResult()
    }
    // The returned string is what the tryComplete methods parse back as a UUID.
    private fun runAsync(timeout: Long, work: suspend () -> Any?): String =
        workManager.enqueue(timeout) { work() }.toString()
    private fun completeInProgressTransfer(): String {
        // Without an in-progress transfer the page gets the empty result instead of an id.
        // Otherwise a trivial work unit wraps the transfer as a success so it can be polled like
        // any other.
        val mercuryTransfer = inProgressTransfer ?: return jsonSerializer.emptyResult()
        return runAsync(TIMEOUT_CHOOSE_MORE_SITES) { TransferStateFetcher.TransferResult.Success(mercuryTransfer) }
    }
    private fun startShowcaseTransfer(showcaseMessageId: UUID?): String {
        // Uses the constructor transmitter, not currentTransmitter, so choose-more-sites never
        // changes which branch runs.
        val transmitter = this.transmitter
        return if (transmitter == null) completeInProgressTransfer()
        else runAsync(TIMEOUT_CHOOSE_MORE_SITES) { startTransfer.fetchTransferState(transmitter) }
    }
    @JavascriptInterface
    override fun sendEvent(eventDetails: String) {
        val event = jsonSerializer.parseEvent(eventDetails)
        webViewEventPublisher.publish(currentTransmitter, impressionMessageId, event)
    }
    private fun appendVoteLocation(displayLocation: String?, index: Int?): String? {
        // A missing index drops the whole location, including the caller's source, rather than
        // keeping it without a vote suffix.
        if (index == null) {
            return null
        }
        val voteLocation = "vote_$index"
        return if (displayLocation.isNullOrBlank()) voteLocation else "$displayLocation,$voteLocation"
    }
    @JavascriptInterface
    override fun tryCompleteChooseMoreSitesAsync(asyncId: String): String =
        completeAsync(asyncId) { jsonSerializer.serializeChooseMoreSitesWorkState(it) }
    @JavascriptInterface
    override fun tryCompleteConfirmTransferAsync(asyncId: String): String =
        completeAsync(asyncId) { jsonSerializer.serializeConfirmTransferWorkState(it) }
    @JavascriptInterface
    override fun tryCompleteFetchTokenAsync(asyncId: String): String =
        completeAsync(asyncId) { jsonSerializer.serializeTokenWorkState(it) }
    @JavascriptInterface
    override fun tryCompleteStartTransferAsync(asyncId: String): String {
        // Unlike the other poll methods, this one also feeds the state to onWorkStateChanged
        // before serializing it.
        val workId = runCatching { UUID.fromString(asyncId) }.getOrNull() ?: return jsonSerializer.emptyResult()
        val workState = workManager.getWorkState(workId)
        onWorkStateChanged(workId, workState)
        return jsonSerializer.serializeWorkState(workState)
    }
    @JavascriptInterface
    override fun tryCompleteSubmitCoregAsync(asyncId: String): String =
        completeAsync(asyncId) { jsonSerializer.serializeCoregSubmitWorkState(it) }
    private fun completeAsync(asyncId: String, serializer: (WorkState) -> String): String {
        // An id that is not a UUID, such as an empty result from a begin call, returns the empty
        // result without asking the scheduler.
        val workId = runCatching { UUID.fromString(asyncId) }.getOrNull() ?: return jsonSerializer.emptyResult()
        val workState = workManager.getWorkState(workId)
        return serializer(workState)
    }
    private fun matchesHomeUrl(url: String): Boolean {
        val home = homeUrl?.trim().takeUnless { it.isNullOrEmpty() } ?: return false
        return url.trim().equals(home, ignoreCase = true)
    }
    private fun openDeepLink(
        webView: WebView,
        url: String,
        intent: Intent,
    ) {
        // If the view has no lifecycle owner, nothing is launched, although shouldOverrideUrl has
        // already returned true.
        val lifecycleOwner = webView.findViewTreeLifecycleOwner()
        lifecycleOwner?.lifecycleScope?.launch {
            // The event is sent and the modal closed before the activity starts; a failed start is
            // swallowed after the modal is gone.
            currentTransmitter?.let { sendDeeplinkEvent(url, it) }
            closeModal()
            try {
                webView.context.startActivity(intent)
            } catch (ignored: Exception) {
            }
        }
    }
    private fun openExternalIntent(
        webView: WebView,
        intent: Intent,
        url: String,
    ): Boolean {
        try {
            // Navigation is recorded only after the activity actually starts. If the start throws,
            // false is returned and the WebView loads the URL itself.
            webView.context.startActivity(intent)
            currentTransmitter?.let {
                sendDeeplinkEvent.recordNavigation(url, it.decisionId, it.campaignId, it.offerType)
            }
            // Only a link matching the current home download link closes the modal; other external
            // links leave it open.
            if (matchesHomeUrl(url)) closeModal()
            return true
        } catch (ignored: Exception) {
            return false
        }
    }
    private fun onWorkStateChanged(id: UUID, state: WorkState) {
        synchronized(lock) {
            // States for any id other than the pending one are ignored.
            if (id != pendingWorkId) return
            when {
                state.isComplete -> {
                    // A completed work unit whose data is not a transfer success clears
                    // lastTransfer to null.
                    lastTransfer = (state.data as? TransferStateFetcher.TransferResult.Success)?.inProgress
                    pendingWorkId = null
                }
                // A state that is neither complete nor pending ends tracking without storing a
                // transfer.
                !state.isPending -> pendingWorkId = null
            }
        }
    }
    private fun clearPending() = Unit
    // Restores the constructor transmitter and its link and drops any chosen in-progress transfer,
    // all under the lock shared with choose-more-sites.
    private fun resetSession() = synchronized(lock) {
        currentTransmitter = transmitter
        homeUrl = transmitter?.downloadLink
        inProgressTransfer = null
    }

    @JavascriptInterface
    override fun beginStartTransferAsync(payload: String): String {
        // Same path as the parameterless variant, but the transfer id comes from the page's
        // payload.
        return startShowcaseTransfer(jsonSerializer.parseTransferId(payload))
    }

    companion object {
        /**
         * These are passed to the scheduler's enqueue. Start-transfer and in-progress completion
         * reuse the choose-more-sites value.
         */
        private const val TIMEOUT_TOKEN = 1200001L
        private const val TIMEOUT_CHOOSE_MORE_SITES = 1200002L
        private const val TIMEOUT_CONFIRM_TRANSFER = 1200004L
        private const val TIMEOUT_COREG = 30000L
    }
}
