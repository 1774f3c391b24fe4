package com.aa.swipe.onboarding.aboutme

import app.base.viewmodel.BaseViewModel

class CaptureAboutMeViewModel : BaseViewModel() {
    /**
     * Null until set; continueClicked checks this value before it is sent.
     */
    var aboutMe: String? = null
}
