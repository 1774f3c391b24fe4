/*
 * Declares the one action this flow accepts, Retry, as an MviAction.
 */
package com.aa.swipe.registeruser.model

import com.aa.swipe.mvi.vm.MviAction

sealed class RegisterUserAction : MviAction() {
    data object Retry : RegisterUserAction()
}
