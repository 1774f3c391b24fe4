/*
 * Turns the store config, the user's inventory and the product catalog into reactive state for a
 * consumables purchase menu. Config and inventory are shared, replayed streams whose combination
 * drives one catalog fetch. The fetch result feeds the loading, maintenance and no-connection
 * flags and the per-tab menu data. Product clicks are paired with the latest active boost SKUs to
 * produce use-boost data, so a click emits only after onActiveBoostsSelected has delivered SKUs to
 * a subscribed useBoostResult.
 */
package io.wondrous.sns.consumables

import com.meetme.utils.rxjava.toResult
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.consumables.useboost.data.ActiveBoostsSkus
import io.wondrous.sns.consumables.useboost.data.UseBoostData
import io.wondrous.sns.consumables.useboost.data.UseBoostPreference
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.model.ConsumablesScreenSource
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.economy.LevelsGiftsViewModel.LevelProgressType
import io.wondrous.sns.economy.PurchasableMenuTab
import io.wondrous.sns.economy.PurchasableMenuViewModel
import io.wondrous.sns.economy.data.ProductCatalogState
import io.wondrous.sns.economy.data.PurchasableMenuData
import io.wondrous.sns.economy.data.TabCategories
import io.wondrous.sns.util.extensions.isNetworkException
import io.reactivex.functions.BiFunction
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * Injected constructor arguments fix the tab sort priority, the progress bar type, the broadcast
 * id and the screen source for the life of this view model.
 */
