package com.aa.swipe.boost.ui.selection

import app.boost.BoostOptionModel
import com.aa.swipe.mvi.vm.MviState
import cu.a_2
import cu.c_2

/**
 * Every field has a default, so BoostSelectionState() needs no arguments.
 */
data class BoostSelectionState(
    val title: String = "",
    val options: c_2<BoostOptionModel> = a_2.a(),
    val isPhoenixDrawer: Boolean = false,
) : MviState()
