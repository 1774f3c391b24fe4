/*
 * Screen state for the dimensions flow: the current step, the mapped questions, an optional
 * pending question, whether the exit confirmation shows, the entry point, an answered count and a
 * start time.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.base.viewmodel.UiState
import app.dimension.tiles.EntryPoint

internal data class DimensionsFlowState(
    val step: DimensionsFlowStep = DimensionsFlowStep.Loading,
    val questions: ImmutableList<DimensionQuestionModel> = persistentListOf(),
    val pendingQuestion: DimensionQuestionModel? = null,
    val showExitConfirmation: Boolean = false,
    val entryPoint: EntryPoint = EntryPoint.MeDashboard,
    val answeredCount: Int = 0,
    val startedAtMillis: Long = 0L,
) : UiState()
