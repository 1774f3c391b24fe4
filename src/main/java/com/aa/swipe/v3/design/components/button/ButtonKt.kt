/*
 * Defines the app's button styles as composable extension functions on ButtonStyles,
 * ButtonStyles.Base and ButtonVariantStyle. Most of them build a ButtonType for size, padding,
 * radius and typography, plus a ButtonStyle for the colours, then hand both to FilledButton,
 * TextButton or the shared Base.Fill. The String overloads wrap their text once per text value in
 * a MarkdownString. The MarkdownString overloads turn it into an AnnotatedString with fixed
 * typography and colour and send it through Fill, so those variants share Fill's geometry. Press
 * feedback works the same way each time: a remembered MutableInteractionSource is read through
 * collectIsPressedAsState, the fill token is chosen from it on each recomposition, and that same
 * source is passed to the button so its presses reach the state.
 */
package com.aa.swipe.v3.design.components.button

import android.text.SpannedString
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.ColorToken
import app.designtokens2.Padding
import app.designtokens2.SizeToken
import androidx.compose.ui.text.TextStyle
import app.markdown.MarkdownString
import com.aa.swipe.v3.design.components.button.ButtonStyles.ButtonVariantStyle
import components.button.ButtonStyle
import components.button.ButtonType
import components.button.FilledButton
import components.button.TextButton
import app.ui.text2.Text

/**
 * Draws a square hit target sized by iconSize.sizeDp() with the image centred inside it; there is
 * no button chrome, ripple styling or colour handling here. A null contentDescription leaves the
 * image without an accessibility label, as Compose does for decorative images.
 */
@Composable
fun ButtonStyles.CloseOverlay(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: IconButtonSize = IconButtonSize.Large,
    @DrawableRes iconRes: Int = 2131231384,
    contentDescription: String? = null
){
    // The caller's modifier comes before size and clickable, so any padding or offset it adds sits
    // outside the square and outside the clickable area.
    Box(
        modifier
            .size(iconSize.sizeDp())
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The drawable is drawn at its own intrinsic size; the box only centres it and does not
        // scale it to iconSize.
        Image(
            painter = painterResource(iconRes),
            contentDescription = contentDescription
        )
    }
}

/**
 * Has the same parameters and defaults as CloseOverlay and forwards them unchanged, so both render
 * identically for the same arguments.
 */
@Composable
fun ButtonStyles.DeletePrompt(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: IconButtonSize = IconButtonSize.Large,
    @DrawableRes iconRes: Int = 2131231384,
    contentDescription: String? = null
){
 // Arguments are passed by position and depend on CloseOverlay's parameter order; all five have
 // different types, so reordering that signature gives a compile error rather than a silent
 // mix-up.
 ButtonStyles.CloseOverlay(onClick, modifier, iconSize, iconRes, contentDescription)
}


/**
 * Wraps the plain String in an AnnotatedString with no spans, so the label gets no markdown
 * parsing and takes its look only from Fill's typography and the button colours; all other
 * parameters pass through unchanged.
 */
@Composable
fun ButtonStyles.Base.FillString(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    buttonColors: ButtonStyle,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    onClick: () -> Unit
) {
    // The return only passes on Fill's Unit; the function emits UI and produces no value.
    return Fill(
        modifier = modifier,
        text = AnnotatedString(text),
        enabled = enabled,
        interactionSource = interactionSource,
        buttonColors = buttonColors,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement,
        onClick = onClick,
        typeModifier = typeModifier
    )
}

/**
 * The shared base for most styles below: it fixes the geometry and leaves text, colours, icon,
 * arrangement, enabled state and interaction source to the caller. typeModifier goes into the
 * ButtonType, while modifier goes straight to FilledButton, so the two reach different places.
 */
