/*
 * User intents from the Spotlight screen: starting up and buying super likes.
 */
package com.aa.swipe.v3.spotlight.presentation

import app.ui.action.UiAction

sealed class SpotlightAction2 : UiAction(){
    data object BuySuperLike : SpotlightAction2()
    data object Started : SpotlightAction2()
}
