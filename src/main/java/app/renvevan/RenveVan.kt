/*
 * Draws a collapsible inbox section header: a full-width tappable title row with an optional
 * animated chevron, a subtitle shown only while expanded, and an inset divider underneath. The
 * expanded flag lives with the caller, who flips it from onClick, while the composable keeps only
 * its interaction source and the chevron animation.
 */
package app.renvevan

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

import com.aa.swipe.R

import app.ui.text2.Text

@Composable
internal fun RenveVanDefaults.InboxSectionHeader(
    header: String,
    expanded: Boolean,
    chevronHidden: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
) {
    // Remembered so the same interaction source survives recompositions and the row's press state
    // is not lost mid-tap.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DesignTokens.Color.background.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole row is the tap target, and hiding the chevron removes only the ripple, not the
        // click, so onClick still fires. Bottom padding drops to 8dp when a subtitle follows,
        // because the subtitle adds its own 24dp below it; when collapsed or without a subtitle,
        // the row keeps 24dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = if (chevronHidden) null else ripple(),
                    onClick = onClick,
                )
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp)
                .padding(bottom = if (expanded && subtitle.isNotEmpty()) 8.dp else 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title all the width left after the chevron, which keeps the icon
            // pinned to the end.
            Text(
                text = header,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.mdBold,
                modifier = Modifier.weight(1f)
            )

            // The animation state exists only while the chevron is shown, so when the chevron
            // reappears it starts at its target angle without animating.
            if (!chevronHidden) {
                // When expanded, the upward chevron stays at 0°, and when collapsed it turns to
                // 180°, easing between the two over 300ms.
                val chevronRotation by animateFloatAsState(
                    targetValue = if (expanded) 0f else 180f,
                    animationSpec = tween(300),
                    label = "chevron_rotation"
                )
                Icon(
                    imageVector = SectionIcons.sectionCheveron,
                    contentDescription = if (expanded)
                        stringResource(R.string.iano_accessibility_section_header_expanded, header)
                    else
                        stringResource(R.string.iano_accessibility_section_header_collapsed, header),
                    modifier = Modifier
                        .size(16.dp)
                        .graphicsLayer { rotationZ = chevronRotation },
                    tint = DesignTokens.Color.OnBackground.primary.color
                )
            }
        }
        // This uses the same condition as the row's reduced bottom padding, so change both
        // together or the spacing breaks.
        if (expanded && subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                color = DesignTokens.Color.OnBackground.tertiary,
                style = TypographyBodyTokens.md,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
            )
        }

        Divider(
            Modifier.padding(start = 24.dp),
            color = DesignTokens.Color.OnBackground.senaryOpaque.color,
        )
    }
}
