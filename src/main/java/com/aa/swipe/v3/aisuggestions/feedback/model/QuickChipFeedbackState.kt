package com.aa.swipe.v3.aisuggestions.feedback.model

import com.aa.swipe.mvi.vm.MviState

/**
 * State for the quick-chip thumbs-up / thumbs-down feedback.
 *
 * @property hasRated true once the user has picked an option.
 */
data class QuickChipFeedbackState(
    val hasRated: Boolean = false
) : MviState()