@Composable
fun ButtonStyles.Base.Fill(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    text: AnnotatedString,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    buttonColors: ButtonStyle,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    onClick: () -> Unit
) {

    // These constants apply to every path through Fill (FillString, Primary, White, Subs2,
    // SuperLike, Subs3, Boost, Ghost, GhostOnDarkBackground and the text LikeAlc), so changing
    // one, e.g. height 52 to 48, resizes all of those buttons at once.
    val buttonType = ButtonType(
        typography = TypographyBodyTokens.md,
        padding = Padding(12),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(16),
        iconPadding = Padding(8),
        height = SizeToken(52),
        modifier = typeModifier
    )
    // The icon description is the fixed literal "Icon" whatever iconRes is. Forwarding
    // interactionSource matters: callers derive their pressed colour from that same source, so
    // replacing it here would freeze their colours at the default.
    FilledButton(
        text = text,
        color = buttonColors,
        type = buttonType,
        onClick = onClick,
        modifier = modifier,
        iconRes = iconRes,
        contentDescription = "Icon",
        iconArrangement = horizontalArrangement,
        enabled = enabled,
        interactionSource = interactionSource,
        0.dp,
        0.dp,
        null
    )
}

/**
 * A compact 40-high button with mdBold text and subs1 colours; its fill does not change on press,
 * because no colour below depends on the interaction state.
 */
@Composable
fun ButtonStyles.Base.Subs1(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    val interactionSource =  remember { MutableInteractionSource() }
    interactionSource.collectIsPressedAsState().value
    val buttonType = ButtonType(
        typography = TypographyBodyTokens.mdBold,
        padding = Padding(16, 12, 16, 12),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(24),
        iconPadding = Padding(8),
        height = SizeToken(40),
        modifier = Modifier
    )
    // All four colours are fixed tokens; the disabled label keeps onSubs1 and only the fill
    // switches to quaternaryOpaque.
    val buttonColors = ButtonStyle(
        primaryColor = DesignTokens.Color.subs1,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = DesignTokens.Color.onSubs1,
        disabledOnPrimaryColor = DesignTokens.Color.onSubs1,
    )
    // This passes no enabled argument, so whatever FilledButton uses by default applies.
    FilledButton(
        text = text,
        color = buttonColors,
        type = buttonType,
        onClick = onClick,
        modifier = modifier,
        interactionSource = interactionSource
    )
}

/**
 * Full-height variant: 52 high with 24 horizontal padding and md text; the fill swaps between the
 * primary default and pressed tokens.
 */
@Composable
fun ButtonStyles.PrimaryScope(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
){

    val interactionSource =  remember { MutableInteractionSource() }
    // Reading .value during composition subscribes this function to the press state. Pressing the
    // button flips it to true and recomposes with bg_pressed; releasing it flips it back to
    // bg_default.
    val isPressed = interactionSource.collectIsPressedAsState().value
    val buttonType = ButtonType(
        typography = TypographyBodyTokens.md,
        padding = Padding(24, 12, 24, 12),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(24),
        iconPadding = Padding(8),
        height = SizeToken(52),
        modifier = Modifier
    )
    // ButtonStyle is rebuilt on each recomposition, so the only thing that changes between press
    // and release is primaryColor.
    val buttonColors = ButtonStyle(
        primaryColor = if(isPressed) DesignTokens.Color.ButtonPrimary.bg_pressed else DesignTokens.Color.ButtonPrimary.bg_default,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
        disabledOnPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
    )
    // Passing the same interactionSource is what ties the button's presses to isPressed above; a
    // separate source would leave the fill at bg_default.
    FilledButton(
        text = text,
        color = buttonColors,
        type = buttonType,
        onClick = onClick,
        modifier = modifier,
        interactionSource = interactionSource
    )

}

/**
 * Same colours as PrimaryScope, but with the smaller 40-high, mdBold, 16-padded geometry, and the
 * only one of these primary variants that exposes enabled.
 */
@Composable
fun ButtonStyles.Base.PrimaryOnBrand(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
){

    val interactionSource =  remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    // Geometry matches Subs1 and Subs2Scope, so these buttons line up when placed side by side.
    val buttonType = ButtonType(
        typography = TypographyBodyTokens.mdBold,
        padding = Padding(16, 12, 16, 12),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(24),
        iconPadding = Padding(8),
        height = SizeToken(40),
        modifier = Modifier
    )
    val buttonColors = ButtonStyle(
        primaryColor = if(isPressed) DesignTokens.Color.ButtonPrimary.bg_pressed else DesignTokens.Color.ButtonPrimary.bg_default,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
        disabledOnPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
    )
    FilledButton(
        text = text,
        color = buttonColors,
        type = buttonType,
        onClick = onClick,
        enabled = enabled,
        modifier = modifier,
        interactionSource = interactionSource
    )

}

/**
 * The smallest variant: sm typography, 8 by 4 padding and a 26 height, with the same pressed-aware
 * primary colours.
 */
