/*
 * The USD intro's one command, Dismiss, closes its screen.
 */
package com.aa.swipe.upwardslowdown.intro.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class USDIntroCommand : MviCommand() {
    data object Dismiss : USDIntroCommand()
}
