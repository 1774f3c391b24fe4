/*
 * Allows a Mercury interstitial only while swipes stay below two. shouldShowAd returns at once
 * when the limit is already met; otherwise it races the facade's pending check against the count
 * reaching the limit. createAdDialog fetches the priority interstitial.
 */
package com.aa.swipe.piertopier.domain

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.aa.swipe.ads.SwipeCountManager
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext

/**
 * [AdGate] that allows a Mercury ad only while the swipe count is below
 * [SWIPE_COUNT_LIMIT].
 */
class SwipeCountAdGate(
    private val mercuryFacade: InterstitialManager,
    private val scope: CoroutineScopeProvider,
    private val swipeCountManager: SwipeCountManager
) : AdGate {

    private companion object {
        const val SWIPE_COUNT_LIMIT = 2
    }

    override suspend fun shouldShowAd(): Boolean {
        // Fast path: with the limit of 2, a count of 2 or more returns false without launching any
        // coroutines.
        if (swipeCountManager.swipeCount.value >= SWIPE_COUNT_LIMIT) return false

        // Race the pending-ad check against the swipe count reaching the limit;
        // reaching the limit first yields false.
        return withContext(scope.computeContext) {
            coroutineScope {
                val hasPending = async {
                    mercuryFacade.isPending()
                }
                val swipeLoop = async {
                    swipeCountManager.swipeCount.first { count -> count >= SWIPE_COUNT_LIMIT }
                    false
                }
                select<Boolean> {
                    hasPending.onAwait { it }
                    swipeLoop.onAwait { it }
                }.also {
                    hasPending.cancel()
                    swipeLoop.cancel()
                }
            }
        }
    }

    override fun createAdDialog(context: Context, onDismiss: () -> Unit): DialogFragment? {
        // May return null.
        return mercuryFacade.getPriorityInterstitial(context, -1, true, onDismiss)
    }
}
