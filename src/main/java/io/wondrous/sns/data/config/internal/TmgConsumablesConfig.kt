/*
 * Exposes consumables settings (tab order, per-tab categories, active-item feedback toggles, an
 * asset URL and progress-bar and animation flags) by resolving experiments declared in the
 * companion object against the injected ConfigContainer. Getter-backed properties query the
 * container on every access. The four initialised properties read it once during construction, so
 * later changes to the container reach only the getters.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

internal class TmgConsumablesConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : ConsumablesConfig {

    /**
     * Maps a tab id to its category list. "items" and "badges" each resolve their own list
     * experiment, while null or any other id, for example "gifts", yields an empty list without
     * touching the container.
     */
    override fun categoriesFor(tabId: String?) = when (tabId) {
        "items" -> itemCategoriesExperiment.resolveValue(config)
        "badges" -> badgeCategoriesExperiment.resolveValue(config)
        else -> emptyList<String>()
    }

    /**
     * Resolved again on each read, so a container whose values change at runtime is reflected here
     * immediately.
     */
    override val liveTabs: List<String>
        get() = liveTabsExperiment.resolveValue(config)

    override val streamerFeedbackEnabled: Boolean
        get() = streamerFeedbackExperiment.isEnabled(config)

    override val viewerFeedbackEnabled: Boolean
        get() = viewerFeedbackExperiment.isEnabled(config)

    override val viewerFeedbackLightingCount: Int
        get() = viewerFeedbackLightingCountExperiment.resolveValue(config)

    // Resolved once when the config is created
    override val assetsBaseUrl: String? = assetsBaseUrlExperiment.resolveValue(config)

    /**
     * Like assetsBaseUrl, this flag and the two below are fixed when the instance is built, so a
     * new instance is needed to pick up a changed value.
     */
    override val xpProgressBarEnabled: Boolean = xpProgressBarExperiment.isEnabled(config)

    override val spProgressBarEnabled: Boolean = spProgressBarExperiment.isEnabled(config)

    override val timedBoostActivatedAnimationEnabled: Boolean = timedBoostAnimationExperiment.isEnabled(config)

    internal companion object {

        // One OFF variant is shared by every BooleanExperiment in this companion.
        private val variant = BooleanVariant.OFF
        val viewerFeedbackExperiment = BooleanExperiment.create("consumables.viewerActiveItemFeedbackEnabled", variant)
        val streamerFeedbackExperiment = BooleanExperiment.create("consumables.streamerActiveItemFeedbackEnabled", variant)
        // Seeded with 6; viewerFeedbackLightingCount exposes the resolved Int unchanged.
        val viewerFeedbackLightingCountExperiment = IntegerExperiment.ofInt("consumables.viewerActiveItemFeedbackAnimationCount", 6)

        // Seeded with a single "items" tab, which is one of the two ids that categoriesFor
        // recognises.
        val liveTabsExperiment =
            StringListExperiment.ofList(
                    "consumables.tabs.order.live",
                    listOf("items")
            )

        val itemCategoriesExperiment =
            StringListExperiment.ofList(
                    "consumables.tabs.categories.items",
                    listOf("items")
            )

        val badgeCategoriesExperiment =
            StringListExperiment.ofList(
                    "consumables.tabs.categories.badges",
                    listOf("badges")
            )

        val assetsBaseUrlExperiment = StringExperiment.ofString("consumables.assetsBaseUrl")
        val spProgressBarExperiment = BooleanExperiment.create("consumables.spProgressBarEnabled", variant)
        val xpProgressBarExperiment = BooleanExperiment.create("consumables.xpProgressBarEnabled", variant)
        val timedBoostAnimationExperiment = BooleanExperiment.create("consumables.timedBoostActivatedAnimationEnabled", variant)
    }

}
