/*
 * Callbacks for the three tap actions on a membership details screen.
 */
package com.aa.swipe.membership

interface MembershipDetailsInteractor {
    fun autoRenewalClicked()
    fun premiumClicked()
    fun eliteClicked()
}
