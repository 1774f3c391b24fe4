/*
 * Click callbacks that the denominations layout binding calls on the fragment set with
 * setInteractor.
 */
package com.aa.swipe.onboarding.denominations

import android.view.View

interface CaptureDenominationsInteractor {
    fun displayDenominationChoices()

    fun continueClicked(view: View)
}
