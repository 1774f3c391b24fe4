/*
 * Builds the main body of a user card inside a caller's column: an optional top banner with a
 * countdown, a chat bubble, a row with the name and optional age and badges, then the photo with
 * an optional start-rating button on top of it. The class holds every display value as a
 * constructor property, and content() reads them during composition, so changing what is shown
 * means building a new instance. content() is an extension on ColumnScope, so it can only be
 * called inside a column's content, with the instance as a receiver in scope.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import chat.ChatBubbleItem
import com.aa.swipe.R
import com.aa.swipe.network.domains.interactions.model.GreenFlag
import com.aa.swipe.network.domains.interactions.model.GreenFlagDisplayType
import com.aa.swipe.v3.design.components.badge.ActiveBadge
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.NewHereBadge
import com.aa.swipe.v3.design.components.chatbubble.ChatBubble
import countdown.CountdownTimer
import image.RoundedImage
import app.ui.text2.Text
import theme.AppTheme
import theme.TextStyles

/**
 * Every input is a private val. The only outward signal is onClick, which reports where the tap
 * came from, plus the countdown-finished callback for the banner.
 */
class PrimaryContent(
    private val topBannerText: String?,
    private val outerPadding: Dp,
    private val topBannerCountdownTimer: CountdownTimer?,
    private val onTopBannerCountdownTimerFinished: () -> Unit,
    private val chatBubbleItem: ChatBubbleItem,
    private val boosted: Boolean,
    private val name: String,
    private val isTappyGreenFlagsEnabled: Boolean,
    private val age: String,
    private val isSelfieVerified: Boolean,
    private val greenFlag: GreenFlag?,
    private val isBlurred: Boolean,
    private val photoUrl: String,
    private val showStartRatingButton: Boolean,
    private val onClick: (UserCardOrigin) -> Unit,
) {

    /**
     * The banner, the chat bubble column, the details column and the photo box are each placed
     * directly in the caller's column, so they stack in that order.
     */
    @Composable
    fun ColumnScope.content() {
        // Top banner
        topBannerText?.takeIf { it.isNotBlank() }?.let { text ->
            swlyTopBanner(
                text = text,
                countdownTimer = topBannerCountdownTimer,
                onCountdownTimerFinished = onTopBannerCountdownTimerFinished,
            )
        }
        // Bottom padding is 0 and the next column has no vertical padding, so the vertical gaps
        // come only from the two 16dp spacers.
        Column(
            modifier = Modifier.padding(start = outerPadding, top = outerPadding, end = outerPadding, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ChatBubble(chatBubbleItem, Modifier.align(Alignment.Start))
        }

        Column(
            modifier = Modifier
                .padding(horizontal = outerPadding, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Name and age row
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (boosted) {
                    Image(
                        painter = painterResource(R.drawable.ic_memotion_boost_filled),
                        contentDescription = "Super Like icon",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(20.dp),
                    )
                }
                // weight(1f, fill = false) lets a long name shrink to one clipped line so that the
                // age and badges after it keep their width, while a short name takes only its own
                // width.
                Text(
                    text = name,
                    modifier = Modifier.weight(1f, fill = false),
                    color = AppTheme.textColor,
                    style = TextStyles.Headline.Medium.style,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                // The age is shown only when green flags are enabled and the age is not blank, so
                // an empty age never leaves a stray ", ".
                if (isTappyGreenFlagsEnabled && age.isNotBlank()) {
                    Text(
                        text = ", $age",
                        color = AppTheme.textColor,
                        style = TextStyles.Headline.Medium.style,
                        maxLines = 1,
                    )
                }
                if (isTappyGreenFlagsEnabled) {
                    if (isSelfieVerified) {
                        Image(
                            painter = painterResource(R.drawable.ic_icon_identity_verified),
                            contentDescription = "Verified Badge",
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .size(16.dp),
                        )
                    }

                    // The verified icon already has 8dp horizontal padding, so the badge adds no
                    // gap after it; otherwise it adds 4dp after the name or age.
                    val modifier = Modifier.padding(start = if (isSelfieVerified) 0.dp else 4.dp)
                    // A null greenFlag gives a null display type, and so does any type not listed
                    // here, and those cases draw no badge. Inside each branch the match proves
                    // greenFlag is non-null.
                    when (greenFlag?.displayType) {
                        GreenFlagDisplayType.NewHere -> {
                            // If displayText is null, the badge falls back to a localized string.
                            BadgeTheme.NewHereBadge(greenFlag.displayText ?: stringResource(R.string.new_here), modifier = modifier)
                        }
                        GreenFlagDisplayType.OnlineHoursAgo -> {
                            BadgeTheme.ActiveBadge(modifier, greenFlag.displayText ?: "Active today")
                        }
                        else -> {}
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        Box(
            modifier = Modifier,
        ) {
            // The image is inset 16dp at the start, end and bottom but not at the top, and only
            // its top corners are rounded.
            RoundedImage(
                resourceUrl = photoUrl,
                modifier = Modifier
                    .then(
                        if (isBlurred) {
                            Modifier.blur(radius = 25.dp)
                        } else {
                            Modifier
                        },
                    )
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                topStart = 20f,
                topEnd = 20f,
            )
            if (showStartRatingButton) {
                // The Box draws later children on top, so the button overlays the photo. Its 32dp
                // start inset is the image's 16dp inset plus 16dp. A tap reports
                // UserCardOrigin.CTA.
                StartRatingButton(onClick = { onClick(UserCardOrigin.CTA) }, modifier = Modifier.align(Alignment.TopStart).padding(start = 32.dp).padding(top = 16.dp))
            }
        }
    }
}
