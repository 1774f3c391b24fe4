package app.drameren

import drameren.DramerenHubStatus
import cu.a_2
import cu.c_2
import mvi.UiState

/**
 * Starts as loading and NotEligible until the first status arrives.
 */
data class DramerenHubUiState(
    val isLoading: Boolean = true,
    val status: DramerenHubStatus = DramerenHubStatus.NotEligible,
    val criteria: c_2<DramerenCriteriaTileUiModel> = a_2.a(),
) : UiState()
