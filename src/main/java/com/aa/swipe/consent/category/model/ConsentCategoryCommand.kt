/*
 * Declares the one-off commands a consent category screen can emit. Two of them ask for
 * confirmation before a toggle change and carry the CompoundButton involved, and the third opens a
 * web page.
 */
package com.aa.swipe.consent.category.model

import android.widget.CompoundButton
import com.aa.swipe.mvi.vm.MviCommand
import consent.ConsentPartner

sealed class ConsentCategoryCommand : MviCommand() {
    /**
     * allowNewTrackers is the value whose change needs confirming, and switch is the control it
     * came from.
     */
    data class ShowConfirmConsentDialogForAllowNewTracker(val allowNewTrackers: Boolean, val switch: CompoundButton) : ConsentCategoryCommand()
    data class ShowConfirmConsentDialogForPartner(val partner: ConsentPartner, val switch: CompoundButton, val userConsent: Boolean) : ConsentCategoryCommand()
    data class LaunchWebView(val label: String, val url: String, val enableJavascript: Boolean) : ConsentCategoryCommand()
}