@Composable
fun ButtonStyles.Base.PrimaryOnSurface(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
){

    val interactionSource =  remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    // The 24 icon size is larger than the 26 height minus vertical padding (26 - 4 - 4 = 18) would
    // hold, so a change here would need to be checked against that.
    val buttonType = ButtonType(
        typography = TypographyBodyTokens.sm,
        padding = Padding(8, 4, 8, 4),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(24),
        iconPadding = Padding(8),
        height = SizeToken(26),
        modifier = Modifier
    )
    val buttonColors = ButtonStyle(
        primaryColor = if(isPressed) DesignTokens.Color.ButtonPrimary.bg_pressed else DesignTokens.Color.ButtonPrimary.bg_default,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
        disabledOnPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
    )
    FilledButton(
        text = text,
        color = buttonColors,
        type = buttonType,
        onClick = onClick,
        modifier = modifier,
        interactionSource = interactionSource
    )

}

/**
 * Has no interaction source of its own, so its colours are static: a light
 * OnDarkBackground.primary fill with OnBackground.primary text, enabled or not.
 */
@Composable
fun ButtonStyles.PrimaryOnDark(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
){
    val buttonType = ButtonType(
        typography = TypographyBodyTokens.md,
        padding = Padding(24, 12, 24, 12),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(24),
        iconPadding = Padding(8),
        height = SizeToken(52),
        modifier = Modifier
    )
    val buttonColors = ButtonStyle(
        primaryColor = DesignTokens.Color.OnDarkBackground.primary,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = DesignTokens.Color.OnBackground.primary,
        disabledOnPrimaryColor = DesignTokens.Color.OnBackground.primary,
    )
    // No enabled flag is exposed or passed, so FilledButton's default applies.
    FilledButton(
        text = text,
        color = buttonColors,
        type = buttonType,
        onClick = onClick,
        modifier = modifier,
    )

}

/**
 * A transparent-fill text button on the same 52-high geometry as PrimaryOnDark.
 */
@Composable
fun ButtonStyles.TextOnDark(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
){
    // The caller's modifier is stored in the ButtonType here rather than passed as TextButton's
    // modifier argument, so it reaches the button only through the type.
    val buttonType = ButtonType(
        typography = TypographyBodyTokens.md,
        padding = Padding(24, 12, 24, 12),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(24),
        iconPadding = Padding(8),
        height = SizeToken(52),
        modifier = modifier
    )
    // The disabled label switches to quaternaryOpaque while the enabled label is
    // OnBackground.primary; the transparent fill keeps the dark background visible.
    val buttonColors = ButtonStyle(
        primaryColor = ColorToken(Color.Transparent),
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = DesignTokens.Color.OnBackground.primary,
        disabledOnPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
    )
    // Only text, colours, type and click are given, so TextButton's defaults decide the enabled
    // state and interaction handling.
    TextButton(
        text = text,
        color = buttonColors,
        type = buttonType,
        onClick = onClick,

    )




}

// The text and typeModifier parameters are not used; the label comes from the count string resource.
@Composable
fun ButtonStyles.Base.LikeAlc(
    modifier: Modifier = Modifier,
    text: String,
    count: Int = 0,
    onClick: () -> Unit,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 2131231751,
    iconDescription: String? = "Super Like"
){

    val interactionSource =  remember { MutableInteractionSource() }
    // The pressed flag swaps likeAlc for likeAlcDark in the ButtonStyle below.
    val isPressed = interactionSource.collectIsPressedAsState().value
    // The label is the formatted string resource with count as its only format argument. It is
    // looked up on each composition, so a new count updates the label on the next recomposition.
    val countText = stringResource(2131953952, count)
    // Padding(8) on all sides gives equal insets around the icon and count label inside a 40-high
    // button.
    val buttonType = ButtonType(
        typography = TypographyBodyTokens.mdBold,
        padding = Padding(8),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(24),
        iconPadding = Padding(8),
        height = SizeToken(40),
        modifier = Modifier
    )
    val buttonColors = ButtonStyle(
        primaryColor = if (isPressed) DesignTokens.Color.likeAlcDark else DesignTokens.Color.likeAlc,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = DesignTokens.Color.OnBackground.primary,
        disabledOnPrimaryColor = DesignTokens.Color.OnBackground.primary,
    )
    // The icon defaults to a fixed drawable; iconDescription is forwarded as its description and
    // may be null, which leaves the icon unlabelled.
    FilledButton(
        text = countText,
        color = buttonColors,
        type = buttonType,
        onClick = onClick,
        modifier = modifier,
        iconRes = iconRes,
        contentDescription = iconDescription,
        interactionSource = interactionSource
    )
}

