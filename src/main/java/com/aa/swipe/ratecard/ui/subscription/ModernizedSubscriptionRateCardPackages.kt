/*
 * Renders subscription package tiles for a rate card. ModernizedSubscriptionRateCardPackages
 * passes the package list, the fixed tile size and a slot lambda to ModernizedRateCardPackages.
 * That lambda receives a model and a selected flag and draws ModernizedSubscriptionPackage.
 * ModernizedSubscriptionPackage picks the border, fill and text colors for a dark or light
 * background and passes them to ModernizedPackageTileContent, which lays out the text. No
 * selection state is held here; it arrives as isSelected on each slot call.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.ratecard.ui.base.ModernizedRateCardPackages
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import app.designtokens2.ColorToken
import app.designtokens2.tokenBackground
import kotlinx.collections.immutable.ImmutableList
import app.offer.PackageModel
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.ui.text2.Text

/**
 * Stacks an optional highlight banner above a centered block of type, title and subtitle. The
 * modifier argument is applied only to the banner Box, not to the whole tile, so callers use it to
 * paint the banner's background.
 */
@Composable
fun ModernizedPackageTileContent(
    model: PackageModel,
    modifier: Modifier,
    primaryColor: ColorToken,
    secondaryColor: ColorToken,
    borderColor: ColorToken?,
    isSelected: Boolean
) {
    Column(modifier = Modifier.fillMaxHeight()) {
        // When highlightDesc is empty or only whitespace, both the banner and its divider are
        // skipped, and the text block below gets the full tile height.
        if (model.highlightDesc.isNotBlank()) {
            // The caller's modifier comes after fillMaxWidth and before padding, so a background
            // it adds spans the full width and also covers the 12dp vertical padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(modifier)
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = model.highlightDesc,
                    color = primaryColor,
                    style = if (isSelected) TypographyBodyTokens.smBold else TypographyBodyTokens.sm,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Divider below the highlight banner
            if (borderColor != null) {
                // The divider is drawn only for a non-null borderColor; both callers pass null for
                // a selected tile, whose filled banner already marks the edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .tokenBackground(borderColor)
                )
            }
        }

        // weight(1f) gives this column whatever height the banner leaves, and the vertical
        // centering keeps the text centered whether or not a banner is shown.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = model.type,
                color = secondaryColor,
                style = if (isSelected) TypographyHeadingTokens.xs.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold) else TypographyHeadingTokens.xs,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // A null title or subTitle becomes an empty string, so an empty Text is still placed
            // instead of the slot being dropped.
            Text(
                text = model.title.orEmpty(),
                color = secondaryColor,
                style = if (isSelected) TypographyBodyTokens.xsBold else TypographyBodyTokens.xs,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            Text(
                text = model.subTitle.orEmpty(),
                modifier = Modifier.padding(top = 8.dp),
                color = secondaryColor,
                style = if (isSelected) TypographyBodyTokens.xsBold else TypographyBodyTokens.xs,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Chooses tile styling by background and selection, then delegates the layout to
 * ModernizedPackageTileContent. Every tile has the same fixed size from PackageTileDimens.
 */
@Composable
fun ModernizedSubscriptionPackage(model: PackageModel, isSelected: Boolean, isDarkBackground: Boolean = false) {
    // One shape is shared by clip, border and background so that their corners line up.
    val shape = DesignTokens.BorderRadius.blockProfile.radius
    if (isDarkBackground) {
        // On a dark background an unselected tile uses tertiary for all its text, with a 1dp
        // quaternary border and divider. A selected tile gets a 4dp gradient border and a
        // gradient-filled banner.
        val colorToken = DesignTokens.Color.OnDarkBackground.tertiary
        Box(
            modifier = Modifier
                .width(PackageTileDimens.tileWidth)
                .height(PackageTileDimens.tileHeight)
                .clip(shape)
                .then(
                    if (isSelected) {
                        Modifier.border(4.dp, DesignTokens.Color.subs3Gradient.brush, shape)
                    } else {
                        Modifier.border(1.dp, DesignTokens.Color.OnDarkBackground.quaternary.color, shape)
                    }
                )
        ) {
            ModernizedPackageTileContent(
                model = model,
                modifier = if (isSelected) Modifier.background(DesignTokens.Color.subs3Gradient.brush) else Modifier,
                primaryColor = if (isSelected) DesignTokens.Color.onSubs3 else colorToken,
                secondaryColor = if (isSelected) DesignTokens.Color.OnDarkBackground.inverse else colorToken,
                borderColor = if (isSelected) null else ColorToken(DesignTokens.Color.OnDarkBackground.quaternary.color),
                isSelected = isSelected
            )
        }
    } else {
        // The light branch reads its selected accent colors from LocalRateCardResources, so they
        // depend on the resources provided higher in the tree.
        val selectedColor = LocalRateCardResources.current.selectedPackageBigNumberTextColor()
        val selectedTextColor = LocalRateCardResources.current.textBrand()
        val borderColor = if (isSelected) selectedColor else DesignTokens.Color.OnBackground.quaternary.color
        // For example, a selected tile gets a 4dp border and any other tile gets 1dp.
        val borderWidth = (if (isSelected) 4 else 1).dp
        // The background is painted with the shape before the border is drawn, so the border sits
        // on top of the fill.
        Box(
            modifier = Modifier
                .width(PackageTileDimens.tileWidth)
                .height(PackageTileDimens.tileHeight)
                .clip(shape)
                .background(DesignTokens.Color.background.color, shape)
                .border(borderWidth, borderColor, shape)
        ) {
            // When selected, the banner is filled with selectedColor, its text uses textBrand and
            // the body text uses selectedColor. When unselected, all text uses the inverse color
            // and a quaternary divider is shown.
            ModernizedPackageTileContent(
                model = model,
                modifier = if (isSelected) Modifier.tokenBackground(ColorToken(selectedColor)) else Modifier,
                primaryColor = ColorToken(if (!isSelected) DesignTokens.Color.OnBackground.inverse.color else selectedTextColor),
                secondaryColor = ColorToken(if (!isSelected) DesignTokens.Color.OnBackground.inverse.color else selectedColor),
                borderColor = if (!isSelected) ColorToken(DesignTokens.Color.OnBackground.quaternary.color) else null,
                isSelected = isSelected
            )
        }
    }
}

/**
 * Adapts ModernizedRateCardPackages to subscription tiles. A null onSelected is replaced with an
 * empty lambda, so the base composable always gets a non-null callback.
 */
@Composable
fun ModernizedSubscriptionRateCardPackages(
    index: Int,
    packages: ImmutableList<PackageModel>,
    onRateCardSelected: (Int) -> Unit,
    onSelected: ((Int) -> Unit)? = {},
    isDarkBackground: Boolean = false
) {
    val tileWidth = PackageTileDimens.tileWidth
    val tileHeight = PackageTileDimens.tileHeight
    // The row fills the available width but is fixed to a single tile's height.
    val modifier = Modifier
        .fillMaxWidth()
        .height(PackageTileDimens.tileHeight)

    // Arguments are passed by position, so their order must follow ModernizedRateCardPackages's parameter
    // order.
    ModernizedRateCardPackages(
        index,
        packages,
        tileWidth,
        tileHeight,
        { model, isSelected ->
            ModernizedSubscriptionPackage(
                model = model,
                isSelected = isSelected,
                isDarkBackground = isDarkBackground
            )
        },
        onRateCardSelected,
        modifier,
        onSelected ?: {}
    )
}
