/*
 * Click callbacks that the about-me layout's binding calls on its host fragment.
 */
package com.aa.swipe.onboarding.aboutme

import android.view.View

interface CaptureAboutMeInteractor {

    fun continueClicked(view: View)

    fun skipClicked(view: View)
}
