/*
 * Renders the pieces of one kind of card: an empty state, a primary card with an optional banner
 * and countdown, a smaller secondary card, and a green-flag strip. Primary and Secondary both
 * start from a Material3 Card holding a name header and an optional GreenFlag. Primary also adds a
 * banner above the header and a rating button below it. The countdown keeps its own current-time
 * state, which refreshes once per second while the lifecycle is resumed, and it rebuilds the
 * hh:mm:ss text from that state on each recomposition. GreenFlag draws only when greenFlagIconRes
 * finds a drawable and the flag has display text.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import card.CardVariant
import chat.message.MessageItem
import com.aa.swipe.network.domains.interactions.model.GreenFlag
import com.aa.swipe.network.domains.interactions.model.GreenFlagDisplayType
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryScope
import app.ui.text2.Text
import java.util.Locale
import kotlinx.coroutines.delay
import app.designtokens2.tokenBackground
import theme.AppTheme
import theme.AppTypography
import countdown.CountdownTimer

/**
 * Wraps content in a rounded box with a 1dp border. The fill is applied after the clip, so it
 * stays inside the corners. cornerRadius is in dp, and its default of 32 matches the shape of the
 * Primary card.
 */
@Composable
private fun CardVariant.Swly.Container(
    modifier: Modifier,
    contentAlignment: Alignment,
    cornerRadius: Int = 32,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .border(1.dp, AppTheme.Colors.Card.border.color, RoundedCornerShape(cornerRadius.dp))
            .clip(RoundedCornerShape(cornerRadius.dp))
            .background(AppTheme.Colors.Card.fill.color),
        contentAlignment = contentAlignment,
    ) {
        content()
    }
}

/**
 * Draws a title text above a full-width divider. The three chained paddings add up to start 4, top
 * 6 and bottom 14 dp around the text.
 */
@Composable
private fun ActionCardHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 4.dp)
                .padding(top = 6.dp)
                .padding(bottom = 14.dp),
            color = AppTheme.Colors.Content.primary,
            style = AppTypography.title,
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = AppTheme.Colors.Card.border.color,
        )
    }
}

/**
 * Draws the gradient token first and the overlay token on top of it. The text uses weight(1f, fill
 * = false), so it can shrink and ellipsize to leave room for the timer without stretching to fill
 * the row. The spacer and the timer are added only when a timer is given.
 */
@Composable
private fun SwlyTopBanner(
    text: String,
    modifier: Modifier = Modifier,
    timer: CountdownTimer?,
    onTimerFinished: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .tokenBackground(AppTheme.Colors.gradient)
            .tokenBackground(AppTheme.Colors.Content.overlay)
            .padding(horizontal = 16.dp, vertical = 11.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.Colors.Content.inverse,
            style = AppTypography.label,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (timer != null) {
            Spacer(modifier = Modifier.size(8.dp))
            SwlyTopBannerTimer(timer = timer, onFinished = onTimerFinished)
        }
    }
}

/**
 * Shows a fixed string resource once the timer reports it has expired. Otherwise it shows the time
 * left until endAtMillis as a zero-padded hh:mm:ss text inside an accent-colored pill.
 */
@Composable
private fun SwlyTopBannerTimer(
    timer: CountdownTimer,
    onFinished: () -> Unit = {},
) {
    val text = if (!timer.isExpired) {
        val targetMillis = timer.endAtMillis
        val lifecycleOwner = LocalLifecycleOwner.current
        // The key is targetMillis, so a new end time starts again from the present clock instead
        // of a value held from the old target.
        var currentMillis by remember(targetMillis) { mutableLongStateOf(System.currentTimeMillis()) }
        // Clamping at zero means a clock that has passed the target shows 00:00:00 instead of a
        // negative time.
        val remainingMillis = (targetMillis - currentMillis).coerceAtLeast(0L)

        // Ticks the clock only while the screen is resumed
        LaunchedEffect(lifecycleOwner, targetMillis) {
            // repeatOnLifecycle cancels the block when the lifecycle drops below RESUMED and
            // starts it again on return, so the clock is read at once after a resume.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    currentMillis = System.currentTimeMillis()
                    // When the target is reached, onFinished runs and the loop stops. A later
                    // resume runs the block again, finds the target already passed and calls
                    // onFinished again.
                    if (currentMillis >= targetMillis) {
                        onFinished()
                        break
                    }
                    // The state changes at most once per second, and the ticks are counted from
                    // when the effect started, not from whole-second marks of the clock.
                    delay(1000L)
                }
            }
        }

        // For example, 3,725,400 ms left gives 3725 s. That is 3725 / 3600 = 1 hour, 3725 % 3600 /
        // 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as 01:02:05. Hours are not wrapped at
        // 24, and %02d sets only a minimum width, so 90,000 s shows as 25:00:00.
        val totalSeconds = remainingMillis / 1000L
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        stringResource(2131954195)
    }

    Box(
        modifier = Modifier
            .tokenBackground(AppTheme.Colors.Accent.accent, CircleShape)
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        Text(
            text = text,
            color = AppTheme.Colors.Accent.onAccent,
            style = AppTypography.counter,
        )
    }
}

/**
 * Centers an icon and a message inside Container. Passing null for onAction leaves the primary
 * button out, so the state has no action.
 */
