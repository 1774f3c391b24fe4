/*
 * Exposes the battle feature settings as read-only properties, each answered by handing the
 * injected ConfigContainer to one experiment object kept in the companion. Boolean flags go
 * through isEnabled, and numbers, strings and button lists go through resolveValue. Nothing is
 * cached, so every property read queries the container again. The companion experiments are shared
 * by all instances, and each pairs a key with a declared default.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * With no argument the class reads from an EmptyConfigContainer, so callers pass their own
 * container to get configured values.
 */
internal class TmgBattlesConfig(private val config: ConfigContainer = EmptyConfigContainer()) : BattlesConfig {
    /**
     * Companion. is needed where the property and the experiment share a name. Inside the getter
     * the bare name resolves to the member property itself, so dropping the qualifier would make
     * the getter call itself until the stack overflows.
     */
    override val canStartBattle: Boolean
        get() = Companion.canStartBattle.isEnabled(config)

    override val canShowFavoriteInCooldown: Boolean
        get() = canFavoriteInCooldown.isEnabled(config)

    override val canSkipBattle: Boolean
        get() = Companion.canSkipBattle.isEnabled(config)

    /**
     * Read from a streamerProfile key rather than a battles key, with 1 declared as the default.
     */
    override val minimumWinsStreamerProfile: Int
        get() = minimumBattleWins.resolveValue(config)

    override val canShowBattleWinsInStreamerProfile: Boolean
        get() = showBattleWins.isEnabled(config)

    override val canShowBattlesEndChatMessage: Boolean
        get() = showBattleEndMessage.isEnabled(config)

    override val battleStartSound: String?
        get() {
        // Appends the extension to the configured name, so a value of horn yields horn.ogg. The ?.
        // keeps the result null when resolveValue returns null, which the experiment's null
        // default allows.
        return Companion.battleStartSound.resolveValue(config)?.plus(".ogg")
    }

    override val battlesStreamerButtons: List<String>
        get() = streamerButtons.resolveValue(config)

    /**
     * Declared without a type, so the property takes whatever type
     * streamerOverflowButtons.resolveValue returns.
     */
    override val battlesStreamerOverflowButtons
        get() = streamerOverflowButtons.resolveValue(config)

    /**
     * Defaults to 5. It is paired with staticGiftsInChatTimeframe, whose default of 60 is exposed
     * as staticGiftsInChatTimeframeInSeconds.
     */
    override val staticGiftsAllowedInChat
        get() = Companion.staticGiftsAllowedInChat.resolveValue(config)

    override val staticGiftsInChatTimeframeInSeconds
        get() = staticGiftsInChatTimeframe.resolveValue(config)

    override val animatedGiftsIconsEnabled: Boolean
        get() = Companion.animatedGiftsIconsEnabled.isEnabled(config)

    /**
     * Backed by the battles.showVsInFeed key, because the property name and the experiment name
     * differ.
     */
    override val vsIconInFeedEnabled
        get() = showVsInFeed.isEnabled(config)

    override val battlesViewersOverflowButtons
        get() = viewerOverflowButtons.resolveValue(config)

    override val battlesStreamerSettingsSortOrder
        get() = streamerSettingsSort.resolveValue(config)

    override val chatHighlightsEnabled
        get() = Companion.chatHighlightsEnabled.isEnabled(config)

    override val canRematchBattle: Boolean
        get() = rematchEnabled.isEnabled(config)

    override val battlesEnabled: Boolean
        get() = Companion.battlesEnabled.isEnabled(config)

    override val battleTagInFeedEnabled: Boolean
        get() = showTagsInFeed.isEnabled(config)

    override val battlesNueDialogEnabled: Boolean
        get() = newUserExperienceEnabled.isEnabled(config)

    override val displayChallengersList: Boolean
        get() = Companion.displayChallengersList.isEnabled(config)

    companion object {
        // @JvmField publishes each experiment as a static field on TmgBattlesConfig, so Java code
        // reaches the same instances that the getters read.
        @JvmField
        val battlesEnabled = BooleanExperiment.create("battles.enabled", BooleanVariant.OFF)

        @JvmField
        val newUserExperienceEnabled = BooleanExperiment.create("battles.newUserExperienceEnabled", BooleanVariant.OFF)

        @JvmField
        val displayChallengersList = BooleanExperiment.create("battles.displayChallengersList", BooleanVariant.OFF)

        @JvmField
        val canStartBattle = BooleanExperiment.create("battles.canStartBattle", BooleanVariant.OFF)

        @JvmField
        val showVsInFeed = BooleanExperiment.create("battles.showVsInFeed", BooleanVariant.OFF)

        @JvmField
        val showTagsInFeed = BooleanExperiment.create("battles.showTagsInFeed", BooleanVariant.OFF)

        @JvmField
        val canSkipBattle = BooleanExperiment.create("battles.canSkipBattle", BooleanVariant.OFF)

        @JvmField
        val canFavoriteInCooldown = BooleanExperiment.create("battles.canFavoriteInCooldown", BooleanVariant.OFF)

        @JvmField
        val animatedGiftsIconsEnabled = BooleanExperiment.create("battles.animatedGiftsIconsEnabled", BooleanVariant.OFF)

        @JvmField
        val rematchEnabled = BooleanExperiment.create("battles.rematchEnabled", BooleanVariant.OFF)

        // This is the only battle flag declared ON by default; every other BooleanExperiment here
        // is declared OFF.
        @JvmField
        val showBattleEndMessage = BooleanExperiment.create("battles.showBattleEndMessage", BooleanVariant.ON)

        @JvmField
        val showBattleWins = BooleanExperiment.create("streamerProfile.showBattleWins", BooleanVariant.OFF)

        @JvmField
        val minimumBattleWins = IntegerExperiment.ofInt("streamerProfile.minimumBattleWins", 1)

        @JvmField
        val battleStartSound = StringExperiment.ofString("battles.battleStartSound", null)

        @JvmField
        val streamerButtons = StringListExperiment.ofList("battles.streamerButtons", LiveVideoButtons.DEFAULT_START_BATTLE_BUTTONS)

        @JvmField
        val staticGiftsAllowedInChat = IntegerExperiment.ofInt("battles.staticGiftsAllowedInChat", 5)

        @JvmField
        val staticGiftsInChatTimeframe = IntegerExperiment.ofInt("battles.staticGiftsInChatTimeframe", 60)

        @JvmField
        val viewerOverflowButtons = StringListExperiment.ofList("battles.viewerOverflowButtons", LiveVideoButtons.DEFAULT_OVERFLOW_MENU_BUTTONS)

        // Unlike the other button lists, this one defaults to an empty list rather than a
        // LiveVideoButtons constant.
        @JvmField
        val streamerOverflowButtons = StringListExperiment.ofList("battles.streamerOverflowButtons", emptyList())

        @JvmField
        val chatHighlightsEnabled = BooleanExperiment.create("battles.chatHighlightsEnabled", BooleanVariant.OFF)

        @JvmField
        val streamerSettingsSort = StringListExperiment.ofList("battles.streamerSettingsSort", LiveVideoButtons.DEFAULT_STREAMER_SETTINGS_SORT)
    }
}
