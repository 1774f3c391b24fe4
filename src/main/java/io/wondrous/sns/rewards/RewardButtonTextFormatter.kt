/*
 * Builds reward button labels from a string resource with a coin icon and a payout amount. Payouts
 * for items other than rewarded video are scaled by a multiplier fixed at construction.
 */
package io.wondrous.sns.rewards


import com.aa.swipe.R
import android.content.Context
import androidx.annotation.StringRes
import com.squareup.phrase.Phrase
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.RewardedVideoRewardItem
import io.wondrous.sns.util.DrawableSpan
import io.wondrous.sns.util.SpannableTextBuilder
import kotlin.math.roundToLong

class RewardButtonTextFormatter(private val context: Context, private val rewardPointsMultiplier: Double) {

    init {
        // Construction fails with IllegalArgumentException when the multiplier is zero or
        // negative.
        require(rewardPointsMultiplier > 0.0) { "multiplier cannot be zero or a negative number" }
    }

    /**
     * The icon is built on first use and reused for every label after that.
     */
    private val coinIcon: Lazy<CharSequence> = lazy {
        SpannableTextBuilder()
                .append(DrawableSpan(context, R.drawable.sns_ic_coin))
                .setTag("icon")
                .applySpans()
                .build()
    }

    /**
     * The creditText pattern supplies the {icon} and {amount} keys that these calls fill.
     */
    fun formatPayoutText(formattedPayoutText: String, @StringRes creditText: Int): CharSequence =
            Phrase.from(context, creditText)
                .put("icon", getCoinIcon())
                .put("amount", formattedPayoutText)
                .format()

    /**
     * Returns null when the item has no payout amount. Rewarded video amounts are shown unchanged.
     * Other amounts are scaled and rounded, so 15 with multiplier 1.5 gives 22.5, shown as 23.
     */
    fun formatButtonText(rewardItem: RewardItem) =
        rewardItem.buttonPayoutAmount?.let { rewardItemDefaultPayout ->
            if (rewardItem is RewardedVideoRewardItem) {
                formatPayoutText(rewardItemDefaultPayout.toString(), rewardItem.earnText)
            } else {
                formatPayoutText(applyMultiplier(rewardItemDefaultPayout).roundToLong().toString(),
                        rewardItem.earnText)
            }
        }

    fun applyMultiplier(rewardItemDefaultPayout: Int): Double {
        return rewardItemDefaultPayout * rewardPointsMultiplier
    }

    fun getCoinIcon() = coinIcon.value
}
