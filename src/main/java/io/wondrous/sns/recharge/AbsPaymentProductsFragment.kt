/*
 * Shows payment products in a vertical list and passes the product a user taps to a subclass.
 * onCreateView inflates the layout. onViewCreated then builds the adapter from the subclass's
 * image loader and a callback that forwards to the abstract onProductSelected, and it looks up the
 * list, empty view and progress bar. These views are lateinit, so touching them before
 * onViewCreated runs throws.
 */
package io.wondrous.sns.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.meetme.util.android.ui.EmptyView

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.recharge.adapter.PaymentProductListAdapter
import io.wondrous.sns.theme.SnsThemedFragment

abstract class AbsPaymentProductsFragment : SnsThemedFragment() {

    /**
     * Read in onViewCreated, so a subclass must be able to supply it by the time the view is
     * created.
     */
    abstract val imageLoader: SnsImageLoader

    private lateinit var listAdapter: PaymentProductListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: EmptyView
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutRes.sns_payment_products_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAdapter = PaymentProductListAdapter(imageLoader, object : PaymentProductSelectedCallback {
            override fun onProductSelected(paymentProduct: PaymentProduct) {
                // The qualified this is needed here: a plain call inside the anonymous object
                // would resolve to the object's own onProductSelected and recurse forever.
                this@AbsPaymentProductsFragment.onProductSelected(paymentProduct)
            }
        })

        recyclerView = view.findViewById<RecyclerView>(IdRes.sns_recharge_product_list).apply {
            adapter = listAdapter
            // Draws a divider line between rows of the vertical list.
            val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
            addItemDecoration(dividerItemDecoration)
        }
        emptyView = view.findViewById(IdRes.sns_recharge_empty)
        progressBar = view.findViewById(IdRes.sns_recharge_loading)
    }

    abstract fun onProductSelected(paymentProduct: PaymentProduct)
}
