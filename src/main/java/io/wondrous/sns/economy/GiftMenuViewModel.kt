/*
 * Builds a gift menu's tab contents from three inputs: the gift list that the subclass's source
 * selects, the user's skus and sort order from the sort helper, and the gifts config. Both the
 * load and the config are shared with replay(1).refCount(), so the loading, maintenance,
 * no-connection and tab-data streams read one load while they are subscribed together. The tab
 * list and each tab's categories come from the same config, and combineLatest re-emits the tabs
 * whenever the gifts, skus, sort order or config change. A subclass only has to name its
 * GiftSource.
 */
package io.wondrous.sns.economy

import com.meetme.utils.rxjava.toResult
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.config.GiftsConfig
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.economy.TmgGiftsSortHelper
import io.wondrous.sns.data.economy.TmgGiftsSortOrder
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.economy.data.ProductCatalogState
import io.wondrous.sns.economy.data.PurchasableMenuData
import io.wondrous.sns.economy.data.TabCategories
import io.wondrous.sns.util.extensions.isNetworkException

/**
 * Base of the gift menus: the gifts of [getGiftSource] from the gifts repository, split into the
 * configured tabs by category. A gift that requires skus is unlocked once the user's inventory
 * holds any of them.
 */
abstract class GiftMenuViewModel(
    private val giftsRepository: GiftsRepository,
    private val configRepository: ConfigRepository,
    private val inventoryRepository: InventoryRepository,
    private val giftsSortHelper: TmgGiftsSortHelper,
    economyManager: EconomyManager,
    economy: SnsHostEconomy,
    snsFeatures: SnsFeatures
) : PurchasableMenuViewModel<LockableVideoGiftProduct>(economyManager, economy, configRepository, snsFeatures) {

    /**
     * The source picks both the repository call that loads the gifts and the configured tab list
     * in getTabsOrder, so the two whens must agree.
     */
    abstract fun getGiftSource(): GiftSource

    /**
     * Shared by the tab order, the tab categories, the cycled-scroll flag and the gift sorting. A
     * late subscriber gets the last config, and once every subscriber is gone the upstream is
     * disposed and is subscribed again on next use.
     */
    private val giftsConfig: Observable<GiftsConfig> = configRepository.giftsConfig
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /** The source is read on subscription, once the subclass is built. */
    private val giftsResult = Observable.defer {
        // The when has no else branch, so every GiftSource value needs its own branch here for
        // this to compile.
        when (getGiftSource()) {
            GiftSource.VIDEO -> giftsRepository.videoGifts()
            GiftSource.VIDEO_CHAT -> giftsRepository.videoCallGifts()
            GiftSource.CHAT -> giftsRepository.chatGifts()
            GiftSource.BATTLES -> giftsRepository.battlesGifts()
        }
    }
        .subscribeOn(Schedulers.io())
        .toResult()
        .replay(1)
        .refCount()

    /**
     * Emits true first and then false for every load result, success or failure, so a failed load
     * also ends the loading state.
     */
    private val onLoading: Observable<Boolean> = Observable.just(true)
        .mergeWith(giftsResult.map { false })

    /**
     * Visible gifts with their lock state, sorted by the configured order; unlocked gifts first
     * when the config asks for it. Failed loads are skipped, so the last catalog stays shown.
     */
    private val gifts: Observable<List<LockableVideoGiftProduct>> = Observable.combineLatest(
        giftsResult.filter { it.isSuccess }.map { it.data },
        giftsSortHelper.userSkus,
        giftsSortHelper.sortOrder,
        giftsConfig,
        Function4 { products: List<VideoGiftProduct>, userSkus: Set<String>, sortOrder: TmgGiftsSortOrder, config: GiftsConfig ->
            products
                .filter { it.isVisible }
                .map { LockableVideoGiftProduct(it, it.requiresAny.isEmpty() || it.requiresAny.any(userSkus::contains)) }
                .let { list ->
                    if (sortOrder == TmgGiftsSortOrder.PURCHASE_PRICE) list.sortedBy { it.purchaseValue.amount } else list
                }
                .let { list ->
                    if (config.getShowUnlockedGiftsFirst()) list.sortedBy { !it.isUnlocked } else list
                }
        }
    )

    /** One entry per configured tab, holding the gifts of that tab's categories. */
    protected val purchasableMenuData: Observable<List<PurchasableMenuData<LockableVideoGiftProduct>>> =
        Observable.combineLatest(tabCategories(), gifts) { tabs: List<TabCategories>, products: List<LockableVideoGiftProduct> ->
            tabs.map { tab ->
                val tabProducts = products.filter { product -> tab.categories.any(product::hasCategory) }
                // A tab whose categories match no gift gets EMPTY_GENERIC; EMPTY_SPECIFIC is never
                // produced here. A gift is filtered into every tab that lists any of its
                // categories, so a gift in categories x and y shows in both tab A (x) and tab B
                // (y).
                PurchasableMenuData(
                    tab.tab,
                    if (tabProducts.isEmpty()) ProductCatalogState.EMPTY_GENERIC else ProductCatalogState.CONTENT,
                    tabProducts
                )
            }
        }

    /** The tabs configured for this menu's gift source. */
    override fun getTabsOrder(): Observable<List<String>> = giftsConfig
        .map {
            // Same mapping as the load: CHAT reads getChatGiftTabs and BATTLES reads
            // getBattleGiftTabs. Ids that match no PurchasableMenuTab are dropped later in
            // tabCategories.
            when (getGiftSource()) {
                GiftSource.VIDEO -> it.getLiveGiftTabs()
                GiftSource.VIDEO_CHAT -> it.getVideoCallGiftTabs()
                GiftSource.CHAT -> it.getChatGiftTabs()
                GiftSource.BATTLES -> it.getBattleGiftTabs()
            }
        }

    /**
     * Each new config emission maps the tab's id to its categories again, which re-triggers the
     * combineLatest in tabCategories.
     */
    override fun getCategoriesForTabs(menuTab: PurchasableMenuTab): Observable<List<String>> = giftsConfig
        .map { it.categoriesFor(menuTab.tabId) }

    override fun getTabMenuData(): Observable<List<PurchasableMenuData<LockableVideoGiftProduct>>> = purchasableMenuData

    override fun isCycledScrollEnabled(): Observable<Boolean> = giftsConfig
        .map { it.getCycledScrollEnabled() }

    override fun isLoading(): Observable<Boolean> = onLoading

    /**
     * True only when the load failed with TemporarilyUnavailableException; a successful load maps
     * to false.
     */
    override fun isInMaintenance(): Observable<Boolean> = giftsResult
        .map { !it.isSuccess && it.error is TemporarilyUnavailableException }

    /**
     * True only when the load failed with a network exception.
     */
    override fun isNoConnection(): Observable<Boolean> = giftsResult
        .map { !it.isSuccess && it.error.isNetworkException() }

    /**
     * Only records the selection in the base's selectedProduct. GiftMenuContent calls this for
     * every click, locked or not, before it forwards unlocked gifts to a listener.
     */
    open fun onProductSelected(product: LockableVideoGiftProduct?) {
        selectProduct(product)
    }
}
