/*
 * Holds the boost selection screen's immutable state: a title, the offered boost options and a
 * drawer flag.
 */
package com.aa.swipe.boost.ui.selection

import app.boost.BoostOptionModel
import com.aa.swipe.mvi.vm.MviState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

/**
 * Defaults give an empty title, no options and false.
 */
data class BoostSelectionState(
    val title: String = "",
    val options: ImmutableList<BoostOptionModel> = persistentListOf(),
    val isPhoenixDrawer: Boolean = false,
) : MviState()
