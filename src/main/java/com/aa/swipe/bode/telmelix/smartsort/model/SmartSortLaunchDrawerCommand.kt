/*
 * Holds the single command for this drawer, telling it to dismiss.
 */
package com.aa.swipe.bode.telmelix.smartsort.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class SmartSortLaunchDrawerCommand : MviCommand() {

    data object Dismiss : SmartSortLaunchDrawerCommand()
}
