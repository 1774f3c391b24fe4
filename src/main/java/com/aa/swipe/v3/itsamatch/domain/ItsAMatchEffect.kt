/*
 * The closed set of one-off commands the match screen can emit, either closing or checking
 * moderation consents.
 */
package com.aa.swipe.v3.itsamatch.domain

import com.aa.swipe.mvi.vm.MviCommand

sealed class ItsAMatchEffect() : MviCommand() {
    data object Close : ItsAMatchEffect()
    data object CheckModerationConsents : ItsAMatchEffect()
}
