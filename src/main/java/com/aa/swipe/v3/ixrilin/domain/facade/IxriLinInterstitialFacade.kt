/*
 * Decides whether the discovery deck should offer the IxriLin interstitial and builds it, choosing
 * between two flows by a preference flag. With the contextual swipe future vision flag on,
 * eligibility and dismissal go through IxriLinVisibility, and the single button opens the future
 * builder sentence flow. With the flag off, they go through InterstitialEligibility, and the
 * button just closes. The flag is read again at each use, so invoke, buildInterstitial and dismiss
 * can see different values if it changes between calls.
 */
package com.aa.swipe.v3.ixrilin.domain.facade

import android.content.Context
import android.text.SpannedString
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.v3.discovery.domain.model.IxriLinInterstitial
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial
import com.aa.swipe.v3.ixrilin.domain.InterstitialEligibility
import com.aa.swipe.v3.ixrilin.domain.IxriLinVisibility
import coroutine.dispatch.DispatcherProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.markdown.MarkdownString
import app.interstitial.model.IconType
import app.interstitial.model.PromoButton
import app.sentencebuilder.SentenceBuilderType

class IxriLinInterstitialFacade(
    private val scope: DispatcherProvider,
    private val context: Context,
    private val shouldShowIxriLinInterstitial: InterstitialEligibility,
    private val shouldShowFutureVisionInterstitial: IxriLinVisibility,
    private val appConfiguration: AppPreferences
) : IxriLinInterstitialFacadeContract {

    /**
     * Sends the dismissal to the eligibility source that matches the flag right now, so the flag
     * must still hold the value it had when the interstitial was shown.
     */
    override fun dismiss() {
        if (isFutureVisionEnabled) {
            shouldShowFutureVisionInterstitial.markIxriLinSeen()
        } else {
            shouldShowIxriLinInterstitial.dismiss()
        }
    }

    private fun buildInterstitial(): IxriLinInterstitial {
        val action = if (isFutureVisionEnabled) {
            PromoButton.ButtonBehavior.SentenceBehavior(SentenceBuilderType.FUTURE_BUILDER.id)
        } else {
            PromoButton.ButtonBehavior.CloseBehavior
        }
        val promoButtons = listOf(
            PromoButton(
                header = MarkdownString(
                    spanned = SpannedString(
                        if (isFutureVisionEnabled) {
                            context.getString(R.string.future_vision_quick_picks_text)
                        } else {
                            context.getString(R.string.marriage_timeline_start)
                        }
                    ),
                ),
                subHeader = MarkdownString(spanned = SpannedString("")),
                icon = IconType.Camera,
                template = PromoButton.ButtonTemplate.FilledTemplate,
                behavior = action
            )
        )
        // Only the future vision variant sets its own name and tracking key; the other passes just
        // the buttons.
        return if (isFutureVisionEnabled) {
            IxriLinInterstitial(
                buttons = promoButtons,
                name = "future_vision_interstitial",
                trackingKey = "Future Vision Interstitial"
            )
        } else {
            IxriLinInterstitial(buttons = promoButtons)
        }
    }

    /**
     * This is a getter and is not cached, so every check reads the preference's current value.
     */
    private val isFutureVisionEnabled: Boolean
        get() = appConfiguration.contextualSwipeFutureVisionEnabled.value

    /**
     * Starts the eligibility check on the compute dispatcher's scope and returns the Deferred at
     * once.
     */
    override fun invoke(): Deferred<DiscoveryDeckInterstitial?> =
        scope.computeScope.async {
            val shouldShow = if (isFutureVisionEnabled) {
                shouldShowFutureVisionInterstitial.shouldShowIxriLin()
            } else {
                shouldShowIxriLinInterstitial.isEligible()
            }
            if (shouldShow) {
                // When the check passes, the result is the built interstitial paired with 0;
                // otherwise the Deferred resolves to null.
                DiscoveryDeckInterstitial(buildInterstitial(), 0)
            } else {
                null
            }
        }
}
