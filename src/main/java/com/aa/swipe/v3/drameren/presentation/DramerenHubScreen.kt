package com.aa.swipe.v3.drameren.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.drameren.DramerenHubAction
import app.drameren.DramerenHubNavigation
import com.aa.swipe.v3.drameren.presentation.viewmodel.DramerenHubViewModel
import drameren.DramerenCriteria
import drameren.DramerenHubStatus
import drameren.DramerenSourceOrigin
import verification.TriggerType

/**
 * The Drameren hub: a close button over the hub content (status, criteria, CTAs). Reports the
 * screen as shown once, sends every tap to [viewModel] as a [DramerenHubAction], and hands the
 * view model's [DramerenHubNavigation] commands to the activity's callbacks.
 */
@Composable
fun DramerenHubScreen(
    sourceOrigin: DramerenSourceOrigin,
    viewModel: DramerenHubViewModel,
    onClose: () -> Unit,
    onSolveCriterion: (DramerenCriteria) -> Unit,
    onVerifyWithSelfie: (TriggerType) -> Unit,
    onUploadNewFirstPhoto: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    LaunchedEffect(viewModel) {
        viewModel.dispatch(DramerenHubAction.ScreenShown(sourceOrigin))
        viewModel.commandFlow.collect(
            DramerenHubEventCollector(
                onDismiss = onClose,
                onLaunchEditProfileToCompleteMissingCriteria = onSolveCriterion,
                onLaunchSelfieVerification = onVerifyWithSelfie,
                onLaunchEditProfileToUploadNewPhoto = onUploadNewFirstPhoto,
            ),
        )
    }

    BackHandler { viewModel.dispatch(DramerenHubAction.BackPressed) }

    Scaffold(
        topBar = {
            IconButton(onClick = { viewModel.dispatch(DramerenHubAction.CloseClicked) }) {
                DramerenHubScreenComposables.lambda1()
            }
        },
        // A class can't stand for a composable function type at run time: the slot calls the content's invoke
        content = { padding ->
            DramerenHubContentLambda(
                state = state,
                isDramerenActive = state.status is DramerenHubStatus.Active,
                onCriteriaClick = { viewModel.dispatch(DramerenHubAction.CriteriaClicked(it)) },
                onUploadNewPhotoClick = { viewModel.dispatch(DramerenHubAction.UploadNewPhotoClicked) },
                onGetDramerenModeClick = { viewModel.dispatch(DramerenHubAction.GetDramerenModeClicked) },
            ).invoke(padding)
        },
    )
}
