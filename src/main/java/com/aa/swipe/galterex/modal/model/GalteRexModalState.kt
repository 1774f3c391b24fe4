/*
 * Models the modal's screen states as a sealed hierarchy in which each subtype fixes both button
 * flags in its constructor, so enablement is read from the current state.
 */
package com.aa.swipe.galterex.modal.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.swipe.DecisionData

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
sealed class GalteRexModalState(
    val modalButtonsEnabled: Boolean,
    val decisionButtonsEnabled: Boolean
) : MviState() {
    object Default : GalteRexModalState(modalButtonsEnabled = false, decisionButtonsEnabled = true)
    /**
     * Both flags are false here, so every button group is disabled while this state holds.
     */
    object Processing : GalteRexModalState(modalButtonsEnabled = false, decisionButtonsEnabled = false)
    /**
     * This is the only state that carries data and the only one that enables the modal buttons.
     */
    class PresentPopularUser(val user: User, val decision: DecisionData) : GalteRexModalState(
        modalButtonsEnabled = true,
        decisionButtonsEnabled = false
    )
}
