/*
 * Declares the closed set of inputs the SMS sign-in screen sends as MviAction subtypes; only
 * CountryCodeSelected carries data, and every other case is a singleton with no payload.
 */
package com.aa.swipe.auth.sms.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.auth.model.Country

sealed class SmsAuthAction : MviAction() {

    class CountryCodeSelected(val country: Country) : SmsAuthAction()

    object ShowCountryCodesSelected : SmsAuthAction()

    data object RequestSmsCodeSelected : SmsAuthAction()

    data object ValidateSmsSelected : SmsAuthAction()

    data object TwoFactorAuthenticate : SmsAuthAction()

    data object NoCodeReceivedSelected : SmsAuthAction()

    data object CareLinkTapped : SmsAuthAction()

    data object CancelSmsAuthSelected : SmsAuthAction()
}
