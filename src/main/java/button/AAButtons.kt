package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import app.design.AppTheme2
import app.design.button.ButtonColors
import app.tokens.ColorToken
import com.e2p.dal.ButtonTypeRoles

/**
 * Button sizes of the design system, resolved from the DAL button types in scope.
 */
object ButtonSizes {
    val small: DALButtonType
        @Composable get() = AppTheme2.buttons.resolveType(ButtonTypeRoles.small)
}

private fun ColorToken.solid() = SolidColor(color)

/**
 * A filled button coloured by [style]: container from background, label from content, and the
 * disabled pair when not enabled. Drawn by [DALFilledButton].
 */
@Composable
fun AAFilledButton(
    text: String,
    style: ButtonColors,
    size: DALButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val foreground = DALButtonColors(style.content.solid(), style.content.solid(), style.disabledContent.solid())
    val background = DALButtonColors(style.background.solid(), style.background.solid(), style.disabledBackground.solid())
    DALFilledButton(onClick, text, DALButtonColorPalette(foreground, background, background), size, modifier, enabled)
}

/**
 * An outlined button: label and border take the content colour of [style], and the disabled
 * content and border colours when not enabled. Drawn by [DALOutlinedButton], which reads the label
 * colour from the palette's background slot.
 */
@Composable
fun AAOutlinedButton(
    text: String,
    style: ButtonColors,
    size: DALButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val label = DALButtonColors(style.content.solid(), style.content.solid(), style.disabledContent.solid())
    val border = DALButtonColors(style.content.solid(), style.content.solid(), style.disabledBorder.solid())
    DALOutlinedButton(onClick, text, DALButtonColorPalette(label, label, border), size, modifier, enabled)
}
