/*
 * Provides modular profile settings from a ConfigContainer, using fixed companion experiments for
 * flags and limits. Its methods build keys at call time from a source or module alias. Header
 * alias, module order and module type are read through experiments created per call. A module's
 * payload is the sub-container under that module's key, wrapped in TmgProfileModulePayload. Order
 * lookups fall back to the shared default source order when a source's own list resolves to empty.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ModularProfileConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.profile.modular.TmgProfileModulePayload
import io.wondrous.sns.profile.modular.data.ProfileModulePayload

class TmgModularProfileConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : ModularProfileConfig {

    override val dismissProfileAfterChatSend: Boolean
        get() = dismissProfileAfterChatSendExperiment.isEnabled(config)

    override val enabled: Boolean
        get() = enabledExperiment.isEnabled(config)

    override val favoriteEnabled: Boolean
        get() = favoriteEnabledExperiment.isEnabled(config)

    override val likeAutoShowKeyboard: Boolean
        get() = likeAutoShowKeyboardExperiment.isEnabled(config)

    override val likeCommentViewEnabled: Boolean
        get() = likeCommentViewEnabledExperiment.isEnabled(config)

    override val persistChatThreadLink: Boolean
        get() = persistChatThreadLinkExperiment.isEnabled(config)

    /**
     * The property name and the key differ: this reads "modularProfile.sendCropParam".
     */
    override val photoEnableProfileCrop: Boolean
        get() = sendCropParamExperiment.isEnabled(config)

    /**
     * An Int, with 400 passed as the experiment's fallback value.
     */
    override val textInputCharacterLimit: Int
        get() = textInputCharacterLimitExperiment.resolveValue(config)

    override val textInputCursorAutoBlink: Boolean
        get() = textInputCursorAutoBlinkExperiment.isEnabled(config)

    override val textInputEnabled: Boolean
        get() = textInputEnabledExperiment.isEnabled(config)

    override val textInputSeparated: Boolean
        get() = textInputSeparatedExperiment.isEnabled(config)

    @SuppressLint("DynamicConfigKey")
    override fun headerModuleAliasForSource(source: String): String? {
        // A new experiment is built on each call from the source string, e.g. source "chat" reads
        // "modularProfile.source.chat.header", with null passed as its fallback.
        return StringExperiment.ofString("modularProfile.source.$source.header", null).resolveValue(config)
    }

    @SuppressLint("DynamicConfigKey")
    override fun modulePayloadFor(moduleAlias: String): ProfileModulePayload {
        // Returns the nested container at "modularProfile.modules.<alias>.payload" rather than a
        // single value, so the payload object reads its own fields from that subtree.
        return TmgProfileModulePayload(config.getContainer("modularProfile.modules.$moduleAlias.payload"))
    }

    // Falls back to the default source order when the source has none configured
    @SuppressLint("DynamicConfigKey")
    override fun moduleAliasesForSource(source: String): List<String> {
        // Built with no fallback list, e.g. source "chat" reads
        // "modularProfile.source.chat.order".
        val list = StringListExperiment.ofList("modularProfile.source.$source.order").resolveValue(config)
        // The empty check covers a missing key and an explicitly empty list alike; the returned
        // list can still be empty if the default order is empty too.
        return if (list.isEmpty()) defaultSourceOrderExperiment.resolveValue(config) else list
    }

    @SuppressLint("DynamicConfigKey")
    override fun typeOf(moduleAlias: String): String? {
        // Like the header alias, the type key is built per alias, e.g. alias "bio" reads
        // "modularProfile.modules.bio.type".
        return StringExperiment.ofString("modularProfile.modules.$moduleAlias.type").resolveValue(config)
    }

    companion object {
        val enabledExperiment = BooleanExperiment.create(
            "modularProfile.enabled",
            BooleanVariant.OFF
        )

        val dismissProfileAfterChatSendExperiment = BooleanExperiment.create(
            "modularProfile.dismissProfileAfterChatSend",
            BooleanVariant.OFF
        )

        val persistChatThreadLinkExperiment = BooleanExperiment.create(
            "modularProfile.persistChatThreadLink",
            BooleanVariant.OFF
        )

        val likeAutoShowKeyboardExperiment = BooleanExperiment.create(
            "modularProfile.likeAutoShowKeyboard",
            BooleanVariant.OFF
        )

        /**
         * This, textInputEnabledExperiment and favoriteEnabledExperiment are the only flags here
         * created with BooleanVariant.ON; the rest pass OFF.
         */
        val likeCommentViewEnabledExperiment = BooleanExperiment.create(
            "modularProfile.likeCommentViewEnabled",
            BooleanVariant.ON
        )

        val textInputEnabledExperiment = BooleanExperiment.create(
            "modularProfile.textInputEnabled",
            BooleanVariant.ON
        )

        val textInputCursorAutoBlinkExperiment = BooleanExperiment.create(
            "modularProfile.textInputCursorAutoBlink",
            BooleanVariant.OFF
        )

        val textInputCharacterLimitExperiment = IntegerExperiment.ofInt(
            "modularProfile.textInputCharacterLimit",
            400
        )

        val textInputSeparatedExperiment = BooleanExperiment.create(
            "modularProfile.textInputSeparated",
            BooleanVariant.OFF
        )

        val sendCropParamExperiment = BooleanExperiment.create(
            "modularProfile.sendCropParam",
            BooleanVariant.OFF
        )

        val favoriteEnabledExperiment = BooleanExperiment.create(
            "modularProfile.favoriteEnabled",
            BooleanVariant.ON
        )

        /**
         * This is the shared fallback for moduleAliasesForSource, and its key follows the same
         * per-source pattern with "default" as the source name.
         */
        @SuppressLint("ConfigSchemaMissing")
        val defaultSourceOrderExperiment = StringListExperiment.ofList(
            "modularProfile.source.default.order"
        )
    }
}
