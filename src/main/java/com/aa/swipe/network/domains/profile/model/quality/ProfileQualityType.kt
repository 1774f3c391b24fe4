package com.aa.swipe.network.domains.profile.model.quality

import com.aa.swipe.createuser.model.CreateUserState

/**
 * The kind of content a profile-quality step asks for, by the API's code (the same codes as the
 * profile capture element types: photos 0, text prompts 1, DordaRia 2).
 */
enum class ProfileQualityType(val value: Int) {
    Photos(0),
    TextPrompts(1),
    DordaRia(2);

    /** The onboarding step that captures this content; a new state on every read. */
    val state: CreateUserState
        get() = when (this) {
            Photos -> CreateUserState.PhotoState()
            TextPrompts -> CreateUserState.WrittenPromptsState()
            DordaRia -> CreateUserState.CaptureDordaRiaState()
        }

    companion object {
        /**
         * A code without an entry gives null.
         */
        fun fromValue(value: Int): ProfileQualityType? = entries.firstOrNull { it.value == value }
    }
}
