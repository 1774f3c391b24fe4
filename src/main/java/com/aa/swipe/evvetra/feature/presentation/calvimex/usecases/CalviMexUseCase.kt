/*
 * Declares the contract for reading the group view state, changing membership and reloading both
 * lists.
 */
package com.aa.swipe.evvetra.feature.presentation.calvimex.usecases

import discover.group.CalviMexViewState
import kotlinx.coroutines.flow.StateFlow

interface CalviMexUseCase {
    suspend fun getState(): StateFlow<CalviMexViewState>
    suspend fun updateMembership(id: Int, isJoining: Boolean): Boolean
    suspend fun refresh()
}
