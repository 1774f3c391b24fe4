/*
 * Contract for core values selection: a read-only state flow plus calls to load the config and
 * saved picks, toggle one value, and save the ranked picks.
 */
package com.aa.swipe.v3.corevalues.domain.selection.facade

import com.aa.swipe.v3.corevalues.domain.selection.model.CoreValuesSelectionDomainState
import kotlinx.coroutines.flow.StateFlow

interface CoreValuesSelectionFacade {
    val state: StateFlow<CoreValuesSelectionDomainState>

    suspend fun loadConfig()
    suspend fun loadSelections()
    suspend fun saveSelection(): Result<Unit>
    fun toggleValue(valueId: Int)
}
