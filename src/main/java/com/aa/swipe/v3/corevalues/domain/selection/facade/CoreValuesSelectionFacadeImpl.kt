/*
 * Keeps the core values selection state in one MutableStateFlow, exposes it read-only, and changes
 * it through loading, toggling and saving. loadConfig and loadSelections fetch the config;
 * loadSelections also turns the saved ID list into a set plus a map from ID to its 1-based rank.
 * toggleValue keeps selectedIds and selectionOrder in step and renumbers ranks after a removal.
 * saveSelection hands the ranked IDs to the save use case only once the required count is met.
 * Each method reads that count fresh through getMaxSelections.
 */
package com.aa.swipe.v3.corevalues.domain.selection.facade

import com.app.swipe.main.AppPreferences
import com.aa.swipe.v3.corevalues.domain.selection.model.CoreValuesSelectionDomainState
import com.aa.swipe.v3.corevalues.domain.selection.usecase.GetSelectedIdsUseCase
import com.aa.swipe.v3.corevalues.domain.selection.usecase.GetSelectionConfigUseCase
import com.aa.swipe.v3.corevalues.domain.selection.usecase.SaveSelectionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger

class CoreValuesSelectionFacadeImpl(
    private val getCoreValuesConfigUseCase: GetSelectionConfigUseCase,
    private val saveCoreValuesUseCase: SaveSelectionUseCase,
    private val getUserCoreValueSelectionsUseCase: GetSelectedIdsUseCase,
    private val appConfiguration: AppPreferences
) : CoreValuesSelectionFacade {
    /**
     * Every change goes through update, so collectors of state see each step, including the
     * isLoading flag set before a suspending call.
     */
    private val _state = MutableStateFlow(CoreValuesSelectionDomainState())
    override val state: StateFlow<CoreValuesSelectionDomainState> = _state.asStateFlow()

    override suspend fun saveSelection(): Result<Unit> {
        val currentState = _state.value
        val maxSelections = getMaxSelections()

        // Too few picks fails at once and leaves state untouched, so isLoading and error keep
        // their old values; with a max of 3 and two picks, this returns failure.
        if (currentState.selectedIds.size < maxSelections) {
            return Result.failure(
                IllegalStateException("Must select at least $maxSelections values")
            )
        }

        _state.update { it.copy(isLoading = true, error = null) }

        // Uses the snapshot taken before isLoading was set, so the IDs sent are the ones selected
        // when the call began.
        val rankedIds = currentState.sortedSelectedIds

        // onSuccess and onFailure return the same Result, so the caller gets the use case outcome
        // unchanged after state is updated.
        return saveCoreValuesUseCase.execute(rankedIds)
            .onSuccess {
                _state.update { it.copy(isLoading = false) }
            }.onFailure { error ->
                Logger.error(TAG, error, "Failed to save selection")
                // An exception with no message falls back to this generic text, so error is never
                // null after a failure.
                val errorMessage = error.message ?: "Failed to save Core Values. Please try again."
                _state.update {
                    it.copy(
                        isLoading = false,
                        error = errorMessage
                    )
                }
            }

    }

    override fun toggleValue(valueId: Int) {
        val currentState = _state.value
        val maxSelections = getMaxSelections()
        val isSelected = currentState.selectedIds.contains(valueId)

        val newSelectedIds: Set<Int>
        val newSelectionOrder: Map<Int, Int>

        // Removing a value closes the gap in ranks: {5:1, 8:2, 2:3} without 8 becomes {5:1, 2:2}.
        if (isSelected) {
            newSelectedIds = currentState.selectedIds - valueId

            val updatedOrder = currentState.selectionOrder.toMutableMap()
            updatedOrder.remove(valueId)

            newSelectionOrder = updatedOrder
                .entries
                .sortedBy { it.value }
                .mapIndexed { index, entry -> entry.key to (index + 1) }
                .toMap()
        } else {
            // At most three values can be selected
            if (currentState.selectedIds.size >= 3) {
                // An add past the limit leaves state as it is, so requiredSelectionCount and
                // hasCompletedSelection are not refreshed.
                return
            }

            newSelectedIds = currentState.selectedIds + valueId
            // The new value takes the next rank: with {5:1} selected, adding 9 gives {5:1, 9:2}.
            newSelectionOrder = currentState.selectionOrder + (valueId to (currentState.selectedIds.size + 1))
        }

        // requiredSelectionCount is written on every toggle, so it follows the current preference
        // value.
        _state.update {
            it.copy(
                selectedIds = newSelectedIds,
                selectionOrder = newSelectionOrder,
                requiredSelectionCount = maxSelections,
                hasCompletedSelection = newSelectedIds.size >= maxSelections
            )
        }
    }

    override suspend fun loadSelections() {
        val maxSelections = getMaxSelections()
        _state.update { it.copy(isLoading = true, error = null) }

        val config = getCoreValuesConfigUseCase.execute()

        // A missing config stops the load before saved selections are read, and old selections and
        // config stay in state.
        if (config == null) {
            _state.update {
                it.copy(
                    isLoading = false,
                    error = "Failed to load Core Values. Please try again."
                )
            }
            return
        }

        // A null result counts as no saved selections, which gives an empty set and empty order.
        val userSelections = getUserCoreValueSelectionsUseCase.execute().orEmpty()
        val selectedIdsSet = userSelections.toSet()
        // Rank follows list position; a repeated ID keeps its last rank, so [4, 4] yields the set
        // {4} and the order {4:2}.
        val selectionOrder = userSelections
            .mapIndexed { index, id -> id to (index + 1) }
            .toMap()
        _state.update {
            it.copy(
                isLoading = false,
                error = null,
                config = config,
                selectedIds = selectedIdsSet,
                selectionOrder = selectionOrder,
                requiredSelectionCount = maxSelections,
                hasCompletedSelection = selectedIdsSet.size >= maxSelections
            )
        }
    }

    /**
     * Refreshes only the config and completion flag; selectedIds and selectionOrder stay as they
     * are.
     */
    override suspend fun loadConfig() {
        val maxSelections = getMaxSelections()
        _state.update { it.copy(isLoading = true, error = null) }
        val config = getCoreValuesConfigUseCase.execute()
        if (config != null) {
            _state.update {
                it.copy(
                    isLoading = false,
                    error = null,
                    config = config,
                    requiredSelectionCount = maxSelections,
                    hasCompletedSelection = it.selectedIds.size >= maxSelections
                )
            }
        } else {
            _state.update {
                it.copy(
                    isLoading = false,
                    error = "Failed to load Core Values. Please try again."
                )
            }
        }
    }

    /**
     * Clamps the configured value into 1..3: 0 gives 1 and 5 gives 3.
     */
    fun getMaxSelections(): Int {
        val configuredMax = appConfiguration.coreValuesMaxCoreValues.value
        return configuredMax.coerceIn(1, 3)
    }

    companion object {
        private const val TAG = "CoreValuesSelectionFacade"
    }
}
