package com.aa.swipe.v3.itsamatch.domain

import app.base.viewmodel.ViewModelEventDefaults

/**
 * One-shot commands, kept separate from ItsAMatchModel state.
 */
sealed class ItsAMatchEffect() : ViewModelEventDefaults() {
    data object Close : ItsAMatchEffect()
    data object CheckModerationConsents : ItsAMatchEffect()
}
