/*
 * Defines the inputs the modal accepts as MVI actions: one action carries a swiped user with its
 * decision data, and singleton actions stand for each button choice and the hardware back press.
 */
package com.aa.swipe.galterex.modal.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.swipe.DecisionData
import com.aa.swipe.swipe.SwipeableUser

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
sealed class GalteRexModalAction : MviAction() {
    class InitialDecisionMade(val user: SwipeableUser, val decisionData: DecisionData) : GalteRexModalAction()

    /**
     * These carry no data, so handlers tell them apart by type alone.
     */
    object SuperLikeSelected : GalteRexModalAction()
    object RegularLikeSelected : GalteRexModalAction()
    object DismissSelected : GalteRexModalAction()
    object HardwareBackSelected : GalteRexModalAction()
}
