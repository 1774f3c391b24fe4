/*
 * Holds the about-me text that the fragment reads when validating and sending.
 */
package com.aa.swipe.onboarding.aboutme

import com.aa.swipe.core.viewModel.BaseViewModel

class CaptureAboutMeViewModel : BaseViewModel() {
    var aboutMe: String? = null
}
