/*
 * Holds the hub screen state, where a default instance is loading, not eligible and has an empty
 * criteria list.
 */
package app.drameren

import drameren.DramerenHubStatus
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import app.base.viewmodel.UiState

data class DramerenHubUiState(
    val isLoading: Boolean = true,
    val status: DramerenHubStatus = DramerenHubStatus.NotEligible,
    val criteria: ImmutableList<DramerenCriteriaTileUiModel> = persistentListOf(),
) : UiState()
