/*
 * Draws a vertical list of up to three tappable text rows in three visual variants. Each variant
 * wires one row to each of the caller's three callbacks. The first two rows and their dividers are
 * hidden when reportBlockData.isSelfProfile is true, and the third row, which fires
 * onBackToTopClicked, is always shown. Every row is built by the private ReportBlockActionItem, a
 * full-width clickable box of fixed height with centred text. The variants differ only in their
 * container, whether rows are split by dividers or spacing, whether each row is wrapped in
 * ProfileControlsTouchEvent, and row height.
 */
package com.aa.swipe.v3.design.components.profile.stability

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.app.swipe.ui.compose.asString
import com.aa.swipe.v3.design.components.profile.renderProfileBlock
import com.app.swipe.v3.design.components.profile.swiper.ProfileControlsTouchEvent
import com.aa.swipe.v3.ext.shadow
import designsystem.applyBackground
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.discovery.sections.ReportBlockData
import shapes.ShapeDefaults

@Composable
@Suppress("detekt.UnstableCollections")
fun ProfileStability.Default(
    modifier: Modifier = Modifier,
    reportBlockData: ReportBlockData,
    onReportClicked: () -> Unit,
    onBlockClicked: () -> Unit,
    onBackToTopClicked: () -> Unit,
) {
    // The caller's modifier goes to renderProfileBlock, while the inner Column starts from a fresh
    // Modifier, so caller sizing or padding applies to the outer block only.
    renderProfileBlock(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // isSelfProfile is nullable and only an explicit true hides the row, so both null and
            // false show it.
            if (reportBlockData.isSelfProfile != true) {
                ReportBlockActionItem(
                    text = 2131953606.asString(),
                    onClick = onReportClicked,
                )
                // Each divider sits inside the same condition as the row above it, so a self
                // profile renders only the final row, with no stray divider above it.
                Divider(
                    color = DesignTokens.Color.OnBackground.quinaryOpaque.color,
                )
            }
            if (reportBlockData.isSelfProfile != true) {
                ReportBlockActionItem(
                    text = 2131951910.asString(),
                    onClick = onBlockClicked,
                )
                Divider(
                    color = DesignTokens.Color.OnBackground.quinaryOpaque.color,
                )
            }
            ReportBlockActionItem(
                text = 2131951894.asString(),
                onClick = onBackToTopClicked,
            )
        }
    }
}

@Composable
@Suppress("detekt.UnstableCollections")
fun ProfileStability.Swipe(
    modifier: Modifier = Modifier,
    reportBlockData: ReportBlockData,
    onReportClicked: () -> Unit,
    onBlockClicked: () -> Unit,
    onBackToTopClicked: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so any padding it sets lies outside the
    // container background added here.
    val background =
        modifier
            .fillMaxWidth()
            .applyBackground(DesignTokens.Color.container)

    Column(
        modifier = background,
    ) {
        if (reportBlockData.isSelfProfile != true) {
            // Each row is wrapped on its own, while the divider stays outside the wrapper and sits
            // directly in the Column.
            ProfileControlsTouchEvent {
                ReportBlockActionItem(
                    text = 2131953606.asString(),
                    onClick = onReportClicked,
                )
            }
            Divider(
                color = DesignTokens.Color.OnBackground.quinaryOpaque.color,
            )
        }
        if (reportBlockData.isSelfProfile != true) {
            ProfileControlsTouchEvent {
                ReportBlockActionItem(
                    text = 2131951910.asString(),
                    onClick = onBlockClicked,
                )
            }
            Divider(
                color = DesignTokens.Color.OnBackground.quinaryOpaque.color,
            )
        }
        ProfileControlsTouchEvent {
            ReportBlockActionItem(
                text = 2131951894.asString(),
                onClick = onBackToTopClicked,
            )
        }
    }
}

@Composable
@Suppress("detekt.UnstableCollections", "detekt.MagicNumber")
fun ProfileStability.ContextualSwipe(
    modifier: Modifier = Modifier,
    reportBlockData: ReportBlockData,
    onReportClicked: () -> Unit,
    onBlockClicked: () -> Unit,
    onBackToTopClicked: () -> Unit,
) {
    // One chain is built once and reused for every card, so all cards look the same. Shadow,
    // background and border all use the same medium shape so their outlines line up, and the
    // shadow comes first in the chain so it is drawn beneath the background.
    val blockModifier =
        Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 4.dp,
                shape = ShapeDefaults.medium(),
            ).applyBackground(
                color = DesignTokens.Color.container,
                shape = ShapeDefaults.medium(),
            ).border(
                width = 1.dp,
                color = DesignTokens.Color.BlockProfile.border.color,
                shape = ShapeDefaults.medium(),
            )

    // This variant separates rows with 8.dp gaps instead of dividers. With a self profile only one
    // card remains, so no gap appears.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (reportBlockData.isSelfProfile != true) {
            ProfileControlsTouchEvent(
                modifier = blockModifier,
            ) {
                // 52.dp replaces the 68.dp default, making these cards shorter than the rows in
                // the other two variants.
                ReportBlockActionItem(
                    text = 2131953606.asString(),
                    onClick = onReportClicked,
                    height = 52.dp,
                )
            }
        }
        if (reportBlockData.isSelfProfile != true) {
            ProfileControlsTouchEvent(
                modifier = blockModifier,
            ) {
                ReportBlockActionItem(
                    text = 2131951910.asString(),
                    onClick = onBlockClicked,
                    height = 52.dp,
                )
            }
        }
        ProfileControlsTouchEvent(
            modifier = blockModifier,
        ) {
            ReportBlockActionItem(
                text = 2131951894.asString(),
                height = 52.dp,
                onClick = onBackToTopClicked,
            )
        }
    }
}

/**
 * Shared row builder; height defaults to 68.dp, which Default and Swipe rely on by omitting it.
 */
@Composable
private fun ReportBlockActionItem(
    text: String,
    height: Dp = 68.dp,
    onClick: () -> Unit,
) {
    // clickable is applied to the whole fixed-height, full-width box, so a tap anywhere in the row
    // fires onClick, not only on the text.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .height(height),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.bodyMedium,
        )
    }
}
