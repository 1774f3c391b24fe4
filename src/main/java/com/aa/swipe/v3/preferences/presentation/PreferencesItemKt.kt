package com.aa.swipe.v3.preferences.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.Subs3
import com.aa.swipe.v3.design.components.banner.platinumBadgeBackground
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * The RowScope receiver is needed for Modifier.weight.
 */
@Composable
fun RowScope.MainContent(
    title: String,
    subtitle: String?,
    value: String?
) {
    // This is true for both null and "". The title then uses regular style and the column centres
    // vertically.
    val isSubtitleEmpty = subtitle.isNullOrEmpty()
    // weight(1f) gives the column only the width left after the trailing value and icon are
    // measured, so they are never pushed off the row.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = if (isSubtitleEmpty) Arrangement.Center else Arrangement.Top
    ) {
        Row {
            Text(
                title,
                style = if (isSubtitleEmpty) TypographyBodyTokens.md else TypographyBodyTokens.mdBold,
                color = DesignTokens.Color.OnBackground.primary,
                modifier = Modifier.padding(bottom =  4.dp)
            )

            // The badge appears only for a non-null, non-empty value.
            if (!value.isNullOrEmpty()) {
                BadgeTheme.Subs3(
                    text = value,
                    backgroundColor = platinumBadgeBackground()
                )
            }
        }
        // An empty string still renders a blank line here; only null skips it. The title styling,
        // however, treats empty as absent.
        subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                style = TypographyBodyTokens.md,
                color = DesignTokens.Color.OnBackground.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * A generic, interactive row representing a user profile preference.
 * The trailing content is determined by the `kind`.
 *
 * @param title The main title of the preference item.
 * @param subtitle An optional secondary text line shown below the title.
 * @param badgeText An optional text shown in a badge next to the title.
 * @param kind Determines the trailing content. Defaults to VALUE.
 * @param selected Selection state used by the toggle, single-select and radio content.
 * @param dealBreaker Passed to the value content as its enabled state.
 * @param onItemClick A callback to be invoked when the item is tapped.
 * @param value An optional string displayed right before the trailing content.
 * @param showDealBreakerIcon Shows the dealbreaker icon instead of the chevron for VALUE items.
 */
@Composable
fun PreferenceItem(
    title: String,
    subtitle: String?,
    badgeText: String? = null,
    kind: PreferenceItemKind = PreferenceItemKind.VALUE,
    selected: Boolean = false,
    dealBreaker: Boolean = false,
    onItemClick: () -> Unit = {},
    value: String? = null,
    showDealBreakerIcon: Boolean = false,
) {
    // 1. Row provides padding and click handling for the entire item.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes before clickable, so the outer 16dp margin is not tappable. With indication
    // null, taps show no ripple.
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onItemClick
            )
    ) {
        // 2. Main content wrapped in a Column. This correctly constrains the width
        //    and stacks the title and subtitle vertically.
        MainContent(title, subtitle, badgeText)

        // Unlike the badge, this shows for an empty string too; only null hides it.
        if (value != null) {
            Text(
                text = value,
                style = TypographyBodyTokens.md,
                color = DesignTokens.Color.OnBackground.secondary,
                modifier = Modifier.padding(end = 8.dp)
            )
        }

        // 3. Trailing content that changes based on the specified kind.
        TrailingContent(
            trailingIconType = kind,
            selected = selected,
            enabled = dealBreaker,
            onItemClick = onItemClick,
            showDealBreakerIcon = showDealBreakerIcon
        )
    }
}

@Composable
private fun RadioIcon(selected: Boolean) {
    // On a 16dp circle, a 5dp border leaves a 6dp hollow centre (16 - 2*5). The unselected 1dp
    // border leaves 14dp.
    Box(
        modifier = Modifier
            .size(size = 16.dp)
            .clip(CircleShape)
            .border(
                width = if (selected) 5.dp else 1.dp,
                color = DesignTokens.Color.OnBackground.primary.color,
                shape = CircleShape
            )
    )
}

@Composable
private fun SingleSelectIcon(selected: Boolean, onItemClick: (() -> Unit)?) {
    // Nothing is drawn when unselected, but the 24dp Box still reserves the space, so the row does
    // not shift when selection changes.
    if (selected) {
        val interactionSource = remember { MutableInteractionSource() }
        // A tap on the check is consumed by this clickable, so the enclosing Box and Row do not
        // also handle it, and onItemClick runs once.
        Image(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = "Selected",
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onItemClick?.invoke()
                    }
                )
        )
    }
}

@Composable
private fun TrailingContent(
    trailingIconType: PreferenceItemKind,
    selected: Boolean,
    enabled: Boolean,
    onItemClick: () -> Unit,
    showDealBreakerIcon: Boolean = false,
) {
    when (trailingIconType) {
        PreferenceItemKind.TOGGLE -> {
            // The new checked value is ignored. The caller must flip selected from onItemClick,
            // because checked only mirrors selected.
            Switch(
                checked = selected,
                onCheckedChange = { onItemClick() },
                colors = SwitchDefaults.colors(
                    checkedTrackColor = DesignTokens.Color.primary.color,
                    uncheckedTrackColor = DesignTokens.Color.OnBackground.tertiary.color,
                    checkedThumbColor = DesignTokens.Color.Neutral.container.color,
                    uncheckedThumbColor = DesignTokens.Color.Neutral.container.color,
                    checkedBorderColor = DesignTokens.Color.primary.color,
                    uncheckedBorderColor = DesignTokens.Color.OnBackground.tertiary.color
                )
            )
        }
        else -> {
            val interactionSource = remember { MutableInteractionSource() }
            // The modifier order is size, then clickable, then padding. The whole 24dp square is
            // tappable, and the icon gets the remaining 20dp by 24dp area.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onItemClick
                    )
                    .padding(start = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                when (trailingIconType) {
                    PreferenceItemKind.SINGLE_SELECT -> {
                        SingleSelectIcon(selected, onItemClick)
                    }

                    PreferenceItemKind.VALUE -> {
                        // The second positional argument fills ValueIcon's selected parameter, so
                        // showDealBreakerIcon chooses the dealbreaker image over the chevron.
                        ValueIcon(enabled = enabled, showDealBreakerIcon)
                    }

                    PreferenceItemKind.RADIO ->{
                        RadioIcon(selected)
                    }
                    // This branch never runs because the outer when already handles TOGGLE. It is
                    // kept so this when covers every PreferenceItemKind.
                    PreferenceItemKind.TOGGLE -> {}
                }
            }
        }
    }
}

@Composable
private fun ValueIcon(enabled: Boolean, selected: Boolean = false) {
    if (selected) {
        // With no size modifier, the image is bounded by the trailing Box.
        Image(
            painter = painterResource(id = R.drawable.dealbreaker),
            contentDescription = "Dealbreaker",
        )
    } else {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "Navigate",
            modifier = Modifier.size(16.dp),
            tint = DesignTokens.Color.OnBackground.secondary.color
        )
    }
}
