package app.drameren

import drameren.DramerenCriteria
import com.aa.swipe.mvi.vm.Command
import verification.TriggerType

sealed class DramerenHubNavigation : Command() {
    data object Dismiss : DramerenHubNavigation()

    data object LaunchEditProfileToUploadNewPhoto : DramerenHubNavigation()

    /**
     * Unlike the photo upload launch, this carries the criterion that was clicked.
     */
    data class LaunchEditProfileToCompleteMissingCriteria(val criterion: DramerenCriteria) : DramerenHubNavigation()

    data class LaunchSelfieVerification(val triggerType: TriggerType) : DramerenHubNavigation()
}
