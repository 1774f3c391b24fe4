/*
 * Supplies the gift picker layout: the ordered tab ids for each screen context and, for each tab
 * id, the platform gift categories it shows. Callers first read a tab list such as
 * getLiveGiftTabs, then pass each id to categoriesFor. Every value is resolved from the injected
 * ConfigContainer on each call.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.GiftsConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment

internal class TmgGiftsConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : GiftsConfig {

    /**
     * Each screen context has its own tab-order experiment, and each one defaults to the single
     * tab "popular".
     */
    override fun getBattleGiftTabs(): List<String> = battleGiftTabs.resolveValue(config)

    override fun getChatGiftTabs(): List<String> = chatGiftTabs.resolveValue(config)

    override fun getLiveGiftTabs(): List<String> = liveGiftTabs.resolveValue(config)

    override fun getVideoCallGiftTabs(): List<String> = videoCallGiftTabs.resolveValue(config)

    override fun getGuestGiftTabs(): List<String> = guestGiftTabs.resolveValue(config)

    /**
     * Maps a tab id to its configured category list. A null or unrecognized id returns an empty
     * list rather than throwing. For example, "exclusive" with no override resolves to
     * listOf("levels"), and "bogus" resolves to an empty list.
     */
    override fun categoriesFor(tabId: String?): List<String> {
        return when (tabId) {
            "popular" -> popularCategory.resolveValue(config)
            "exclusive" -> exclusiveCategory.resolveValue(config)
            "premium" -> premiumCategory.resolveValue(config)
            "global" -> globalCategory.resolveValue(config)
            "mystery" -> mysteryCategory.resolveValue(config)
            "contest" -> contestCategory.resolveValue(config)
            "special" -> specialCategory.resolveValue(config)
            else -> emptyList()
        }
    }

    /**
     * Nullable because its experiment is created without a default value.
     */
    override fun getInventoryKeyToReloadGifts(): String? = inventoryKeyToReloadGifts.resolveValue(config)

    /**
     * This flag and the cycled-scroll flag are created without an explicit default variant, so
     * their unset value comes from BooleanExperiment.create.
     */
    override fun getShowUnlockedGiftsFirst(): Boolean = showUnlockedGiftsFirst.isEnabled(config)

    override fun getCycledScrollEnabled(): Boolean = cycledScrollEnabled.isEnabled(config)

    companion object {
        private val battleGiftTabs = StringListExperiment.ofList("gifts.tabs.order.battles", listOf("popular"))
        private val chatGiftTabs = StringListExperiment.ofList("gifts.tabs.order.chat", listOf("popular"))
        private val liveGiftTabs = StringListExperiment.ofList("gifts.tabs.order.live", listOf("popular"))
        private val videoCallGiftTabs = StringListExperiment.ofList("gifts.tabs.order.videoCalling", listOf("popular"))
        private val guestGiftTabs = StringListExperiment.ofList("gifts.tabs.order.guest", listOf("popular"))

        // The tab ids match the platform category names except for two: "exclusive" maps to
        // "levels", and "premium" maps to "premium-subscription".
        private val popularCategory = StringListExperiment.ofList("gifts.tabs.categories.popular", listOf(PLATFORM_POPULAR))
        private val exclusiveCategory = StringListExperiment.ofList("gifts.tabs.categories.exclusive", listOf(PLATFORM_EXCLUSIVE))
        private val premiumCategory = StringListExperiment.ofList("gifts.tabs.categories.premium", listOf(PLATFORM_PREMIUM))
        private val globalCategory = StringListExperiment.ofList("gifts.tabs.categories.global", listOf(PLATFORM_GLOBAL))
        private val mysteryCategory = StringListExperiment.ofList("gifts.tabs.categories.mystery", listOf(PLATFORM_MYSTERY))
        private val contestCategory = StringListExperiment.ofList("gifts.tabs.categories.contest", listOf(PLATFORM_CONTEST))
        private val specialCategory = StringListExperiment.ofList("gifts.tabs.categories.special", listOf(PLATFORM_SPECIAL))

        private val inventoryKeyToReloadGifts = StringExperiment.ofString("gifts.inventoryKeyToReloadGifts")
        private val showUnlockedGiftsFirst = BooleanExperiment.create("gifts.showUnlockedFirst")
        private val cycledScrollEnabled = BooleanExperiment.create("gifts.tabs.cycledScroll.enabled")

        // These are the category names sent to the platform, not tab ids; the ids are the literals
        // matched in categoriesFor.
        private const val PLATFORM_POPULAR = "popular"
        private const val PLATFORM_EXCLUSIVE = "levels"
        private const val PLATFORM_PREMIUM = "premium-subscription"
        private const val PLATFORM_GLOBAL = "global"
        private const val PLATFORM_MYSTERY = "mystery"
        private const val PLATFORM_CONTEST = "contest"
        private const val PLATFORM_SPECIAL = "special"
    }
}
