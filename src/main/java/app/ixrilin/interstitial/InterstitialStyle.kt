/*
 * Bundles the drawable and string resource IDs and color tokens for one interstitial variant; a
 * null illustrationRes means the variant shows no image.
 */
package app.ixrilin.interstitial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.designtokens2.ColorToken

data class InterstitialStyle(
    @param:DrawableRes val backgroundRes: Int,
    @param:DrawableRes val illustrationRes: Int?,
    @param:StringRes val headlineRes: Int,
    @param:StringRes val bodyRes: Int,
    @param:StringRes val ctaRes: Int,
    val closeIconTint: ColorToken,
    val textColor: ColorToken,
    val buttonFillColor: ColorToken,
    val buttonTextColor: ColorToken,
)
