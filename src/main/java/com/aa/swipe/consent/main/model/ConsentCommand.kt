/*
 * Close carries whether the flow succeeded; the navigation commands carry the category or partner
 * to open or return to.
 */
package com.aa.swipe.consent.main.model

import com.aa.swipe.consent.category.model.ConsentCategory
import com.aa.swipe.mvi.vm.MviCommand
import consent.ConsentPartner

/** One-off navigation and dialog requests ConsentViewModel sends to the consent activity. */
sealed class ConsentCommand : MviCommand() {
    /**
     * A no-op command: ConsentActivity's else branch ignores it.
     */
    object Default : ConsentCommand()
    object ShowAreYouSureDialog : ConsentCommand()
    object ShowErrorDialog : ConsentCommand()
    /**
     * ConsentActivity pops the back stack for both this and ReturnToCategoryDetails.
     */
    object ReturnToCategorySettings : ConsentCommand()
    data class Close(val success: Boolean) : ConsentCommand()
    data class GoToCategoryDetails(val category: ConsentCategory) : ConsentCommand()
    data class GoToPartnerDetails(val partner: ConsentPartner) : ConsentCommand()
    data class ReturnToCategoryDetails(val category: ConsentCategory) : ConsentCommand()
}
