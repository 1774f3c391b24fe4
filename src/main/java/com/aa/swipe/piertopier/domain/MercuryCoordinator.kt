/*
 * Drives one shared Mercury engine, obtained through MercuryEngineProvider, as an
 * InterstitialManager. It configures the engine with a base URL, brand, locale and token and
 * factor callbacks, keeps the user's privacy consents in memory, and enables or disables the
 * engine from them. It also exposes readiness flows and dialog fragments to callers. Consent and
 * configuration changes run under configMutex so that dismiss, show, the user observer and
 * applyConsents do not interleave. A generation counter in deferredShowcase tags each
 * display-location load so that a load started before a reset or user change cannot publish its
 * ids.
 */
package com.aa.swipe.piertopier.domain

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository
import app.privacy.consent.ConsentEventKey
import consent2.PierToPierConsents
import app.contracts.AccessGate
import app.contracts.ConsentRepository
import app.contracts.DockerAppBrand
import app.contracts.PerformanceSettingsSource
import app.briravik.TriggerInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import app.mercury2.ControllerState
import app.mercury2.MercuryController
import app.mercury2.MercuryEngineProvider
import app.mercury2.Renderer
import app.mercury2.RendererFactory
import app.mercury2.configure
import app.mercury2.reconfigure
import app.model.Brand
import app.model.FactorsResult
import app.model.MercuryBrandEvent
import app.model.MercuryConfigBuilder
import app.model.TokenResult
import app.scope.ScopeHolder
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import java.util.Locale
import java.util.concurrent.CancellationException

