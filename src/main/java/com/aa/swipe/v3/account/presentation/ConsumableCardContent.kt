/*
 * Draws the icon area of a consumable card: a tappable boost progress icon when boost progress
 * exists, otherwise a static icon styled from the card's type.
 */
package com.aa.swipe.v3.account.presentation

import account.model.BoostProgressModel
import account.model.ConsumableCardData
import account.model.iconBackground
import account.model.iconTint
import androidx.compose.runtime.Composable
import com.aa.swipe.v3.account.presentation.components.ActionCardIcon
import com.aa.swipe.v3.account.presentation.components.BoostProgressIcon
import dispatch.ActionDispatcher

@Composable
fun ConsumableCardContent(
    boostProgress: BoostProgressModel?,
    dispatcher: ActionDispatcher,
    consumableCard: ConsumableCardData
) {
    // A non-null boostProgress takes priority, so the card's own icon is ignored while a boost is
    // showing.
    if (boostProgress != null) {
        BoostProgressIcon(
            progress = boostProgress,
            onClick = { dispatchBoostTap(dispatcher) }
        )
    } else {
        // This fallback has no click handler, so only the boost branch reacts to taps.
        ActionCardIcon(
            glyphRes = consumableCard.icon,
            background = iconBackground(consumableCard.type),
            tint = iconTint(consumableCard.type)
        )
    }
}

/**
 * Each tap sends AccountAction2.BoostExpired to the dispatcher.
 */
private fun dispatchBoostTap(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(AccountAction2.BoostExpired)
}
