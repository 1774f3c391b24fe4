/*
 * The popup's only state is Default, so there is nothing to render from it.
 */
package com.aa.swipe.swly.popup.model

import com.aa.swipe.mvi.vm.MviState

sealed class SwlyPopupState : MviState() {
    object Default : SwlyPopupState()
}