class ConsumablesViewModel @Inject constructor(
    economyManager: EconomyManager,
    economy: SnsHostEconomy,
    snsFeatures: SnsFeatures,
    giftsRepository: GiftsRepository,
    inventoryRepository: InventoryRepository,
    configRepository: ConfigRepository,
    useBoostPreference: UseBoostPreference,
    private val productsWithCategoryTypeFirst: ConsumablesProductCategoryType,
    levelProgressBarType: ConsumablesLevelProgressBarType,
    @Named("cons-broadcast-id")
    broadcastId: String?,
    @ConsumablesScreenSource
    @Named("cons-screen-source")
    screenSource: String
) : PurchasableMenuViewModel<ConsumablesProduct>(economyManager, economy, configRepository, snsFeatures) {

    /**
     * Its allBoostsInactive is read each time menu data is built, so a change there shows only on
     * the next catalog or category emission.
     */
    private val useBoostPreference = useBoostPreference
    /**
     * Both subjects are PublishSubjects with no replay, so values pushed while nothing is
     * subscribed are lost.
     */
    private val productClickSubject = PublishSubject.create<ConsumablesProduct>()
    private val activeBoostsSubject = PublishSubject.create<ActiveBoostsSkus>()

    /**
     * replay(1).refCount() shares one upstream subscription and hands each late subscriber the
     * last value; when the last subscriber leaves, the next one re-subscribes upstream.
     */
    private val consumablesConfig = configRepository
            .consumablesConfig
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    private val userInventory = inventoryRepository
            .getUserInventory()
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    /**
     * Nothing is fetched until config has a non-empty assets base URL, which makes the !! safe.
     * switchMap drops an in-flight fetch when inventory or config emits again. toResult turns each
     * outcome, including errors, into a result with isSuccess, data and error.
     */
    private val consumablesCatalogResult = Observable.combineLatest(
            userInventory,
            consumablesConfig,
            BiFunction { userInventory: UserInventory, consumablesConfigResult: ConsumablesConfig ->
                userInventory to consumablesConfigResult.assetsBaseUrl
            }
    )
            .filter { (_, baseUrl) -> !baseUrl.isNullOrEmpty() }
            .subscribeOn(Schedulers.io())
            .switchMap { (userInventory, baseUrl) -> giftsRepository.getConsumablesProducts(userInventory, baseUrl!!) }
            .toResult()
            .replay(1)
            .refCount()

    // Emits true at once and false as soon as a catalog result arrives
    private val onLoading: Observable<Boolean> = Observable.just(true)
            .mergeWith(consumablesCatalogResult.map { false })

    /**
     * Failed results are dropped here, so the menu keeps its last good catalog; errors reach the
     * UI only through isInMaintenance and isNoConnection.
     */
    private val consumablesCatalog: Observable<List<ConsumablesProduct>> = consumablesCatalogResult
            .filter { it.isSuccess }
            .map { it.data }

    private val menuData: Observable<List<PurchasableMenuData<ConsumablesProduct>>> = Observable.combineLatest(
            tabCategories(), consumablesCatalog,
            BiFunction { category: List<TabCategories>, filteredProducts: List<ConsumablesProduct> ->
        category.map {
            // Each tab gets only the products matching its own category list.
            val products = filterAndSortProducts(filteredProducts, it.categories)
            // For example, an empty tab shows EMPTY_SPECIFIC when all boosts are inactive,
            // otherwise EMPTY_GENERIC. Any non-empty tab shows CONTENT.
            PurchasableMenuData(it.tab, when {
                products.isNotEmpty() -> ProductCatalogState.CONTENT
                useBoostPreference.allBoostsInactive -> ProductCatalogState.EMPTY_SPECIFIC
                else -> ProductCatalogState.EMPTY_GENERIC
            }, products)
        }
    })

    /**
     * A bar is shown only when the config flag and the injected bar type agree. For example,
     * xpProgressBarEnabled with type STREAMER gives NONE.
     */
    private val levelProgress = consumablesConfig
            .map {
                when {
                    it.spProgressBarEnabled && levelProgressBarType == ConsumablesLevelProgressBarType.STREAMER ->
                        LevelProgressType.STREAMER
                    it.xpProgressBarEnabled && levelProgressBarType == ConsumablesLevelProgressBarType.VIEWER ->
                        LevelProgressType.VIEWER
                    else -> LevelProgressType.NONE
                }
            }
            .replay(1)
            .refCount()

    /**
     * True only while the viewer progress bar is the one chosen.
     */
    private val viewerActiveItemFeedback = levelProgress
            .map { it == LevelProgressType.VIEWER }

    /**
     * withLatestFrom discards clicks until activeBoostsSubject has emitted at least once after
     * subscription.
     */
    private val useBoostResult = productClickSubject
            .withLatestFrom(activeBoostsSubject.hide()) { productSelected, activeBoosts ->
                val activeBoostToRemove = if(productSelected.categoryType == ConsumablesProductCategoryType.VIEWER) {
                    // VIEWER products replace the active viewer boost, and every other category
                    // type replaces the active streamer boost.
                    activeBoosts.viewerBoostSku
                } else {
                    activeBoosts.streamerBoostSku
                }
                // Null when no boost of that kind is active or when the repository has no product
                // for the SKU. The caller then gets a pair with a null second value.
                val activeBoostData = activeBoostToRemove?.let { sku ->
                    giftsRepository.getConsumableProduct(sku)
                    ?.let { activeProduct ->
                        UseBoostData(
                                id = activeProduct.id,
                                name = activeProduct.name,
                                boostType = activeProduct.boostType,
                                categoryType = activeProduct.categoryType,
                                imageUrl = activeProduct.productImageUrl,
                                screenSource = screenSource,
                                productSku = activeProduct.productSku,
                                description = activeProduct.description,
                                broadcastId = broadcastId
                        )
                    }
                }
                // The first element describes the clicked product, and the second describes the
                // active boost it would replace.
                UseBoostData(
                        id = productSelected.id,
                        name = productSelected.name,
                        boostType = productSelected.boostType,
                        categoryType = productSelected.categoryType,
                        imageUrl = productSelected.productImageUrl,
                        screenSource = screenSource,
                        productSku = productSelected.productSku,
                        description = productSelected.description,
                        broadcastId = broadcastId
                ) to activeBoostData
            }

    /**
     * Emits false once for each tabsAdapterCreated emission.
     */
    override fun isCycledScrollEnabled(): Observable<Boolean> = tabsAdapterCreated
            .map { false }

    /**
     * Each catalog result maps to a flag, so a later successful fetch switches maintenance back to
     * false.
     */
    override fun isInMaintenance(): Observable<Boolean> = consumablesCatalogResult
            .map { !it.isSuccess && it.error is TemporarilyUnavailableException }

    override fun isLoading(): Observable<Boolean> = onLoading

    /**
     * Network errors signal no connection. Other failures turn on neither this nor the maintenance
     * flag.
     */
    override fun isNoConnection(): Observable<Boolean> = consumablesCatalogResult
            .map { !it.isSuccess && it.error.isNetworkException() }

    /**
     * The config's category list for the tab's id, recomputed on each config emission.
     */
    override fun getCategoriesForTabs(menuTab: PurchasableMenuTab): Observable<List<String>> = consumablesConfig
            .map { consumableConfig -> consumableConfig.categoriesFor(menuTab.tabId) }

    /**
     * Tab order comes straight from the config's live tabs list.
     */
    override fun getTabsOrder(): Observable<List<String>> = consumablesConfig
            .map { consumableConfig -> consumableConfig.liveTabs }

    override fun getTabMenuData(): Observable<List<PurchasableMenuData<ConsumablesProduct>>> = menuData

    // In-stock products of the given categories, those of productsWithCategoryTypeFirst first
    private fun filterAndSortProducts(
            catalog: List<ConsumablesProduct>,
            categoriesToShow: List<String>
    ): List<ConsumablesProduct> = catalog
            .filter { product ->
                product.categories
                        .intersect(categoriesToShow)
                        .isNotEmpty()
            }.filter { product -> product.quantity > 0 }
            .sortedBy { product ->
                product.categoryType != productsWithCategoryTypeFirst
            }

    /**
     * Shared and replayed, so later subscribers get the current bar type at once.
     */
    fun getLevelProgress(): Observable<LevelProgressType> = levelProgress

    fun getViewerActiveItemFeedback(): Observable<Boolean> = viewerActiveItemFeedback

    fun getUseBoostResult(): Observable<Pair<UseBoostData, UseBoostData?>> = useBoostResult

    /**
     * Call this after getUseBoostResult is subscribed, or the SKUs are lost and clicks stay
     * unanswered.
     */
    fun onActiveBoostsSelected(skus: ActiveBoostsSkus) {
        activeBoostsSubject.onNext(skus)
    }

    fun onProductClicked(product: ConsumablesProduct) {
        // Ignored until active boost SKUs have been received.
        productClickSubject.onNext(product)
    }
}
