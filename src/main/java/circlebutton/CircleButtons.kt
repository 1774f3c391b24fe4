/*
 * Provides a large round icon button as an extension on the CircleButtons namespace object; its
 * circle size, icon size and colours all come from design tokens.
 */
package circlebutton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.tokens.ColorToken
import app.tokens.applyColorToken
import app.tokens.applySizingToken
import design.tokens.ButtonCircleLargeSizeTokens

/** The circle buttons. */
object CircleButtons

/**
 * A large round button: [background] fills the circle, the [icon] is tinted [foreground]; tapping
 * it runs [onClick].
 */
@Composable
fun CircleButtons.LargeIconButton(
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    background: ColorToken,
    foreground: ColorToken,
    modifier: Modifier = Modifier,
) {
    // Sizing is applied first so the clip and the colour fill both use the token size; clickable
    // after clip keeps the pressed ripple within the circle.
    Box(
        modifier = modifier
            .applySizingToken(ButtonCircleLargeSizeTokens.main)
            .clip(CircleShape)
            .applyColorToken(background, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // With a null content description, accessibility services skip the icon itself.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.applySizingToken(ButtonCircleLargeSizeTokens.icon),
            tint = foreground.color,
        )
    }
}
