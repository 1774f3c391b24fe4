/*
 * Provides a MutableInteractionSource that never reports anything: it has an empty interactions
 * flow, and emitted interactions are dropped.
 */
package com.aa.swipe.v3.design.components.fab

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

object FabInteractionSource: MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) = Unit
    /**
     * Returning false tells callers that the interaction was not accepted.
     */
    override fun tryEmit(interaction: Interaction) = false
}
