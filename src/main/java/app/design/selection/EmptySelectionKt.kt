/*
 * Draws an 80dp tappable rounded square with a dashed border and a centered plus icon, exposed as
 * an extension on SelectionMarker. The composable reads one stroke color and passes it both to the
 * drawBehind border painter and to the icon tint, so the border and the plus always match.
 */
package app.design.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.design.tokens.DesignTokens

private val SelectionSize = 80.dp
private val SelectionCornerRadius = 16.dp
private val BorderWidth = 2.dp
private val DashLength = 6.dp
private val PlusSize = 24.dp

@Composable
fun SelectionMarker.Empty(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    val strokeColor = DesignTokens.Color.OnBackground.quaternary.color

    // Modifier order matters: size fixes the bounds the border is drawn in, and clip comes before
    // drawBehind and clickable so both the border and the press indication are cut to the 16dp
    // rounded shape.
    Box(
        modifier = modifier
            .size(SelectionSize)
            .clip(RoundedCornerShape(SelectionCornerRadius))
            .drawBehind { drawDashedBorder(strokeColor) }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icon_plus),
            contentDescription = contentDescription,
            modifier = Modifier.size(PlusSize),
            tint = strokeColor
        )
    }
}

// Insets the rectangle by half the stroke so the dashed border is drawn fully inside the bounds.
private fun DrawScope.drawDashedBorder(strokeColor: Color) {
    val strokeWidPx = BorderWidth.toPx()
    val halfStroke = strokeWidPx / 2

    drawRoundRect(
        color = strokeColor,
        topLeft = Offset(halfStroke, halfStroke),
        size = Size(size.width - 2 * halfStroke, size.height - 2 * halfStroke),
        cornerRadius = CornerRadius(SelectionCornerRadius.toPx() - halfStroke),
        style = Stroke(
            width = strokeWidPx,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(DashLength.toPx(), DashLength.toPx()),
            ),
        ),
    )
}
