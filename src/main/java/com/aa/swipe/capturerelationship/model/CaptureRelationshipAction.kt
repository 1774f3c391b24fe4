package com.aa.swipe.capturerelationship.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureRelationshipAction : MviAction() {
    data object ContinueTapped : CaptureRelationshipAction()

    data object SkipTapped : CaptureRelationshipAction()

    /** value: the checked option's value (the radio button's id). */
    data class RelationshipOptionChecked(val value: Int) : CaptureRelationshipAction() {
        companion object {
            /** The options radio group's change, as its data binding builds it. */
            @JvmStatic
            fun createRadioButtonChecked(checkedId: Int): RelationshipOptionChecked = RelationshipOptionChecked(checkedId)
        }
    }
}
