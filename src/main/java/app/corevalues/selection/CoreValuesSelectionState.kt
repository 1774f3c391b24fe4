/*
 * Immutable screen state for picking core values: tiles, loading and saving flags, title, error,
 * and a selected count against a required count that defaults to three.
 */
package app.corevalues.selection

import app.base.viewmodel.UiState

data class CoreValuesSelectionState(
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val values: kotlinx.collections.immutable.ImmutableList<CoreValueModel> = kotlinx.collections.immutable.persistentListOf(),
    val selectedCount: Int = 0,
    val requiredSelectionCount: Int = 3,
    val title: String? = null,
    val isContinueEnabled: Boolean = false,
    val error: String? = null
) : UiState()
