package com.aa.swipe.onboarding.terms.model

import com.aa.swipe.mvi.vm.MviAction

sealed class UpdateTermsAction : MviAction() {
    /** The member agreed to the updated terms. */
    data object AgreeToTermsAction : UpdateTermsAction()

    data object RetryFetchingTermsUpdates : UpdateTermsAction()
}
