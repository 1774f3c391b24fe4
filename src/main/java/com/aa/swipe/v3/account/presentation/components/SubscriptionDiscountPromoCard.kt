package com.aa.swipe.v3.account.presentation.components

import app.countdown.CountdownTimer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import com.aa.swipe.R
import com.app.swipe.ui.compose.CountDownTimer
import app.ui.text2.Text
import java.util.concurrent.TimeUnit

/**
 * Gap between the promo card CTA and the countdown text.
 */
internal val CTA_TO_COUNTDOWN_GAP = 8.dp

/**
 * Promotional card for a subscription discount.
 * Hosts a [PromoCardSurface] with a title, a CTA button and, while time remains until
 * [saleEndDate], a live countdown line.
 *
 * @param title promotional copy shown at the top of the card.
 * @param ctaText primary CTA button label (required).
 * @param ctaStyle visual style for the CTA button; defaults to [PromoCtaStyle.Primary].
 * @param onClick invoked when the card or its CTA button is tapped.
 * @param saleEndDate end of the promotion; drives the countdown.
 * @param background brush painted behind the card content.
 */
@Composable
fun SubscriptionDiscountPromoCard(
    title: String,
    ctaText: String,
    saleEndDate: CountdownTimer,
    background: Brush,
    modifier: Modifier = Modifier,
    ctaStyle: PromoCtaStyle = PromoCtaStyle.Primary,
    onClick: () -> Unit = {},
) {
    // Seeded from the end date so the first frame shows the right value before any tick. Keyed on
    // saleEndDate, so a new sale resets it. It is zero or negative if the sale already ended.
    val remainingMillis = remember(saleEndDate) {
        mutableLongStateOf((saleEndDate.endDate?.time ?: 0L) - System.currentTimeMillis())
    }

    // Ticks overwrite the state. onFinished forces 0 so the countdown line disappears even if the
    // last tick was above zero.
    CountDownTimer(
        endDate = saleEndDate,
        onFinish = { remainingMillis.longValue = 0L },
        onTick = { remainingMillis.longValue = it },
    )

    // Read once here so each tick recomposes the card with one consistent value.
    val remaining = remainingMillis.longValue
    PromoCardSurface(
        background = background,
        modifier = modifier,
        onClick = onClick,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = TypographyHeadingTokens.xxs,
            color = DesignTokens.Color.OnBackground.primary,
            textAlign = TextAlign.Center,
        )

        Column(
            modifier = Modifier.padding(top = PROMO_CARD_CONTENT_GAP),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(CTA_TO_COUNTDOWN_GAP),
        ) {
            PromoCardCta(
                ctaText = ctaText,
                ctaStyle = ctaStyle,
                onClick = onClick,
            )

            // Hidden at zero and also for a negative start value, so an expired sale never shows a
            // countdown.
            if (remaining > 0L) {
                Text(
                    text = stringResource(R.string.promo_card_countdown_expired_message_format, formatCountdown(remaining)),
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyBodyTokens.xxs,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Formats a remaining duration in milliseconds as a zero-padded `HH:mm:ss` string.
 *
 * @param remainingMillis total remaining duration in milliseconds.
 *
 * @return formatted string `HH:mm:ss`; each component is zero-padded to two digits; hours may be three or more digits for durations longer than 99 hours.
 */
private fun formatCountdown(remainingMillis: Long): String {
    // Truncates toward zero. The last partial second before expiry shows "00:00:00". For example,
    // 3,725,999 ms becomes 3,725 s, shown as "01:02:05".
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis)
    // Hours never wrap at 24. For example, 100 hours is formatted as "100:00:00".
    val hours = totalSeconds / TimeUnit.HOURS.toSeconds(1)
    val minutes = (totalSeconds % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1)
    val seconds = totalSeconds % TimeUnit.MINUTES.toSeconds(1)
    return "%02d:%02d:%02d".format(hours, minutes, seconds)
}
