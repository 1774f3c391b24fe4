/*
 * Composable floating action buttons for the like, pass, superlike and DordaRia actions. Each
 * public variant picks a style, a drawable and a size tier: Small at 48dp, Medium at 56dp or Large
 * at 64dp. Every tier passes through to Container. Container draws a circular FloatingActionButton
 * with transparent colors and paints the style's background itself in a clipped Box. It also
 * applies the border and glow shadow, shrinks the button while it is pressed, and ignores clicks
 * while it is disabled. Pass variants tint their icon by drawing a SrcIn color rect over it in its
 * own layer.
 */
package com.aa.swipe.v3.design.components.fab

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.aa.swipe.R
import com.aa.swipe.v3.ext.glowShadow

import app.designtokens2.ColorToken
import app.designtokens2.BoxShadowToken
import app.designtokens2.applyBackground

import app.design.tokens.DesignTokens

/**
 * Medium 56dp like button with default elevation and no border or shadow.
 */
@Composable
fun FabStyles.Like(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    FabStyles.Medium(
        fabStyle = like,
        icon = R.drawable.ic_like,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Passes no glow, so Container uses the drop-shadow token's own color. The icon fills the box
 * inset by 4dp, and Container adds 8dp more, so a 64dp button shows a 40dp icon (64 - 8 - 16).
 */
@Composable
fun FabStyles.LikeLarge(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    FabStyles.Large(
        fabStyle = like,
        icon = R.drawable.ic_like,
        enabled = enabled,
        iconModifier = Modifier
            .fillMaxSize()
            .padding(4.dp),
        onClick = onClick
    )
}

/**
 * Small 48dp like button. The caller can set elevation, and it has no border or shadow.
 */
@Composable
fun FabStyles.LikeSmall(
    enabled: Boolean,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    onClick: () -> Unit,
) {
    FabStyles.Small(
        fabStyle = like,
        icon = R.drawable.ic_like,
        enabled = enabled,
        elevation = elevation,
        onClick = onClick
    )
}


/**
 * Fixes the button at 56dp and forwards everything else to Container unchanged, including the
 * optional elevation.
 */
@Composable
private fun FabStyles.Medium(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    fabStyle: FabStyles.FabStyle,
    @DrawableRes icon: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
) {
    FabStyles.Container(
        fabStyle = fabStyle,
        icon = icon,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier.size(56.dp),
        iconModifier = iconModifier,
        elevation = elevation
    )
}

/**
 * Elevation is 3dp in every state, so the FAB shadow does not change on press or focus. Border and
 * drop shadow are always applied. A non-null glow swaps the shadow color while keeping the token's
 * blur radius.
 */
@Composable
private fun FabStyles.Large(
    fabStyle: FabStyles.FabStyle,
    @DrawableRes icon: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    glow: ColorToken? = null,
    onClick: () -> Unit,
) {
    FabStyles.Container(
        fabStyle = fabStyle,
        icon = icon,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier
            .size(64.dp),
        iconModifier = iconModifier,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 3.dp,
            pressedElevation = 3.dp,
            focusedElevation = 3.dp,
            hoveredElevation = 3.dp
        ),
        border = BorderStroke(
            1.dp,
            DesignTokens.Color.FAB.border.color
        ),
        dropShadow = DesignTokens.DropShadow.FAB,
        pressShadow = glow
    )
}

/**
 * Large pass button whose icon is recolored to the pass style's tint and which glows with the
 * quaternary on-background color.
 */
@Composable
fun FabStyles.Pass(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The color is read during composition and captured by the draw lambda below.
    val tintFilter = pass.tintColor.color
    FabStyles.Large(
        fabStyle = pass,
        icon = R.drawable.ic_pass,
        enabled = enabled,
        glow = DesignTokens.Color.OnBackground.quaternary,
        iconModifier = Modifier
            // Alpha below 1 renders the icon in its own layer, so the SrcIn rect tints only the icon
            .graphicsLayer(
                alpha = 0.99f
            )
            .drawWithContent {
                drawContent()
                // The rect spans the whole icon node, but SrcIn keeps only pixels where the icon
                // drew, replacing their color with the tint.
                drawRect(SolidColor(tintFilter), blendMode = BlendMode.SrcIn)
            },
        onClick = onClick
    )
}

/**
 * The 48dp version of Pass. Small has no border or shadow by default, so both are supplied here to
 * match the large pass button.
 */
@Composable
fun FabStyles.SmallPass(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val tintFilter = pass.tintColor.color
    FabStyles.Small(
        fabStyle = pass,
        icon = R.drawable.ic_pass_small,
        enabled = enabled,
        onClick = onClick,
        pressShadow = DesignTokens.Color.OnBackground.quaternary,
        iconModifier = Modifier
            .graphicsLayer(
                alpha = 0.99f
            )
            .drawWithContent {
                drawContent()
                drawRect(SolidColor(tintFilter), blendMode = BlendMode.SrcIn)
            },
        border = BorderStroke(
            1.dp,
            DesignTokens.Color.FAB.border.color
        ),
        dropShadow = DesignTokens.DropShadow.FAB,
    )
}

/**
 * Fixes the button at 48dp. The border, drop shadow and press glow stay null unless the caller
 * supplies them.
 */
@Composable
private fun FabStyles.Small(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    fabStyle: FabStyles.FabStyle,
    @DrawableRes icon: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    pressShadow: ColorToken? = null,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    border: BorderStroke? = null,
    dropShadow: BoxShadowToken? = null,
) {
    FabStyles.Container(
        fabStyle = fabStyle,
        icon = icon,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier.size(48.dp),
        iconModifier = iconModifier,
        elevation = elevation,
        border = border,
        dropShadow = dropShadow,
        pressShadow = pressShadow
    )
}

/**
 * Shared renderer for every tier. The size arrives through modifier, and padding, shadow and
 * content are layered on top. The icon gets an extra 8dp inset after the caller's iconModifier.
 */
@Composable
private fun FabStyles.Container(
    fabStyle: FabStyles.FabStyle,
    @DrawableRes icon: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    border: BorderStroke? = null,
    dropShadow: BoxShadowToken? = null,
    pressShadow: ColorToken? = null,
) {
    // The disabled state gets the shared FabInteractionSource instead of a fresh one. Keying
    // on enabled swaps the source whenever enabled toggles, which resets any in-progress press.
    val interactionSource: MutableInteractionSource = remember(enabled) {
        if (enabled) MutableInteractionSource() else FabInteractionSource
    }

    // Press state is collected only when enabled, so the shared disabled source never shrinks the
    // button.
    val isPressed = if (enabled) interactionSource.collectIsPressedAsState().value else false
    // Padding placed after the size shrinks the visible circle while it is pressed, e.g. 64dp
    // becomes 56dp and 48dp becomes 40dp.
    val size2Modifier = if (isPressed && enabled) Modifier.padding(4.dp) else Modifier

    // The FAB is always clickable, so the guard below is what makes a disabled button do nothing.
    FloatingActionButton(
        onClick = {
            if (enabled) {
                onClick.invoke()
            }
        },
        modifier = modifier
            .then(
                if (dropShadow != null && pressShadow != null) {
                    Modifier.glowShadow(
                        pressShadow.color,
                        dropShadow.blurRadius.dp,
                        CircleShape
                    )
                } else if (dropShadow != null) {
                    dropShadow.let {
                        // The token color is used whatever the theme, so the shadow does not change
                        // with it.
                        Modifier.glowShadow(
                            it.color.color,
                            it.blurRadius.dp,
                            CircleShape
                        )
                    }
                } else {
                    Modifier
                }
            )
            .then(size2Modifier),
        shape = CircleShape,
        containerColor = Color(0),
        contentColor = Color(0),
        elevation = elevation,
        interactionSource = interactionSource,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .applyBackground(fabStyle.backgroundColor)
                    .then(border?.let { stroke -> Modifier.border(border = stroke, shape = CircleShape) } ?: Modifier),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = when (icon) {
                        R.drawable.ic_like -> "Like Icon"
                        R.drawable.ic_pass, R.drawable.ic_pass_small -> "Pass Icon"
                        R.drawable.ic_star -> "Superlike Icon"
                        else -> null
                    },
                    modifier = iconModifier.padding(8.dp)
                )
            }
        }
    )
}

