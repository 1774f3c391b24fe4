/*
 * Carries the drawer's render state, only the primary photo URL, empty by default.
 */
package com.aa.swipe.bode.telmelix.smartsort.model

import com.aa.swipe.mvi.vm.MviState

data class SmartSortLaunchDrawerState(
    val primaryPhotoUrl: String = "",
) : MviState()
