/*
 * Holds the enablement states of the like-upgrade modal. Each state fixes whether the modal
 * buttons and the decision buttons are enabled and whether the modal is a note modal. Default
 * enables only the decision buttons, and Processing disables both sets.
 */
package com.aa.swipe.swiper.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto

sealed class LikeUpgradeModalState private constructor(
    val modalButtonsEnabled: Boolean,
    private val decisionButtonsEnabled: Boolean,
    val isNoteModal: Boolean
) : MviState() {
    object Default : LikeUpgradeModalState(
        modalButtonsEnabled = false,
        decisionButtonsEnabled = true,
        isNoteModal = false
    )

    object Processing : LikeUpgradeModalState(
        modalButtonsEnabled = false,
        decisionButtonsEnabled = false,
        isNoteModal = false
    )

    /**
     * Enables the modal buttons and carries the completed swipe. isNoteModal is true only when
     * modalType is RateCardTypeDto.Notes.
     */
    class SwiperPresentPopularUser(
        val data: SwiperAction.SwipeCompleted,
        modalType: RateCardTypeDto
    ) : LikeUpgradeModalState(
        modalButtonsEnabled = true,
        decisionButtonsEnabled = false,
        isNoteModal = modalType == RateCardTypeDto.Notes
    )
}
