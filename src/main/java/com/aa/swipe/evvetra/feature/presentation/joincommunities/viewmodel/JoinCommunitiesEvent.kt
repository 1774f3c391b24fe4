package com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel

import com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel.UiEffect

// Events
sealed class JoinCommunitiesEvent : UiEffect {
    /**
     * These are UiEffect values, so they act as one-shot effects rather than view state.
     */
    data object JoinCommunitiesDismissed : JoinCommunitiesEvent()
    data object JoinCommunitiesSkipped : JoinCommunitiesEvent()
}
