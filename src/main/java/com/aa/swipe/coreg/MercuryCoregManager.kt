/*
 * Runs co-reg preparation for the session's user on the IO scope, one launched job per phase.
 * Prefetch claims the user through the preparer and refreshes Mercury state. Qualify and Resume
 * first make sure a prefetch has settled, then check the subscription and store the result. The
 * preparer holds the shared per-user state: prefetchUser ends its claim with completePrefetch or
 * cancelPrefetch, and a failed or cancelled qualify falls back to markPrefetched so a later phase
 * can retry.
 */
package com.aa.swipe.coreg

import app.coroutine.scope.CoroutineScopeProvider
import app.mercury.MercuryOperations
import com.aa.swipe.piertopier.domain.EngineListener
import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository
import com.elvodex.network.id.SessionStore
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import logging.Logger

class MercuryCoregManager(
    private val userIdProvider: SessionStore,
    private val isEnrolled: BriravikEligibility,
    private val briravikRepository: MercuryOperations,
    private val pierToPierRepository: PiertopierConsentRepository,
    private val prewarmFacade: EngineListener,
    private val prepareFacade: BriravikPreparer,
    private val scope: CoroutineScopeProvider,
) {
    fun handlePhase(phase: CoregPhase) {
        scope.ioScope.launch {
            // Eligibility is read when the job runs, not when the phase is posted.
            if (!isEnrolled.isEligible) {
                return@launch
            }

            val userId = userIdProvider.getUserId()
            when (phase) {
                CoregPhase.Prefetch -> {
                    if (prepareFacade.beginPrefetch(userId)) {
                        prefetchUser(userId)
                    } else {
                        Logger.info(TAG, "prefetch skipped - already claimed for this user")
                    }
                }

                CoregPhase.Qualify -> qualifyPrefetched(userId)

                CoregPhase.Resume -> {
                    // Resume qualifies only after the consent dialog has been shown.
                    if (!pierToPierRepository.hasShownConsentDialog()) {
                        Logger.info(TAG, "resume skipped - the photo steps are still ahead of this user")
                    } else {
                        qualifyPrefetched(userId)
                    }
                }
            }
        }
    }

    private suspend fun prepareBriravik(): Boolean {
        // Consents and the engine are reset before the refresh, so a disabled result leaves
        // nothing from an earlier run behind.
        pierToPierRepository.clearConsents()
        prewarmFacade.reset()
        briravikRepository.refresh()

        if (!briravikRepository.isEnabled()) {
            Logger.info(TAG, "prefetch did not succeed - leaving co-reg unprepared")
            return false
        }

        pierToPierRepository.isConsentRequired()
        return true
    }

    private suspend fun qualifyUser(userId: String) {
        val available = try {
            briravikRepository.isSubscribed()
        } catch (e: CancellationException) {
            prepareFacade.markPrefetched(userId)
            throw e
        } catch (e: Throwable) {
            Logger.error(TAG, e, "Failed to qualify Mercury Co-Reg v2")
            null
        }

        // Null only comes from a failed isSubscribed, so the user returns to prefetched instead of
        // being marked prepared.
        if (available == null) {
            prepareFacade.markPrefetched(userId)
        } else {
            prepareFacade.setPrepared(userId, available)
            Logger.info(TAG, "qualify resolved - coreg available = $available")
        }
    }

    private suspend fun prefetchUser(userId: String) {
        val ok = try {
            prepareBriravik()
        } catch (e: CancellationException) {
            prepareFacade.cancelPrefetch(userId)
            throw e
        } catch (e: Throwable) {
            Logger.error(TAG, e, "Failed to prefetch Mercury Co-Reg v2")
            false
        }

        if (ok) {
            prepareFacade.completePrefetch(userId)
            Logger.info(TAG, "prefetch resolved - waiting on photos to qualify")
        } else {
            prepareFacade.cancelPrefetch(userId)
        }
    }

    private suspend fun qualifyPrefetched(userId: String) {
        var qualified = false
        // Each attempt either claims and prefetches here or waits for another job's prefetch, then
        // tries beginQualifying. For example, if a concurrent prefetch is cancelled, attempt 0
        // fails to qualify and attempt 1 claims and prefetches itself.
        for (attempt in 0 until PREFETCH_ATTEMPTS) {
            if (prepareFacade.beginPrefetch(userId)) {
                prefetchUser(userId)
            } else {
                prepareFacade.awaitNotPrepared(userId)
            }
            if (prepareFacade.beginQualifying(userId, pierToPierRepository.isSubscriptionActive())) {
                qualified = true
                break
            }
        }
        // After both attempts fail, qualifyUser is never called.
        if (!qualified) {
            Logger.info(TAG, "qualify skipped - nothing prefetched for this user")
            return
        }
        qualifyUser(userId)
    }

    private companion object {
        const val TAG = "MercuryCoregV2"
        const val PREFETCH_ATTEMPTS = 2
    }
}
