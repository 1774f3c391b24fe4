/*
 * Lists the navigation commands the hub can emit as a sealed MviCommand hierarchy, where the data
 * classes carry the criterion or trigger type their destination needs.
 */
package app.drameren

import drameren.DramerenCriteria
import com.aa.swipe.mvi.vm.MviCommand
import verification.TriggerType

sealed class DramerenHubNavigation : MviCommand() {
    data object Dismiss : DramerenHubNavigation()

    data object LaunchEditProfileToUploadNewPhoto : DramerenHubNavigation()

    data class LaunchEditProfileToCompleteMissingCriteria(val criterion: DramerenCriteria) : DramerenHubNavigation()

    data class LaunchSelfieVerification(val triggerType: TriggerType) : DramerenHubNavigation()
}
