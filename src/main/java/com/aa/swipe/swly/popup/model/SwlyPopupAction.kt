/*
 * Two popup inputs, each a single object that carries no data.
 */
package com.aa.swipe.swly.popup.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SwlyPopupAction : MviAction() {
    object DismissSelected : SwlyPopupAction()
    object SwlyButtonSelected : SwlyPopupAction()
}
