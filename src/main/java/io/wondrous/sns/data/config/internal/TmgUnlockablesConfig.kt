/*
 * Reads unlockables settings: the tab order for live, the tag list behind each known tab, and
 * which source decides whether an item counts as unlocked. categoriesFor maps the tab IDs popular,
 * exclusive and recent to their own tag experiments, and every read resolves the container again.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.UnlockablesConfig
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment

class TmgUnlockablesConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : UnlockablesConfig {

    companion object {
        val liveTabsOrder = StringListExperiment.ofList(
            name = "unlockables.tabs.order.live",
            defaultValue = listOf("popular")
        )

        val popularTags = StringListExperiment.ofList(
            name = "unlockables.tabs.tags.popular",
            defaultValue = listOf("popular")
        )

        val exclusiveTags = StringListExperiment.ofList(
            name = "unlockables.tabs.tags.exclusive",
            defaultValue = listOf("unlockable")
        )

        val recentTags = StringListExperiment.ofList(
            name = "unlockables.tabs.tags.recent",
            defaultValue = listOf("recent")
        )

        val unlockedBy = StringExperiment.ofString(
            name = "unlockables.unlockedBy",
            defaultValue = "both"
        )
    }

    override val liveTabs: List<String>
        get() {
        return liveTabsOrder.resolveValue(config)
    }

    override fun categoriesFor(tabId: String?): List<String> {
        // A null tabId, or any other tab ID, gives an empty list instead of a default tag set.
        return when (tabId) {
            "popular" -> popularTags.resolveValue(config)
            "exclusive" -> exclusiveTags.resolveValue(config)
            "recent" -> recentTags.resolveValue(config)
            else -> emptyList()
        }
    }

    override val unlockedBy: UnlockablesConfig.UnlockSource
        get() {
        // The Companion qualifier is needed because the unqualified name would resolve to this
        // property itself and recurse. Unknown strings fall back to DUAL_READ, the same as "both",
        // so uppercase "VIP" also gives DUAL_READ.
        return when(Companion.unlockedBy.resolveValue(config)) {
            "both" -> UnlockablesConfig.UnlockSource.DUAL_READ
            "inventory" -> UnlockablesConfig.UnlockSource.INVENTORY_ONLY
            "vip" -> UnlockablesConfig.UnlockSource.VIP_ONLY
            else -> UnlockablesConfig.UnlockSource.DUAL_READ
        }
    }
}