/**
 * Builds a Material3 Button directly instead of FilledButton, so it uses none of the ButtonType
 * geometry. Its shape comes from the radius token, its elevation is zero in all five states, and
 * its padding is 24 by 12.
 */
@Composable
fun ButtonStyles.LikeAlc(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    countThreshold: Int = 50,
    hideCounterIfZero: Boolean = false
){


    val interactionSource =  remember { MutableInteractionSource() }
    // Keeps the State object itself, and .value is read inside buttonColors, so each press change
    // recomposes this function and picks a new container colour.
    val isPressed = interactionSource.collectIsPressedAsState()
    // Content and disabled colours are left Unspecified; the count text sets onLikeAlc itself, and
    // the image draws in its own colours.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = DesignTokens.BorderRadius.button.radius,
        colors = ButtonDefaults.buttonColors(
            containerColor = if(isPressed.value) DesignTokens.Color.likeAlcDark.color  else DesignTokens.Color.likeAlc.color,
            contentColor = Color.Unspecified,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified
        ),
        elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
        interactionSource = interactionSource,
    ) {
        // The counter is hidden only when count is at most 0 and hideCounterIfZero is true. With
        // count 0 and the flag false, "0" is shown; a negative count such as -3 with the flag
        // false is shown as "-3".
        if(count > 0 || !hideCounterIfZero){
            // Recomputed only when count or countThreshold changes. With the default threshold 50:
            // count 51 gives "50+", 50 gives "50", and 7 gives "7", because the comparison is
            // strictly greater than.
            val countText = remember(count, countThreshold) {
                if(count > countThreshold) "$countThreshold+" else count.toString()
            }
            Text(
                text = countText,
                color = DesignTokens.Color.onLikeAlc,
                style = TypographyBodyTokens.md,
            )
            // The 8dp gap sits inside the condition, so when the counter is hidden the icon starts
            // right at the content padding with no leading gap.
            Spacer(Modifier.width(8.dp))
        }
        // The icon is drawn in every case and its drawable and description are fixed; callers
        // cannot override them in this overload.
        Image(
            painter = painterResource(2131231590),
            contentDescription = "Super like icon"
        )
    }

}

// A text CTA on the LikeAlc fill: the caller picks the label's typography and colour, as in White.
@Composable
fun ButtonStyles.LikeAlc(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    textStyle: TextStyle = TypographyBodyTokens.md,
    textColor: ColorToken = DesignTokens.Color.onLikeAlc,
    onClick: () -> Unit
){
    // Remembered by text, so the MarkdownString wrapper is rebuilt only when the label changes,
    // not on each press recomposition.
    val markdown = remember(text) { MarkdownString(SpannedString(text)) }
    val interactionSource =  remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    // Not remembered: the span is rebuilt on each recomposition, including press changes, using
    // the caller's textStyle and textColor.
    val textSpan = markdown.toAnnotatedString(
        typography = textStyle,
        color = textColor,
    )
    // textColor is used both in the span and as the on-colour for enabled and disabled states, so
    // the label's colour and the button's content colour match. Only the fill depends on the press
    // state.
    val buttonColors = ButtonStyle(
        primaryColor = if (isPressed) DesignTokens.Color.likeAlcDark else DesignTokens.Color.likeAlc,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = textColor,
        disabledOnPrimaryColor = textColor,
    )
    // Routed through Fill, so the button takes Fill's 52-high md geometry. textStyle shapes only
    // the span and has no effect on padding or height.
    return ButtonStyles.Base.Fill(
        text = textSpan,
        enabled = enabled,
        onClick = onClick,
        interactionSource = interactionSource,
        modifier = modifier,
        buttonColors = buttonColors,
    )
}

/**
 * Converts the String label to a MarkdownString by way of a SpannedString, remembered by text,
 * then forwards every other argument to Primary.
 */
