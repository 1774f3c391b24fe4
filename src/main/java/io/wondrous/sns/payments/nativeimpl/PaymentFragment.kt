/*
 * Base screen that lists payment products in a RecyclerView and tracks the selected one. Its
 * lateinit injected fields must be filled by the subclass, through paymentComponent, before
 * onViewCreated reads them. The view then builds the adapter and observes the view model's empty,
 * product list, loading and selected product LiveData. A tap goes to the view model, and the
 * selection it publishes back is highlighted in the adapter and passed on to a parent fragment
 * implementing ProductSelectedCallback. The selected product ID is written to saved state and
 * restored when the view is recreated.
 */
package io.wondrous.sns.payments.nativeimpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.ui.EmptyView
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.payments.ProductSelectedCallback
import javax.inject.Inject
import com.aa.swipe.R

abstract class PaymentFragment : SnsFragment() {

    @field:ViewModel
    @Inject
    lateinit var viewModel: PaymentsViewModel

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var economyManager: EconomyManager

    private lateinit var paymentListAdapter: PaymentListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: EmptyView
    private lateinit var loading: ProgressBar
    /**
     * Set in onCreate; null when there is no parent fragment or the parent does not implement
     * ProductSelectedCallback.
     */
    private var productCallback: ProductSelectedCallback? = null

    /**
     * Given to the adapter. A tap only updates the view model, and the row is highlighted once
     * selectedProductData emits the product back.
     */
    private val productSelectedCallback = object : ProductSelectedCallback {
        override fun onProductSelected(product: PaymentProduct) {
            viewModel.selectProduct(product)
        }
    }

    /**
     * Prefers the view model's stored selectedProductId and falls back to the ID of the currently
     * published product; nothing is written when both are null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (viewModel.selectedProductId != null) {
            outState.putSerializable(STATE_SELECTED_PRODUCT_ID, viewModel.selectedProductId)
        } else if (viewModel.selectedProductData.value?.id != null){
            outState.putSerializable(STATE_SELECTED_PRODUCT_ID, viewModel.selectedProductData.value?.id)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Asks the view model to save the selected product ID each time the fragment stops.
        viewModel.saveSelectedProductId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers below are registered; savedInstanceState is null on first
        // creation.
        viewModel.restoreSelectedProductId(BundleBuilder.getString(savedInstanceState, STATE_SELECTED_PRODUCT_ID))
        // currencyName is a string resource ID, resolved here to the text the adapter shows.
        val currencyName = resources.getString(economyManager.currencyName)
        paymentListAdapter = PaymentListAdapter(currencyName, productSelectedCallback)
        // The !! throws a NullPointerException at once if the layout lacks this view.
        recyclerView = view.findViewById(R.id.sns_recharge_product_list)!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = paymentListAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        emptyView = view.findViewById(R.id.sns_recharge_empty)!!
        emptyView.setImageVisibility(View.GONE)
        loading = view.findViewById(R.id.sns_recharge_loading)!!

        fun onProductsChanged(productList: PagedList<PaymentProduct>) {
            setProductsSubmitted(productList)
        }
        fun onSelectedProductChanged(product: PaymentProduct) {
            selectProductInAdapter(product)
        }
        fun onLoadingChanged(show: Boolean) {
            setLoading(show)
        }
        fun onEmptyChanged(isEmpty: Boolean) {
            setEmptyState(isEmpty)
        }

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on the next onViewCreated.
        viewModel.isEmpty.observeSafe(::onEmptyChanged)
        viewModel.productList.observeSafe(::onProductsChanged)
        viewModel.loading.observeSafe(::onLoadingChanged)
        viewModel.selectedProductData.observeSafe(::onSelectedProductChanged)
    }

    /**
     * Uses viewLifecycleOwner rather than the fragment itself, so a recreated view does not
     * collect duplicate observers.
     */
    private inline fun <T> LiveData<T>.observe(crossinline function: (T) -> Unit) {
        observe(viewLifecycleOwner, Observer { function(it) })
    }

    // Skips null values emitted by the live data
    private inline fun <T> LiveData<T>.observeSafe(crossinline function: (T) -> Unit) {
        observe { if (it != null) function(it) }
    }

    /**
     * Built anew on each access from the fragment component; subclasses use it to reach their own
     * subcomponent for injection.
     */
    val paymentComponent: SnsPayment.Component
        get() = buildFragmentComponent().paymentComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback stays null when the fragment is not nested in another fragment.
        setProductCallback(parentFragment)
    }

    private fun setProductCallback(fragment: Fragment?) {
        productCallback = fragment as? ProductSelectedCallback
    }

    private fun setProductsSubmitted(productList: PagedList<PaymentProduct>) {
        paymentListAdapter.submitList(productList)
    }

    private fun selectProductInAdapter(paymentProduct: PaymentProduct) {
        paymentListAdapter.setSelectedProduct(paymentProduct)
        // The parent is told only after the adapter has tried to highlight the product.
        productCallback?.onProductSelected(paymentProduct)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_account_recharge_product_list, container, false)
    }

    private fun setLoading(show: Boolean) {
        if (show) {
            loading.visibility = View.VISIBLE
        } else {
            loading.visibility = View.GONE
        }
    }

    /**
     * The empty view and the list are never shown together.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val STATE_SELECTED_PRODUCT_ID = "state_selected_product_id"
    }
}
