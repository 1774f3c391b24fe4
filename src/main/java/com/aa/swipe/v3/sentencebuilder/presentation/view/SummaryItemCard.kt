/*
 * Renders one summary item as a fixed-height card, with an icon and title row above the quoted
 * answer, and a taller layout when it is the only item. SummaryItemTitle passes each text layout
 * through onTextLayout into a remembered SummaryTitleHolder. A custom layout modifier then reads
 * that holder and narrows a wrapped title's width to the span its lines actually cover, so the
 * icon and title stay grouped in the centred row. Until a layout has been stored, or while the
 * title fits on one line, the title keeps its full measured width.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.sentencebuilder.presentation.model.SummaryItemModel
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import kotlin.math.ceil
import kotlin.math.floor

@Composable
fun SummaryItemCard(
    item: SummaryItemModel,
    modifier: Modifier = Modifier,
    singleItem: Boolean = false,
) {
    // A single item gets a 248dp card with its content centred vertically; otherwise the card is
    // 120dp and its content starts at the top.
    val verticalAlignment = if (singleItem) {
        Alignment.CenterVertically
    } else {
        Alignment.Top
    }
    // The caller's modifier is chained after the fixed width and height, so any size modifiers in
    // it are bounded by those values.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                if (singleItem) 248.dp else 120.dp,
            ).then(modifier),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = DesignTokens.Color.TileProfile.bg.color,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp, verticalAlignment),
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon and title are centred together as one group, with a 4dp gap between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                item.icon?.let { icon ->
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.sizeIn(minWidth = 24.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
                // A weight of 1f with fill = false caps the title at the width left after the icon
                // without stretching it, so the row can still centre the pair.
                SummaryItemTitle(
                    title = stringResource(item.title),
                    modifier = Modifier.weight(1f, fill = false),
                )
            }
            // With several items, the answer column takes the remaining card height. With a single
            // item it wraps its content, so the centred spacedBy arrangement keeps the title and
            // answer together in the middle.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (singleItem) Modifier else Modifier.weight(1f)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The answer is wrapped in typographic quotes and cut off with an ellipsis after
                // two lines.
                Text(
                    text = "‘${item.answer}’",
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyBodyTokens.summaryAnswer,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

@Composable
private fun SummaryItemTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    // remember keeps one holder across recompositions, so the onTextLayout callback and the layout
    // modifier share the same instance.
    var titleLayoutHolder = remember { SummaryTitleHolder() }

    Text(
        text = title,
        modifier = modifier.withTextLayoutHolder(titleLayoutHolder),
        color = DesignTokens.Color.OnBackground.secondary,
        style = TypographyBodyTokens.summaryTitle,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = TITLE_MAX_LINES,
        onTextLayout = {
            titleLayoutHolder.result = it
        },
    )
}

// Shrinks a multi-line title to the horizontal extent its lines actually occupy.
private fun Modifier.withTextLayoutHolder(holder: SummaryTitleHolder): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The value is whatever onTextLayout last stored, and it is null before the first text
        // layout.
        val layout = holder.result

        // With no stored layout or a single line, the measured size and position are used
        // unchanged.
        if (layout == null || layout.lineCount <= 1) {
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        } else {
            // The leftmost start and rightmost end over all lines give the text's real span. For
            // example, with lines spanning 30.4 to 170.2 in a 200px placeable, the width is
            // ceil(170.2) - floor(30.4) = 171 - 30 = 141, clamped to between minWidth and 200.
            val startOffset = (0 until layout.lineCount).minOf { lineIndex -> layout.getLineLeft(lineIndex) }
            val endOffset = (0 until layout.lineCount).maxOf { lineIndex -> layout.getLineRight(lineIndex) }
            val centeredWidth =
                (ceil(endOffset).toInt() - floor(startOffset).toInt())
                    .coerceIn(constraints.minWidth, placeable.width)

            // Placing the content at -30 in that example moves the leftmost line edge to the left
            // edge of the narrowed box.
            layout(centeredWidth, placeable.height) {
                placeable.place(-floor(startOffset).toInt(), 0)
            }
        }
    }

/**
 * The title may wrap to two lines before it is ellipsized, and only wrapped titles get the width
 * narrowing.
 */
private const val TITLE_MAX_LINES = 2
