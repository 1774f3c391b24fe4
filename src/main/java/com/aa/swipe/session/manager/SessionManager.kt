/*
 * Keeps one observable session state built from a stored user id and access token, classed as
 * empty, token-only or full credentials. Login and refresh persist the token and id through the
 * token and session stores, then recompute the state through updateSessionState, which emits only
 * when the id or token changed and fires the session hook only on entry into a full session.
 * Logout clears the state at once, then on the IO scope sends an analytics event, waits for
 * pending analytics, wipes stored credentials and resets per-user config, navigation, flags and
 * trackers. At construction the state is seeded from the stored values, and a coroutine waits for
 * an auth user id to complete it.
 */
package com.aa.swipe.session.manager

import javax.inject.Provider
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.app.swipe.nav.option.BaseNavMenuOptions
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.analytics.trackers.appsFlyer.ReactivationTracker
import com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties
import com.aa.swipe.location.LocationClient
import com.aa.swipe.nav.config.NavConfigSource
import com.aa.swipe.network.domains.config.api.ConfigurationSettingsUpdater
import com.aa.swipe.piertopier.domain.EngineCallbacks
import com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade
import com.elvodex.valvolix.AgeSessionResetter
import com.elvodex.network.id.SessionStore
import com.elvodex.network.id.awaitAuthState
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.util.Constants
import app.coroutine.scope.CoroutineScopeProvider
import auth.session.LogoutReason
import auth.session.UserCredentials
import auth2.AuthToken
import jalvolia.JalvoLiaCustomizer
import app.featureflags.PhoenixFeatureProvider
import superlike.SuperLikeRevealTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import token.TokenStore
import com.aa.swipe.main.abtest.AbTestManager
import java.util.concurrent.CancellationException

/**
 * Dependencies wrapped in Provider are fetched through get() at the point of use rather than when
 * the class is constructed.
 */
