/*
 * Click callbacks that the layout binding invokes for continue and skip, implemented by
 * CaptureFaithFragment.
 */
package com.aa.swipe.onboarding.faith

import android.view.View

interface CaptureFaithInteractor {
  fun continueClicked(view: View)
  fun skipClicked(view: View)
}
