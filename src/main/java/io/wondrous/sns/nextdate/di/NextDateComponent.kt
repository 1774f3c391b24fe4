/*
 * Declares a Dagger subcomponent whose methods perform members injection: each call fills the
 * @Inject members of the passed dialog or fragment from this subcomponent's bindings. Nothing here
 * supplies objects itself. A parent component must create the subcomponent, and each screen must
 * call its matching inject overload before it uses injected members.
 */
package io.wondrous.sns.nextdate.di

import io.wondrous.sns.nextdate.SuccessDateDialog
import io.wondrous.sns.nextdate.datenight.DateNightConnectionDialog
import io.wondrous.sns.nextdate.datenight.DateNightDatesFragment
import io.wondrous.sns.nextdate.datenight.DateNightPromotionDialog
import io.wondrous.sns.nextdate.datenight.giftcards.DateNightGiftCardsDialog
import io.wondrous.sns.nextdate.datenight.sendcard.DateNightSendCardDialog
import io.wondrous.sns.nextdate.dateshistory.DatesFragment
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterDialogFragment
import dagger.Subcomponent

@Subcomponent
interface NextDateComponent {

    fun inject(successDateDialog: SuccessDateDialog)

    fun inject(dateNightConnectionDialog: DateNightConnectionDialog)

    fun inject(dateNightDatesFragment: DateNightDatesFragment)

    fun inject(dateNightPromotionDialog: DateNightPromotionDialog)

    fun inject(dateNightGiftCardsDialog: DateNightGiftCardsDialog)

    fun inject(dateNightSendCardDialog: DateNightSendCardDialog)

    fun inject(datesFragment: DatesFragment)

    fun inject(filterDateFragment: StreamerNextDateFilterDialogFragment)
}
