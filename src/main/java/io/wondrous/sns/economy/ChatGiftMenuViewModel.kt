/*
 * The chat view model for the gift menu. It hands every injected dependency unchanged to
 * GiftMenuViewModel, with snsFeatures moved to the last argument to match the base constructor,
 * and adds only the gift source.
 */
package io.wondrous.sns.economy

import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.economy.TmgGiftsSortHelper
import io.wondrous.sns.data.model.gifts.GiftSource
import javax.inject.Inject

/** The chat gift menu's ([GiftMenuDialog]) gifts: the chat gifts in the chat gift tabs. */
class ChatGiftMenuViewModel @Inject constructor(
    giftRepo: GiftsRepository,
    configRepository: ConfigRepository,
    inventoryRepository: InventoryRepository,
    giftsSortHelper: TmgGiftsSortHelper,
    snsFeatures: SnsFeatures,
    economyManager: EconomyManager,
    economy: SnsHostEconomy
) : GiftMenuViewModel(
    giftRepo,
    configRepository,
    inventoryRepository,
    giftsSortHelper,
    economyManager,
    economy,
    snsFeatures
) {

    /**
     * The one override over the base class: every instance reports GiftSource.CHAT.
     */
    override fun getGiftSource(): GiftSource = GiftSource.CHAT
}
