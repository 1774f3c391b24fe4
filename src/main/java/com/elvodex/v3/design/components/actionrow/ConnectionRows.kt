/*
 * Builds connection list rows through two public entry points that differ in photo size (56dp or
 * 72dp), in whether unread styling can appear and in whether the photo can be dimmed. Both hand
 * their content to one shared wrapper. The wrapper puts a Connection row inside
 * SwipeToRevealLayout and draws three fixed-width action boxes behind it, and it shows a Plain
 * row's content directly. The content is the photo with its corner dots, a text column that takes
 * the remaining width, and an optional unread dot. The optional coordinator is passed through to
 * the swipe layout unchanged.
 */
package com.elvodex.v3.design.components.actionrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import badge.BadgeType
import coil3.compose.AsyncImage
import com.aa.swipe.R
import components.AppText

// Three actions behind a row, each as wide as a third of the 288dp reveal offset.
private val ACTION_WIDTH = 96.dp

/**
 * A connection row for a new match: photo, name and subtitle, with report, block and unmatch
 * revealed by swiping a Connection row. A hidden connection's photo is dimmed.
 */
@Composable
fun NewMatchRowV2(
    type: ActionRowType,
    photoUrl: String,
    name: String,
    subtitle: String,
    onTap: () -> Unit,
    onReport: () -> Unit,
    onBlock: () -> Unit,
    onUnmatch: () -> Unit,
    badge: BadgeType? = null,
    isVerified: Boolean = false,
    isOnline: Boolean = false,
    isHidden: Boolean = false,
    showDivider: Boolean = true,
    coordinator: SwipeCoordinator? = null,
    timestamp: String? = null,
) {
    // hasUnread is fixed to false here, so a new-match row never shows a bold name or the trailing
    // unread dot. The trailing lambda becomes the foreground that slides.
    ConnectionActionRow(type, onReport, onBlock, onUnmatch, showDivider, coordinator) {
        ConnectionRowContent(
            photoUrl = photoUrl,
            photoSize = 56.dp,
            name = name,
            subtitle = subtitle,
            hasUnread = false,
            badge = badge,
            isVerified = isVerified,
            isOnline = isOnline,
            isHidden = isHidden,
            timestamp = timestamp,
            onTap = onTap,
        )
    }
}

/**
 * A connection row led by a larger featured photo, with an unread marker; report, block and
 * unmatch are revealed by swiping a Connection row.
 */
@Composable
fun ConnectionRowFeaturedImage(
    type: ActionRowType,
    photoUrl: String,
    name: String,
    subtitle: String,
    hasUnread: Boolean,
    onTap: () -> Unit,
    onReport: () -> Unit,
    onBlock: () -> Unit,
    onUnmatch: () -> Unit,
    badge: BadgeType? = null,
    isOnline: Boolean = false,
    isVerified: Boolean = false,
    showDivider: Boolean = true,
    coordinator: SwipeCoordinator? = null,
    timestamp: String? = null,
) {
    // isHidden is fixed to false here, so the featured photo is never dimmed. hasUnread passes
    // through and drives both the bold name and the dot at the row's end.
    ConnectionActionRow(type, onReport, onBlock, onUnmatch, showDivider, coordinator) {
        ConnectionRowContent(
            photoUrl = photoUrl,
            photoSize = 72.dp,
            name = name,
            subtitle = subtitle,
            hasUnread = hasUnread,
            badge = badge,
            isVerified = isVerified,
            isOnline = isOnline,
            isHidden = false,
            timestamp = timestamp,
            onTap = onTap,
        )
    }
}

/**
 * Only a Connection row can be swiped; a Plain row shows its content alone. The divider sits under
 * the row either way.
 */
@Composable
private fun ConnectionActionRow(
    type: ActionRowType,
    onReport: () -> Unit,
    onBlock: () -> Unit,
    onUnmatch: () -> Unit,
    showDivider: Boolean,
    coordinator: SwipeCoordinator?,
    content: @Composable () -> Unit,
) {
    // The divider is a sibling of the swipe layout, not part of its content, so it stays in place
    // while the foreground slides.
    Column(modifier = Modifier.fillMaxWidth()) {
        if (type == ActionRowType.Connection) {
            // The state is remembered here, one per row, with an offset of ACTION_WIDTH * 3 = 96dp
            // * 3 = 288dp. That equals the total width of the boxes RevealedActions draws, so the
            // open anchor uncovers all three. A change to ACTION_WIDTH or to the number of actions
            // has to keep these two in step.
            SwipeToRevealLayout(
                state = rememberSwipeToRevealState(offset = ACTION_WIDTH * 3),
                coordinator = coordinator,
                behindContent = {
                    RevealedActions(onReport, onBlock, onUnmatch)
                },
                content = content,
            )
        } else {
            // A Plain row has no swipe state and no action boxes, so onReport, onBlock and
            // onUnmatch can never be reached from it.
            content()
        }
        // showDivider is independent of type: a Plain row can have a divider, and a Connection row
        // can leave it out.
        if (showDivider) {
            HorizontalDivider(color = DesignTokens.Color.Surface.border.color)
        }
    }
}

