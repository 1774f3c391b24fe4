/*
 * The USD intro has one state, Default, carrying no data.
 */
package com.aa.swipe.upwardslowdown.intro.model

import com.aa.swipe.mvi.vm.MviState

sealed class USDIntroState : MviState() {
    data object Default : USDIntroState()
}
