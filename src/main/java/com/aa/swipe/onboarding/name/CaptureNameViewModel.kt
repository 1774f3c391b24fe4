/*
 * Holds the name that CaptureNameFragment checks and submits.
 */
package com.aa.swipe.onboarding.name

import com.aa.swipe.core.viewModel.BaseViewModel

class CaptureNameViewModel : BaseViewModel() {
    var name: String? = null
}
