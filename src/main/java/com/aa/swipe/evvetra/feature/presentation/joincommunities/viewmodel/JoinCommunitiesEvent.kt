package com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel

import app.gate.AccountStatus
import app.ui.action.UiAction

// Events
sealed class JoinCommunitiesEvent : UiAction(), AccountStatus {
    /**
     * These act as one-shot effects rather than view state.
     */
    data object JoinCommunitiesDismissed : JoinCommunitiesEvent()
    data object JoinCommunitiesSkipped : JoinCommunitiesEvent()
}
