package com.aa.swipe.v3.dimensions.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import com.aa.swipe.R
import com.aa.swipe.v3.ext.applyShadow
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text
import app.dimension.tiles.DimensionTileModel
import app.dimension.tiles.DimensionTileState
import app.dimension.tiles.TileSelection
import app.design.selection.Empty
import app.design.selection.SelectionMarker

private const val COLUMNS = 2
private val TileHeight = 150.dp
private val TileGap = 8.dp
private val TilePadding = 20.dp
private val EditIconInset = 12.dp
private val EditIconSize = 24.dp

/**
 * Entry point for rendering the dimension tile grid.
 *
 * Branches on [DimensionTileState]:
 * - [DimensionTileState.Empty] — every slot shows the empty-state tile,
 *   tap fires [TileSelection.AllQuestions].
 * - [DimensionTileState.Done] — each slot shows label + answer with
 *   an edit icon, tap fires [TileSelection.SingleQuestion].
 *
 * Both states share layout via [DimensionTileRows]; only the
 * per-slot composable differs.
 */
@Composable
fun DimensionTileGrid(
    model: DimensionTileState,
    onTileClick: (TileSelection) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (model) {
        is DimensionTileState.Empty -> DimensionTileRows(itemCount = model.tileCount, modifier = modifier) { _ ->
            SelectionMarker.Empty(
                onClick = { onTileClick(TileSelection.AllQuestions) },
                modifier = Modifier
                    .weight(1f)
                    .height(TileHeight),
                contentDescription = stringResource(R.string.tile14)
            )
        }
        is DimensionTileState.Done -> DimensionTileRows(itemCount = model.tiles.size, modifier = modifier) { index ->
            val tile = model.tiles[index]
            // Done tiles always pass selected = true, so every one of them shows the edit icon. A
            // tap reports only this tile's id.
            DimensionTile(
                tile = tile,
                onClick = { onTileClick(TileSelection.SingleQuestion(tile.id)) },
                selected = true,
                modifier = Modifier
                    .weight(1f)
                    .height(TileHeight),
            )
        }
    }
}

/**
 * Read-only tiles, one per entry of [tiles]. [cardLayout] switches the
 * tile background to the card colour.
 */
@Composable
fun DimensionProfileTiles(
    tiles: ImmutableList<DimensionTileModel>,
    modifier: Modifier = Modifier,
    cardLayout: Boolean = false,
) {
    DimensionTileRows(itemCount = tiles.size, modifier = modifier) { index ->
        val tile = tiles[index]
        val tileColor = if (cardLayout) {
            DesignTokens.Color.BlockProfile.bg
        } else {
            DesignTokens.Color.container
        }.color
        // Passing onClick = null and selected = false makes these tiles non-clickable and hides
        // the edit icon.
        DimensionTile(
            tile = tile,
            onClick = null,
            selected = false,
            modifier = Modifier
                .weight(1f)
                .height(TileHeight),
            color = tileColor,
        )
    }
}

/**
 * Layout primitive shared by every dimension-tile renderer. Lays
 * `itemCount` slots out in rows of [COLUMNS], spaced by [TileGap] in
 * both axes. A short last row is filled up with weighted
 * [androidx.compose.foundation.layout.Spacer]s so its slots keep the
 * same width as the rows above.
 *
 * [content] is invoked once per index and renders the per-slot UI.
 */
@Composable
internal fun DimensionTileRows(
    itemCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(Int) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TileGap),
        horizontalAlignment = Alignment.Start,
    ) {
        // Splits 0 until itemCount into rows of COLUMNS, so 5 items give [0, 1], [2, 3], [4]. When
        // itemCount is 0 no rows are emitted and the Column stays empty.
        for (rowIndices in (0 until itemCount).chunked(COLUMNS)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(TileGap),
                verticalAlignment = Alignment.Top,
            ) {
                rowIndices.forEach { index ->
                    content(index)
                }
                // Pads a short last row with weighted spacers so its tiles keep the same width as
                // tiles in full rows. With 3 items the rows are [0, 1] and [2], and the second row
                // gets one spacer. The count is never negative, because chunked yields at most
                // COLUMNS indices per row.
                repeat(times = COLUMNS - rowIndices.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Card-shaped layout for a single dimension tile.
 *
 * Top-aligned column: [DimensionTileModel.label] on one line, then
 * [DimensionTileModel.answer] on up to three lines, padded by
 * [TilePadding]. When [selected], an edit icon sits in the top-end
 * corner and the label leaves room for it.
 */
@Composable
private fun DimensionTile(
    tile: DimensionTileModel,
    onClick: (() -> Unit)?,
    selected: Boolean,
    modifier: Modifier = Modifier,
    color: Color = DesignTokens.Color.container.color,
) {
    val tileShape = DesignTokens.BorderRadius.blockProfile.radius

    // Modifier order matters here. The shadow goes on before the clip so the clip does not cut it
    // off. The clip comes before background and clickable so the fill and the press feedback
    // follow the tile shape.
    Box(
        modifier = modifier
            .applyShadow(DesignTokens.DropShadow.blockProfile, tileShape)
            .clip(tileShape)
            .background(color = color)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(TilePadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = tile.label,
                style = TypographyBodyTokens.mdBold,
                color = DesignTokens.Color.OnBackground.secondaryOpaque,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier.padding(end = if (selected) EditIconSize else 0.dp)
            )
            Text(
                text = tile.answer,
                style = TypographyBodyTokens.md,
                color = DesignTokens.Color.OnBackground.primary,
                textAlign = TextAlign.Center,
                maxLines = 3,
            )
        }
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.icon_tile_edit),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = EditIconInset, end = EditIconInset)
                    .size(EditIconSize),
                tint = DesignTokens.Color.OnBackground.primary.color
            )
        }
    }
}
