package boostsummary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The summary shown after a boost session: texts of the dialog and, for the one-click purchase,
 * the product and rate card it buys from.
 */
@Parcelize
data class BoostSummary(
    val title: String? = null,
    val subtitle: String? = null,
    val message: String? = null,
    val ctaText: String? = null,
    val exitCtaText: String? = null,
    val dividerText: String? = null,
    val oneClickCtaText: String? = null,
    val disclaimerText: String? = null,
    val productId: String? = null,
    val appRateCardKey: Int? = null,
    val refId: String? = null,
    // Shown by the boost active sheet's summary (BoostActiveViewModel.showSummary); boost again is
    // offered only when the member is eligible and the upsell is shown.
    val imageUrl: String? = null,
    val badgeText: String? = null,
    val footnote: String? = null,
    val highlight: String? = null,
    val detail: String? = null,
    val isBoostEligible: Boolean = false,
    val isUpsellShown: Boolean = false,
) : Parcelable
