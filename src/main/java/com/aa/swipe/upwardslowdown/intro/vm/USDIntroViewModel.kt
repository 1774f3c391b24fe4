/*
 * Handles actions from the intro screen. CTASelected becomes a Dismiss command for the activity,
 * and markIntroSeen writes a preference flag. The state starts as USDIntroState.Default, and this
 * class never changes it.
 */
package com.aa.swipe.upwardslowdown.intro.vm

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.upwardslowdown.intro.model.USDIntroAction
import com.aa.swipe.upwardslowdown.intro.model.USDIntroCommand
import com.aa.swipe.upwardslowdown.intro.model.USDIntroState
import com.aa.swipe.util.AppPreferences

class USDIntroViewModel(
    private val prefs: AppPreferences
) : MviViewModel<USDIntroState>(USDIntroState.Default) {
    override suspend fun handleAction(action: MviAction) {
        if (action is USDIntroAction.CTASelected) {
            dispatchCommand(USDIntroCommand.Dismiss)
        }
    }

    /**
     * Writes true on each call, so calling it again has no further effect.
     */
    fun markIntroSeen() {
        prefs.setAlreadyShownUSDIntro(true)
    }
}
