/*
 * Click handlers that the fragment implements and passes to its data binding.
 */
package com.aa.swipe.onboarding.location

interface CaptureLocationInteractor {
    fun promptForPermissionsClicked()
    fun launchSettingsClicked()
}
