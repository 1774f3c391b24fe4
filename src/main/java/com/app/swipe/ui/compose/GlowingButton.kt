/*
 * Draws a clickable button whose background colour glows around it. A blurred layer the size of
 * the content sits behind a padded content box, and both are centred in an outer box that takes
 * the caller's modifier.
 */
package com.app.swipe.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.applyBackgroundDefault

/**
 * elevation is used as the blur radius on both axes, so a larger value spreads the glow further;
 * background may be null and is passed unchanged to applyBackgroundDefault.
 */
@Composable
fun GlowingButton(
    modifier: Modifier = Modifier,
    background: ColorToken? = ColorToken(Color.Black),
    shape: Shape = RoundedCornerShape(32.dp),
    contentPadding: PaddingValues = PaddingValues(vertical = 16.dp, horizontal = 24.dp),
    elevation: Dp = 20.dp,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // The outer box takes its size from the padded content, because the glow layer uses
    // matchParentSize and so follows the content's size instead of adding to it.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
    ) {
        // Blurred copy of the background behind the content forms the glow
        Box(
            modifier = Modifier.applyBackgroundDefault(
                backgroundToken = background,
                shape = shape
            ).matchParentSize()
                .blur(radiusX = elevation, radiusY = elevation, edgeTreatment = BlurredEdgeTreatment.Unbounded)
                .applyBackgroundDefault(
                    backgroundToken = background,
                    shape = shape
                )
        )

        // Padding comes before clickable, so the click area covers only the content inside the
        // padding, not the padded border.
        Box(
            modifier = Modifier.padding(contentPadding).clickable(
                onClick = onClick,
            ),
            contentAlignment = Alignment.Center,
        ) { content() }
    }
}