class SessionManager(
    private val prefs: AppPreferences,
    private val userIdProvider: SessionStore,
    private val credentialsManager: TokenStore,
    private val scopeManager: CoroutineScopeProvider,
    private val updateConfigurationSettings: Provider<ConfigurationSettingsUpdater>,
    private val resetAppConfig: Provider<AppConfigLoader>,
    private val loadAppConfig: Provider<AppConfigLoader>,
    private val eventTrackingManager: EventTrackingManager,
    private val navResolver: BaseNavMenuOptions,
    private val navConfigProvider: Provider<NavConfigSource>,
    private val phoenixFeatureProvider: Provider<PhoenixFeatureProvider>,
    private val ageVerificationLogoutHook: AgeSessionResetter,
    private val appsFlyerReactivationTracker: ReactivationTracker,
    private val firebaseUserProperties: FirebaseUserProperties,
    private val mercurySessionHook: EngineCallbacks,
    private val jalvoLiaCustomizationInitializer: JalvoLiaCustomizer,
    private val superLikeRevealTracker: SuperLikeRevealTracker,
    private val locationClient: LocationClient,
    private val aiSuggestionsOptOutFacade: Provider<AiSuggestionsOptOutController>,
    private val discoveryAdFacade: Provider<DiscoveryBannerFacade>,
) {

    /**
     * Seeded synchronously from the current store values, with a missing token read as an empty
     * string; stored id "u1" with no token gives EmptyCredentials, while a blank id with token "t"
     * gives TokenOnlyCredentials("t").
     */
    private val _sessionState = MutableStateFlow(
        createSessionState(
            userIdProvider.getAuthFlow().value.id,
            credentialsManager.observeTokens().value?.token ?: ""
        )
    )
    val state: StateFlow<UserCredentials> = _sessionState.asStateFlow()

    /**
     * The logout job in flight, if any.
     *  */
    private var logoutJob: Job? = null

    init {
        // Runs after _sessionState is initialised, because property initialisers and init blocks
        // execute in declaration order.
        syncUserIdentity()
    }

    /**
     * Unlike login, this writes the user id before the token and skips the analytics wait; if
     * neither id nor token differs from the current state, nothing is emitted.
     */
    suspend fun refreshSession(userId: String, accessToken: String, requiresLivenessVerification: Boolean?) {
        userIdProvider.setUserId(userId)
        credentialsManager.saveToken(
            "SessionManager.refresh",
            AuthToken(
                token = accessToken,
                requiresLivenessVerification = resolveLivenessVerification(accessToken, requiresLivenessVerification)
            )
        )
        updateSessionState(userId, accessToken)
    }

    suspend fun login(
        userId: String,
        accessToken: String,
        requiresLivenessVerification: Boolean? = null
    ) {
        // Wait for pending analytics work to finish before switching the session
        launchCacheClear().join()
        // The token is saved before the user id: syncUserIdentity, waiting for a user id, then reads this token with it
        credentialsManager.saveToken(
            "SessionManager.login",
            AuthToken(
                token = accessToken,
                requiresLivenessVerification = resolveLivenessVerification(accessToken, requiresLivenessVerification)
            )
        )
        userIdProvider.setUserId(userId)
        // The legacy readers (UsersManager.isLoggedIn, which the config loaders ask) read the member's id here, as the splash sets it
        Constants.prefsUserId = userId

        // On the first move into a full session this also sets the Firebase properties and fires
        // the session hook.
        updateSessionState(
            userId = userId,
            accessToken = accessToken
        )

        // Called only after the new state has been emitted.
        appsFlyerReactivationTracker.onAppForeground()
    }

    /**
     * An explicit flag wins; otherwise the stored token's flag is reused only when the stored
     * token string equals this one, else false. Stored "abc" with true: passing "abc" and null
     * gives true, passing "xyz" and null gives false.
     */
    private fun resolveLivenessVerification(accessToken: String, requiresLivenessVerification: Boolean?): Boolean {
        return requiresLivenessVerification
            ?: credentialsManager.observeTokens().value
                ?.takeIf { authToken -> authToken.token == accessToken }
                ?.requiresLivenessVerification
            ?: false
    }

    /**
     * Returns the launched Job so callers can join it; supervisorScope with runCatching lets the
     * flush still run when joining the pending jobs throws.
     */
    private fun launchCacheClear() = scopeManager.ioScope.launch {
        supervisorScope {
            runCatching { eventTrackingManager.pendingJobs().joinAll() }
            runCatching { eventTrackingManager.flushJob().join() }
        }
    }

    /**
     * Only a full session can be logged out; because the state is cleared before the coroutine
     * starts, a second call returns at the first check and isLoggedIn turns false at once.
     */
    fun logout(source: LogoutReason) {

        if (state.value !is UserCredentials.FullCredentials) return
        // 1. Skip if a logout is already in flight

        if (logoutJob?.isActive == true) return

        // 2. Clear the state immediately
        _sessionState.value = UserCredentials.EmptyCredentials
        // Runs on the caller's thread, before any background work.
        discoveryAdFacade.get().dismissBanner()

        // The event and the analytics flush run before the stored token and session are cleared.
        logoutJob = scopeManager.ioScope.launch {
            try {
                // 3. Map the reason to an analytics event, if any, and track it
                source.toAnalyticsEvent()?.let { event ->
                    eventTrackingManager.track(event).join()
                }
            } catch (e: Throwable) {
                // A failed or throwing event is only logged, and the logout carries on.
                Logger.error(TAG, e, "Logout event failed to send")
            }

            // 4. Wait for pending analytics work to finish
            launchCacheClear().join()

            // 5. Sever local persistence and reset app states
            prefs.setGoogleAuthenticated(false)
            credentialsManager.clear()

            // Clear Discovery ad progress
            try {
                discoveryAdFacade.get().loadLikesSummary()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so cancelling logoutJob stops the reset here; any other
                // exception is logged and the remaining resets still run.
                throw e
            } catch (e: Exception) {
                Logger.error(TAG, e, "Discovery ad progress clear failed")
            }
            // The stored user id is cleared only after the token, after analytics have flushed.
            userIdProvider.clearSession()
            aiSuggestionsOptOutFacade.get().invalidate()

            resetAppConfig.get().load()
            // Every navigation item is re-enabled, whatever the previous member's config had
            // switched off.
            navResolver.allNavItems.values.forEach { it.isEnabled = true }
            navConfigProvider.get().reset()
            phoenixFeatureProvider.get().resetPhaseFlags()
            ageVerificationLogoutHook.reset()
            // Clears a process-wide map shared by all callers of AbTestManager.
            AbTestManager.testMap.clear()
            firebaseUserProperties.clearSegmentationProperties()
            mercurySessionHook.onStart()
            superLikeRevealTracker.clear()
            locationClient.stop()
        }
    }

    /**
     * Passes an empty user id, so a non-blank token gives TokenOnlyCredentials and a blank one
     * gives EmptyCredentials, even when the state was full; the session store is not touched.
     */
    suspend fun storeAccessToken(accessToken: String) {
        credentialsManager.setToken(AuthToken(token = accessToken))
        updateSessionState(userId = "", accessToken = accessToken)
    }

    fun getAccessToken(): String = credentialsManager.tag

    val isLoggedIn: Boolean
        get() = state.value is UserCredentials.FullCredentials

    /**
     * Compares against the current state: going from Full("u1","t") to ("u1","t") returns early,
     * while ("u1","t2") emits a new full state but does not fire the hook.
     */
    private suspend fun updateSessionState(userId: String, accessToken: String) {
        val previous = state.value
        val needsUpdate = previous.userId != userId || previous.accessToken != accessToken
        if (!needsUpdate) return

        val nextState = createSessionState(userId, accessToken)

        if (nextState is UserCredentials.FullCredentials) {
            // Firebase properties are set before the emit, and only for a full session.
            firebaseUserProperties.setRetentionProperties(phoenixFeatureProvider.get(), prefs)
            firebaseUserProperties.setAbTestCohortProperties()
        }

        // Emitting into a MutableStateFlow replaces the value without waiting for collectors.
        _sessionState.emit(nextState)

        /**
         * We only want Session Downstream on the transition from a non-full state -> Full & not referesh of a session state
         *  */
        if (
            nextState is UserCredentials.FullCredentials
            && previous !is UserCredentials.FullCredentials
        ) mercurySessionHook.onError()
    }

    /**
     * Order matters: config is reset, then loaded, then the settings update is requested, and the
     * customization is applied last.
     */
    suspend fun resetConfigurations() {
        resetAppConfig.get().load()
        loadAppConfig.get().load()
        updateConfigurationSettings.get().updateConfigurationIfStale(true)
        jalvoLiaCustomizationInitializer.applyCustomization()
    }

    /**
     * Restores the session state from the stored user id and access token.
     * If the session is already full, only notifies the session hook.
     */
    private fun syncUserIdentity() {
        // Launched on the compute scope, so the constructor returns before the identity is known.
        scopeManager.computeScope.launch {
            if (state.value is UserCredentials.FullCredentials) {
                mercurySessionHook.onError()
                return@launch
            }

            // Suspends until the auth flow yields an id; the token is read only afterwards, so it
            // matches the token login saved before setting the id.
            val userId = userIdProvider.getAuthFlow().awaitAuthState().id
            val token = credentialsManager.observeTokens().value?.token ?: ""

            updateSessionState(userId, token)
        }
    }

    /**
     * Launches a non-blocking coroutine to update user properties
     * when the session is full.
     */
    fun syncUserProperties() {
        // The full-session check runs on the caller's thread before any coroutine is launched.
        if (state.value !is UserCredentials.FullCredentials) return
        scopeManager.computeScope.launch {
            firebaseUserProperties.setRetentionProperties(phoenixFeatureProvider.get(), prefs)
            firebaseUserProperties.setAbTestCohortProperties()
        }
    }

    companion object {
        private const val TAG = "SessionManager"
        /**
         * Resolves the authentication scheme from the current values.
         */
        private fun createSessionState(userId: String, accessToken: String): UserCredentials {
            // The token is checked first, so a blank token gives EmptyCredentials even with an id
            // present: ("u1","") is empty, ("","t") is token-only, ("u1","t") is full.
            return when {
                accessToken.isBlank() -> UserCredentials.EmptyCredentials
                userId.isBlank() -> UserCredentials.TokenOnlyCredentials(accessToken)
                else -> UserCredentials.FullCredentials(userId, accessToken)
            }
        }
    }

}
