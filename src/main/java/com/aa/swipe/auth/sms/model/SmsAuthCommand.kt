package com.aa.swipe.auth.sms.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.auth.model.Country

/**
 * One-off events SmsAuthViewModel sends to the SMS screens (phone entry, code entry, country
 * picker). Only ShowCountryCodeDialog and ShowForceUpgrade carry data.
 */
sealed class SmsAuthCommand : MviCommand() {

    class ShowCountryCodeDialog(val countries: List<Country>) : SmsAuthCommand()

    data object DismissCountryCodeDialog : SmsAuthCommand()

    data object ClearSmsNumber : SmsAuthCommand()

    data object OpenCarePage : SmsAuthCommand()

    data object CancelAuthFlow : SmsAuthCommand()

    data object ShowBlocked : SmsAuthCommand()

    class ShowForceUpgrade(val message: String?) : SmsAuthCommand()
}
