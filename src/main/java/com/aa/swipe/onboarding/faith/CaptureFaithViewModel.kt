/*
 * Holds the typed faith statement, which starts as null and is read by CaptureFaithFragment when
 * submitting.
 */
package com.aa.swipe.onboarding.faith

import com.aa.swipe.core.viewModel.BaseViewModel

class CaptureFaithViewModel : BaseViewModel() {
  var faithStatement: String? = null
}