class MercuryCoordinator(
    private val scopeManager: ScopeHolder,
    private val pierToPierRepository: PiertopierConsentRepository,
    private val configRepo: PerformanceSettingsSource,
    private val consentsRepo: ConsentRepository,
    private val profileRepo: AccessGate,
    private val eventTrackingManager: EventTrackingManager,
) : InterstitialManager {
    /**
     * Guards privacyConsents and mercuryBaseUrl together with engine configure and reconfigure
     * calls. Kotlin's Mutex is not reentrant, so code holding it must not call anything that locks
     * it again.
     */
    private val configMutex = Mutex()
    /**
     * Held only around consentsRepo.submitConsent, so concurrent consent offers are submitted one
     * at a time without holding up configuration work on configMutex.
     */
    private val grantMutex = Mutex()
    /**
     * Holds the current generation number and the loaded display-location ids. Each reset replaces
     * it with an object that carries only the next generation.
     */
    private val deferredShowcase = MutableStateFlow(DeferredShowcase())

    // Emits false while the engine is not initialized, polling until it becomes available
    override val canShow: Flow<Boolean> = flow {
        // Emits false once every ENGINE_INIT_POLL_MS (500 ms) until register has created the
        // engine; the flow never completes before that.
        var engine = getEngine()
        while (engine == null) {
            emit(false)
            delay(ENGINE_INIT_POLL_MS)
            engine = getEngine()
        }

        // The first value is isEngineAvailable(). Each later message list maps to true only if the
        // engine is available and the list is non-empty. distinctUntilChanged drops repeats, so
        // false, false, true is emitted as false, true.
        emitAll(
            engine.messagesFlow
                .map { messages -> isEngineAvailable() && messages.isNotEmpty() }
                .onStart { emit(isEngineAvailable()) },
        )
    }.distinctUntilChanged()

    private fun getEngine(): MercuryController? =
        MercuryEngineProvider.peekEngine()

    /**
     * Holds the last base URL handed to the engine and is written under configMutex.
     */
    private var mercuryBaseUrl: String = ""

    /**
     * Waits up to 10 seconds for the first non-empty message list and reports whether any message
     * in it is high priority. A timeout or a missing engine gives false.
     */
    override suspend fun isPending(): Boolean {
        return withTimeoutOrNull(10000L) {
            getEngine()?.messagesFlow?.first { it.isNotEmpty() }?.any { it.isHighPriority } ?: false
        } ?: return false
    }

    /**
     * Returns at once when there is no engine, the performance flag is off, or the engine is
     * Enabling or Enabled. Otherwise, on the holder's context, it reloads consents and configures
     * the engine under the lock, then starts the user observer and a display-location load.
     */
    override suspend fun dismiss() {
        if (!canEnableEngine(getEngine())) {
            Logger.log("Mercury", "Engine is already enabled or cannot enable engine. Exiting early.")
            return
        }
        withContext(scopeManager.context) {
            // The engine is looked up again inside the new context; if none is found, the block
            // ends without configuring.
            val engine = getEngine() ?: return@withContext
            configMutex.withLock {
                refreshPrivacyConsents()
                val baseUrl = resolveBaseUrl()
                mercuryBaseUrl = baseUrl
                engine.configure(createEngineConfigurer(baseUrl, resolveMercuryBrand()))
            }
            observeUser()
            loadDeferredShowcase(engine)
        }
    }

    /**
     * This is the only member that creates the engine from a Context; every other member just
     * peeks at it.
     */
    override fun register(context: Context) {
        MercuryEngineProvider.getEngine(context)
    }

    /**
     * Holds the in-memory consents used for factor submission and for enable or disable decisions.
     * Refreshes, applyConsents and grants replace them, and preload resets them to an empty
     * instance.
     */
    private var privacyConsents = PierToPierConsents()

    /**
     * Acts only on an enabled engine. It dismisses the engine, stops the user observer, starts a
     * new showcase generation so that in-flight loads are dropped, and clears the in-memory
     * consents.
     */
    override suspend fun preload() {
        val engine = getEngine()
        if (engine == null || !engine.isEnabled()) return
        Logger.log("Mercury", "Engine enabled, disabling...")
        getEngine()?.dismiss()
        observeUserJob?.cancel()
        incrementShowcaseGeneration()
        privacyConsents = PierToPierConsents()
    }

    /**
     * Returns true only when an engine exists, fetchPerformanceEnabled() is true, and the state is
     * neither Enabling nor Enabled. For example, a Disabled engine with the flag on gives true.
     */
    private suspend fun canEnableEngine(engine: MercuryController?): Boolean {
        if (engine == null) return false
        val status = engine.stateFlow.value
        val alreadyEnabled = status == ControllerState.Enabling || status == ControllerState.Enabled
        return configRepo.fetchPerformanceEnabled() && !alreadyEnabled
    }

    /**
     * At most one observer runs at a time: observeUser cancels the previous job before launching a
     * new one, and preload cancels it.
     */
    private var observeUserJob: Job? = null

    /**
     * Clears the repository's stored consents, resets the engine and starts a new showcase
     * generation, so a load already in flight cannot publish ids for the previous user.
     */
    fun signalUserChange() {
        Logger.log("Mercury", "Signal User Change")
        pierToPierRepository.clearConsents()
        getEngine()?.reset()
        incrementShowcaseGeneration()
        track(AnalyticsEvent.MERCURY_SIGNAL_USER_CHANGED)
    }

    private fun resolveBaseUrl(): String {
        // The app's base URL setting (app.baseUrl) points the engine at this machine when it is set.
        System.getProperty("app.baseUrl")?.let { return it.trimEnd('/') }
        if (configRepo.isReady()) {
            return URL_DEV
        }
        return URL_PROD
    }

    /**
     * Maps the app brand one-to-one onto the engine's Brand. The when has no else branch, so
     * adding a DockerAppBrand value requires a branch here before it compiles.
     */
    private suspend fun resolveMercuryBrand(): Brand {
        return when (configRepo.fetchSettings()) {
            DockerAppBrand.BLK -> Brand.BLK
            DockerAppBrand.CHISPA -> Brand.CHISPA
            DockerAppBrand.SALAMS -> Brand.SALAMS
            DockerAppBrand.UPWARD -> Brand.UPWARD
            DockerAppBrand.UNKNOWN -> Brand.BLK // Default fallback for unknown brands
        }
    }

    /**
     * Tracks the check event immediately, then applies the consents on the holder's scope without
     * the caller waiting for the update.
     */
    override fun applyConsents(consents: PierToPierConsents) {
        track(AnalyticsEvent.MERCURY_CHECK_CONSENTS)
        scopeManager.scope.launch { updatePrivacyConsents(consents) }
    }

    /**
     * Falls back to an empty PierToPierConsents when fetchConsent takes longer than 3 seconds or
     * returns null.
     */
    private suspend fun loadPrivacyConsents(): PierToPierConsents {
        val cachedConsents = withTimeoutOrNull(CONSENTS_READ_TIMEOUT_MS) {
            consentsRepo.fetchConsent()
        }
        return cachedConsents ?: PierToPierConsents()
    }

    /**
     * Serves as the engine's token callback. The repository user id is the token, and a null or
     * blank id yields Idle rather than a failure.
     */
    private suspend fun provideAccessToken(): TokenResult {
        val token = pierToPierRepository.getUserId()
        if (!token.isNullOrBlank()) {
            Logger.log("Mercury", "Provide Access Token Success")
            return TokenResult.Success(token)
        }
        Logger.log("Mercury", "Provide Access Token Fail")
        return TokenResult.Idle
    }

    /**
     * Serves as the engine's factors callback. It submits the in-memory consents, with the
     * performance override as isSubActive, and returns the repository result unchanged; only the
     * log line depends on success.
     */
    private suspend fun provideUserFactors(): FactorsResult {
        val result = pierToPierRepository.submitConsents(
            privacyConsents,
            isSubActive = configRepo.fetchPerformanceOverride(),
        )

        if (result is FactorsResult.Success) {
            Logger.log("Mercury", "Provide User Factors Success")
        } else {
            Logger.log("Mercury", "Provide User Factors Failure")
        }

        return result
    }

    /**
     * Enables the engine when the consents allow sensitive data and disables it otherwise. The
     * change event is tracked even when the state stays the same.
     */
    private fun applyPrivacyConsents() {
        if (privacyConsents.offersAllowedSensitiveData) {
            getEngine()?.enable()
        } else {
            getEngine()?.disable()
        }
        track(AnalyticsEvent.MERCURY_SENSITIVE_FACTORS_CHANGED)
    }

    // Starts a new showcase generation and drops the loaded ids
    private fun incrementShowcaseGeneration() {
        deferredShowcase.update {
            DeferredShowcase(generation = it.generation + 1)
        }
    }

    /**
     * Captures the generation before launching, so a reset that happens while refresh runs makes
     * this result stale.
     */
    private fun loadDeferredShowcase(mEngine: MercuryController) {
        val generation = deferredShowcase.value.generation
        scopeManager.scope.launch {
            // When the performance flag is off, the load is skipped and the stored ids stay as
            // they are.
            if (!configRepo.fetchPerformanceEnabled()) return@launch
            val ids = try {
                mEngine.refresh()
                // Blank ids are dropped, so ["a", "", " "] becomes ["a"].
                mEngine.getDisplayLocations().filter(String::isNotBlank)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.logError("Mercury", e, "Deferred Showcase read failed")
                return@launch
            }
            Logger.log("Mercury", "Deferred Showcase ids: ${ids.size}")
            // Ids from an outdated generation are discarded
            deferredShowcase.update {
                if (it.generation != generation) it
                else it.copy(userIds = ids)
            }
        }
    }

    /**
     * Returns true only when an engine exists, is enabled and has a current message; getDialog
     * checks the same three conditions before rendering.
     */
    fun isEngineAvailable(): Boolean {
        val engine = getEngine()
        return engine != null && engine.isEnabled() && engine.currentMessage != null
    }

    private suspend fun refreshPrivacyConsents() {
        privacyConsents = loadPrivacyConsents()
        applyPrivacyConsents()
    }

    /**
     * Starts a new generation both before and after initialize, so a load that began earlier or
     * during initialize cannot store its ids.
     */
    override suspend fun prefetchShowcase() {
        incrementShowcaseGeneration()
        getEngine()?.initialize()
        incrementShowcaseGeneration()
        Logger.log("Mercury", "Deferred Showcase receipt confirmed")
    }

    /**
     * Merges both access flows and reloads consents under configMutex on every true value; false
     * values are ignored.
     */
    private fun observeUser() {
        observeUserJob?.cancel()
        observeUserJob = scopeManager.scope.launch {
            merge(
                profileRepo.checkAccess(),
                profileRepo.checkSyncAccess(),
            ).collect { value ->
                if (value) {
                    configMutex.withLock { refreshPrivacyConsents() }
                }
            }
        }
    }

    /**
     * Reloads display locations only for an enabled engine, within the current generation.
     */
    override fun resetShowcase() {
        val engine = getEngine()
        if (engine == null || !engine.isEnabled()) return
        loadDeferredShowcase(engine)
    }

    /**
     * Returns true only when getTriggerInfo returns Success; a missing engine gives false.
     */
    override suspend fun canShowNow(): Boolean {
        val engine = getEngine()
        if (engine == null) {
            Logger.log("Mercury", "prefetchBriravik - engine not initialized")
            return false
        }
        val result = engine.getTriggerInfo()
        Logger.log("Mercury", "prefetchBriravik result = $result")
        return result == TriggerInfo.Success
    }

    /**
     * Delegates to checkReady and returns false when no engine exists.
     */
    override suspend fun isLoaded(): Boolean {
        val engine = getEngine() ?: return false
        return engine.checkReady()
    }

    /**
     * Stages the configuration on the holder's context; without an engine nothing is staged.
     */
    override suspend fun show() {
        val engine = getEngine()
        if (engine == null) {
            Logger.log("Mercury", "stageBriravikConfig - engine not initialized")
            return
        }
        withContext(scopeManager.context) {
            stageConfig(engine, caller = "stageBriravikConfig")
        }
    }

    // Stages the engine configuration only while the engine is not yet enabled
    private suspend fun stageConfig(mEngine: MercuryController, caller: String) {
        // This first state check avoids taking the lock when the engine is already past Disabled.
        val status = mEngine.stateFlow.value
        if (status !is ControllerState.Disabled) {
            Logger.log("Mercury", "$caller - engine status is $status, skipping config staging")
            return
        }
        configMutex.withLock {
            refreshPrivacyConsents()
            val mercuryBrand = resolveMercuryBrand()
            val baseUrl = resolveBaseUrl()
            // The state is checked again after the suspending consent and brand lookups, because
            // it can leave Disabled while they run.
            val currentStatus = mEngine.stateFlow.value
            if (currentStatus !is ControllerState.Disabled) {
                Logger.log("Mercury", "$caller - engine status is $currentStatus, skipping config staging")
                return@withLock
            }
            mercuryBaseUrl = baseUrl
            mEngine.reconfigure(createEngineConfigurer(baseUrl, mercuryBrand))
            Logger.log("Mercury", "$caller - config staged (engine not enabled)")
        }
    }

    /**
     * Returns null unless the engine is enabled, has a current message, and the renderer yields a
     * DialogFragmentRenderer. Render failures and other renderer kinds are logged and give null.
     */
    override fun getDialog(
        context: Context,
        onClose: () -> Unit,
    ): DialogFragment? {
        val engine = getEngine() ?: return null
        if (!engine.isEnabled()) return null

        val hub = engine.currentMessage ?: return null

        return when (
            val result =
                engine.renderer
                    .createRenderer(context, hub, onClose = onClose)
        ) {
            is RendererFactory.RendererResult.Fail -> {
                Logger.logError(
                    "Mercury",
                    result.error,
                    "Failed to render More Sites hub ${hub.messageId}",
                )
                null
            }

            is RendererFactory.RendererResult.Created -> {
                val dialogRenderer = result.renderer as? Renderer.DialogFragmentRenderer
                if (dialogRenderer == null) {
                    Logger.logError(
                        "Mercury",
                        Throwable("Mercury dialog renderer not found"),
                        "Expected dialog renderer for More Sites hub ${hub.messageId}",
                    )
                    null
                } else {
                    dialogRenderer.dialogFragment
                }
            }
        }
    }

    /**
     * voteCount is reported to the engine before the lookup, so the index change takes effect even
     * when no message is found or rendering fails.
     */
    override fun getPriorityInterstitial(
        context: Context,
        voteCount: Int,
        highPriority: Boolean,
        onDismiss: () -> Unit,
    ): DialogFragment? {
        val engine = getEngine()
        // The comparison with true covers both a missing engine and a disabled one.
        if (engine?.isEnabled() != true) return null

        engine.onIndexChanged(voteCount)

        val messageInfo = engine.findMessage(highPriority) ?: return null

        return when (
            val result =
                engine.renderer
                    .createRenderer(context, messageInfo, onClose = { onDismiss() })
        ) {
            is RendererFactory.RendererResult.Fail -> {
                Logger.logError(
                    "Mercury",
                    result.error,
                    "Failed to render interstitial ${messageInfo.messageId}",
                )
                null
            }

            is RendererFactory.RendererResult.Created -> {
                val dialogRenderer = result.renderer as? Renderer.DialogFragmentRenderer
                if (dialogRenderer == null) {
                    Logger.logError(
                        "Mercury",
                        Throwable("Mercury dialog renderer not found"),
                        "Expected dialog renderer for message ${messageInfo.messageId}",
                    )
                    null
                } else {
                    dialogRenderer.dialogFragment
                }
            }
        }
    }

    /**
     * Builds the lambda that configure and reconfigure apply. The callbacks capture this
     * coordinator, so token and factor requests read the repository and privacyConsents when they
     * are called, not when the engine is configured.
     */
    private fun createEngineConfigurer(
        baseUrl: String,
        mercuryBrand: Brand,
    ): MercuryConfigBuilder.() -> Unit = {
        // DEV STATE
        setDebugBuild(configRepo.isReady())

        // BASE URL
        setBaseUrl(baseUrl)

        setBrand(mercuryBrand)
        setLocale(Locale.getDefault())

        setOnProvideAccessToken { provideAccessToken() }

        setOnProvideFactors { provideUserFactors() }

        setOnEvent { mEvent ->
            handleModalDisplayed(mEvent)
        }
    }

    // Tracks grants locally
    private suspend fun grantConsent(consentId: String) {
        // Flips only the matching consent to granted; for example, with consents [a, b] and id b,
        // a stays as it was. With no userConsents list nothing changes. After an update, the
        // repository's stored consents are cleared.
        configMutex.withLock {
            val currentConsents = privacyConsents.userConsents ?: return@withLock

            val updatedConsents =
                currentConsents.map {
                    if (it.consentId == consentId) it.copy(isGranted = true) else it
                }

            val updatedPrivacyConsents =
                privacyConsents.copy(userConsents = updatedConsents)

            privacyConsents = updatedPrivacyConsents

            pierToPierRepository.clearConsents()
        }
    }

    /**
     * Reacts only to modal_displayed events whose offer_type is consent and whose consent_id is a
     * non-blank string; all other events are ignored.
     */
    private fun handleModalDisplayed(event: MercuryBrandEvent) {
        if (!isModalDisplayedConsent(event)) return

        val consentId = (event.data["consent_id"] as String?)
            ?.takeIf(String::isNotBlank)
            ?: return

        scopeManager.scope.launch {
            val submitted = grantMutex.withLock {
                consentsRepo.submitConsent(consentId)
            }
            // Only a true submission result updates the local consents; any other result is just
            // logged.
            if (submitted == true) {
                grantConsent(consentId)
            }

            Logger.log("Mercury", "Consent offer displayed for $consentId, granted: $submitted")
        }
    }

    private fun isModalDisplayedConsent(event: MercuryBrandEvent): Boolean =
        event.type == "modal_displayed" &&
                event.data["offer_type"] == OFFER_TYPE_CONSENT

    /**
     * ConsentEventKey keys are converted to their key strings before being attached. Without
     * customData, the event carries only its name.
     */
    private fun track(
        eventName: AnalyticsEvent,
        customData: Map<ConsentEventKey, String>? = null,
    ) {
        val builder = AnalyticsEventBuilder().setEvent(eventName)
        if (customData != null) {
            builder.withData(customData.mapKeys { entry -> entry.key.key })
        }
        eventTrackingManager.track(builder.build())
    }

    /**
     * Returns false for a missing or disabled engine. When the location is displayable, the
     * banner-display event is tracked, so each true result records one event.
     */
    override fun canShowAt(displayLocation: String) = getEngine()?.run {

        if (!isEnabled()) return@run false

        val canShow = isDisplayable(displayLocation)

        if (canShow) {
            track(
                AnalyticsEvent.MERCURY_MORE_SITES_BANNER_DISPLAYED,
                mapOf(ConsentEventKey.MORE_SITES_BANNER_LOCATION to displayLocation),
            )
        }

        canShow

    } ?: false

    // Tracked as the banner display canShowAt records, for an entry point shown outside the engine.
    override fun reportMoreSitesDisplayed(displayLocation: String) {
        track(
            AnalyticsEvent.MERCURY_MORE_SITES_BANNER_DISPLAYED,
            mapOf(ConsentEventKey.MORE_SITES_BANNER_LOCATION to displayLocation),
        )
    }

    /**
     * Publishes only the id list and suppresses repeats, so a new generation whose ids equal the
     * previous ones emits nothing.
     */
    override fun observeUserIds(): Flow<List<String>> =
        deferredShowcase.map { it.userIds }
            .distinctUntilChanged()

    /**
     * Acts only when the engine is enabled and the consents differ from the current ones. It then
     * stores them, enables or disables the engine, and signals a user change, which clears
     * repository consents, resets the engine and starts a new generation.
     */
    private suspend fun updatePrivacyConsents(consents: PierToPierConsents) {
        configMutex.withLock {
            val engine = getEngine()

            if (engine?.isEnabled() == true && consents != this.privacyConsents) {
                this.privacyConsents = consents
                applyPrivacyConsents()
                signalUserChange()
            }
        }
    }

    companion object {
        /**
         * Sets the 3000 ms bound on fetchConsent in loadPrivacyConsents.
         */
        private const val CONSENTS_READ_TIMEOUT_MS = 3000L
        private const val ENGINE_INIT_POLL_MS = 500L
        private const val OFFER_TYPE_CONSENT = "consent"
        private const val URL_DEV = "https://api.qa.swipe-service.example"
        private const val URL_PROD = "https://api.swipe-service.example"
    }
}
