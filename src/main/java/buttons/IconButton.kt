/*
 * Wraps Material 3's FilledIconButton, turning the two ColorToken arguments into Compose colours
 * through their color property. With no enabled parameter, the button keeps the library's default
 * enabled state.
 */
package buttons

import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.tokens.ColorToken

/**
 * A filled icon-only button whose container and content colours come from design tokens.
 */
@Composable
fun iconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape,
    containerColor: ColorToken,
    contentColor: ColorToken,
    content: @Composable () -> Unit
) {
    // Only the container and content colours are set; the disabled colours stay the library
    // defaults.
    FilledIconButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = containerColor.color,
            contentColor = contentColor.color
        ),
        content = content
    )
}
