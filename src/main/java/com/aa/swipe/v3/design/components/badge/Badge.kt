/*
 * Compose functions that draw small badges: icon-only images, pill-shaped text labels, a dot and a
 * counter on the alert color, an online-status dot, and chips that pair an icon with text. Most
 * are extension functions on BadgeTheme or its nested receivers, so callers need that receiver in
 * scope. Each puts the caller's Modifier first in the chain and adds fixed sizes, shapes and
 * design-token colors after it. LikesYouBadge, SuperLikedYouBadge and MessagedYouBadge each pick a
 * singular or plural string and hand it to the private ProfileSignalBadge, which derives every
 * color from its ProfileBadgeStrip type. ContextualSwipe picks a leading icon from a BadgeStyle
 * and adds a trailing icon when clickable.
 */
package com.aa.swipe.v3.design.components.badge

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.profile.photo.BadgeStyle
import app.designtokens2.BorderStyle
import app.designtokens2.BorderToken
import app.designtokens2.BorderWidthToken
import app.designtokens2.ColorToken
import app.designtokens2.drawBorder
import app.designtokens2.tokenBackground
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text

/**
 * Verified Badge
 */
@Composable
fun BadgeTheme.BadgeElevation.Badge(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int = R.drawable.icon_chk,
) {
    // The fixed 24 dp size comes after the caller's modifier, so any padding or offset the caller
    // adds sits outside the icon.
    Image(
        modifier = modifier.size(24.dp),
        painter = painterResource(iconId),
        contentDescription = "Verified Badge",
    )
}

/**
 * Drameren Mode Badge
 */
@Composable
fun BadgeTheme.DramerenMode(
    modifier: Modifier = Modifier,
) {
    // The 16 dp size matches the other leading-icon slots, which is why ContextualSwipe can reuse
    // this badge unchanged.
    Image(
        modifier = modifier.size(16.dp),
        painter = painterResource(R.drawable.icon_badge_drameren_mode),
        contentDescription = "Drameren Mode Badge",
    )
}

/**
 * Draws a circular pill with an optional style icon, the text, and a trailing icon only when
 * clickable is true; onClick is only attached when clickable is true, so passing a callback alone
 * does nothing.
 */
@Composable
fun BadgeTheme.ContextualSwipe(
    modifier: Modifier = Modifier,
    style: BadgeStyle = BadgeStyle.None,
    clickable: Boolean = false,
    text: String,
    onClick: () -> Unit = {},
) {
    // Only rebuilt when the clickable flag or the click callback changes
    val clickableModifier =
        remember(clickable, onClick) {
            // An empty Modifier leaves the chain unchanged, so a non-clickable badge gets no
            // ripple and no click semantics.
            if (clickable) Modifier.clickable(onClick = onClick) else Modifier
        }
    // Order matters here: the background is drawn first, the click ripple is drawn over it, and
    // the padding comes after clickable so the padded area is also part of the touch target;
    // defaultMinSize keeps a one-character pill at least 25 dp wide.
    Row(
        modifier =
            modifier
                .defaultMinSize(minWidth = 25.dp)
                .tokenBackground(DesignTokens.Color.Badge.bg, CircleShape)
                .then(clickableModifier)
                .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // BadgeStyle.None adds no leading child, and spacedBy only inserts gaps between children
        // that exist, so the text then starts right at the left padding.
        when (style) {
            BadgeStyle.DramerenMode -> {
                BadgeTheme.DramerenMode()
            }

            BadgeStyle.Message -> {
                val gradient = DesignTokens.Color.likeGradient.brush
                // The offscreen layer makes the SrcAtop blend below composite against this image's
                // own pixels only; without it the gradient would also paint over whatever lies
                // behind the badge.
                Image(
                    modifier =
                        Modifier
                            .size(16.dp)
                            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                            .drawWithCache {
                                // The icon is drawn first and the gradient rectangle second with
                                // SrcAtop, which keeps the gradient only where the icon has opaque
                                // pixels, so the icon shape is recolored with the gradient.
                                onDrawWithContent {
                                    drawContent()
                                    drawRect(gradient, blendMode = BlendMode.SrcAtop)
                                }
                            },
                    painter = painterResource(2131231533),
                    contentDescription = "User messaged you badge.",
                )
            }

            // Uses the same gradient-tinting technique as the Message branch, with the outlined
            // like icon instead.
            BadgeStyle.Like -> {
                val gradient = DesignTokens.Color.likeGradient.brush
                Image(
                    modifier =
                        Modifier
                            .size(16.dp)
                            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                            .drawWithCache {
                                onDrawWithContent {
                                    drawContent()
                                    drawRect(gradient, blendMode = BlendMode.SrcAtop)
                                }
                            },
                    painter = painterResource(R.drawable.icon_like_outlined_sm),
                    contentDescription = "User liked you badge.",
                )
            }

            // The 16 dp box reserves the same slot as the icons, and the circle of radius 4 dp is
            // drawn at the box center by default, giving an 8 dp dot centered in the slot.
            BadgeStyle.Active -> {
                val gradient = DesignTokens.Color.onlinePrimary.brush
                Box(
                    Modifier
                        .size(16.dp)
                        .drawWithCache {
                            onDrawBehind {
                                drawCircle(gradient, 4.dp.toPx())
                            }
                        },
                )
            }

            // This drawable carries its own gradient, so no tinting layer is applied.
            BadgeStyle.SuperLike -> {
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.icon_super_like_blue_gradient),
                    contentDescription = "User super liked you badge.",
                )
            }

            BadgeStyle.None -> { }
        }

        Text(
            text = text,
            style = TypographyBodyTokens.smBold,
            color = DesignTokens.Color.OnBackground.primary,
        )

        // The trailing icon appears only in the clickable case, after the text, as a visual cue
        // that the pill can be tapped.
        when (clickable) {
            true -> {
                Image(
                    painter = painterResource(2131231091),
                    contentDescription = "Badge clickable.",
                )
            }

            else -> { }
        }
    }
}

