/*
 * Holds the written-prompts state for a user details screen, which starts as Loading and moves to
 * WrittenPromptsLoaded once loadWrittenPrompts runs.
 */
package com.aa.swipe.prompts.written.userdetails.viewmodel

import android.content.res.Resources
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prompts.written.userdetails.model.UserDetailsWrittenPromptsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserDetailsWrittenPromptsViewModel @Inject constructor() :
    MviViewModel<UserDetailsWrittenPromptsState>(UserDetailsWrittenPromptsState.Loading) {
    override suspend fun handleAction(action: MviAction) {
        TODO("Not yet implemented")
    }

    /**
     * Swaps the state to WrittenPromptsLoaded built from its default arguments, without reading
     * the user or resources passed in.
     */
    fun loadWrittenPrompts(user: User, resources: Resources) {
        updateState(UserDetailsWrittenPromptsState.WrittenPromptsLoaded())
    }
}
