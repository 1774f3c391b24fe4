package com.aa.swipe.game.interstitial.model

import androidx.annotation.StringRes
import com.aa.swipe.R

/**
 * The screen the interstitial shows. titleRes is the title's string resource; Loading shows no
 * title (0). A reminder offers to try the game next round.
 */
abstract class GameInterstitialState(@StringRes private val titleRes: Int) {
    fun titleRes(): Int = titleRes

    class Loading : GameInterstitialState(0)
    class Intro : GameInterstitialState(R.string.games_interstitial_intro_title)
    class Reminder : GameInterstitialState(R.string.games_try_me_next_round)
    class NewContent : GameInterstitialState(R.string.games_interstitial_new_content_title)
}