/**
 * Dot Badge
 */
@Composable
fun BadgeTheme.BadgeColors.Dot(modifier: Modifier = Modifier) {
    // A 12 dp circle filled with the alert color, with a solid border in the onAlert color and a
    // width token of 1f drawn on the same circle shape.
    Surface(
        modifier
            .size(12.dp)
            .drawBorder(
                BorderToken(
                    color = DesignTokens.Color.onAlert,
                    width = BorderWidthToken(1f),
                    style = BorderStyle.SOLID,
                ),
                CircleShape,
            ),
        shape = CircleShape,
        color = DesignTokens.Color.alert.color,
    ) { }
}

/**
 * Gradient label with a fixed leading icon and a string resource, defaulting to
 * R.string.standard_badge.
 */
@Composable
fun BadgeTheme.BadgeLabels.Standard(
    modifier: Modifier = Modifier,
    @StringRes textId: Int = R.string.standard_badge,
) {
    Row(
        modifier =
            modifier
                .clip(DesignTokens.BorderRadius.button.radius)
                .background(DesignTokens.Color.dramerenGradientDark.brush)
                .padding(horizontal = 12.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(2131231373),
            contentDescription = "Drameren Mode Badge",
        )

        Text(
            text = stringResource(textId),
            style = TypographyBodyTokens.md,
            color = DesignTokens.Color.OnDarkBackground.primary,
        )
    }
}

/**
 * Outlined like icon with the darkening overlay; when onClick is null the badge is neither
 * clickable nor shows the caret.
 */
@Composable
fun LikesYouBadge(
    modifier: Modifier = Modifier,
    isPlural: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    ProfileSignalBadge(
        text =
            stringResource(
                if (isPlural) {
                    R.string.km_key_mcs_photo_badge_plural_text
                } else {
                    R.string.km_key_mcs_photo_badge_singular_text
                },
            ),
        type = ProfileBadgeStrip.Like,
        modifier = modifier,
        showGradient = true,
        isFilled = false,
        onClick = onClick,
    )
}

/**
 * Same layout as LikesYouBadge, but the SuperLike type switches the background to likeAlcTint and
 * uses the untinted gradient image.
 */
@Composable
fun SuperLikedYouBadge(
    modifier: Modifier = Modifier,
    isPlural: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    ProfileSignalBadge(
        text =
            stringResource(
                if (isPlural) {
                    R.string.km_super_liked_you_badge_plural
                } else {
                    R.string.km_super_liked_you_badge_singular
                },
            ),
        type = ProfileBadgeStrip.SuperLike,
        modifier = modifier,
        showGradient = true,
        isFilled = false,
        onClick = onClick,
    )
}

/**
 * Uses a filled icon without the overlay; isSuperLike only changes the type, so the text stays the
 * messaged-you string while colors and icon switch, and isFilled has no effect in the super-like
 * case.
 */
@Composable
fun MessagedYouBadge(
    modifier: Modifier = Modifier,
    isPlural: Boolean = true,
    isSuperLike: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    ProfileSignalBadge(
        text =
            stringResource(
                if (isPlural) {
                    R.string.km_key_mcs_photo_badge_messaged_you_plural_text
                } else {
                    R.string.km_key_mcs_photo_badge_messaged_you_singular_text
                },
            ),
        type = if (isSuperLike) ProfileBadgeStrip.SuperLike else ProfileBadgeStrip.Like,
        modifier = modifier,
        showGradient = false,
        isFilled = true,
        onClick = onClick,
    )
}

