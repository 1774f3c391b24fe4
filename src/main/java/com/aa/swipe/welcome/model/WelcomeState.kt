/*
 * Models the welcome screen as MVI state, either Loading or Loaded with content taken from
 * WelcomeData.
 */
package com.aa.swipe.welcome.model

import com.aa.swipe.mvi.vm.MviState
import android.content.integrity.Rule
import content.WelcomeData

sealed class WelcomeState(
    val title : Int = 0,
    val subTitle : Int = 0,
    val imageResourceId : Int = 0,
    val rules : List<Rule> = emptyList(),
) : MviState(){
    /**
     * Keeps every base default: zero resource ids and no rules.
     */
    data object Loading : WelcomeState()
    data class Loaded(private val data : WelcomeData) : WelcomeState(
        subTitle = data.subTitle,
        title = data.title,
        imageResourceId = data.imageResourceId,
        rules = data.rules
    )
}
