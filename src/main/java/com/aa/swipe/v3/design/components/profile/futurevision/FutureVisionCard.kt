/*
 * Renders a profile section that lists future-vision answers as rounded cards under a centered
 * title, with an optional "add yours" control. Two public entry points, Default and Swipe, share
 * FutureVisionHeader and FutureVisionRow. Default wraps everything in renderProfileBlock and gives
 * each row a 1dp shadow. Swipe lays out straight into the caller's modifier, uses a caller-chosen
 * shadow that defaults to 4dp, and keys rows by item id. Both draw rows in list order, then invoke
 * the optional contextual like content below the last row.
 */
package com.aa.swipe.v3.design.components.profile.futurevision

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.profile.renderProfileBlock
import com.aa.swipe.v3.ext.WithoutFontScaling
import kotlinx.collections.immutable.ImmutableList
import app.discovery.sections.FutureVisionDisplayItem
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Size of the optional leading icon in each row.
 */
private val ICON_SIZE = 40.dp
private val ADD_YOURS_ICON_SIZE = 16.dp
private val ADD_YOURS_TEXT_ICON_GAP = 2.dp

/**
 * Draws one answer card: a gradient image behind an optional icon, the item name and the quoted
 * answer. borderWidth is used only as the shadow elevation, not as a stroke.
 */
@Composable
private fun FutureVisionRow(
    item: FutureVisionDisplayItem,
    borderWidth: Dp = 1.dp,
) {
    // The shadow and the card use the same 8dp rounded shape, so the shadow outline follows the
    // card's corners.
    Card(
        modifier =
            Modifier
                .shadow(
                    elevation = borderWidth,
                    shape = RoundedCornerShape(8.dp),
                ),
        shape = RoundedCornerShape(8.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = DesignTokens.Color.TileProfile.bg.color,
            ),
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // matchParentSize sizes the gradient to the Box after the Row is measured, so the
            // image never changes the card's height. ContentScale.Fit keeps the drawable's aspect
            // ratio, so it may not cover the whole card.
            Image(
                painter = painterResource(R.drawable.future_vision_gradient),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Fit,
            )
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 8.dp, top = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is optional, and the 12dp spacer is emitted only with it. Without an
                // icon, the text starts right at the 16dp start padding.
                item.icon?.let { iconRes ->
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        tint = DesignTokens.Color.OnBackground.secondary.color,
                        modifier = Modifier.size(ICON_SIZE),
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }
                // weight(1f) gives the text column all the width left after the icon, so long
                // names wrap instead of pushing the row wider.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = item.name,
                        style = TypographyBodyTokens.bodyStyle,
                        color = DesignTokens.Color.OnBackground.secondary,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Only the first character is lowercased, so "Travel More" becomes "travel
                    // More". The isNotEmpty check is needed because answer[0] would throw on an
                    // empty string.
                    val lowercaseAnswer =
                        if (item.answer.isNotEmpty()) {
                            item.answer[0].lowercase() + item.answer.substring(1)
                        } else {
                            item.answer
                        }
                    // The answer is wrapped in curly single quotes. An empty answer still renders
                    // the two quote marks.
                    Text(
                        text = "‘$lowercaseAnswer’",
                        style = TypographyBodyTokens.bodyStyleSmall,
                        color = DesignTokens.Color.OnBackground.primary,
                    )
                }
            }
        }
    }
}

/**
 * Builds the section title row. The add-yours control is shown only when onAddYoursTapped is
 * non-null, so a null callback hides it entirely.
 */
@Composable
private fun FutureVisionHeader(
    onAddYoursTapped: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WithoutFontScaling {
            // With weight(1f), the title is centered within the width left over. When the
            // add-yours control is present, it therefore sits left of the row's true center.
            // maxLines = 1 keeps the header to a single line.
            Text(
                text = stringResource(R.string.profile_vision_title),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = TypographyHeadingTokens.style,
                maxLines = 1,
                color = DesignTokens.Color.OnBackground.primary,
            )
        }

        if (onAddYoursTapped != null) {
            // The interaction source is remembered so it survives recomposition. Together with
            // indication = null below, it makes the control tappable without a ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier =
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        onAddYoursTapped()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(ADD_YOURS_TEXT_ICON_GAP),
            ) {
                WithoutFontScaling {
                    Text(
                        text = stringResource(R.string.future_vision_add_yours),
                        style = TypographyBodyTokens.bodyStyleSmall,
                        color = DesignTokens.Color.OnBackground.primary,
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_more),
                    contentDescription = null,
                    tint = DesignTokens.Color.OnBackground.primary.color,
                    modifier = Modifier.size(ADD_YOURS_ICON_SIZE),
                )
            }
        }
    }
}

/**
 * Profile-block variant. Header spacing comes from the header's own 16dp bottom padding rather
 * than from the column arrangement. Rows use FutureVisionRow's default 1dp shadow.
 */
@Composable
fun FutureVisionStable.Default(
    values: ImmutableList<FutureVisionDisplayItem>,
    modifier: Modifier = Modifier,
    contextualLikeContent: (@Composable () -> Unit)? = null,
    onAddYoursTapped: (() -> Unit)? = null,
) {
    renderProfileBlock(modifier = modifier) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FutureVisionHeader(onAddYoursTapped, Modifier.padding(bottom = 16.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows here are not keyed, so their composition is matched by position in the
                // list.
                values.forEach { item ->
                    FutureVisionRow(item)
                }

                // Render contextual like content after all rows
                contextualLikeContent?.invoke()
            }
        }
    }
}

/**
 * Swipe variant. The caller's modifier is applied directly, followed by 16dp padding, and
 * spacedBy(16.dp) separates the header from the rows. rowBorderWidth sets each row's shadow
 * elevation.
 */
@Composable
fun FutureVisionStable.Swipe(
    values: ImmutableList<FutureVisionDisplayItem>,
    rowBorderWidth: Dp = 4.dp,
    modifier: Modifier = Modifier,
    contextualLikeContent: (@Composable () -> Unit)? = null,
    onAddYoursTapped: (() -> Unit)? = null,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        FutureVisionHeader(onAddYoursTapped)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            values.forEach { item ->
                key(item.id) {
                    FutureVisionRow(item, rowBorderWidth)
                }
            }

            // Render contextual like content after all rows
            contextualLikeContent?.invoke()
        }
    }
}
