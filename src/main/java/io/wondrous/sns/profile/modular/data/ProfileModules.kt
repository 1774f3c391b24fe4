/*
 * Immutable set of an optional header module, the module list and behavior flags for chat, likes,
 * text input, photos and favorites.
 */
package io.wondrous.sns.profile.modular.data

/**
 * Callers must pass header, modules, dismissProfileAfterChatSend and textInputCharacterLimit,
 * because every other flag has a default.
 */
data class ProfileModules(
        val header: ProfileModuleDefinition?,
        val modules: List<ProfileModuleDefinition>,
        val dismissProfileAfterChatSend: Boolean,
        val persistChatThreadLink: Boolean = false,
        val likeAutoShowKeyboard: Boolean = false,
        val likeCommentViewEnabled: Boolean = true,
        val textInputCursorAutoBlink: Boolean = false,
        val textInputCharacterLimit: Int,
        val textInputSeparated: Boolean = false,
        val photoEnableProfileCrop: Boolean = false,
        val favoriteEnabled: Boolean = true,
        val textInputEnabled: Boolean = true
)