@Composable
fun ButtonVariantStyle.PrimaryString(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
){
    val markdown = remember(text) { MarkdownString(SpannedString(text)) }

    Primary(
        text = markdown,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        typeModifier = typeModifier,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement,
    )
}

/**
 * Primary colours on Fill's geometry: md text in ButtonPrimary.fg, with a fill that swaps to
 * bg_pressed while held. It is disabled with tertiaryOpaque, unlike the quaternaryOpaque used by
 * the fixed-geometry primary variants above.
 */
@Composable
fun ButtonVariantStyle.Primary(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: MarkdownString,
    enabled: Boolean,
    onClick: () -> Unit
){

    val interactionSource =  remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value

    // The span carries its own typography and colour, so the label's look is fixed here and does
    // not come from FilledButton's type.
    val textSpan = text.toAnnotatedString(
        typography = TypographyBodyTokens.md,
        color = DesignTokens.Color.ButtonPrimary.fg,
    )

    // iconColor is set to the foreground token so an optional icon matches the label; the label
    // colour stays the same when disabled.
    val buttonColors = ButtonStyle(
        primaryColor = if (isPressed) DesignTokens.Color.ButtonPrimary.bg_pressed else DesignTokens.Color.ButtonPrimary.bg_default,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.tertiaryOpaque,
        onPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
        disabledOnPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
        iconColor = DesignTokens.Color.ButtonPrimary.fg
    )
    // Passes this function's own interactionSource into Fill, replacing Fill's default one, so the
    // presses that Fill's button sees drive isPressed here.
    return ButtonStyles.Base.Fill(
        text = textSpan,
        enabled = enabled,
        onClick = onClick,
        interactionSource = interactionSource,
        buttonColors = buttonColors,
        modifier = modifier,
        typeModifier = typeModifier,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement
    )

}

/**
 * Like PrimaryString, but it also carries typography and textColor through to White so callers can
 * restyle the label.
 */
@Composable
fun ButtonVariantStyle.WhiteString(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: String,
    enabled: Boolean,
    typography: TextStyle = TypographyBodyTokens.md,
    textColor: ColorToken =DesignTokens.Color.OnDarkBackground.inverse,
    onClick: () -> Unit
){
    val markdown = remember(text) { MarkdownString(SpannedString(text)) }

    White(
        text = markdown,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        typeModifier = typeModifier,
        typography = typography,
        textColor = textColor,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement
    )
}

/**
 * A light button for dark backgrounds: the fill is OnDarkBackground.primary at rest and
 * OnDarkBackground.secondary while pressed.
 */
@Composable
fun ButtonVariantStyle.White(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: MarkdownString,
    enabled: Boolean,
    typography: TextStyle = TypographyBodyTokens.md,
    textColor: ColorToken =DesignTokens.Color.OnDarkBackground.inverse,
    onClick: () -> Unit
){

    val interactionSource =  remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value

    // typography and textColor apply to the span only; defaults are md and
    // OnDarkBackground.inverse.
    val textSpan = text.toAnnotatedString(
        typography = typography,
        color = textColor,
    )

    // onPrimaryColor and iconColor stay OnDarkBackground.inverse whatever textColor is passed, so
    // a custom textColor changes only the span. The disabled on-colour uses ButtonPrimary.fg
    // instead.
    val buttonColors = ButtonStyle(
        primaryColor = if(isPressed) DesignTokens.Color.OnDarkBackground.secondary else  DesignTokens.Color.OnDarkBackground.primary,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.tertiaryOpaque,
        onPrimaryColor = DesignTokens.Color.OnDarkBackground.inverse,
        disabledOnPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
        iconColor = DesignTokens.Color.OnDarkBackground.inverse,
    )
    // Like Primary, this shares its interactionSource with Fill so the pressed fill follows the
    // button's own presses.
    return ButtonStyles.Base.Fill(
        text = textSpan,
        enabled = enabled,
        onClick = onClick,
        interactionSource = interactionSource,
        modifier = modifier,
        buttonColors = buttonColors,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement,
        typeModifier = typeModifier
    )
}

// __________________ Subs ButtonVariant  __________________

