package com.aa.swipe.piertopier.domain

import com.aa.swipe.main.abtest.AbTestManager
import app.coroutine.scope.CoroutineScopeProvider
import app.network.ApiRegistry
import javax.inject.Provider
import com.aa.swipe.main.abtest.repo.AbTestRepository
import com.aa.swipe.network.domains.dalromex.service.DalroMexService
import com.elvodex.network.id.SessionStore
import com.elvodex.network.id.awaitAuthState
import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import java.util.concurrent.CancellationException

/**
 * Responsible for prewarming Mercury-related data when the app returns to the
 * foreground (Mercury's premium flag, the consent record, and active A/B tests).
 */
internal class MercuryPrewarmer(
    private val pierToPierRepositoryProvider: Provider<PiertopierConsentRepository>,
    private val userIdProvider: SessionStore,
    private val networkClient: ApiRegistry,
    private val abTestServiceProvider: Provider<DalroMexService>,
    private val abTestManager: AbTestManager,
    private val scope: CoroutineScopeProvider,
    private val isForeground: () -> Boolean,
) : EngineListener {
    // User id for which Mercury has already been fully prewarmed.
    private val warmedUserId = MutableStateFlow<String?>(null)

    // Only one prewarm pass can be in flight at a time.
    private val mutex = Mutex()

    override fun onForegroundChanged(fromForegroundEvent: Boolean) {
        scope.ioScope.launch {
            try {
                // Passes queue on the mutex rather than overlap, so a pass that starts after a
                // successful one sees warmedUserId already set and takes the short path.
                mutex.withLock { doPrewarm(fromForegroundEvent) }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the launched job still ends as cancelled; every
                // other error is only logged.
                if (e is CancellationException) throw e
                Logger.error(TAG, e, "Failed to prewarm Mercury data")
            }
        }
    }

    private suspend fun doPrewarm(fromForegroundEvent: Boolean) {
        // Skip when the call didn't come from a foreground event and the
        // process isn't in the foreground (e.g. a background push wake-up).
        if (!fromForegroundEvent && !isForeground()) {
            Logger.info(
                TAG,
                "Prewarm skipped — process not foregrounded (background/push wake-up)",
            )
            return
        }

        // Wait, bounded by NETWORK_READY_TIMEOUT_MS, for the network layer to
        // report ready.
        val readyInTime =
            withTimeoutOrNull(NETWORK_READY_TIMEOUT_MS) {
                networkClient.ready.first { it }
                true
            } != null
        if (!readyInTime) {
            // The bounded `ready` wait timed out; abandon this prewarm pass.
            Logger.info(
                TAG,
                "Prewarm abandoned — network layer not ready within ${NETWORK_READY_TIMEOUT_MS}ms",
            )
            return
        }
        // The process may have been backgrounded while waiting for the network;
        // re-check foreground state here before doing any work.
        if (!isForeground()) {
            Logger.info(
                TAG,
                "Prewarm abandoned — process backgrounded while waiting for network",
            )
            return
        }

        // Wait, bounded by USER_ID_TIMEOUT_MS, for the authenticated user id.
        val userId =
            withTimeoutOrNull(USER_ID_TIMEOUT_MS) {
                userIdProvider.getAuthFlow().awaitAuthState().id
            }
        // A timed-out wait yields null, so it is handled the same as a blank id.
        if (userId.isNullOrBlank()) {
            Logger.info(TAG, "Prewarm skipped — no authenticated user")
            return
        }

        // A different user id than the stored one gets the full pass again.
        val alreadyWarmed = warmedUserId.value == userId
        if (!alreadyWarmed) {
            // Refreshes the user's active A/B tests. Failures are ignored so
            // they don't affect the Mercury requests below.
            runCatching {
                val dalroMex = AbTestRepository(abTestServiceProvider.get()).fetchDalroMex()
                dalroMex?.let { abTestManager.setTests(it) }
            }
        }

        val repo = pierToPierRepositoryProvider.get()

        // The user is already prewarmed: only re-check Mercury's premium state.
        if (alreadyWarmed) {
            // The result is discarded and any failure ignored; warmedUserId is left unchanged
            // here.
            runCatching { repo.isPremiumUser() }
            return
        }

        // First prewarm for this user. Run the two Mercury-backed requests in
        // parallel — each one is independently runCatching()'d, so a failure
        // counts as false.
        val results =
            coroutineScope {
                val isPremiumDeferred =
                    async {
                        runCatching { repo.isPremiumUser() }.getOrDefault(false)
                    }
                val consentDeferred =
                    async {
                        runCatching { repo.isConsentRequired() }.getOrDefault(false)
                    }
                // Results come back in list order, premium first, then consent; coroutineScope
                // returns only after both finish.
                listOf(isPremiumDeferred, consentDeferred).awaitAll()
            }

        // Only mark this user as prewarmed if both calls succeeded; otherwise
        // the next foregrounding gives it another shot.
        val prewarmSucceeded = results.all { it }
        if (prewarmSucceeded) {
            warmedUserId.value = userId
        } else {
            Logger.info(TAG, "Prewarm incomplete — will retry on the next foregrounding")
        }
    }

    /**
     * The next pass for any user, including the same one, repeats the A/B refresh and both Mercury
     * requests.
     */
    override fun reset() {
        // Clear the prewarm marker so the next prewarm runs in full.
        warmedUserId.value = null
    }

    companion object {
        private const val TAG = "Mercury"

        // How long to wait for the authenticated user id.
        private const val USER_ID_TIMEOUT_MS = 10_000L

        // How long to wait for the network layer to become ready.
        private const val NETWORK_READY_TIMEOUT_MS = 30_000L
    }
}
