package com.aa.swipe.capturename.model

import com.aa.swipe.mvi.vm.MviState

/** The name step's page as drawn: the name typed, the server's refusal (null when none), the button's state. */
data class CaptureNameState(
    val name: String = "",
    val errorText: String? = null,
    val isSubPromptVisible: Boolean = true,
    val continueEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val onboardingFontUpdatesEnabled: Boolean = false,
) : MviState()
