/*
 * Describes which source unlocks items, the live tabs, and each tab's categories.
 */
package io.wondrous.sns.data.config

interface UnlockablesConfig {

    enum class UnlockSource { DUAL_READ, VIP_ONLY, INVENTORY_ONLY }

    val unlockedBy: UnlockSource
    val liveTabs: List<String>

    /**
     * Accepts a null tab id.
     */
    fun categoriesFor(tabId: String?): List<String>
}
