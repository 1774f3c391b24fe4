/*
 * Draws the footer of a subscription rate card inside a column: first the list of purchase
 * options, then, when enabled, a button that sends the user to another rate card. Each purchase
 * button is a SubscriptionButton, and tapping it passes that option's flow to onContinue. The
 * redirect button receives the device rotation and the sensor start and stop callbacks unchanged.
 * Tapping it reports the target rate card to onRedirect, together with an origin name chosen from
 * the current rate card type.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.ratecard.ui.base.PurchasableCtaList
import com.aa.swipe.ratecard.ui.base.RateCardRedirectCta
import com.aa.swipe.ui.compose.theme.ColorToken
import kotlinx.collections.immutable.ImmutableList
import app.ratecard.PurchasableCta
import app.ratecard.PurchaseFlow
import app.ratecard.RateCardLayout
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceOrigin

/**
 * Implements a composable lambda with an ColumnScope receiver, so an instance can fill a content slot of
 * that type. All inputs are fixed when it is built.
 */
class SubscriptionLegalTextFooter(
    private val purchasableCtaList: ImmutableList<PurchasableCta>,
    private val onContinue: (PurchaseFlow) -> Unit,
    private val linkTextColor: Color?,
    private val showSubscribeArea: Boolean,
    private val subscribeAreaCtaNavigationRateCard: RateCardType2?,
    private val subscribeAreaCtaText: String,
    private val subscribeAreaCtaSubText: String,
    private val subscribeAreaDividerText: String,
    private val deviceRotation: Float,
    private val activateSensor: () -> Unit,
    private val disableSensor: () -> Unit,
    private val onRedirect: (RateCardType2, String) -> Unit,
    private val rateCardType: RateCardType2,
    private val layoutType: RateCardLayout,
    private val buttonPadding: PaddingValues,
    private val contentPadding: PaddingValues,
    private val ctaButtonBackgroundOverride: ColorToken?,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Calls the extension body on the given scope so ColumnScope members are available inside it.
        scope.LegalTextFooterContent()
    }

    // Purchase CTAs, followed by the optional redirect to another rate card.
    @Composable
    private fun ColumnScope.LegalTextFooterContent() {
        // Inside onButton, it is the PurchasableCta being drawn, so each button sends its own flow
        // to onContinue. A null ctaButtonBackgroundOverride is passed through as the brush.
        PurchasableCtaList(
            purchasableCtaList = purchasableCtaList,
            onContinue = onContinue,
            color = linkTextColor,
            onButton = {
                SubscriptionButton(
                    layoutType = layoutType,
                    cta = it,
                    buttonPadding = buttonPadding,
                    contentPadding = contentPadding,
                    onClick = { onContinue(it.flow) },
                    brush = ctaButtonBackgroundOverride,
                )
            },
        )

        // Both conditions are needed: with showSubscribeArea true but no target card, nothing is
        // drawn. The null check also lets the target card be passed to onRedirect as non-null.
        if (showSubscribeArea && subscribeAreaCtaNavigationRateCard != null) {
            // The horizontal inset is fixed at 35 dp, while the top and bottom insets come from
            // dimension resources.
            RateCardRedirectCta(
                contentPadding = PaddingValues(
                    start = 35.dp,
                    top = dimensionResource(2131166073),
                    end = 35.dp,
                    bottom = dimensionResource(2131166072),
                ),
                redirectButtonTitle = subscribeAreaCtaText,
                redirectButtonSubTitle = subscribeAreaCtaSubText,
                redirectDividerText = subscribeAreaDividerText,
                rotation = deviceRotation,
                activateSensor = activateSensor,
                disableSensor = disableSensor,
                redirectButtonOnClick = {
                    onRedirect(
                        subscribeAreaCtaNavigationRateCard,
                        if (rateCardType == RateCardType2.TierOne) {
                            // Only RateCardType2.TierOne is reported as the tier-one origin.
                            SourceOrigin.TIER_ONE_RATE_CARD.originName
                        } else {
                            // Every other rate card type falls into this branch and is reported as
                            // the tier-two origin.
                            SourceOrigin.TIER_TWO_RATE_CARD.originName
                        },
                    )
                },
            )
        }
    }
}
