/*
 * Switches the SDK's background work on and off. start launches the deferred showcase fetch in the
 * background scope. stop runs the disable callback, cancels the stored scope, cancels message
 * fetching and deactivates both flow services. enable runs the enable callback, restarts fetching
 * and reactivates both flows. All three hold this instance's lock, so their steps never interleave
 * with each other.
 */
package messaging

import app.flow.AnalyticsFlowService
import app.flow.MessageFlowService

import app.delivery.FetchController
import app.scope2.ScopeHolder
import app.session.DisableAction
import app.session.EnableAction
import app.session.EnabledCheck
import app.session.FetchDeferredShowcaseUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DefaultSdkToggle(
    private val backgroundScope: ScopeHolder,
    private val handleSDKEnabled: EnableAction,
    private val handleSDKDisabled: DisableAction,
    private val fetchEnabledStateUseCase: EnabledCheck,
    private val fetchMessagesService: FetchController,
    private val fetchDeferredShowcaseData: FetchDeferredShowcaseUseCase,
    private val messageFlowService: MessageFlowService,
    private val analyticsFlowService: AnalyticsFlowService
) : SdkToggle {
    /**
     * This is the scope stored by the last start, so that a later start or stop can hand it to
     * backgroundScope.cancel. It is null before any start and after stop.
     */
    private var job: CoroutineScope? = null

    override fun start() {
        synchronized(this) {
            // Whatever the previous start stored is cancelled before the fetch is launched again.
            job?.let { backgroundScope.cancel(it) }

            val scope = backgroundScope.scope
            scope.launch(scope.coroutineContext) { fetchDeferredShowcaseData.fetchShowcase() }
            job = scope
        }
    }

    override fun stop() {
        synchronized(this) {
            // The disable callback runs first, before the scope and the fetching are cancelled.
            handleSDKDisabled()
            job?.let { backgroundScope.cancel(it) }
            job = null

            fetchMessagesService.cancel()
            messageFlowService.deactivate()
            analyticsFlowService.deactivate()
        }
    }

    override fun enable() {
        synchronized(this) {
            handleSDKEnabled()

            fetchMessagesService.restart()
            messageFlowService.activate()
            analyticsFlowService.activate()
        }
    }

    /**
     * Both queries call the use case on every call and cache nothing. For any one answer they
     * return opposite values.
     */
    override fun isDisabled(): Boolean = !fetchEnabledStateUseCase.invoke()
    override fun isEnabled(): Boolean = fetchEnabledStateUseCase.invoke()
}