/**
 * Builds a rounded row whose background, label color and icon all follow from type; showGradient
 * adds a darkening overlay, and a non-null onClick adds both the click handler and a trailing
 * caret.
 */
@Composable
private fun ProfileSignalBadge(
    text: String,
    type: ProfileBadgeStrip,
    modifier: Modifier = Modifier,
    showGradient: Boolean = false,
    isFilled: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Both whens list each ProfileBadgeStrip case used here, and adding a new strip type means
    // adding an entry to each.
    val backgroundColorToken =
        when (type) {
            ProfileBadgeStrip.Like -> DesignTokens.Color.likeGradient
            ProfileBadgeStrip.SuperLike -> DesignTokens.Color.likeAlcTint
        }
    val labelColor =
        when (type) {
            ProfileBadgeStrip.Like -> DesignTokens.Color.onLike
            ProfileBadgeStrip.SuperLike -> DesignTokens.Color.OnBackground.primary
        }
    // Base shade for the overlay: black at 40 percent alpha.
    val gradientColor = Color.Black.copy(alpha = .4f)

    Row(
        modifier =
            modifier
                .clip(DesignTokens.BorderRadius.button.radius)
                .tokenBackground(backgroundColorToken)
                .then(
                    if (showGradient) {
                        // Three layers are stacked: copy(alpha = 0.1f) replaces the alpha rather
                        // than multiplying it, giving a flat 10 percent black wash instead of 4
                        // percent; then a vertical fade from clear at the top to 40 percent at the
                        // bottom; then a horizontal gradient whose four evenly spaced stops darken
                        // both sides and leave the middle third clear.
                        Modifier.drawBehind {
                            drawRect(color = gradientColor.copy(alpha = 0.1f))
                            drawRect(
                                Brush.verticalGradient(listOf(Color.Transparent, gradientColor)),
                            )
                            drawRect(
                                Brush.horizontalGradient(
                                    listOf(
                                        gradientColor,
                                        Color.Transparent,
                                        Color.Transparent,
                                        gradientColor,
                                    ),
                                ),
                            )
                        }
                    } else {
                        Modifier
                    },
                ).then(
                    if (onClick != null) {
                        Modifier.clickable(
                            onClick = onClick,
                        )
                    } else {
                        Modifier
                    },
                ).padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The super-like image keeps its own colors, so labelColor and isFilled are not applied to
        // it.
        if (type == ProfileBadgeStrip.SuperLike) {
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.icon_super_like_blue_gradient),
                contentDescription = null,
            )
        } else {
            // Icon tints the drawable with labelColor, so one monochrome like drawable works on
            // every background token.
            Icon(
                modifier = Modifier.size(16.dp),
                tint = labelColor.color,
                painter =
                    if (isFilled) {
                        painterResource(R.drawable.icon_like_filled_sm)
                    } else {
                        painterResource(R.drawable.icon_like_outlined_sm)
                    },
                contentDescription = null,
            )
        }
        Text(
            text = text,
            color = labelColor,
            style = TypographyBodyTokens.md,
        )
        // The caret is shown exactly when a click handler exists, matching the clickable modifier
        // above.
        if (onClick != null) {
            Icon(
                modifier = Modifier.size(12.dp),
                tint = labelColor.color,
                painter = painterResource(R.drawable.icon_caret_right_sm),
                contentDescription = null,
            )
        }
    }
}

/**
 * Small rounded label on a background token that callers can override, with configurable
 * horizontal padding.
 */
@Composable
fun BadgeTheme.Subs3(
    text: String,
    modifier: Modifier = Modifier,
    uppercase: Boolean = true,
    textColor: ColorToken = DesignTokens.Color.onSubs3,
    horizontalPadding: Dp = 8.dp,
    backgroundColor: ColorToken = DesignTokens.Color.subs3BackgroundGradient,
) {
    // Kotlin's String.uppercase() uses the invariant root locale, so the result does not change
    // with the device language.
    val label = if (uppercase) text.uppercase() else text

    // Padding is applied to the Text rather than the Box, so the background still covers the
    // padded area.
    Box(
        modifier = modifier.tokenBackground(backgroundColor, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = textColor,
            style = TypographyBodyTokens.xxsBold,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 2.dp),
        )
    }
}

/**
 * Text badge on the light alert tint.
 */
@Composable
fun BadgeTheme.BadgeLabels.General(
    text: String,
    modifier: Modifier = Modifier,
) {
    // A 999 dp corner radius is larger than half the badge height, and RoundedCornerShape clamps
    // corners to half the smaller side, so the result is a full pill.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(999.dp),
        color = DesignTokens.Color.alertTintLightest.color,
    ) {
        // Evaluates to 16 dp horizontal and 7 dp vertical padding.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp * 2, vertical = 6.dp + 1.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                style = TypographyBodyTokens.md,
                color = DesignTokens.Color.Badge.fg,
            )
        }
    }
}

