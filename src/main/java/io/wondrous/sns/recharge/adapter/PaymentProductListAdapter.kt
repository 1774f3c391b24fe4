/*
 * Turns a list of CurrencyPaymentProduct into list rows. Each inflated row gets a view holder that
 * shares one image loader and one selection callback. List updates are diffed with the item
 * callback below, so only rows that changed are rebound or animated.
 */
package io.wondrous.sns.recharge.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.recharge.LayoutRes
import io.wondrous.sns.recharge.PaymentProductSelectedCallback
import io.wondrous.sns.recharge.model.CurrencyPaymentProduct
import io.wondrous.sns.util.extensions.inflate

internal class PaymentProductListAdapter(
    private val imageLoader: SnsImageLoader,
    private val callback: PaymentProductSelectedCallback
) : ListAdapter<CurrencyPaymentProduct, PaymentProductViewHolder>(PaymentProductDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentProductViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = parent.inflate(LayoutRes.sns_payment_products_list_item, attachToRoot = false)
        return PaymentProductViewHolder(view, imageLoader, callback)
    }

    override fun onBindViewHolder(holder: PaymentProductViewHolder, position: Int) {
        val paymentProduct = getItem(position)
        holder.bind(paymentProduct)
    }

    /**
     * Items with the same product id count as one row. If their contents differ, the row is
     * rebound in place instead of being removed and inserted. Content comparison uses data class
     * equality, which covers both currencyName and product.
     */
    private object PaymentProductDiffCallback : DiffUtil.ItemCallback<CurrencyPaymentProduct>() {

        override fun areItemsTheSame(oldItem: CurrencyPaymentProduct, newItem: CurrencyPaymentProduct): Boolean =
            oldItem.product.id == newItem.product.id

        @SuppressLint("DiffUtilEquals") // data class
        override fun areContentsTheSame(oldItem: CurrencyPaymentProduct, newItem: CurrencyPaymentProduct): Boolean =
            oldItem == newItem
    }
}
