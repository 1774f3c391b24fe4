/*
 * View model for the battles gift menu: it forwards every dependency to GiftMenuViewModel and
 * overrides only the gift source and the tab ordering, which it reads from the gifts config.
 */
package io.wondrous.sns.economy

import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.config.GiftsConfig
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.economy.TmgGiftsSortHelper
import io.wondrous.sns.data.model.gifts.GiftSource
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

/**
 * The superclass call takes snsFeatures last, after economy, unlike this constructor's parameter
 * order.
 */
class BattlesGiftMenuViewModel @Inject constructor(
    giftRepo: GiftsRepository,
    private val configRepository: ConfigRepository,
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

    override fun getGiftSource(): GiftSource = GiftSource.BATTLES

    /**
     * Emits the battle tab list from each gifts config emission, subscribing on the IO scheduler.
     */
    override fun getTabsOrder() =
        configRepository.giftsConfig
            .map(GiftsConfig::getBattleGiftTabs)
            .subscribeOn(Schedulers.io())
}
