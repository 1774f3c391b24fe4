/*
 * Draws a drawable resource as an image sized by the button type's icon size, tinted with the
 * style's icon color when one is set.
 */
package components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.designtokens2.size

@Composable
public fun Icon(
        @DrawableRes image: Int,
        contentDescription: String?,
        style: ButtonStyle,
        type: ButtonType,
    ) {
        // Rebuilt only when iconColor changes; a null iconColor gives a null filter, so the image
        // keeps its own colors.
        val colorFilter = remember(style.iconColor) {
            style.iconColor?.run { ColorFilter.tint(color) }
        }
        Image(
            painter = painterResource(image),
            contentDescription = contentDescription,
            modifier = Modifier.size(type.iconSize),
            colorFilter = colorFilter,
        )
    }