/**
 * This is declared on BoxScope so it can use align. It is called only from the behindContent
 * lambda, which supplies that receiver.
 */
@Composable
private fun BoxScope.RevealedActions(
    onReport: () -> Unit,
    onBlock: () -> Unit,
    onUnmatch: () -> Unit,
) {
    // The row is pinned to the end edge and filled to the row's height, so the actions lie under
    // the side that is uncovered as the foreground slides toward the start.
    Row(modifier = Modifier.align(Alignment.CenterEnd).fillMaxHeight()) {
        // From start to end the order is report, block, unmatch. Unmatch sits at the far end edge
        // and is the first box a partial swipe shows.
        RevealedAction(stringResource(R.string.report), DesignTokens.Color.Neutral.container.color, onReport)
        RevealedAction(stringResource(R.string.block_user), DesignTokens.Color.stealth.color, onBlock)
        RevealedAction(stringResource(R.string.con_manage_unmatch), DesignTokens.Color.error.color, onUnmatch)
    }
}

/**
 * Each action is a full-height box with a fixed 96dp width and its own fill colour. The whole box
 * is the tap target.
 */
@Composable
private fun RevealedAction(label: String, background: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .width(ACTION_WIDTH)
            .fillMaxHeight()
            .background(background)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The label is centred and drawn in onPrimary whatever the fill. It has no line limit, so
        // a long label wraps within the fixed 96dp width instead of widening the box.
        AppText(
            text = label,
            color = DesignTokens.Color.onPrimary,
            style = TypographyBodyTokens.smBold,
        )
    }
}

@Composable
private fun ConnectionRowContent(
    photoUrl: String,
    photoSize: Dp,
    name: String,
    subtitle: String,
    hasUnread: Boolean,
    badge: BadgeType?,
    isVerified: Boolean,
    isOnline: Boolean,
    isHidden: Boolean,
    timestamp: String?,
    onTap: () -> Unit,
) {
    // The content paints its own background across the full width, and this layer sits over the
    // action boxes while the row is closed. clickable comes before padding, so the padded edges
    // respond to taps too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignTokens.Color.background.color)
            .clickable(onClick = onTap)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The Box is exactly the photo's size, so the badge and online dots sit at the photo's
        // corners. They stay 16dp and 12dp whether the photo is 56dp or 72dp.
        Box(modifier = Modifier.size(photoSize)) {
            // The image is cropped into a circle and drawn at alpha 0.5 for a hidden connection,
            // otherwise at 1.
            AsyncImage(
                model = photoUrl,
                contentDescription = name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(photoSize)
                    .clip(CircleShape)
                    .alpha(if (isHidden) 0.5f else 1f),
            )
            // A super like badge wins over boost; the enum holds at most one of them.
            badge?.let {
                // The badge is a plain 16dp coloured circle at the top-end corner; only its colour
                // tells the types apart.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(
                            when (it) {
                                // This when has no else branch, so it must cover every BadgeType,
                                // and a new value needs a colour here before this compiles.
                                BadgeType.SuperLike -> DesignTokens.Color.likeAlc.color
                                BadgeType.Boost -> DesignTokens.Color.boost.color
                            }
                        ),
                )
            }
            // The online dot is drawn after the badge, at the opposite (bottom-end) corner.
            if (isOnline) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(DesignTokens.Color.onlinePrimary.color),
                )
            }
        }
        // weight(1f) gives the text column whatever width the photo and the optional unread dot
        // leave, so the dot always keeps its place at the end.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name is bold only when hasUnread is true, which only the featured row can
                // set.
                AppText(
                    text = name,
                    color = DesignTokens.Color.OnBackground.primary,
                    style = if (hasUnread) TypographyBodyTokens.mdBold else TypographyBodyTokens.md,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The check icon follows the name after a 4dp gap and is decorative (no content
                // description).
                if (isVerified) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = DesignTokens.Color.primary.color,
                    )
                }
            }
            Spacer(modifier = Modifier.height(2.dp))
            // The subtitle is held to one line and ends in an ellipsis.
            AppText(
                text = subtitle,
                color = DesignTokens.Color.OnBackground.secondary,
                style = TypographyBodyTokens.sm,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The timestamp adds a third line under the subtitle only when it is given, and it has
            // no line limit.
            timestamp?.let {
                AppText(
                    text = it,
                    color = DesignTokens.Color.OnBackground.tertiary,
                    style = TypographyBodyTokens.xs,
                )
            }
        }
        // The 10dp unread dot is the last child of the row, so it sits at the end padding. Without
        // it, the text column runs up to that padding.
        if (hasUnread) {
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(DesignTokens.Color.primary.color),
            )
        }
    }
}
