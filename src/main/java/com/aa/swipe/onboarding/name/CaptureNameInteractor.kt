/*
 * Handles continue clicks; CaptureNameFragment implements it and sets itself on the binding.
 */
package com.aa.swipe.onboarding.name

import android.view.View

interface CaptureNameInteractor {
    fun continueClicked(view: View)
}
