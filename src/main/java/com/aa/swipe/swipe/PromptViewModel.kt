package com.aa.swipe.swipe

import com.aa.swipe.core.viewModel.BaseViewModel
import com.aa.swipe.data.repo.CommunityXpRepository
import com.aa.swipe.R

/**
 * Holds a prompt id and the card image chosen once at construction.
 */
class PromptViewModel(val promptId: String, ordinal: Int) : BaseViewModel() {

    /**
     * Uses the drawable from getQuestionIdForDay for the ordinal, or community_xp_card_1 when that
     * returns null.
     */
    val imageId: Int = CommunityXpRepository.getQuestionIdForDay(ordinal) ?: R.drawable.community_xp_card_1

}
