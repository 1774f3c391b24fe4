/*
 * Holds the state of a product picker. loadProducts swaps in a data source factory, and switchMap
 * turns each factory into a new paged product list. A mediator derives the selected product from
 * each delivered list: first a product matching a pending restored id, otherwise one marked
 * default, and the first product when neither applies. restoreSelectedProductId therefore has to
 * run before the list arrives for a saved id to take effect. saveSelectedProductId stores the
 * current choice in a preference.
 */
package io.wondrous.sns.payments.nativeimpl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.payments.prefs.LastSelectedProductIdPreference
import javax.inject.Inject

class PaymentsViewModel @Inject constructor(private val lastSelectedProductIdPreference: LastSelectedProductIdPreference) : ViewModel() {

    /**
     * Pending id to restore; it is cleared only once a delivered product matches, so an unmatched
     * id stays pending across lists.
     */
    var selectedProductId: String? = null

    private val pagedListConfig = PagedList.Config.Builder()
        .setPageSize(20)
        .setEnablePlaceholders(true)
        .setInitialLoadSizeHint(20)
        .build()

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState
    private val dataSourceFactory = MutableLiveData<ErrorDataSource.ErrorDataSourceFactory<String, PaymentProduct>>()

    val productList: LiveData<PagedList<PaymentProduct>> =
        dataSourceFactory.switchMap { buildPagedList(it) }
    val isEmpty: LiveData<Boolean> = productList.map { pagedList -> pagedList.isEmpty() }

    private val selectedProductMediator = MediatorLiveData<PaymentProduct>()
    val selectedProductData: LiveData<PaymentProduct> = selectedProductMediator

    init {
        // Runs for every delivered list; with no pending id, a product marked default replaces any
        // earlier selection, including one set through selectProduct.
        selectedProductMediator.addSource(productList) {
            // restore the previously selected product if needed
            if (selectedProductId != null) {
                productList.value?.forEach { paymentProduct ->
                    if (paymentProduct.id == selectedProductId) {
                        selectedProductMediator.value = paymentProduct
                        selectedProductId = null
                    }
                }
            } else {
                // otherwise select the product marked as default
                productList.value?.forEach { paymentProduct ->
                    if (paymentProduct.isDefaultSelected) {
                        selectedProductMediator.value = paymentProduct
                    }
                }
            }

            // Also reached when a pending id matched nothing; an empty list leaves the selection
            // unset.
            if (selectedProductMediator.value == null && !productList.value.isNullOrEmpty()) {
                selectedProductMediator.value = productList.value?.get(0)
            }
        }
    }

    private fun buildPagedList(factory: ErrorDataSource.ErrorDataSourceFactory<String, PaymentProduct>): LiveData<PagedList<PaymentProduct>> {
        val pagedList = LivePagedListBuilder(factory, pagedListConfig)
            .setInitialLoadKey("0")
            .build()
        return pagedList.map { productPagedList ->
            // loading ends when a list is delivered and starts again once its data source is invalidated
            productPagedList.dataSource.addInvalidatedCallback { loadingState.postValue(true) }
            loadingState.value = false
            productPagedList
        }
    }

    fun saveSelectedProductId() {
        // The current selection wins, and the pending restored id is saved only when nothing is
        // selected yet.
        selectedProductData.value?.id?.also {
            lastSelectedProductIdPreference.set(it)
        } ?: selectedProductId?.let {
            lastSelectedProductIdPreference.set(it)
        }
    }

    fun restoreSelectedProductId(restoredProductId: String?) {
        // A non-null argument takes priority over the stored preference.
        selectedProductId = restoredProductId ?: lastSelectedProductIdPreference.get()
    }

    fun loadProducts(factory: ErrorDataSource.ErrorDataSourceFactory<String, PaymentProduct>) {
        // Loading is set before the factory changes, and buildPagedList clears it when the
        // resulting list is delivered.
        loadingState.value = true
        dataSourceFactory.value = factory
    }

    fun selectProduct(selectedProduct: PaymentProduct) {
        selectedProductMediator.value = selectedProduct
    }
}
