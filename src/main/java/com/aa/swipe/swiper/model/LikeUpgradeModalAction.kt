package com.aa.swipe.swiper.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * What the like upgrade modal (the super like / notes offer after a like on a popular user) sends
 * to LikeUpgradeModalViewModel.
 */
sealed class LikeUpgradeModalAction : MviAction() {
    /**
     * A swipe finished in the swiper; the view model decides whether to hold it for the modal.
     */
    class SwiperDecisionAttempted(val data: SwiperAction.SwipeCompleted) : LikeUpgradeModalAction()

    object SuperLikeSelected : LikeUpgradeModalAction()
    object NotesSelected : LikeUpgradeModalAction()
    object RegularLikeSelected : LikeUpgradeModalAction()
    object RegularLikeNotesModalSelected : LikeUpgradeModalAction()
    object DismissSelected : LikeUpgradeModalAction()
    object HardwareBackSelected : LikeUpgradeModalAction()
}
