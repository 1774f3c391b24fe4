/*
 * Picks which boost popup to show, where the first matching branch wins: an active boost, then no
 * boosts available, then the dialog preference, and otherwise the selection sheet.
 */
package com.app.swipe.boost.domain

import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.util.AppPreferences
import popup.state.BoostPopupState

class BoostStateResolver(
    private val memberManager: MemberBalanceManager,
    private val prefs: AppPreferences,
) {
    fun resolveBoostState(): BoostPopupState {
        return when {
            memberManager.isBoostActive() -> BoostPopupState.ActiveBoost
            !memberManager.hasBoostAvailable() -> BoostPopupState.RateCard
            !prefs.isBoostDialogInActive() -> BoostPopupState.ManualBoostPopup
            else -> BoostPopupState.SelectionSheet
        }
    }
}
