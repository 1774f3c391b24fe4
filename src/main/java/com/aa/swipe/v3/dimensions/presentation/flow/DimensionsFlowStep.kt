/*
 * Phases of the flow screen: loading, a single question at an index with a navigation mode and
 * screen model, or a review of summary tiles.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import kotlinx.collections.immutable.ImmutableList
import app.dimension.tiles.DimensionTileModel

internal sealed interface DimensionsFlowStep {
    data object Loading : DimensionsFlowStep

    data class Question(
        val index: Int,
        val mode: NavigationMode,
        val model: DimensionQuestionScreenModel,
    ) : DimensionsFlowStep

    data class Review(
        val tiles: ImmutableList<DimensionTileModel>,
    ) : DimensionsFlowStep
}
