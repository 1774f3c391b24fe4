package com.aa.swipe.onboarding.terms.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * termsBody: the text of the terms update shown to the member. While loading the spinner shows
 * and the content is hidden.
 */
sealed class UpdateTermsState(
    val termsBody: String,
    val loadingVisibility: Int,
    val contentVisibility: Int,
) : MviState() {
    class Loading(termsBody: String) : UpdateTermsState(termsBody, View.VISIBLE, View.GONE)

    class Loaded(termsBody: String) : UpdateTermsState(termsBody, View.GONE, View.VISIBLE)
}
