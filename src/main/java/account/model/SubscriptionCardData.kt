package account.model

import app.countdown.CountdownTimer
import app.ratecard.PurchaseFlow
import com.aa.swipe.v3.account.presentation.components.PromoCtaStyle

/**
 * Data model for a subscription card.
 */
data class SubscriptionCardData(
    val title: String,
    val mercuryMoreSitesDisplayLocation: String? = null,
    val subtitle: String,
    val buttonText: String,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val titleColor: Int,
    val cardStyle: BannerTier,
    val discountRemainingInMilli: Long,
    val saleEndDate: CountdownTimer? = null,
    val isDiscount: Boolean,
    val purchaseFlow: PurchaseFlow,
    val ctaStyle: PromoCtaStyle = PromoCtaStyle.Primary,
    val onClick: () -> Unit,
)
