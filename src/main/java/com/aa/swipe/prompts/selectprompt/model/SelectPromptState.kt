package com.aa.swipe.prompts.selectprompt.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.setting.Prompts

/** The list shows once prompts are loaded; the spinner only while loading. */
sealed class SelectPromptState(
    val selectPromptVisibility: Int,
    val loadingSpinnerVisibility: Int,
) : MviState() {
    object SelectPromptLoading : SelectPromptState(View.GONE, View.VISIBLE)
    class SelectPromptLoaded(val promptsItems: List<Prompts>) : SelectPromptState(View.VISIBLE, View.GONE)
    object SelectPromptError : SelectPromptState(View.GONE, View.GONE)
}
