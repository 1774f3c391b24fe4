/*
 * Reads the source event, source origin and purchase-success extras from an ActivityResult's
 * Intent and calls at most one of the caller's callbacks based on those values. The like-limit,
 * super-like and ad-removal callbacks default to no-ops, so callers need only supply the ones they
 * handle.
 */
package com.aa.swipe.v3.common.util

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

internal class ActivityResultRouter {

    @Suppress("ComplexCondition")
    fun dispatchResult(
        result: ActivityResult,
        onRewind: () -> Unit,
        onInterstitial: (Boolean) -> Unit,
        onLikeLimit: (Boolean) -> Unit = {},
        onSuperLike: (Boolean) -> Unit = {},
        onAdRemoval: (Boolean) -> Unit = {},
    ) {
        val sourceEvent: SourceEvent? = SourceEvent.fromValue(result.data?.getStringExtra("extraSourceEvent"))
        val sourceOriginParameter: SourceOrigin? =
            SourceOrigin.fromValue(result.data?.getStringExtra("sourceOriginParameter"))
        // A missing Intent or a missing extra both give false, so the callbacks then see an
        // unsuccessful purchase.
        val purchaseSuccessful: Boolean = result.data?.getBooleanExtra("purchaseSuccessfulParameter", false) ?: false

        // The Ad origin is checked before the when, so it overrides any source event; for example,
        // origin Ad with event REWIND_CTA calls onAdRemoval and never onRewind.
        if (sourceOriginParameter === SourceOrigin.Ad) {
            onAdRemoval(purchaseSuccessful)
            return
        }

        when {
            // The when runs only the first matching branch, so a LIKE_LIMIT event with
            // INTERSTITIAL origin calls only onLikeLimit; if no branch matches, no callback runs.
            sourceEvent === SourceEvent.REWIND_CTA -> {
                // Only this branch checks resultCode; the other branches forward
                // purchaseSuccessful whatever the result code was.
                if (result.resultCode == Activity.RESULT_OK) {
                    onRewind()
                }
            }
            sourceEvent === SourceEvent.LIKE_LIMIT -> onLikeLimit(purchaseSuccessful)
            sourceEvent === SourceEvent.LIKE_CTA || sourceEvent === SourceEvent.SUPER_LIKE_UPSELL_MODAL ->
                onSuperLike(purchaseSuccessful)
            sourceOriginParameter === SourceOrigin.INTERSTITIAL ||
                sourceOriginParameter === SourceOrigin.DISCOVERY_RATE_CARD_BENEFITS_PRIMER ||
                sourceEvent === SourceEvent.ADVANCED_FILTER_TAPPED ||
                sourceOriginParameter === SourceOrigin.PRIMER_RATE_CARD -> onInterstitial(
                purchaseSuccessful,
            )
        }
    }
}
