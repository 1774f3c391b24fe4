/*
 * Shows a modal report bottom sheet driven by a ReportViewState and turns user input and sheet
 * state changes into ReportAction dispatches. Effects keyed on the state's flags open the sheet
 * and show a snackbar, then acknowledge it with ReportToasted. Whenever the sheet settles at
 * Hidden while no report is in progress, CancelReport is dispatched. Callbacks are remembered
 * against what they capture, so they stay stable across recompositions.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.app.swipe.evvetra.feature.presentation.report.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dispatch.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.report.model.ReportAction
import app.report.model.ReportViewState
import reportui.ComponentBase
import reportui.ReportBottomSheet

@Composable
fun ReportSheet(
    viewState: ReportViewState,
    snackBarHostState: SnackbarHostState,
    dispatcher: ActionDispatcher
) {
    val scope = rememberCoroutineScope()
    // With half-expanded skipped, the sheet moves only between Hidden and fully expanded.
    val reportSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val toastText = viewState.getToast()

    // This effect only opens the sheet. A false flag does nothing here, and hiding happens through
    // the submit and dismiss paths.
    LaunchedEffect(viewState.sheetVisible) {
        if (viewState.sheetVisible) {
            reportSheetState.show()
        }
    }

    LaunchedEffect(viewState.toastVisible) {
        if (viewState.toastVisible) {
            // The composition-scoped launch outlives this effect if toastVisible changes
            // mid-snackbar. ReportToasted is sent only after showSnackbar returns, once the
            // snackbar is dismissed.
            scope.launch {
                snackBarHostState.showSnackbar(toastText)
                dispatcher.dispatch(ReportAction.ReportToasted)
            }
        }
    }

    // A sheet hidden while no report is in progress counts as a cancelled report.
    LaunchedEffect(reportSheetState.currentValue) {
        // The sheet starts Hidden, so this check also runs on first composition.
        if (reportSheetState.currentValue == ModalBottomSheetValue.Hidden && !viewState.reportInProgress) {
            dispatcher.dispatch(ReportAction.CancelReport)
        }
    }

    ComponentBase.ReportBottomSheet(
        reportModel = viewState.toReportModel(),
        onOptionSelected = remember(dispatcher) {
            {
                onReportOptionSelected(dispatcher, it)
            }
        },
        onSubmit = remember(scope, dispatcher, reportSheetState) {
            {
                onSubmitReport(dispatcher, scope, reportSheetState)
            }
        },
        onDismiss = remember(scope, reportSheetState) {
            {
                onDismissSheet(scope, reportSheetState)
            }
        },
        state = reportSheetState
    )
}

private fun onReportOptionSelected(dispatcher: ActionDispatcher, index: Int) {
    dispatcher.dispatch(ReportAction.ReportReasonSelected(index))
}

private fun onSubmitReport(
    dispatcher: ActionDispatcher,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // Hiding is a suspending animation, so it runs in the scope after the confirm action is
    // dispatched.
    dispatcher.dispatch(ReportAction.ConfirmReport)
    scope.launch {
        sheetState.hide()
    }
}

private fun onDismissSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    scope.launch {
        sheetState.hide()
    }
}