@Composable
fun CardVariant.Swly.Empty(
    onAction: (() -> Unit)? = null,
) {
    Container(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 48.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(2131231117),
                contentDescription = "SWLY Empty State Icon",
                modifier = Modifier.size(80.dp),
            )
            Text(
                text = stringResource(2131954164),
                color = AppTheme.Colors.Content.primary,
                style = AppTypography.body,
                textAlign = TextAlign.Center,
            )
            if (onAction != null) {
                ButtonStyles.PrimaryScope(
                    text = stringResource(2131954157),
                    onClick = onAction,
                )
            }
        }
    }
}

/**
 * Clipping before clickable keeps the ripple inside the pill. A 999dp radius is larger than half
 * of any realistic height, so both ends come out fully round.
 */
@Composable
private fun StartRatingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val cornerRadius = 999
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius.dp))
            .clickable(onClick = onClick)
            .background(AppTheme.Colors.gradient.brush, RoundedCornerShape(cornerRadius.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Dims the gradient in light theme
        if (!isSystemInDarkTheme()) {
            // matchParentSize sizes the dimming layer to the button without changing how the
            // button is measured. The layer puts 20% black over the gradient.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(cornerRadius.dp)),
            )
        }
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131954188),
                color = AppTheme.Colors.Content.inverse,
                style = AppTypography.label,
            )
            // The icon is tinted with the same inverse content color as the label, so the two
            // match on the gradient.
            Image(
                painter = painterResource(2131231665),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .padding(end = 8.dp),
                colorFilter = ColorFilter.tint(AppTheme.Colors.Content.inverse.color),
            )
        }
    }
}

/**
 * A tap anywhere on the card reports UserCardOrigin.Photo through onEvent. The rating button
 * passes its taps to onCtaClick instead. The banner, and so the countdown, appears only when
 * header is not null, so a timer given without a header is never shown.
 */
@Composable
fun CardVariant.Swly.Primary(
    name: String,
    photoUrl: String,
    chatBubbleItem: MessageItem,
    age: String,
    modifier: Modifier = Modifier,
    header: String? = null,
    timer: CountdownTimer? = null,
    onCtaClick: () -> Unit = {},
    isWithLiveData: Boolean = false,
    hasUserGivenFeedback: Boolean = false,
    isUserSubscribed: Boolean = false,
    isEducationFeatureEnabled: Boolean = false,
    isEdgeToEdge: Boolean = false,
    greenFlag: GreenFlag? = null,
    onEvent: (UserCardOrigin) -> Unit = {},
) {
    val contentPadding = 16.dp
    Card(
        onClick = { onEvent(UserCardOrigin.Photo) },
        modifier = modifier,
        shape = RoundedCornerShape(32.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.Colors.Card.fill.color),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppTheme.Colors.Card.border.color),
    ) {
        Column {
            if (header != null) {
                // onTimerFinished is not passed, so when the countdown expires the banner's
                // default no-op handler runs.
                SwlyTopBanner(text = header, timer = timer)
            }
            Column(modifier = Modifier.padding(contentPadding)) {
                ActionCardHeader(text = name)
                if (greenFlag != null) {
                    GreenFlag(greenFlag = greenFlag)
                }
                StartRatingButton(onClick = onCtaClick)
            }
        }
    }
}

/**
 * A smaller, non-clickable version of Primary. It has 8dp padding, 12dp corners and the surface
 * color instead of the card fill, and it has no banner or rating button.
 */
@Composable
fun CardVariant.Swly.Secondary(
    name: String,
    photoUrl: String,
    chatBubbleItem: MessageItem,
    age: String,
    modifier: Modifier = Modifier,
    isWithLiveData: Boolean = false,
    hasUserGivenFeedback: Boolean = false,
    isUserSubscribed: Boolean = false,
    isEducationFeatureEnabled: Boolean = false,
    greenFlag: GreenFlag? = null,
) {
    val contentPadding = 8.dp
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.Colors.surface.color),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppTheme.Colors.Card.border.color),
    ) {
        Column(modifier = Modifier.padding(contentPadding)) {
            ActionCardHeader(text = name)
            if (greenFlag != null) {
                GreenFlag(greenFlag = greenFlag)
            }
        }
    }
}

/**
 * Emits nothing unless the flag maps to an icon and has display text. When both are present, it
 * draws a fixed 100dp-tall band whose black-to-transparent vertical gradient sits behind a single
 * row holding the icon and the ellipsized text.
 */
@Composable
fun GreenFlag(
    greenFlag: GreenFlag,
    modifier: Modifier = Modifier,
) {
    val iconRes = greenFlagIconRes(greenFlag)
    val displayText = greenFlag.displayText
    if (iconRes == null || displayText == null) {
        return
    }
    Column(
        modifier = modifier
            .height(100.dp)
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Black, Color.Transparent))),
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            Text(
                text = displayText,
                color = AppTheme.Colors.Accent.accent,
                style = AppTypography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/** Drawable shown next to a green flag, or null when its type has no icon. */
private fun greenFlagIconRes(greenFlag: GreenFlag): Int? = when (greenFlag.displayType) {
    // Among profile attribute answers, only Intent and Education get an icon. Any other attribute
    // returns null, so GreenFlag draws nothing for it.
    GreenFlagDisplayType.ProfileAttributeAnswer -> when (greenFlag.attributeType) {
        ProfileAttributeId.Intent -> 2131231487
        ProfileAttributeId.Education -> 2131231486
        else -> null
    }
    GreenFlagDisplayType.OnlineHoursAgo -> 2131231489
    GreenFlagDisplayType.Distance -> 2131231485
    GreenFlagDisplayType.JobTitle -> 2131231488
    GreenFlagDisplayType.NewHere -> 2131231567
    else -> null
}
