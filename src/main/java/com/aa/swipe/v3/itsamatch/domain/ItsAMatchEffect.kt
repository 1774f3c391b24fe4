package com.aa.swipe.v3.itsamatch.domain

import user.summary.Command

/**
 * One-shot commands, kept separate from ItsAMatchModel state.
 */
sealed class ItsAMatchEffect() : Command() {
    data object Close : ItsAMatchEffect()
    data object CheckModerationConsents : ItsAMatchEffect()
}
