package com.aa.swipe.editprofile.currentinterest.model

import android.view.View
import com.aa.swipe.mvi.vm.MviAction

sealed class EditCurrentInterestAction : MviAction() {
    data object FetchLatestCurrentInterests : EditCurrentInterestAction()

    data class DeleteCurrentInterest(val interestId: String?) : EditCurrentInterestAction()

    /** index: the slot's position (display order - 1). */
    data class DisplayDeleteReplaceDialog(val index: Int) : EditCurrentInterestAction() {
        companion object {
            @JvmStatic
            fun build(index: Int): DisplayDeleteReplaceDialog = DisplayDeleteReplaceDialog(index)
        }
    }

    /** A tap on the slot at index; view is the slot tapped. */
    class InterestClicked(val index: Int, val view: View?) : EditCurrentInterestAction() {
        companion object {
            @JvmStatic
            fun build(index: Int, view: View?): InterestClicked = InterestClicked(index, view)
        }
    }
}
