package io.wondrous.sns.data.config

import io.wondrous.sns.profile.modular.data.ProfileModulePayload

/**
 * ## Modular Profile
 * Configuration of a user's profile built from modules chosen per profile source.
 */
interface ModularProfileConfig {
    /**
     * Enables or disables modular profile feature
     */
    val enabled: Boolean

    /**
     * Header module alias for the given profile source
     */
    fun headerModuleAliasForSource(source: String): String?

    /**
     * Module aliases the client handles for the given profile source.
     */
    fun moduleAliasesForSource(source: String): List<String>

    /**
     * Module type of the given module alias
     */
    fun typeOf(moduleAlias: String): String?

    /**
     * Provides payload for chosen module.
     */
    fun modulePayloadFor(moduleAlias: String): ProfileModulePayload

    /**
     * Whether the profile is dismissed after a chat message is sent
     */
    val dismissProfileAfterChatSend: Boolean

    val favoriteEnabled: Boolean

    val likeAutoShowKeyboard: Boolean

    val likeCommentViewEnabled: Boolean

    /**
     * A plain Int with no range enforced here, so zero or negative values are not rejected by this
     * type.
     */
    val textInputCharacterLimit: Int
    /**
     * The textInput flags are independent. Nothing here stops separated or cursor blink from being
     * set while textInputEnabled is false.
     */
    val textInputSeparated: Boolean
    val textInputEnabled: Boolean
    val photoEnableProfileCrop: Boolean
    val textInputCursorAutoBlink: Boolean
    val persistChatThreadLink: Boolean

    /**
     * The empty companion lets extension members be declared on ModularProfileConfig.Companion.
     */
    companion object
}