@Composable
fun ButtonStyles.Base.Subs2Scope(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
){

    // Same geometry as Subs1, but the fill swaps from subs2 to subs2Dark while pressed.
    val interactionSource =  remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    val buttonType = ButtonType(
        typography = TypographyBodyTokens.mdBold,
        padding = Padding(16, 12, 16, 12),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(24),
        iconPadding = Padding(8),
        height = SizeToken(40),
        modifier = Modifier
    )
    // Only primaryColor depends on the press state; both label colours stay onSubs2.
    val buttonColors = ButtonStyle(
        primaryColor = if (isPressed) DesignTokens.Color.subs2Dark else DesignTokens.Color.subs2,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = DesignTokens.Color.onSubs2,
        disabledOnPrimaryColor = DesignTokens.Color.onSubs2,
    )
    FilledButton(
        text = text,
        color = buttonColors,
        type = buttonType,
        onClick = onClick,
        modifier = modifier,
        interactionSource = interactionSource
    )

}

@Composable
fun ButtonVariantStyle.Subs2String(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
){
    // Wraps the text once per distinct value and forwards it to Subs2 with the other arguments
    // unchanged.
    val markdown = remember(text) { MarkdownString(SpannedString(text)) }

    Subs2(
        text = markdown,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        typeModifier = typeModifier,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement,
    )
}

/**
 * Subs2 colours on Fill's geometry: onSubs2 text, a subs2 fill that darkens while pressed, and
 * tertiaryOpaque when disabled.
 */
@Composable
fun ButtonVariantStyle.Subs2(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: MarkdownString,
    enabled: Boolean,
    onClick: () -> Unit
){

    val interactionSource =  remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value

    val textSpan = text.toAnnotatedString(
        typography = TypographyBodyTokens.md,
        color = DesignTokens.Color.onSubs2,
    )

    // iconColor matches the label so an optional icon takes onSubs2 as well.
    val buttonColors = ButtonStyle(
        primaryColor = if (isPressed) DesignTokens.Color.subs2Dark else DesignTokens.Color.subs2,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.tertiaryOpaque,
        onPrimaryColor = DesignTokens.Color.onSubs2,
        disabledOnPrimaryColor = DesignTokens.Color.onSubs2,
        iconColor = DesignTokens.Color.onSubs2
    )
    return ButtonStyles.Base.Fill(
        text = textSpan,
        enabled = enabled,
        onClick = onClick,
        interactionSource = interactionSource,
        buttonColors = buttonColors,
        modifier = modifier,
        typeModifier = typeModifier,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement
    )

}

// __________________ Super Like ButtonVariant  __________________

@Composable
fun ButtonVariantStyle.SuperLikeString(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
){
    // Wraps the text once per distinct value, then calls SuperLike.
    val markdown = remember(text) { MarkdownString(SpannedString(text)) }

    SuperLike(
        text = markdown,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        typeModifier = typeModifier,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement,
    )
}

/**
 * Uses the same likeAlc and likeAlcDark fill as the text LikeAlc overload, but its label always
 * uses md and onLikeAlc, and it is disabled with tertiaryOpaque instead of quaternaryOpaque.
 */
@Composable
fun ButtonVariantStyle.SuperLike(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: MarkdownString,
    enabled: Boolean,
    onClick: () -> Unit
){

    val interactionSource =  remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value

    val textSpan = text.toAnnotatedString(
        typography = TypographyBodyTokens.md,
        color = DesignTokens.Color.onLikeAlc,
    )

    // onLikeAlc is used for the enabled label, the disabled label and the icon, so only the fill
    // changes with state.
    val buttonColors = ButtonStyle(
        primaryColor = if (isPressed) DesignTokens.Color.likeAlcDark else DesignTokens.Color.likeAlc,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.tertiaryOpaque,
        onPrimaryColor = DesignTokens.Color.onLikeAlc,
        disabledOnPrimaryColor = DesignTokens.Color.onLikeAlc,
        iconColor = DesignTokens.Color.onLikeAlc
    )
    return ButtonStyles.Base.Fill(
        text = textSpan,
        enabled = enabled,
        onClick = onClick,
        interactionSource = interactionSource,
        buttonColors = buttonColors,
        modifier = modifier,
        typeModifier = typeModifier,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement
    )

}

