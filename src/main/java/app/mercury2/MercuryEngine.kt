/*
 * Coordinates the SDK's lifecycle by applying, staging and clearing configuration, turning the SDK
 * on and off, and publishing its state through a StateFlow, while message lookups go straight to
 * injected use cases. setConfig, and updateConfig while the SDK is enabled, go through
 * applyEnable. applyEnable calls applyConfig to write the config into the callback, interceptor
 * and brand containers, then enables the toggles and moves the state through Enabling to Enabled.
 * dismiss reverses this: it stops observers and callbacks, then clears the same containers through
 * clearConfiguration. sdkState and configStaged are changed only inside stateMutex. Each completed
 * enable, update, disable or user change is published as a performance analytics event with its
 * measured duration.
 */
package app.mercury2

import android.util.Log
import app.callbacks.CallbackSlot
import app.callbacks.CallbackSource
import app.callbacks.ScopedCallbackSlot
import app.component.ConsentSettings
import app.component.InterceptorRegistry
import app.component.isConfigAllowed
import app.norlador.BriravikResult
import app.briravik.BriravikSynchronizer
import app.briravik.TriggerInfo
import app.briravik.UserContextLoader
import app.holder.NullableCounter
import app.lifecycle.BrandEventTracker
import app.lifecycle.TimeSpanController
import app.model.MercuryConfig
import app.model.OfferType2
import app.model.TokenResult
import app.model.UiState
import app.repository.BriravikStore
import app.repository.GenerationalStore
import app.repository.ShowcasePromotionRepository
import app.repository.StateHolder
import app.session.DisplayMoreSitesMessage
import app.session.FetchDeferredShowcaseUseCase
import app.session.GetCurrentMoreSitesOffer
import app.session.MessageHolder
import app.session.MessageSource
import app.session.MessageStore
import app.session.OfferSelector
import app.session.SessionCleaner
import app.session.TransferProvider
import app.showcase.Refresher
import app.showcase.ShowcaseContext
import app.interstitial2.WebViewPool
import app.events3.AnalyticsEvent
import app.events3.EventPipeline
import messaging.SdkToggle
import messaging.SensitiveToggle
import messaging.ShowcaseLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import app.platform.AppVersionProvider
import app.platform.BuildConfigFactory
import app.dispatchers.DispatcherProvider
import app.flow.AnalyticsFlowService
import app.flow.MessageFlowService
import app.coregistrationv1.BriravikV1UseCase
import app.monitoring.DurationMonitorFactory

/**
 * Holds no message data of its own; every query is answered by one of the injected collaborators,
 * and only the lifecycle methods combine several of them.
 */
