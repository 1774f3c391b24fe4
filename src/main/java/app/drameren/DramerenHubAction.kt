/*
 * Defines the hub screen's user actions as a sealed UiAction hierarchy, so a when over
 * DramerenHubAction can cover every case without an else branch.
 */
package app.drameren

import drameren.DramerenCriteria
import drameren.DramerenSourceOrigin
import app.ui.action.UiAction

sealed class DramerenHubAction : UiAction() {
    data object BackPressed : DramerenHubAction()

    data object CloseClicked : DramerenHubAction()

    data object GetDramerenModeClicked : DramerenHubAction()

    /**
     * Names the criterion whose tile was clicked.
     */
    data class CriteriaClicked(val criterion: DramerenCriteria) : DramerenHubAction()

    /**
     * Carries the source origin that DramerenHubAction has no other way to pass.
     */
    data class ScreenShown(val sourceOrigin: DramerenSourceOrigin) : DramerenHubAction()

    /**
     * silentRefresh defaults to false, so a plain RefreshRequested() asks for a non-silent
     * refresh.
     */
    data class RefreshRequested(val silentRefresh: Boolean = false) : DramerenHubAction()

    data object UploadNewPhotoClicked : DramerenHubAction()

    data object ReplaceFirstPhotoResultReceived : DramerenHubAction()
}
