/*
 * The launcher state is either Idle or Loading, and neither state carries data.
 */
package com.aa.swipe.chivalrymode.drawer.model

import com.aa.swipe.mvi.vm.MviState

sealed class DramerenModeDrawerLauncherState : MviState() {
    data object Idle : DramerenModeDrawerLauncherState()

    data object Loading : DramerenModeDrawerLauncherState()
}
