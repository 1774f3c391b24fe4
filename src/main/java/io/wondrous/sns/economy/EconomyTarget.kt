/*
 * Dialog base for tabbed purchase menus. createArgs writes the flags into a Bundle, and the
 * property getters read them back by the same keys. onViewCreated links the tab layout, pager and
 * state view to the view model's observables through observeWith. Each emission of tab data
 * replaces menuData and rebuilds the tabs. Selecting a tab tells the view model, switches the
 * state view by catalog state, and installs a fresh adapter from createAdapter.
 */
package io.wondrous.sns.economy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.aa.swipe.R
import com.google.android.material.tabs.TabLayout
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.Observable
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.economy.data.ProductCatalogState
import io.wondrous.sns.economy.data.PurchasableMenuData
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.ui.adapters.BaseUnlockablesAdapter
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import javax.inject.Inject
import tracking.Tracker

/**
 * Base of the tabbed purchasable menu dialogs: one tab per [PurchasableMenuData] from the view
 * model, the selected tab's products paged by the adapter from [createAdapter].
 * Subclasses inject the view model before calling super.onAttach.
 */
abstract class EconomyTarget<T : Product, VM : PurchasableMenuViewModel<T>> : SnsDialogFragment() {

    companion object {
        /**
         * These keys are shared between createArgs and the getters below, so renaming one breaks
         * the round trip.
         */
        private const val ARG_IS_BROADCASTER = "economy_is_broadcaster"
        private const val ARG_FOR_SEND = "economy_for_send"
        private const val ARG_CAN_GO_TO_INVENTORY = "economy_can_go_to_inventory"
        private const val ARG_SELECTED_PRODUCT_ID = "economy_selected_product_id"
        private const val ARG_SHOW_STAR_ON_PRODUCT = "economy_show_star_on_product"

        @JvmStatic
        fun createArgs(
            isBroadcaster: Boolean,
            forSend: Boolean,
            canGoToInventory: Boolean,
            selectedProductId: String?,
            showStarOnProduct: Boolean
        ): Bundle = Bundle().apply {
            putBoolean(ARG_IS_BROADCASTER, isBroadcaster)
            putBoolean(ARG_FOR_SEND, forSend)
            putBoolean(ARG_CAN_GO_TO_INVENTORY, canGoToInventory)
            // A null id is stored as null, and selectedProductId reads it back as null.
            putString(ARG_SELECTED_PRODUCT_ID, selectedProductId)
            putBoolean(ARG_SHOW_STAR_ON_PRODUCT, showStarOnProduct)
        }
    }

    /** Gift menus built on this base (see [GiftMenuContent]); injected through SnsLiveComponent. */
    abstract class GiftTarget<VM : GiftMenuViewModel> : EconomyTarget<LockableVideoGiftProduct, VM>() {

        /**
         * Filled in by injection. Reading it earlier throws UninitializedPropertyAccessException.
         */
        @Inject
        lateinit var tracker: Tracker

        @Inject
        lateinit var viewModelFactory: ViewModelProvider.Factory
    }

    @Inject
    lateinit var imageLoader: SnsImageLoader

    abstract val screenType: ConsumablesScreenType

    /**
     * Keys the ViewModelProvider lookup in menuViewModel. Each read of that property does a new
     * lookup in this fragment's store.
     */
    abstract fun getViewModelClass(): Class<VM>

    /**
     * Receives the selected tab's products, which may be null. A new adapter is made on every tab
     * selection.
     */
    abstract fun createAdapter(items: List<T>?): BaseUnlockablesAdapter<T>

    /** The view model injected by the subclass, held by this fragment's view model store. */
    protected val menuViewModel: VM
        get() = ViewModelProvider(this).get(getViewModelClass())

    /**
     * requireArguments() throws IllegalStateException when the fragment has no arguments. A
     * missing boolean key reads as false.
     */
    val isBroadcaster: Boolean
        get() = requireArguments().getBoolean(ARG_IS_BROADCASTER)

    val isForSend: Boolean
        get() = requireArguments().getBoolean(ARG_FOR_SEND)

    val canGoToInventory: Boolean
        get() = requireArguments().getBoolean(ARG_CAN_GO_TO_INVENTORY)

    val selectedProductId: String?
        get() = requireArguments().getString(ARG_SELECTED_PRODUCT_ID)

    val showStarOnProduct: Boolean
        get() = requireArguments().getBoolean(ARG_SHOW_STAR_ON_PRODUCT)

    /**
     * Indexed by tab position. It starts empty, so a selection before any data arrives is ignored.
     */
    private var menuData: List<PurchasableMenuData<T>> = emptyList()

    /**
     * Uses viewLifecycleOwner, which throws before the view exists, so this is only called from
     * onViewCreated onward.
     */
    fun <R> Observable<R>.observeWith(block: (R) -> Unit) {
        LiveDataUtils.observeWithLifecycle(this, viewLifecycleOwner, block)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_economy_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up once here, so the tab listener below keeps using this instance.
        val viewModel = menuViewModel
        // Fails with NullPointerException if the inflated layout lacks this id.
        val tabs = view.findViewById<TabLayout>(R.id.sns_purchasable_menu_tabs)!!
        val pager = view.findViewById<ViewPager>(R.id.sns_purchasable_menu_pager)!!
        val stateView = view.findViewById<SnsMultiStateView>(R.id.sns_purchasable_menu_multi_state_view)!!

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // getOrNull skips positions that menuData does not cover.
                val data = menuData.getOrNull(tab.position) ?: return
                viewModel.selectTab(data.tab)
                when (data.productCatalogState) {
                    ProductCatalogState.CONTENT -> stateView.showContent()
                    ProductCatalogState.EMPTY_SPECIFIC -> stateView.showEmptySpecific(R.layout.sns_purchasable_menu_empty)
                    ProductCatalogState.EMPTY_GENERIC -> stateView.showEmptyGeneric()
                }
                // Replacing the adapter resets the pager to the new tab's products.
                pager.adapter = createAdapter(data.products)
            }

            // Reselecting a tab does nothing, so its products are not rebuilt.
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // observed before the tabs, so a catalog the view model already holds shows after its loading state
        viewModel.isLoading().observeWith { if (it) stateView.showLoading() }

        viewModel.getTabMenuData().observeWith { data ->
            menuData = data
            val selected = viewModel.selectedTab.value
            // menuData is assigned before the tabs are rebuilt because adding a tab with the
            // selected flag fires onTabSelected right away. For example, with three entries where
            // the second matches the selected tab, the listener runs for position 1 and finds
            // menuData[1].
            tabs.removeAllTabs()
            data.forEach { tabs.addTab(tabs.newTab().setText(it.tab.titleResId), it.tab == selected) }
            // with no tab chosen yet (or the chosen one gone) the first tab is shown
            if (tabs.selectedTabPosition < 0) tabs.getTabAt(0)?.select()
            // Called after the tabs are rebuilt, on every emission of tab data.
            viewModel.onTabsAdapterCreated()
        }

        // Only true changes the state view. False leaves whatever state was last shown.
        viewModel.isNoConnection().observeWith { if (it) stateView.showErrorNetwork() }

        // Same rule as above: maintenance shows the generic error only while true.
        viewModel.isInMaintenance().observeWith { if (it) stateView.showErrorGeneric() }
    }
}
