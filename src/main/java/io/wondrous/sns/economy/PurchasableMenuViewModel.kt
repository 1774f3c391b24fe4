/*
 * Holds the state shared by purchasable menus: a loading flag, a signal for when the tabs adapter
 * is built, and LiveData for the selected tab and product. Subclasses supply config-driven
 * streams, and tabCategories joins the tab order with each tab's categories. Subscriptions that
 * subclasses add to disposables() end in onCleared.
 */
package io.wondrous.sns.economy

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.economy.data.PurchasableMenuData
import io.wondrous.sns.economy.data.TabCategories

/**
 * Base of the tabbed purchasable menus (consumables, unlockables): tabs in the configured order,
 * each with its categories, plus the selected tab and product.
 */
abstract class PurchasableMenuViewModel<T : Product>(
    private val economyManager: EconomyManager,
    private val economy: SnsHostEconomy,
    private val configRepository: ConfigRepository,
    private val snsFeatures: SnsFeatures
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Starts at true, so a subscriber sees loading until setLoading(false) is called. Subclasses
     * that override isLoading do not read this subject.
     */
    private val loadingSubject = BehaviorSubject.createDefault(true)

    private val tabsAdapterCreatedSubject = PublishSubject.create<Unit>()

    /** Emits each time the menu has built its tabs. */
    val tabsAdapterCreated: Observable<Unit> = tabsAdapterCreatedSubject.hide()

    val selectedTab = MutableLiveData<PurchasableMenuTab>()

    val selectedProduct = MutableLiveData<T?>()

    abstract fun isCycledScrollEnabled(): Observable<Boolean>

    abstract fun isInMaintenance(): Observable<Boolean>

    abstract fun isNoConnection(): Observable<Boolean>

    open fun isLoading(): Observable<Boolean> = loadingSubject

    abstract fun getTabMenuData(): Observable<List<PurchasableMenuData<T>>>

    abstract fun getCategoriesForTabs(menuTab: PurchasableMenuTab): Observable<List<String>>

    abstract fun getTabsOrder(): Observable<List<String>>

    /**
     * The configured tabs, in order, each with its categories. Unknown tab ids are skipped.
     */
    protected fun tabCategories(): Observable<List<TabCategories>> = getTabsOrder()
        .switchMap { order ->
            val tabs = order.mapNotNull { id -> PurchasableMenuTab.values().find { it.tabId == id } }
            // With no known tab, an empty list is emitted directly, because combineLatest over no
            // sources completes without emitting and the menu would get no tabs at all.
            if (tabs.isEmpty()) {
                Observable.just(emptyList())
            } else {
                // Waits until every tab's categories stream has emitted once, then re-emits the
                // whole list on any change, in config order. switchMap drops this combination when
                // the tab order changes.
                Observable.combineLatest(tabs.map { tab -> getCategoriesForTabs(tab).map { TabCategories(tab, it) } }) { all ->
                    all.map { it as TabCategories }
                }
            }
        }

    fun setLoading(loading: Boolean) {
        loadingSubject.onNext(loading)
    }

    fun onTabsAdapterCreated() {
        tabsAdapterCreatedSubject.onNext(Unit)
    }

    open fun selectTab(tab: PurchasableMenuTab) {
        selectedTab.value = tab
    }

    /**
     * LiveData.setValue must run on the main thread.
     */
    open fun selectProduct(product: T?) {
        selectedProduct.value = product
    }

    fun disposables(): CompositeDisposable = disposables

    @CallSuper
    override fun onCleared() {
        // clear disposes every added subscription but keeps the container usable.
        disposables.clear()
        super.onCleared()
    }
}
