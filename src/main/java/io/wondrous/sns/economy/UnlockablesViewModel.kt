/*
 * Backs a menu of unlockable products loaded from a "masks" or "backgrounds" source. setSource
 * reads that source's saved recent SKUs and last tab, then emits the source, which is paired with
 * the user inventory to load the product list. Each load result drives the loading, maintenance
 * and no-connection streams and, grouped by the configured tab categories, the tab menu data.
 * Selecting a product first downloads its file when no local path is stored, then selects it and
 * moves its SKU to the front of the recent list. onCleared writes the selected tab and up to seven
 * recent SKUs back to that source's preferences.
 */
package io.wondrous.sns.economy

import io.reactivex.rxkotlin.plusAssign
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.comparator.UnlockablesComparator
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UnlockableProductState
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.economy.data.ProductCatalogState
import io.wondrous.sns.economy.data.PurchasableMenuData
import io.wondrous.sns.economy.data.TabCategories
import io.wondrous.sns.preference.StringPreference
import io.wondrous.sns.preference.StringListPreference
import io.wondrous.sns.util.extensions.isNetworkException
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named

class UnlockablesViewModel @Inject constructor(
    economyManager: EconomyManager,
    economy: SnsHostEconomy,
    private val giftsRepository: GiftsRepository,
    inventoryRepository: InventoryRepository,
    snsFeatures: SnsFeatures,
    private val configRepo: ConfigRepository,
    private val downloadManager: UnlockablesDownloadManager,
    private val unlockablesComparator: UnlockablesComparator,
    @Named("facemasks")
    private val faseMaskPreference: StringListPreference,
    @Named("backgrounds")
    private val backgroundPreference: StringListPreference,
    @Named("facemasksLatestTab")
    private val latestUsedFacemasksTabPreference: StringPreference,
    @Named("backgroundsLatestTab")
    private val latestUsedBackgroundsTabPreference: StringPreference
) : PurchasableMenuViewModel<UnlockableProduct>(
    economyManager,
    economy,
    configRepo,
    snsFeatures
) {

    companion object {
        /**
         * Caps how many recent SKUs the recent tab shows and how many onCleared saves; with nine
         * recents, only the first seven are kept.
         */
        private const val MAX_RECENT = 7
    }

    /**
     * Set by setSource to the recent-SKU preference of the current source; onCleared writes to it
     * only when it is non-null.
     */
    private var activePreference: StringListPreference? = null
    private var activeTabPreference: StringPreference? = null
    /**
     * Holds the product most recently asked for, so an older download that finishes later does not
     * override the newer choice.
     */
    private var pendingProduct: UnlockableProduct? = null
    /**
     * Product id to select once the next load result arrives; it is cleared after that result is
     * handled.
     */
    var pendingProductId: String? = null

    private val downloadingProductSubject = io.reactivex.subjects.PublishSubject.p2<Pair<UnlockableProduct, Boolean>>()
    val downloadingProductStream: Observable<Pair<UnlockableProduct, Boolean>> = downloadingProductSubject.A0()

    private var sourceSubject = io.reactivex.subjects.BehaviorSubject.p2<String>()

    private var recentSkus: MutableList<String> = ArrayList()

    private val userInventory = inventoryRepository.userInventory
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * Each inventory or source value is paired with the other and turns into a product load. The
     * lambdas wrap a success in Result.success and a thrown error, such as an unsupported source,
     * in Result.failure.
     */
    private val repoResult = Observable
        .l(
            userInventory,
            sourceSubject,
            BiFunction<UserInventory, String, Pair<UserInventory, String>> { inventory: UserInventory, source: String ->
                inventory to source
            }
        )
        .D1 { (inventory, source) -> getProductsFromSource(inventory, source).f1() }
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .G0 {
            Result.success(it)
        }
        .U0 {
            Result.failure<List<UnlockableProduct>>(it)
        }
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .U(Consumer { result ->
                setLoading(false)
                // If no product in the result has this id, product is null and
                // toggleProductSelection clears the selection.
                pendingProductId?.let { productId ->
                    val product = result.data.find { it.id == productId }
                    toggleProductSelection(product)
                    pendingProductId = null
                }
            }
        )
        .b1(1)
        .q2()

    private val products = repoResult
        .d0 { it.isSuccess }
        .G0 { result -> result.data }

    /**
     * Starts from true, and the lambda turns each repository result into false.
     */
    private val loading = Observable.F0<Boolean>(true)
        .N0(repoResult.G0 { false })

    /**
     * Rebuilt whenever the tab categories or the product list changes, with one
     * PurchasableMenuData per tab.
     */
    private val tabMenuData = Observable.l(tabCategories(), products,
        BiFunction { tabCategories: List<TabCategories>, products: List<UnlockableProduct> ->
            tabCategories.map { tabCategory ->
                PurchasableMenuData(
                    tabCategory.tab,
                    ProductCatalogState.CONTENT,
                    selectProductsForTags(products, tabCategory.categories)
                )
            }
        }
    )

    override fun isCycledScrollEnabled(): Observable<Boolean> = tabsAdapterCreated.G0 { false }

    /**
     * True only when the load failed with TemporarilyUnavailableException; a success maps to
     * false.
     */
    override fun isInMaintenance(): Observable<Boolean> = repoResult.G0 { it.error is TemporarilyUnavailableException }

    override fun isLoading(): Observable<Boolean> = loading

    /**
     * A result with no error maps to false.
     */
    override fun isNoConnection(): Observable<Boolean> = repoResult.G0 {
        it.error?.isNetworkException() ?: false
    }

    override fun getTabMenuData(): Observable<List<PurchasableMenuData<UnlockableProduct>>> =
        tabMenuData

    override fun getCategoriesForTabs(menuTab: PurchasableMenuTab): Observable<List<String>> =
        configRepo
            .unlockablesConfig
            .G0 { config -> config.categoriesFor(menuTab.tabId) }

    override fun getTabsOrder(): Observable<List<String>> =
        configRepo
            .unlockablesConfig
            .G0 { config -> config.liveTabs }


    private fun isProductVisibleInTab(product: UnlockableProduct):Boolean {
        // This reads the tab that is selected at call time, not the tab being built, so HIDDEN
        // products are dropped from every tab while EXCLUSIVE is selected.
        return when (selectedTab.value) {
            PurchasableMenuTab.EXCLUSIVE -> product.state != UnlockableProductState.HIDDEN
            else -> true
        }
    }


    /**
     * Any tab whose categories include "recent" ignores tags and lists recent SKUs instead. A SKU
     * is shown only if a product with that SKU is present and UNLOCKED.
     */
    private fun selectProductsForTags(
        list: List<UnlockableProduct>,
        tagsToShow: List<String>
    ): List<UnlockableProduct> =
        if (tagsToShow.contains("recent")) {
            // Recently used products, most recent first
            recentSkus
                .subList(0, minOf(recentSkus.size, MAX_RECENT))
                .mapNotNull { sku -> list.firstOrNull { it.productSku == sku && it.state == UnlockableProductState.UNLOCKED } }
        } else {
            // A product is kept when its tags share at least one entry with the tab categories;
            // tags {a, b} and categories [b, c] meet on b.
            list
                .filter { isProductVisibleInTab(it) }
                .filter { it.tags.intersect(tagsToShow).isNotEmpty() }
                .sortedWith(unlockablesComparator)
        }


    fun downloadProduct(product: UnlockableProduct) {
        pendingProduct = product
        val path = product.pathToDownloadedSource
        // A stored local path skips the download, and the product is selected at once.
        if (path.isNullOrEmpty()) {
            disposables().plusAssign(
                downloadManager
                    .downloadUnlockable(product.productUrl)
                    .L(2L)
                    .T(io.reactivex.schedulers.Schedulers.io())
                    .F(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .p(Consumer {
                        // The Consumer emits (product, true) and the Action emits (product,
                        // false), so subscribers can mark the product's download state.
                        downloadingProductSubject.onNext(product to true)
                    })
                    .l(Action {
                        downloadingProductSubject.onNext(product to false)
                    })
                    .Q(Consumer {
                        // Storing the absolute path lets later selections of this product skip the
                        // download.
                        product.pathToDownloadedSource = it.absolutePath
                        selectProductAndRecord(product)
                    }, Consumer { })
            )
        } else {
            selectProductAndRecord(product)
        }
    }

    private fun selectProductAndRecord(product: UnlockableProduct) {
        // Only the latest requested product is applied. Recording moves its SKU to the front, so
        // selecting c from [a, b, c] gives [c, a, b] with no duplicate.
        if (product == pendingProduct) {
            super.selectProduct(product)
            pendingProduct = null
            recentSkus.remove(product.productSku)
            recentSkus.add(0, product.productSku)
        }
    }

    fun toggleProductSelection(product: UnlockableProduct?) {
        if (product == null) {
            super.selectProduct(product)
        } else if (product.id == selectedProduct.value?.id) {
            super.selectProduct(null)
        } else {
            downloadProduct(product)
        }
    }

    override fun onCleared() {
        // Saves only through the preferences set by setSource; up to MAX_RECENT SKUs are written,
        // most recent first.
        activeTabPreference?.set(selectedTab.value?.tabId)
        activePreference?.writeValues(recentSkus.subList(0, minOf(recentSkus.size, MAX_RECENT)))
        super.onCleared()
    }

    private fun getProductsFromSource(userInventory: UserInventory, source: String) = when (source) {
        "masks" -> giftsRepository.getFaceMasksProducts(userInventory)
        "backgrounds" -> giftsRepository.getBackgroundsProducts(userInventory)
        else -> throw IllegalArgumentException("Unsupported source: $source")
    }

    private fun selectTabForSource(source: String) {
        activeTabPreference = when (source) {
            "masks" -> latestUsedFacemasksTabPreference
            "backgrounds" -> latestUsedBackgroundsTabPreference
            else -> null
        }
        // An unknown source or an empty stored value falls back to the POPULAR tab.
        val tabName = activeTabPreference?.get() ?: PurchasableMenuTab.POPULAR.tabId
        selectTab(PurchasableMenuTab.fromId(tabName))
    }

    private fun loadRecentSkusForSource(source: String) {
        activePreference = when (source) {
            "masks" -> faseMaskPreference
            "backgrounds" -> backgroundPreference
            else -> activePreference
        }
        activePreference?.let {
            recentSkus = it.readValues().toMutableList()
        }

    }

    fun setSource(source: String) {
        // Recents and tab are set before the source is emitted, so products loaded for the new
        // source are grouped using that source's recent list and tab.
        loadRecentSkusForSource(source)
        selectTabForSource(source)
        sourceSubject.onNext(source)
    }
}
