/*
 * Shows core value tiles in a three-column lazy vertical grid with 12dp gaps, optionally led by a
 * header item. CoreValuesGrid sets up the grid and hands its content to buildGridContent, which
 * adds the header first and then one tile per value. A tile click reports that value's id, not its
 * position, through onTileClick. The edit-mode and onboarding flags reach every tile unchanged.
 */
package com.aa.swipe.v3.corevalues.presentation.selection.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.corevalues.selection.CoreValueModel

@Composable
fun CoreValuesGrid(
    values: ImmutableList<CoreValueModel>,
    isEditMode: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    state: LazyGridState = rememberLazyGridState(),
    headerContent: (@Composable () -> Unit)? = null,
    isFutureBoarding: Boolean = false,
    onTileClick: (Int) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        buildGridContent(headerContent, values, isEditMode, onTileClick, isFutureBoarding)
    }
}

private fun LazyGridScope.buildGridContent(
    headerContent: (@Composable () -> Unit)?,
    values: ImmutableList<CoreValueModel>,
    isEditMode: Boolean,
    onTileClick: (Int) -> Unit,
    isFutureBoarding: Boolean
) {
    headerContent?.let {
        // Because the header is the first item, maxCurrentLineSpan here is all 3 columns, so it
        // fills its own row.
        item(span = { itemSpan() }) { headerContent() }
    }
    // Keying by id keeps each tile's state with its value when the list changes; ids must be
    // unique, since the lazy grid rejects duplicate keys.
    items(
        values,
        key = { it.id }
    ) { value ->
        CoreValuesTile(
            model = value,
            isHighlighted = isEditMode,
            onClick = { onTileClick(value.id) },
            isOnboarding = isFutureBoarding
        )
    }
}

// The header takes the whole remaining width of its line.
private fun LazyGridItemSpanScope.itemSpan(): GridItemSpan {
    return GridItemSpan(maxCurrentLineSpan)
}
