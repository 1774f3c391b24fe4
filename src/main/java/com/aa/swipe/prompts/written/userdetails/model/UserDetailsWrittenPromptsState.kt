/*
 * Written prompt states for user details: loading, then loaded, which carries no data.
 */
package com.aa.swipe.prompts.written.userdetails.model

import com.aa.swipe.mvi.vm.MviState

sealed class UserDetailsWrittenPromptsState : MviState() {
    object Loading : UserDetailsWrittenPromptsState()
    class WrittenPromptsLoaded : UserDetailsWrittenPromptsState()
}
