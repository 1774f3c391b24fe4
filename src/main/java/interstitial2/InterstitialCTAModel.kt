package interstitial2

import androidx.annotation.DrawableRes
import app.markdown.MarkdownString
import app.interstitial.model.PromoButton

/**
 * Interstitial CTA model: header, subHeader, icon, template styling and behaviors.
 */
data class InterstitialCTAModel(
    val header: MarkdownString,
    val subHeader: MarkdownString,
    // Drawable resource id of the icon. Null if no known icon.
    @param:DrawableRes val iconResId: Int?,
    val template: PromoButton.ButtonTemplate,
    val behavior: PromoButton.ButtonBehavior,
    /**
     * Behavior to use once the CTA has been purchased.
     */
    val purchasedBehavior: PromoButton.ButtonBehavior,
)