internal class MercuryEngine(
    private val messageFlowService: MessageFlowService,
    private val analyticsFlowService: AnalyticsFlowService,
    private val accessTokenCallbackContainer: CallbackSlot<TokenResult>,
    private val userProfileCallbackContainer: ScopedCallbackSlot,
    private val eventCallbackContainer: CallbackSource,
    private val sdkEnabledStateController: SdkToggle,
    private val sensitiveEnabledStateController: SensitiveToggle,
    private val signalUserChangeController: ShowcaseLifecycle,
    private val brandConfigurationContainer: ConsentSettings,
    private val httpInterceptorContainer: InterceptorRegistry,
    private val eventsController: BrandEventTracker,
    private val timeSpanController: TimeSpanController,
    private val dispatchers: DispatcherProvider,
    private val appVersionProvider: AppVersionProvider,
    private val handleDisable: SessionCleaner,
    private val getPriorityInterstitialUseCase: MessageSource,
    private val getPriorityBannerUseCase: MessageHolder,
    private val getPrioritySheetUseCase: MessageStore,
    private val getNextInterstitialUseCase: OfferSelector,
    private val getMoreSitesBannerUseCase: GetCurrentMoreSitesOffer,
    private val getMoreSitesInterstitialUseCase: TransferProvider,
    private val markMoreSitesDisplayedUseCase: DisplayMoreSitesMessage,
    private val eventBus: EventPipeline,
    private val buildConfigFactory: BuildConfigFactory,
    private val durationMonitorFactory: DurationMonitorFactory,
    private val messageRendererFactory: RendererFactory,
    private val offerTypeEnabledStateRepository: StateHolder,
    private val impressionIndexHolder: NullableCounter,
    private val briravikV1UseCase: BriravikV1UseCase,
    private val prefetchBriravikUseCase: UserContextLoader,
    private val qualifyBriravikUseCase: BriravikSynchronizer,
    private val briravikStore: BriravikStore,
    private val briravikDialogFactory: DialogFactory,
    private val showcasePromotionDialogFactory: MercuryMarker,
    private val showcasePromotionRepository: ShowcasePromotionRepository,
    private val showcasePromotionWebViewCache: WebViewPool,
    private val getShowcaseQualifiedBrandsUseCase: Refresher,
    private val setShowcasePromotionMetadataUseCase: ShowcaseContext,
    private val fetchDeferredShowcaseDataUseCase: FetchDeferredShowcaseUseCase,
    private val deferredShowcaseCache: GenerationalStore,
) : MercuryController {

    // Serialises enable, disable and config changes, and also checkReady and getTriggerInfo. A
    // kotlinx Mutex is not reentrant, so anything called inside withLock must not call setConfig,
    // updateConfig or dismiss.
    private val stateMutex = Mutex()
    // Set after applyConfig has stored a config, whether staged by updateConfig or applied by
    // applyEnable, and cleared by clearConfiguration. dismiss uses it to decide whether a
    // not-enabled SDK still has config to clear.
    private var configStaged: Boolean = false
    // Read once at construction; logDebug checks only its isDebugVariant flag.
    private val debugLogging = buildConfigFactory.current()

    // Moves Disabled, Enabling, Enabled in applyEnable and Enabled, Disabling, Disabled in
    // dismiss; if a transition fails it is put back to the value it had before.
    private val sdkState: MutableStateFlow<ControllerState> =
        MutableStateFlow(ControllerState.Disabled)

    override val stateFlow: StateFlow<ControllerState> = sdkState.asStateFlow()

    // Uses this object's monitor rather than stateMutex, so it is not ordered against setConfig or
    // dismiss. The check means enableSensitive is called only while isSensitiveBlocked reports
    // true.
    override fun enable() {
        synchronized(this) {
            if (sensitiveEnabledStateController.isSensitiveBlocked()) {
                sensitiveEnabledStateController.enableSensitive()
            }
        }
    }

    // Mirror of enable: disableSensitive is called only while isSensitiveAllowed reports true.
    override fun disable() {
        synchronized(this) {
            if (sensitiveEnabledStateController.isSensitiveAllowed()) {
                sensitiveEnabledStateController.disableSensitive()
            }
        }
    }

    // Forwarded without locking; any Int, including negatives, is passed through unchanged.
    override fun onIndexChanged(index: Int) {
        impressionIndexHolder.setValue(index)
    }

    // Runs outside stateMutex. When the SDK is disabled it only calls
    // signalUserChangeController.start() and returns, with no timing and no analytics event.
    // Otherwise it clears the web view cache, stops the controller and reports the elapsed time as
    // a UserChanged event.
    override fun reset() {
        logDebug("Signaling user change")
        if (sdkEnabledStateController.isDisabled()) {
            logDebug("Mercury SDK is disabled - clearing deferred showcase ids only")
            signalUserChangeController.start()
            return
        }
        val duration = durationMonitorFactory.create()
        duration.start()
        showcasePromotionWebViewCache.clear()
        signalUserChangeController.stop()
        logDebug("User change signaled successfully")
        trackLifecycleEvent(
            eventType = "sdk_signal_user_change_completed",
            duration = duration.elapsedMs(),
            event = SdkLifecycleEvent.UserChanged,
        )
    }

    override suspend fun dismiss() {
        stateMutex.withLock {
            logDebug("Disabling Mercury SDK")
            // Both branches of this not-enabled path leave sdkState unchanged. Staged config is
            // cleared together with the promotion repository and a prepareBump on the deferred
            // cache; with nothing staged the call does nothing.
            if (!sdkEnabledStateController.isEnabled()) {
                if (configStaged) {
                    logDebug("Mercury SDK not enabled - clearing staged configuration")
                    clearConfiguration()
                    showcasePromotionRepository.clear()
                    deferredShowcaseCache.prepareBump()
                } else {
                    logDebug("Mercury SDK already disabled - no action needed")
                }
                return
            }

            // Captured so that a cancellation can put the state back from Disabling.
            val previous = sdkState.value
            sdkState.emit(ControllerState.Disabling)
            try {
                val duration = durationMonitorFactory.create()
                duration.start()
                // The teardown steps run in this fixed order, so a failure part way through leaves
                // the earlier steps already done. The UI state is reset to NOT_SET before the
                // containers are cleared.
                timeSpanController.removeProcessObserver()
                eventsController.unregisterCallbacks()
                handleDisable.execute()
                showcasePromotionWebViewCache.clear()
                sdkEnabledStateController.stop()
                offerTypeEnabledStateRepository.state = UiState.NOT_SET
                clearConfiguration()
                logDebug("Mercury SDK disabled successfully")
                trackLifecycleEvent(
                    eventType = "sdk_disable_completed",
                    duration = duration.elapsedMs(),
                    event = SdkLifecycleEvent.Disabled,
                )
                sdkState.emit(ControllerState.Disabled)
            } catch (ce: CancellationException) {
                sdkState.value = previous
                throw ce
            }
        }
    }

    // The Enabling check is read before taking the lock, so a call made while another enable is
    // running is dropped instead of queued. Otherwise applyEnable runs even when the SDK was
    // disabled, which makes setConfig an enable.
    override suspend fun setConfig(config: MercuryConfig) {
        if (sdkState.value == ControllerState.Enabling) {
            return
        }
        stateMutex.withLock {
            applyEnable(config)
        }
    }

    // When the SDK is enabled this behaves like setConfig but without the Enabling check. When it
    // is not enabled, the config is only written into the containers and marked staged; no toggle
    // is enabled and no state is emitted, and a later dismiss clears it.
    override suspend fun updateConfig(config: MercuryConfig) {
        stateMutex.withLock {
            if (sdkEnabledStateController.isEnabled()) {
                applyEnable(config)
            } else {
                logDebug("Staging Mercury SDK configuration")
                applyConfig(config)
                configStaged = true
                logDebug("Mercury SDK configuration staged")
            }
        }
    }

    // Passes the location, null included, straight to the use case's invoke operator.
    override fun isDisplayable(displayLocation: String?): Boolean {
        return markMoreSitesDisplayedUseCase(displayLocation)
    }

    override suspend fun refresh() {
        fetchDeferredShowcaseDataUseCase.fetchShowcase()
    }

    // Only bumps the deferred showcase cache; it does not touch sdkState or the toggles.
    override suspend fun initialize() {
        deferredShowcaseCache.prepareBump()
    }

    override fun isEnabled(): Boolean {
        return sdkEnabledStateController.isEnabled()
    }

    override val renderer: RendererFactory get() = this.messageRendererFactory

    // true limits the selection to CONSENT offers; false passes a null filter to selectOffer.
    override fun findMessage(highPriority: Boolean): MercuryMessage? {
        val offerFilter = if (highPriority) OfferType2.CONSENT else null
        return this.getNextInterstitialUseCase.selectOffer(offerFilter)
    }

    // A getter, so each read calls the use case again instead of returning a stored value.
    override val currentMessage: MercuryInterstitial?
        get() = getMoreSitesInterstitialUseCase()

    override val currentTrigger: MercuryBanner?
        get() = getMoreSitesBannerUseCase()

    override suspend fun checkReady(): Boolean {
        stateMutex.withLock {
            // Runs while holding stateMutex, so qualification waits for any enable or disable in
            // progress and cannot overlap one.
            val result = qualifyBriravikUseCase.syncBriravik()
            // True only when qualification succeeds and at least one briravik item is
            // stored. Success with an empty store still gives false.
            return (result == BriravikSynchronizer.SyncResult.Success) && briravikStore.messages.isNotEmpty()
        }
    }

    override val dialogFactory: DialogFactory get() = this.briravikDialogFactory

    override suspend fun getTriggerInfo(): TriggerInfo? {
        // Locked for the same reason as checkReady, so loading waits for any lifecycle change to
        // finish.
        stateMutex.withLock {
            return prefetchBriravikUseCase.load()
        }
    }

    // Unlike checkReady, this read takes no lock.
    override suspend fun getDisplayLocations(): List<String> {
        return deferredShowcaseCache.listCachedKeys()
    }

    override val messagesFlow: SharedFlow<List<MercuryMessage>>
        get() = messageFlowService.messages()

    // Always called with stateMutex held. Catching Throwable means any failure, not only
    // cancellation, restores the previous state before rethrowing. For example, on an
    // already-enabled SDK wasDisabled is false: registerCallbacks and start are skipped, the
    // config is reapplied, enable and addProcessObserver run again, and a ConfigUpdated event is
    // published.
    private suspend fun applyEnable(config: MercuryConfig) {
        val previous = sdkState.value
        sdkState.emit(ControllerState.Enabling)
        try {
            val duration = durationMonitorFactory.create()
            duration.start()
            val wasDisabled = sdkEnabledStateController.isDisabled()
            if (wasDisabled) {
                logDebug("Enabling Mercury SDK")
                eventsController.registerCallbacks()
            } else {
                logDebug("Mercury SDK already enabled - updating configuration")
            }
            applyConfig(config)
            configStaged = true
            sdkEnabledStateController.enable()
            // Runs on both the first-enable and update paths, so an update calls
            // addProcessObserver again.
            timeSpanController.addProcessObserver()
            if (wasDisabled) {
                // Read after applyConfig has written the new brand settings into this container.
                if (brandConfigurationContainer.isConfigAllowed) {
                    sdkEnabledStateController.start()
                }
                logDebug("Mercury SDK enabled successfully")
                trackLifecycleEvent(
                    eventType = "sdk_enable_completed",
                    duration = duration.elapsedMs(),
                    event = SdkLifecycleEvent.Enabled,
                )
            } else {
                logDebug("Mercury SDK configuration updated successfully")
                trackLifecycleEvent(
                    eventType = "sdk_enable_completed",
                    duration = duration.elapsedMs(),
                    event = SdkLifecycleEvent.ConfigUpdated,
                )
            }
            sdkState.emit(ControllerState.Enabled)
        } catch (ce: Throwable) {
            sdkState.value = previous
            throw ce
        }
    }

    // Resets every container that applyConfig writes and clears configStaged; its callers hold
    // stateMutex.
    private fun clearConfiguration() {
        eventCallbackContainer.clear()
        accessTokenCallbackContainer.clear()
        userProfileCallbackContainer.clear()
        httpInterceptorContainer.clearInterceptors()
        brandConfigurationContainer.clear()
        configStaged = false
    }

    // The app version comes from the provider on each call, not from the config. The config is
    // written into the containers here, but configStaged and the enabled toggle are left to the
    // callers.
    private fun applyConfig(config: MercuryConfig) {
        val appVersion = appVersionProvider.version()
        brandConfigurationContainer.configure(
            baseUrl = config.baseUrl,
            brand = config.brand,
            locale = config.locale,
            appVersion = appVersion,
            debugBuild = config.debugBuild,
            autoFetchDeferredShowcaseData = config.autoFetchDeferredShowcaseData,
        )
        accessTokenCallbackContainer.setCallback(config.onProvideAccessToken)
        userProfileCallbackContainer.setCallback(config.onProvideFactors)
        eventCallbackContainer.setCallback(config.onEvent)
        httpInterceptorContainer.setInterceptors(config.httpInterceptors)
    }

    private fun logDebug(message: String) {
        if (debugLogging.isDebugVariant) {
            Log.d("MercuryEngine", message)
        }
    }

    // For example, a completed dismiss publishes a Performance event whose type is
    // sdk_disable_completed, whose result is "disabled" and whose durationMs is the time measured
    // since its monitor started.
    private fun trackLifecycleEvent(
        eventType: String,
        duration: Long,
        event: SdkLifecycleEvent,
    ) {
        // Must cover every SdkLifecycleEvent because `when` is used as an expression. Enable and
        // update share one eventType, so this string is what tells them apart.
        val result = when (event) {
            SdkLifecycleEvent.Enabled -> "enabled"
            SdkLifecycleEvent.ConfigUpdated -> "updatedconfig"
            SdkLifecycleEvent.Disabled -> "disabled"
            SdkLifecycleEvent.UserChanged -> "userchanged"
        }
        eventBus.publish(
            AnalyticsEvent.Performance(
                type = eventType,
                durationMs = duration,
                result = result,
            ),
        )
    }
}
