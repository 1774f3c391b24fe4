/*
 * Draws one fixed-size core value tile: an image, a single-line name and, when selected, a
 * checkmark badge in the top-end corner. Background, text colour, text weight and border all come
 * from the model's selected and disabled flags, plus the onboarding, highlight and override
 * parameters. A disabled model fades the whole tile to half opacity and ignores taps.
 */
package com.aa.swipe.v3.corevalues.presentation.selection.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.aa.swipe.R
import app.corevalues.selection.CoreValueModel
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * Alpha for the action-colour fill on selected tiles, used only outside onboarding.
 */
private const val ONBOARDING_SELECTED_BACKGROUND_ALPHA = 0.1f

@Composable
fun CoreValuesTile(
    modifier: Modifier = Modifier,
    model: CoreValueModel,
    isHighlighted: Boolean,
    onClick: (() -> Unit)? = null,
    showCheckmark: Boolean = true,
    showBackground: Boolean = true,
    borderColor: Color? = null,
    cornerRadius: Dp? = null,
    isOnboarding: Boolean = false
) {
    // Animate the disabled alpha value
    val disabledAlpha by animateFloatAsState(
        targetValue = if (model.isDisabled) 0.5f else 1f,
        animationSpec = tween(durationMillis = 150),
        label = "disabled_alpha"
    )

    // Order matters: showBackground = false beats everything, and the onboarding branches come
    // before the highlight check. So isHighlighted only changes the fill for a selected tile
    // outside onboarding, where it gives senary instead of action at 0.1 alpha.
    val bgColor = when {
        !showBackground -> Color.Transparent
        isOnboarding && model.isSelected -> DesignTokens.Color.OnBackground.primary.color
        isOnboarding -> DesignTokens.Color.OnDarkBackground.primary.color
        model.isSelected && isHighlighted -> DesignTokens.Color.OnBackground.senary.color
        model.isSelected -> DesignTokens.Color.action.color.copy(alpha = ONBOARDING_SELECTED_BACKGROUND_ALPHA)
        else -> Color.Transparent
    }
    // Selection is checked before disability, so a selected and disabled tile keeps the inverse
    // colour. Only an unselected disabled tile gets quaternary.
    val textColor = when {
        model.isSelected -> DesignTokens.Color.OnBackground.inverse
        model.isDisabled -> DesignTokens.Color.OnBackground.quaternary
        else -> DesignTokens.Color.OnBackground.inverse
    }
    val textStyle = when {
        model.isSelected -> TypographyBodyTokens.mdBold
        else -> TypographyBodyTokens.md
    }
    // Width of the tile border
    val tileCornerRadius: Dp = cornerRadius ?: when {
        // A caller-supplied cornerRadius replaces both values, so the stroke then stays the same
        // width whether or not the tile is selected.
        model.isSelected -> 2.dp
        else -> 1.dp
    }
    // This local shadows the parameter. A non-null parameter colour is used in both states, and
    // only null falls back to the selection-based colours.
    val borderColor = borderColor ?: when {
        model.isSelected -> DesignTokens.Color.OnBackground.inverse.color
        else -> DesignTokens.Color.OnBackground.tertiary.color
    }
    // The alpha sits on the outer box, so the fade reaches the checkmark too. A newly disabled
    // model animates from 1 to 0.5 over 150 ms.
    Box(
        modifier = modifier
            .width(110.dp)
            .height(147.dp)
            .alpha(disabledAlpha)
    ) {
        // Clipping comes before the background so the fill follows the 12 dp corners. The border
        // reuses the same shape so its outline matches the fill.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .background(bgColor)
                .border(BorderStroke(tileCornerRadius, borderColor), RoundedCornerShape(12.dp))
                .then(
                    if (onClick != null) {
                        // The clickable modifier is added only when a callback exists. A disabled
                        // model keeps the modifier but has it turned off, so taps do nothing.
                        Modifier.clickable(
                            enabled = !model.isDisabled,
                            onClick = onClick,
                        )
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.TopCenter
        ) {
            // There is no bottom padding here; the 12 dp spacer at the end of the column supplies
            // that gap.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = (model.imgUrl),
                    contentDescription = null,
                    modifier = Modifier.size(77.dp),
                    contentScale = ContentScale.Fit
                )
                // The weighted spacer takes all leftover height, pushing the name down to just
                // above the bottom spacer.
                Spacer(modifier = Modifier.weight(1F))
                Text(
                    text = model.name,
                    color = textColor,
                    style = textStyle,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
        // The badge needs both the flag and a selected model; an unselected tile never shows it.
        if (showCheckmark && model.isSelected) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 1.dp, y = -1.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.core_value_checkmark),
                    contentDescription = "core values selected checkmark",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }
        }
    }
}
