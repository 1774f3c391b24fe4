package com.aa.swipe.onboarding.faith

import app.base.viewmodel.BaseViewModel

/**
 * This stays null until set. continueClicked validates it, and submitFaithStatement sends it.
 */
class CaptureFaithViewModel : BaseViewModel() {
  var faithStatement: String? = null
}
