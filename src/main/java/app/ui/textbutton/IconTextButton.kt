package app.ui.textbutton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * A text-less button that shows only [icon] and calls [onClick] when tapped.
 */
@Composable
fun IconTextButton(
  onClick: () -> Unit,
  @DrawableRes icon: Int,
  modifier: Modifier = Modifier,
  contentDescription: String? = null
) {
  IconButton(onClick = onClick, modifier = modifier) {
    Image(painter = painterResource(icon), contentDescription = contentDescription)
  }
}
