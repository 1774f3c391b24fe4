/*
 * Callbacks that the data-bound layout invokes for Continue and the gender radio group.
 */
package com.aa.swipe.onboarding.seeking

import android.view.View
import android.widget.RadioGroup

interface CaptureSeekingInteractor {
    fun continueClicked(view: View)

    fun genderSeekingSelectionChanged(radioGroup: RadioGroup, checkedId: Int)
}
