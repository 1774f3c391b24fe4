/*
 * Builds a Compose profile-editing section for core values: a heading, a row of three square value
 * slots, a centred edit label, and an about-your-values row between two full-width dividers.
 * CoreValuesEditProfileSection fills the slots from the values list by index, drawing
 * SelectedCoreValueSlot for present entries and EmptyCoreValueSlot otherwise, and passes aboutText
 * and aboutMaxLength to AboutYourValuesRow. Every tap target, including each slot's remove icon,
 * ends in the single onEditClick callback, so all editing is left to the caller. Slot shape comes
 * from SLOT_CORNER_RADIUS, which both slot clips and the dashed border drawn by
 * drawDashedSlotBorder use.
 */
package corevalues.editprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.v3.corevalues.presentation.swipe.CoreValueDisplay
import app.ui.text2.Text

/**
 * Shared by the clip shapes of both slot kinds and by the dashed border, so the drawn outline
 * follows the same curve as the clipped edge.
 */
private val SLOT_CORNER_RADIUS = 16.dp
/**
 * Side length of the remove icon placed on the top-end corner of a filled slot.
 */
private val REMOVE_BUTTON_SIZE = 28.dp

/**
 * Shows a title with a remaining-character count at the far end, then either the saved text or a
 * placeholder. The count is maxLength minus the text length. For example, maxLength 120 gives 120
 * for null text, 75 for 45 characters, and 0 for 130 characters.
 */
@Composable
private fun AboutYourValuesRow(
    text: String?,
    maxLength: Int,
    onClick: () -> Unit,
) {
    // Uses isNullOrBlank, so whitespace-only text shows the placeholder, yet its characters still
    // count: "   " with maxLength 120 shows the placeholder and 117.
    val isEmpty = text.isNullOrBlank()
    // Characters still available, never below zero
    val remaining = (maxLength - (text?.length ?: 0)).coerceAtLeast(0)

    // The clickable comes before the padding, so taps on the padded margin also trigger onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives this column all the row width left over.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.about_your_values_title),
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyBodyTokens.heading,
                )
                Text(
                    text = remaining.toString(),
                    color = DesignTokens.Color.OnBackground.secondary,
                    style = TypographyBodyTokens.caption,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Only non-blank text reaches this branch; the elvis fallback is there only to satisfy
            // the String parameter type.
            if (!isEmpty) {
                Text(
                    text = text ?: "",
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyBodyTokens.body,
                    overflow = TextOverflow.Ellipsis,
                )
            } else {
                Text(
                    text = stringResource(R.string.about_your_values_placeholder),
                    color = DesignTokens.Color.OnBackground.quaternary,
                    style = TypographyBodyTokens.body,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Public entry point. Only the first three entries of values are shown, and any further entries
 * are ignored. aboutMaxLength is used only to compute the remaining count shown next to the about
 * title.
 */
@Composable
fun CoreValuesEditProfileSection(
    modifier: Modifier = Modifier,
    values: kotlinx.collections.immutable.ImmutableList<CoreValueDisplay>,
    aboutText: String? = null,
    aboutMaxLength: Int = 120,
    onEditClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 20dp side padding applies to the heading, slots and edit label only. The dividers
        // and the about row sit outside it, so the dividers span the full width.
        Column(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.core_values_section_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.heading,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Always three slots; missing values show as empty slots
                for (i in 0..2) {
                    // getOrNull returns null past the end of the list. A one-item list therefore
                    // yields one filled slot followed by two empty ones, with no index error.
                    val value = values.getOrNull(i)
                    if (value != null) {
                        // weight(1f) shares the width left after the two 8dp gaps equally among
                        // the three slots. aspectRatio(1f) then makes each slot square.
                        SelectedCoreValueSlot(
                            modifier = Modifier.weight(1f).aspectRatio(1f),
                            name = value.name,
                            iconUrl = value.iconUrl,
                            onClick = onEditClick,
                            onRemove = { onEditClick() },
                        )
                    } else {
                        EmptyCoreValueSlot(
                            modifier = Modifier.weight(1f).aspectRatio(1f),
                            onClick = onEditClick,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Clickable before padding, so the full padded band is the tap target.
            Text(
                text = stringResource(R.string.edit_core_values_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onEditClick() })
                    .padding(vertical = 8.dp),
                color = DesignTokens.Color.OnBackground.quaternary,
                style = TypographyBodyTokens.body,
                textAlign = TextAlign.Center,
            )
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = DesignTokens.Color.OnBackground.quaternary.color,
        )

        AboutYourValuesRow(
            text = aboutText,
            maxLength = aboutMaxLength,
            onClick = onEditClick,
        )

        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = DesignTokens.Color.OnBackground.quaternary.color,
        )
    }
}

/**
 * Strokes a rounded rectangle over the whole draw area with 1.5dp lines, 8dp dashes and 5dp gaps,
 * converted with the scope's density. At density 2 this gives 3px lines, 16px dashes and 10px
 * gaps.
 */
private fun drawDashedSlotBorder(color: Color, drawScope: DrawScope) {
    with(drawScope) {
        val stroke = Stroke(
            width = 1.5.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(8.dp.toPx(), 5.dp.toPx())),
        )
        val radius = SLOT_CORNER_RADIUS.toPx()
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(radius, radius),
            style = stroke,
        )
    }
}

@Composable
private fun EmptyCoreValueSlot(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val borderColor = DesignTokens.Color.OnBackground.quaternary.color

    // clip comes before drawBehind, so the border is drawn inside the clip. Because a stroke is
    // centred on the bounds edge, about its outer half is cut off. The clickable after clip keeps
    // the press ripple inside the rounded shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(SLOT_CORNER_RADIUS))
            .drawBehind { drawDashedSlotBorder(borderColor, this) }
            .clickable(onClick = { onClick() }),
        propagateMinConstraints = false,
        contentAlignment = Alignment.Center,
    ) {
        // Tinted with the same token colour as the dashed border.
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Core value icon",
            modifier = Modifier.size(32.dp),
            tint = borderColor,
        )
    }
}

/**
 * The outer box is not clipped, so the remove icon can sit in the top-end corner above the rounded
 * content. The inner box uses matchParentSize to take the slot's size, is clipped, gets a 5%-alpha
 * tint of the primary colour, and forwards taps to onClick.
 */
@Composable
private fun SelectedCoreValueSlot(
    name: String,
    iconUrl: String?,
    onClick: () -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        propagateMinConstraints = false,
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(SLOT_CORNER_RADIUS))
                .background(DesignTokens.Color.OnBackground.primary.color.copy(alpha = 0.05f))
                .clickable(onClick = { onClick() }),
            propagateMinConstraints = false,
            contentAlignment = Alignment.Center,
        ) {
            // With a null or empty iconUrl only the tinted background shows. name is never drawn
            // as text; it serves only as the image's content description.
            if (!iconUrl.isNullOrEmpty()) {
                // The image is a square 75% of the slot's width, scaled with Fit so it is never
                // cropped.
                AsyncImage(
                    model = iconUrl,
                    contentDescription = name,
                    modifier = Modifier.fillMaxWidth(0.75f).aspectRatio(1f),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // Declared after the inner box, so it draws on top and its own clickable takes taps within
        // its 28dp area. Color.Unspecified keeps the drawable's own colours instead of tinting
        // them.
        Icon(
            painter = painterResource(R.drawable.ic_remove),
            contentDescription = "core value close icon",
            modifier = Modifier
                .size(REMOVE_BUTTON_SIZE)
                .align(Alignment.TopEnd)
                .clickable(onClick = { onRemove() }),
            tint = Color.Unspecified,
        )
    }
}
