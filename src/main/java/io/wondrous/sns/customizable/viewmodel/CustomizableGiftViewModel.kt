/*
 * Hands the UI custom text for a gift in a broadcast, keyed by the pair of broadcast id and gift
 * id. Every read, write and removal goes straight to the injected GiftTextCache.
 */
package io.wondrous.sns.customizable.viewmodel

import androidx.lifecycle.ViewModel
import io.wondrous.sns.customizable.GiftTextCache
import javax.inject.Inject

/**
 * Keeps no state of its own, so any text set here lives only in the shared cache.
 */
class CustomizableGiftViewModel @Inject constructor(
    private val giftCache: GiftTextCache
) : ViewModel() {

    fun getGiftText(broadcastId: String, giftId: String): String? = giftCache.getText(broadcastId, giftId)

    fun clearGiftText(broadcastId: String, giftId: String) {
        giftCache.removeText(broadcastId, giftId)
    }

    fun setGiftText(broadcastId: String, giftId: String, giftText: String) {
        giftCache.putText(broadcastId, giftId, giftText)
    }
}
