package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.designtokens2.Padding

/**
 * Pads the element by the four sides of the spacing token.
 */
fun Modifier.applyPadding(padding: Padding): Modifier = padding(padding.paddingValues)
