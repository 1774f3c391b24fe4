/*
 * Renders the dimensions section of profile editing as one full-width column: a header with a
 * title and a hint, a tile grid driven by the given DimensionTileState, and a closing divider.
 * Tile clicks from the grid first trigger a long-press haptic and then pass the TileSelection on
 * unchanged to the caller's onTileClick. The parent therefore owns any state change that follows.
 * The title uses a literal text style and a fixed color, while the hint and divider take their
 * values from design tokens.
 */
package app.editprofile

import app.ui.text2.Text
import app.designtokens2.ColorToken
import app.designtokens2.TextStyle
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.dimension.tiles.DimensionTileModel
import app.dimension.tiles.DimensionTileState
import app.dimension.tiles.TileSelection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.dimensions.presentation.components.DimensionTileGrid
import kotlinx.collections.immutable.persistentListOf

/**
 * This one value pads the header on all sides and the grid horizontally and at the bottom, so the
 * tiles line up with the header text.
 */
private val SectionPadding = 16.dp
private val PreviewTiles = persistentListOf(
    DimensionTileModel("partnership", "Partnership style", "In the trenches together"),
    DimensionTileModel("drive", "What drives me", "Creativity, Freedom"),
    DimensionTileModel("money", "Money mindset", "Financial freedom, Debt-free journey"),
    DimensionTileModel("lifestyle", "Lifestyle", "Routine and structure, I like a plan"),
    DimensionTileModel("work", "Work", "Building something of my own"),
)

@Composable
fun DimensionProfileSection(
    model: DimensionTileState,
    onTileClick: (TileSelection) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read here in composable scope because a CompositionLocal cannot be read inside the
    // non-composable click lambda below.
    val hapticFeedback = LocalHapticFeedback.current

    // The caller's modifier applies only to this outer column. The header, grid and divider each
    // start from a fresh Modifier.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Section header
        Column(
            modifier = Modifier.padding(SectionPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Built from literal TextStyle arguments and a ColorToken that wraps a fixed color,
            // unlike the hint below, which uses typography and color tokens.
            Text(
                text = stringResource(R.string.settings_dimensions_title),
                style = TextStyle("Inter", "Bold", 18, 24, 0f),
                color = ColorToken(Color(0xFFFE4D00)),
            )
            Text(
                text = stringResource(R.string.dimension_tiles_hint),
                style = TypographyBodyTokens.sm,
                color = DesignTokens.Color.OnBackground.tertiary,
            )
        }

        // Tile grid
        DimensionTileGrid(
            model = model,
            onTileClick = { entry ->
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onTileClick(entry)
            },
            modifier = Modifier
                .padding(horizontal = SectionPadding)
                .padding(bottom = SectionPadding),
        )

        // Divider
        HorizontalDivider(
            thickness = 1.dp,
            color = DesignTokens.Color.Surface.border.color,
        )
    }
}
