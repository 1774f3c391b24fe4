/*
 * Actions that the roots layout calls on CaptureRootsFragment through data binding.
 */
package com.aa.swipe.onboarding.roots

import android.view.View

interface CaptureRootsInteractor {
    fun continueClicked(view: View)

    fun displayRootsChoices()
}
