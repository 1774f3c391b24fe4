/*
 * Lays out a list of summary cards in a shape chosen by how many there are. One card gets the
 * single-item card variant, two stack in a centered column, and three put the first card above a
 * row holding the other two. Zero cards or four and more go into a two-column lazy grid. Every
 * branch uses the same 8dp gap between cards.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.sentencebuilder.presentation.model.SummaryItemModel
import kotlinx.collections.immutable.ImmutableList

/**
 * These counts are matched against cards.size to pick the layout branch.
 */
private const val SINGLE_ANSWER = 1

private const val TWO_ANSWERS = 2

private const val THREE_ANSWERS = 3

private val SPACE_BETWEEN_CARDS = 8.dp

@Composable
fun CardsAnswersContainer(cards: ImmutableList<SummaryItemModel>) {
    // An empty list falls to the grid branch and shows an empty grid, so first() is never called
    // on it.
    when (cards.size) {
        SINGLE_ANSWER -> SingleSummaryItemCard(cards.first())
        TWO_ANSWERS -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SPACE_BETWEEN_CARDS),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            cards.forEach { card ->
                SummaryItemCard(summaryItemModel = card)
            }
        }

        // First card on top, the remaining two share the row below it
        THREE_ANSWERS -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SPACE_BETWEEN_CARDS),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SummaryItemCard(cards.first())

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(SPACE_BETWEEN_CARDS)
            )
            {
                // drop(1) leaves the second and third cards, and weight(1f) on each splits the row
                // width equally after the 8dp gap.
                cards.drop(1).forEach { card ->
                    SummaryItemCard(
                        modifier = Modifier.weight(1f),
                        summaryItemModel = card
                    )
                }
            }
        }

        else -> LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(SPACE_BETWEEN_CARDS),
            verticalArrangement = Arrangement.spacedBy(SPACE_BETWEEN_CARDS)
        ) {
            // The grid asks for cards by index, 0 through size minus 1, so for five cards indices
            // 0 to 4 fill three rows of two, the last row half full.
            items(
                count = cards.size
            ) {
                SummaryItemCard(summaryItemModel = cards[it])
            }
        }
    }
}

@Composable
private fun SingleSummaryItemCard(summaryItemModel: SummaryItemModel) {
    // isSingleItem is set only on this path, for exactly one card.
    SummaryItemCard(
        summaryItemModel = summaryItemModel,
        isSingleItem = true
    )
}
