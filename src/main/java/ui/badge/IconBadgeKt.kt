/*
 * Draws an icon badge wholly from an IconBadgeModel: a box clipped to the default shape, bordered,
 * filled and padded by the model's tokens, with the icon image centered inside it.
 */
package ui.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.tokens.applyBorderToken
import app.tokens.applyColorToken
import app.tokens.applySizingToken
import shape.ShapeDefaults
import androidx.compose.ui.draw.clip

@Composable
fun iconBadge(model: IconBadgeModel) {
  // Clipping comes first so the later fill stays inside the default shape, and padding comes last
  // so it insets only the image.
  Box(
      modifier = Modifier.clip(shape = ShapeDefaults.defaultShape).applyBorderToken(model.border,
          shape = ShapeDefaults.defaultShape)
          .applyColorToken(model.background)
          .padding(model.spacing.paddingValues),
      contentAlignment = Alignment.Center
  ) {
    // The icon field is a drawable resource id loaded through painterResource, and the description
    // is passed through for accessibility.
    Image(
        painter = painterResource(model.icon),
        contentDescription = model.contentDescription,
        modifier = Modifier.applySizingToken(model.sizing)
    )
  }
}
