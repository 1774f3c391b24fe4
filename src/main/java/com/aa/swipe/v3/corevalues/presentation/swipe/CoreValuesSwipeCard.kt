/*
 * Renders a card with a row of core-value tiles over a diagonal yellow, pink and blue gradient,
 * plus an optional translucent explanation box below. CoreValuesSwipeCard turns each
 * CoreValueDisplay into a CoreValueModel for CoreValuesTile, with every tile unselected and
 * unclickable. It passes non-blank explanation text to the private ExplanationCard. The Card is
 * transparent and has no elevation, so the gradient drawn behind the Column is its only fill. All
 * content is drawn without font scaling.
 */
package com.aa.swipe.v3.corevalues.presentation.swipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.corevalues.presentation.selection.components.CoreValuesTile
import com.aa.swipe.v3.ext.WithoutFontScaling
import app.corevalues.selection.CoreValueModel
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

@Composable
internal fun CoreValuesSwipeCard(
    modifier: Modifier = Modifier,
    values: List<CoreValueDisplay>,
    explanation: String,
    enabled: Boolean = false,
    shape: Shape = RoundedCornerShape(20.dp),
) {
    // Components are RGB floats in the 0..1 range, and alpha defaults to fully opaque.
    val yellow = Color(1f, 0.988f, 0.831f)
    val pink = Color(1f, 0.867f, 0.867f)
    val blue = Color(0.859f, 0.906f, 1f)

    // Each pair is a fraction along the gradient line and its colour: one stop near the start, one
    // at the middle and one near the end.
    val gradientStops =
        arrayOf(
            0.014f to yellow,
            0.498f to pink,
            0.983f to blue,
        )

    // The enabled flag is used only to add 20dp of top padding outside the card.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .then(if (enabled) Modifier.padding(top = 20.dp) else Modifier),
        shape = shape,
        colors =
            CardDefaults.cardColors(
                containerColor = Color.Transparent,
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
    ) {
        // drawWithCache is applied before padding, so the gradient covers the padded area too. The
        // brush is rebuilt only when the size changes. For a 300x200 area, the gradient runs from
        // (249, 26) to (51, 174).
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .drawWithCache {
                        // Diagonal gradient from the top-right towards the bottom-left of the card
                        val backgroundBrush =
                            Brush.linearGradient(
                                *gradientStops,
                                start = Offset(size.width * 0.83f, size.height * 0.13f),
                                end = Offset(size.width * 0.17f, size.height * 0.87f),
                            )
                        // The rectangle is drawn behind the Column's children, so the tiles and
                        // text sit on top of the gradient.
                        onDrawBehind { drawRect(backgroundBrush) }
                    }.padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WithoutFontScaling {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives each tile an equal share of the row after the 8dp gaps. An
                // empty list leaves the row empty.
                values.forEach { value ->
                    CoreValuesTile(
                        modifier = Modifier.weight(1f),
                        model =
                            CoreValueModel(
                                id = 0,
                                name = value.name,
                                imgUrl = value.iconUrl,
                                isSelected = false,
                            ),
                        isHighlighted = false,
                        onClick = null,
                    )
                }
            }
            // A blank or whitespace-only explanation drops both the spacer and the box.
            if (explanation.isNotBlank()) {
                Spacer(modifier = Modifier.height(16.dp))
                ExplanationCard(explanation)
            }
            }
        }
    }
}

@Composable
private fun ExplanationCard(explanation: String) {
    // clip comes before background, so the 55%-alpha fill takes the shape with a square top-start
    // corner. The gradient shows through the fill.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 12.dp))
                .background(DesignTokens.Color.background.color.copy(alpha = 0.55f))
                .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = explanation,
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.md,
        )
    }
}
