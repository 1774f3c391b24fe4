package com.aa.swipe.v3.drameren.domain.usecases

import androidx.annotation.DrawableRes
import app.drameren.DramerenModeBenefitModel
import com.aa.swipe.R
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds the copy for a Drameren Mode interstitial.
 *
 * @param benefitItems Ordered list of benefit rows to display.
 * @param headlineText String resource for the headline text.
 * @param bodyText String resource for the body text, or `null` when there is none.
 * @param disclaimerText String resource for the disclaimer text.
 * @param primaryCtaText String resource for the primary CTA.
 * @param dramerenImageRes Drawable resource for the Drameren Mode image.
 */
data class DramerenModeInterstitialCopy(
    val benefitItems: ImmutableList<DramerenModeBenefitModel>,
    val headlineText: Int = R.string.drameren_mode_dialog_title,
    val bodyText: Int? = null,
    val disclaimerText: Int = R.string.drameren_mode_disclaimer,
    val primaryCtaText: Int = R.string.drameren_mode_dialog_cta,
    @DrawableRes val dramerenImageRes: Int = R.drawable.drameren_mode,
)