/**
 * Medium button in the dordaRia style. Its default elevation is 0dp in every state, and it has an
 * optional brush tint.
 */
@Composable
fun FabStyles.DordaRia(
    enabled: Boolean,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
    colorFilter: Brush? = null,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp
    ),
) {
    // A non-null brush tints the icon with the same layer and SrcIn technique as Pass. A null
    // brush leaves the drawable's own colors.
    val iconModifier = if (colorFilter != null) {
        Modifier
            .graphicsLayer(
                alpha = 0.99f
            )
            .drawWithContent {
                drawContent()
                drawRect(colorFilter, blendMode = BlendMode.SrcIn)
            }
    } else {
        Modifier
    }
    FabStyles.Medium(
        iconModifier = iconModifier,
        fabStyle = FabStyles.dordaRia,
        icon = icon ?: 2131231109,
        enabled = enabled,
        onClick = onClick,
        elevation = elevation
    )
}

/**
 * enabled controls clicks and press feedback, while isEnabled is only passed to
 * FabStyles.superlike to pick the style. The two can differ.
 */
@Composable
fun FabStyles.Superlike(
    enabled: Boolean,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
) {
    FabStyles.Medium(
        fabStyle = FabStyles.superlike(isEnabled),
        icon = icon ?: R.drawable.ic_star,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * The 48dp superlike button. Elevation is configurable, and it has no border or shadow.
 */
@Composable
fun FabStyles.SmallSuperLike(
    enabled: Boolean,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
) {
    FabStyles.Small(
        fabStyle = FabStyles.superlike(isEnabled),
        icon = icon ?: R.drawable.ic_star,
        enabled = enabled,
        onClick = onClick,
        elevation = elevation
    )
}
