package com.aa.swipe.tmg.ui.tos.viewmodel

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.util.bindingadapters.AddSpannableTextBindingAdapter.SpannableText

/**
 * Screen states for the terms-of-service flow. Only TermsOfService carries consent text; Loading
 * and OnBoarding always pass null as consentTextSpan.
 */
sealed class LiveStreamTermsOfServiceState(val consentTextSpan: SpannableText?): MviState() {
    object Loading: LiveStreamTermsOfServiceState(null)
    class TermsOfService(consentTextSpan: SpannableText?): LiveStreamTermsOfServiceState(consentTextSpan)
    object OnBoarding: LiveStreamTermsOfServiceState(null)
}
