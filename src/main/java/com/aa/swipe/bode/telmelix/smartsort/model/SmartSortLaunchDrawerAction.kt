/*
 * Lists the events a smart sort launch drawer sends into its MVI flow.
 */
package com.aa.swipe.bode.telmelix.smartsort.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SmartSortLaunchDrawerAction : MviAction() {

    /**
     * The only action that carries data, the primary photo URL.
     */
    data class Initialize(val primaryPhotoUrl: String) : SmartSortLaunchDrawerAction()
    data object Displayed : SmartSortLaunchDrawerAction()
    data object Dismissed : SmartSortLaunchDrawerAction()
    data object GotItTapped : SmartSortLaunchDrawerAction()
}
