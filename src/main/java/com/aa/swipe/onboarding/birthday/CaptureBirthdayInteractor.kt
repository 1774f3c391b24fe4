/*
 * Callback for a continue click, receiving the View that was clicked.
 */
package com.aa.swipe.onboarding.birthday

import android.view.View

interface CaptureBirthdayInteractor {
    fun continueClicked(view: View)
}