// __________________ Subs3 ButtonVariant  __________________
@Composable
fun ButtonVariantStyle.Subs3(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: MarkdownString,
    enabled: Boolean,
    onClick: () -> Unit
){

    val textSpan = text.toAnnotatedString(
        typography = TypographyBodyTokens.md,
        color = DesignTokens.Color.onSubs3,
    )

    val buttonColors = ButtonStyle(
        primaryColor = DesignTokens.Color.onSubs3Background,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.tertiaryOpaque,
        onPrimaryColor = DesignTokens.Color.onSubs3,
        disabledOnPrimaryColor = DesignTokens.Color.onSubs3,
        iconColor = DesignTokens.Color.onSubs3
    )
    // No interactionSource is passed, so Fill remembers its own default one; nothing here observes
    // it.
    return ButtonStyles.Base.Fill(
        text = textSpan,
        enabled = enabled,
        onClick = onClick,
        buttonColors = buttonColors,
        modifier = modifier,
        typeModifier = typeModifier,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement
    )

}

// __________________ Boost ButtonVariant  __________________
@Composable
fun ButtonVariantStyle.BoostString(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
){
    // Wraps the text once per distinct value, then calls Boost with the same arguments.
    val markdown = remember(text) { MarkdownString(SpannedString(text)) }

    Boost(
        text = markdown,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        typeModifier = typeModifier,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement,
    )
}
/**
 * Boost colours on Fill's geometry: onBoost text and icon, with a fill that goes from boost to
 * boostDark while pressed.
 */
@Composable
fun ButtonVariantStyle.Boost(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: MarkdownString,
    enabled: Boolean,
    onClick: () -> Unit
){

    val interactionSource =  remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value

    val textSpan = text.toAnnotatedString(
        typography = TypographyBodyTokens.md,
        color = DesignTokens.Color.onBoost,
    )

    // The disabled fill is tertiaryOpaque, as in the other variant styles that route through Fill.
    val buttonColors = ButtonStyle(
        primaryColor = if (isPressed) DesignTokens.Color.boostDark else DesignTokens.Color.boost,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.tertiaryOpaque,
        onPrimaryColor = DesignTokens.Color.onBoost,
        disabledOnPrimaryColor = DesignTokens.Color.onBoost,
        iconColor = DesignTokens.Color.onBoost
    )
    return ButtonStyles.Base.Fill(
        text = textSpan,
        enabled = enabled,
        onClick = onClick,
        interactionSource = interactionSource,
        buttonColors = buttonColors,
        modifier = modifier,
        typeModifier = typeModifier,
        iconRes = iconRes,
        horizontalArrangement = horizontalArrangement
    )

}

/**
 * A transparent-fill text button sent through FillString, so the label is plain text with no
 * markdown parsing, at Fill's 52 height with OnBackground.primary as its on-colour.
 */
@Composable
fun ButtonVariantStyle.Ghost(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
){
    // The remembered source is passed to Fill, but no colour here reads its press state, so the
    // fill stays transparent while pressed.
    val interactionSource =  remember { MutableInteractionSource() }
    return ButtonStyles.Base.FillString(
        modifier = modifier,
        typeModifier = typeModifier,
        text = text,
        enabled = enabled,
        interactionSource = interactionSource,
        buttonColors = ButtonStyle(
            primaryColor = DesignTokens.Color.transparent,
            disabledPrimaryColor = DesignTokens.Color.OnBackground.primary,
            onPrimaryColor = DesignTokens.Color.OnBackground.primary,
            disabledOnPrimaryColor = DesignTokens.Color.transparent,
        ),
        onClick = onClick
    )
}

/**
 * Same structure as Ghost, with OnDarkBackground.primary in place of OnBackground.primary for the
 * label and the disabled fill.
 */
@Composable
fun ButtonVariantStyle.GhostOnDarkBackground(
    modifier: Modifier = Modifier,
    typeModifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
){
    val interactionSource =  remember { MutableInteractionSource() }
    // The ButtonStyle is rebuilt on each recomposition from constant tokens, so it has the same
    // values every time.
    return ButtonStyles.Base.FillString(
        modifier = modifier,
        typeModifier = typeModifier,
        text = text,
        enabled = enabled,
        interactionSource = interactionSource,
        buttonColors = ButtonStyle(
            primaryColor = DesignTokens.Color.transparent,
            disabledPrimaryColor = DesignTokens.Color.OnDarkBackground.primary,
            onPrimaryColor = DesignTokens.Color.OnDarkBackground.primary,
            disabledOnPrimaryColor = DesignTokens.Color.transparent,
        ),
        onClick = onClick
    )
}
