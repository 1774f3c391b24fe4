/*
 * Exposes the levels feature settings by reading values out of a ConfigContainer through a fixed
 * set of experiment objects. Each overridden property is a getter that hands the container to one
 * companion experiment, calling isEnabled for flags and resolveValue for strings and lists. The
 * experiments live in the companion object, so every instance shares the same key definitions and
 * differs only in the container it reads. No property stores its result, so every read goes back
 * to the container.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.model.levels.LevelGiftPillCategory

/**
 * When no container is passed, EmptyConfigContainer is used, so each property then comes from
 * whatever its experiment yields for an empty container.
 */
class TmgLevelsConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : LevelsConfig {

    /**
     * A nullable String, because its experiment is built from a key alone with no fallback
     * argument.
     */
    override val assetBaseUrl: String?
        get() = assetBaseUrlExperiment.resolveValue(config)

    override val enabledForStreamer: Boolean
        get() = streamerEnabledExperiment.isEnabled(config)

    override val enabledForViewer: Boolean
        get() = viewerEnabledExperiment.isEnabled(config)

    override val enabledForViewerChat: Boolean
        get() = viewerChatEnabledExperiment.isEnabled(config)

    override val enabledGiftLevelBadgeForViewer: Boolean
        get() = viewerGiftPillEnabledExperiment.isEnabled(config)

    override val enabledLevelProgressViewInGiftMenu: Boolean
        get() = viewerGiftMenuProgressExperiment.isEnabled(config)

    override val enabledOverflowMenuButton: Boolean
        get() = viewerOverflowMenuButtonExperiment.isEnabled(config)

    override val enabledOverflowStreamerMenuButton: Boolean
        get() = streamerOverflowMenuButtonExperiment.isEnabled(config)

    override val enabledViewerGrantedXp: Boolean
        get() = viewerGrantedXpExperiment.isEnabled(config)

    /**
     * The list holds category strings, not LevelGiftPillCategory values; its fallback is a
     * one-item list holding LevelGiftPillCategory.DEFAULT.category.
     */
    override val giftPillGradientCategory: List<String>
        get() = giftPillGradientExperiment.resolveValue(config)

    override val grantedXpBgUrl: String?
        get() = grantedXpBgUrlExperiment.resolveValue(config)

    override val streamerBroadcastEndEnabled: Boolean
        get() = streamerEndBroadcastPlacementExperiment.isEnabled(config)

    override val streamerProfileBadgeEnabled: Boolean
        get() = streamerProfilePlacementExperiment.isEnabled(config)

    override val viewerProfileBadgeEnabled: Boolean
        get() = viewerProfilePlacementExperiment.isEnabled(config)

    override val viewerProfileBadgeForStreamerEnabled: Boolean
        get() = viewerStreamerProfilePlacementExperiment.isEnabled(config)

    /**
     * The key strings below are the paths looked up in the container; each property above maps to
     * exactly one of them.
     */
    companion object {
        // Only a key is given, so no fallback string is supplied here, matching the nullable
        // assetBaseUrl.
        val assetBaseUrlExperiment = StringExperiment.ofString(
            "levels.assetsBaseUrl"
        )

        // Every BooleanExperiment in this object is created with BooleanVariant.OFF as its second
        // argument.
        val streamerEnabledExperiment = BooleanExperiment.create(
            "levels.streamer.enabled",
            BooleanVariant.OFF
        )

        // The suppressed lint check applies to this declaration alone; the other keys carry no
        // suppression.
        @SuppressLint("ConfigSchemaMissing")
        val streamerProfilePlacementExperiment = BooleanExperiment.create(
            "levels.streamer.profilePlacementEnabled",
            BooleanVariant.OFF
        )

        val streamerEndBroadcastPlacementExperiment = BooleanExperiment.create(
            "levels.streamer.endBroadcastPlacementEnabled",
            BooleanVariant.OFF
        )

        val streamerOverflowMenuButtonExperiment = BooleanExperiment.create(
            "levels.streamer.overflowMenuButtonEnabled",
            BooleanVariant.OFF
        )

        val viewerEnabledExperiment = BooleanExperiment.create(
            "levels.viewer.enabled",
            BooleanVariant.OFF
        )

        val viewerChatEnabledExperiment = BooleanExperiment.create(
            "levels.viewer.chat.enabled",
            BooleanVariant.OFF
        )

        val viewerGiftPillEnabledExperiment = BooleanExperiment.create(
            "levels.viewer.giftPill.enabled",
            BooleanVariant.OFF
        )

        // The fallback is a single-item list built from LevelGiftPillCategory.DEFAULT.category, so
        // the category list has one entry even when the key is absent.
        val giftPillGradientExperiment = StringListExperiment.ofList(
            "levels.viewer.giftPill.useGradientPill",
            listOf(LevelGiftPillCategory.DEFAULT.category)
        )

        val viewerProfilePlacementExperiment = BooleanExperiment.create(
            "levels.viewer.profilePlacementEnabled",
            BooleanVariant.OFF
        )

        val viewerStreamerProfilePlacementExperiment = BooleanExperiment.create(
            "levels.viewer.streamerProfilePlacementEnabled",
            BooleanVariant.OFF
        )

        val viewerOverflowMenuButtonExperiment = BooleanExperiment.create(
            "levels.viewer.overflowMenuButtonEnabled",
            BooleanVariant.OFF
        )

        val viewerGiftMenuProgressExperiment = BooleanExperiment.create(
            "levels.viewer.giftMenuProgressEnabled",
            BooleanVariant.OFF
        )

        val viewerGrantedXpExperiment = BooleanExperiment.create(
            "levels.viewer.grantedXp.enabled",
            BooleanVariant.OFF
        )

        // Like assetBaseUrlExperiment, only a key is passed, which is why grantedXpBgUrl is
        // nullable.
        val grantedXpBgUrlExperiment = StringExperiment.ofString(
            "levels.viewer.grantedXp.backgroundUrl"
        )
    }
}
