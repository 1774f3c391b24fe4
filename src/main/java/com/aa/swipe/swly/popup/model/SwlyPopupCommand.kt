/*
 * Two one-off popup effects, both single objects with no data.
 */
package com.aa.swipe.swly.popup.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class SwlyPopupCommand : MviCommand() {
    object Dismiss : SwlyPopupCommand()
    object NavigateToEliteCard : SwlyPopupCommand()
}