/**
 * Text badge with an optional leading icon.
 */
@Composable
fun BadgeTheme.General(
    text: String,
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    leftIcon: Painter? = null,
) {
    // Passing rowModifier replaces the default padding entirely, so callers who still want padding
    // must include it themselves.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(999.dp),
        color = DesignTokens.Color.Badge.bg.color,
    ) {
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is added only when leftIcon is non-null, and spacedBy adds no gap when it
            // is absent.
            leftIcon?.let {
                Icon(
                    modifier = Modifier.size(12.dp),
                    painter = leftIcon,
                    tint = DesignTokens.Color.Badge.fg.color,
                    contentDescription = "Badge General Icon",
                )
            }
            Text(
                text = text,
                style = TypographyBodyTokens.md,
                color = DesignTokens.Color.Badge.fg,
            )
        }
    }
}

/**
 * Counter badge
 */
@Composable
fun BadgeTheme.BadgeColors.Counter(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The border uses the same 999 dp pill shape as the Surface, so it traces the filled outline
    // for any text length.
    Surface(
        modifier =
            modifier.drawBorder(
                BorderToken(
                    color = DesignTokens.Color.onAlert,
                    width = BorderWidthToken(1f),
                    style = BorderStyle.SOLID,
                ),
                RoundedCornerShape(999.dp),
            ),
        shape = RoundedCornerShape(999.dp),
        color = DesignTokens.Color.alert.color,
    ) {
        // Padding works out to 6 dp horizontal and 2 dp vertical.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 3.dp * 2, vertical = 2.dp),
            style = TypographyBodyTokens.xsBold,
            color = DesignTokens.Color.onAlert,
        )
    }
}

/**
 * Text badge on the primary color.
 */
@Composable
fun BadgeTheme.BadgeTypography.Default(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Padding works out to 6 dp horizontal and 4 dp vertical, with onPrimary text on the primary
    // color.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(999.dp),
        color = DesignTokens.Color.primary.color,
    ) {
        Text(
            text = text,
            style = TypographyBodyTokens.xxsBold,
            color = DesignTokens.Color.onPrimary,
            modifier = Modifier.padding(horizontal = 3.dp * 2, vertical = 2.dp * 2),
        )
    }
}

/**
 * Text badge on a muted background.
 */
@Composable
fun BadgeTheme.BadgeTypography.Muted(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Identical to Default except for the OnBackground.quaternary background.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(999.dp),
        color = DesignTokens.Color.OnBackground.quaternary.color,
    ) {
        Text(
            text = text,
            style = TypographyBodyTokens.xxsBold,
            color = DesignTokens.Color.onPrimary,
            modifier = Modifier.padding(horizontal = 3.dp * 2, vertical = 2.dp * 2),
        )
    }
}

/**
 * Fixed 24 dp image using the icon_lightening drawable.
 */
@Composable
internal fun BadgeTheme.BadgeShapes.Small(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier.size(24.dp),
        painter = painterResource(R.drawable.icon_lightening),
        contentDescription = "Boost",
    )
}

/**
 * Same drawable as the Large variant, drawn at 24 dp.
 */
@Composable
internal fun BadgeTheme.BadgeSpacing.Small(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier.size(24.dp),
        painter = painterResource(R.drawable.icon_super_like_blue_gradient_sm),
        contentDescription = "Superlike",
    )
}

/**
 * Same drawable as the Small variant, scaled to 80 dp.
 */
@Composable
internal fun BadgeTheme.BadgeSpacing.Large(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier.size(80.dp),
        painter = painterResource(R.drawable.icon_super_like_blue_gradient_sm),
        contentDescription = "Superlike",
    )
}

/**
 * Online status indicator: a dot with optional text.
 *
 * @param modifier Modifier for the component
 * @param text Optional text to display next to the dot (defaults to null for image-only version)
 */
@Composable
fun BadgeTheme.OnlineStatus(
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    // The 6 dp spacing appears only when the optional text is present; otherwise the row holds
    // just the dot.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An 8 dp circle in the onlinePrimary color, with an empty content lambda.
        Surface(
            modifier = Modifier.size(8.dp),
            shape = CircleShape,
            color = DesignTokens.Color.onlinePrimary.color,
        ) { }
        text?.let {
            Text(
                text = it,
                color = DesignTokens.Color.OnBackground.secondary,
                style = TypographyBodyTokens.xs,
            )
        }
    }
}
