package com.aa.swipe.consent.main.model

import com.aa.swipe.mvi.vm.MviState

/** Which step of the consent flow is showing. */
sealed class ConsentState : MviState() {
    object Loading : ConsentState()
    object FetchedUserInfo : ConsentState()
    object Settings : ConsentState()
    object CategoryDetails : ConsentState()
    object PartnerDetails : ConsentState()
    object Saving : ConsentState()
}
