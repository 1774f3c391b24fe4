package app.ui.textbutton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.design.button.ButtonColors
import app.design.button.ButtonType
import app.tokens.applySizingToken
import app.tokens.applySpacingSize

/**
 * TextButton component.
 *
 * A button with a transparent container that shows a text and an optional leading icon.
 *
 * @param text Main text for the button
 * @param color Button color config from pre-defined [ButtonColors]
 * @param type Button type config from pre-defined [ButtonType]
 * @param onClick Action to be executed with a tap from the user.
 * @param modifier Use this to apply custom modifications to the button
 * @param leadingIcon Specify an optional icon to show in the button
 * @param contentDescription Accessibility description of the leading icon
 * @param enabled Control button's clickability
 * @param interactionSource the [MutableInteractionSource] representing the stream of
 *   [Interaction]s for this Button. You can create and pass in your own `remember`ed
 *   instance to observe Interactions and customize the appearance / behavior of this Button
 *   depending on the interaction that occurs.
 * @param elevation [ButtonElevation] used to resolve the elevation for this button in
 *   different states. This controls the size of the shadow below the button. Pass `null` here
 *   to not have any shadow, although many buttons defined by the Material theme do have some
 *   shadow by default. See [ButtonDefaults.buttonElevation].
 * @param fontWeight Optional font weight for the text
 */
@Composable
public fun TextButton(
  text: String,
  color: ButtonColors,
  type: ButtonType,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  @DrawableRes leadingIcon: Int? = null,
  contentDescription: String? = null,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
  elevation: ButtonElevation? =
    ButtonDefaults.buttonElevation(
      defaultElevation = 0.dp,
      pressedElevation = 0.dp,
      disabledElevation = 0.dp
    ),
  fontWeight: FontWeight? = null,
) {
  // Order: optional type height, then the type's own modifier, then the caller's modifier
  val innerModifier =
    Modifier
      .then(type.height?.let { Modifier.height(it.value) } ?: Modifier)
      .then(type.modifier)
      .then(modifier)

  // Padding comes only from the type and replaces the Button's default content padding.
  val innerPaddings = type.padding.paddingValues

  // The container is always transparent, so the color config only affects the text; the icon Image
  // is drawn with its own colors.
  val colors =
    ButtonDefaults.buttonColors(
      containerColor = Color.Transparent,
      disabledContainerColor = Color.Transparent,
      contentColor = color.content.color,
      disabledContentColor = color.disabledContent.color
    )

  // The default elevation is zero in every state so the transparent button casts no shadow;
  // passing null also removes it.
  Button(
    onClick = onClick,
    modifier = innerModifier,
    enabled = enabled,
    colors = colors,
    elevation = elevation,
    contentPadding = innerPaddings,
    interactionSource = interactionSource
  ) {
    // Content runs in the Button's RowScope, so icon, spacer and text are laid out in one
    // horizontal row.
    TextButtonContent(leadingIcon, type, text, fontWeight, contentDescription)
  }
}

@Composable
private fun RowScope.TextButtonContent(
  @DrawableRes leadingIcon: Int?,
  type: ButtonType,
  text: String,
  fontWeight: FontWeight?,
  contentDescription: String?
) {
  // With no icon, neither the image nor the spacer is added, so the text starts right at the
  // padding edge with no gap.
  leadingIcon?.let {
    Image(
      painter = painterResource(it),
      contentDescription = contentDescription,
      modifier = Modifier.applySizingToken(type.iconSize)
    )
    // spacer
    Spacer(modifier = Modifier.applySpacingSize(type.iconSpacing))
  }
  // A non-null fontWeight overrides the weight in the type's text style; null keeps the style's
  // weight.
  Text(
    text = text,
    fontWeight = fontWeight,
    style = type.textStyle.style
  )
}
