package com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel

import app.gate.AccountStatus

// Events
sealed class JoinCommunitiesEvent : AccountStatus {
    /**
     * These act as one-shot effects rather than view state.
     */
    data object JoinCommunitiesDismissed : JoinCommunitiesEvent()
    data object JoinCommunitiesSkipped : JoinCommunitiesEvent()
}
