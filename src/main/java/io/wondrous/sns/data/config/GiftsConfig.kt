/*
 * Contract for gift tab lists per context (live, chat, guest, video call, battle), ordering and
 * reload options, and category lookup for a nullable tab id.
 */
package io.wondrous.sns.data.config

interface GiftsConfig {
    fun getLiveGiftTabs(): List<String>
    fun getChatGiftTabs(): List<String>
    fun getGuestGiftTabs(): List<String>
    fun getVideoCallGiftTabs(): List<String>
    fun getBattleGiftTabs(): List<String>
    fun getShowUnlockedGiftsFirst(): Boolean
    fun getInventoryKeyToReloadGifts(): String?
    fun getCycledScrollEnabled(): Boolean
    fun categoriesFor(tabId: String?): List<String>
}
