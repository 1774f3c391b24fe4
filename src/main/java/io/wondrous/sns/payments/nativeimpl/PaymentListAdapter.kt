/*
 * RecyclerView adapter that shows payment products held by an AsyncListDiffer and highlights a
 * single selected product. During diffing, items are matched by id and compared by equality. Each
 * bind marks a row as selected when its product equals selectedProduct, and taps on a row reach
 * the callback through PaymentViewHolder.
 */
package io.wondrous.sns.payments.nativeimpl

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.payments.ProductSelectedCallback
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R

internal class PaymentListAdapter(
    private val currencyName: String,
    private val callback: ProductSelectedCallback
) : DelegateRecyclerListAdapter<PaymentProduct, PaymentViewHolder>() {

    private var selectedProduct: PaymentProduct? = null
    /**
     * All list reads go through this differ: submitList forwards to it, and getItemCount and
     * binding read its currentList.
     */
    private val differ = AsyncListDiffer(this, PaymentProductDiffCallback())

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val product = differ.currentList[position]
        holder.bind(product, product == selectedProduct, currencyName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val view = parent.inflate(R.layout.sns_account_recharge_product_list_item, false)
        return PaymentViewHolder(view, callback)
    }

    /**
     * Redraws the previously selected row, then the new one. If selected is not in the current
     * list, selectedProduct stays unchanged, so the old row redraws still highlighted.
     */
    fun setSelectedProduct(selected: PaymentProduct) {
        selectedProduct?.let {
            differ.currentList.indexOf(it).let {
                if (it != -1) {
                    notifyItemChanged(it)
                }
            }
        }
        differ.currentList.indexOf(selected).let {
            if (it != -1) {
                selectedProduct = selected
                notifyItemChanged(it)
            }
        }
    }

    override fun getItemCount() = differ.currentList.size

    override fun submitList(list: List<PaymentProduct>?) {
        differ.submitList(list)
    }

    class PaymentProductDiffCallback : DiffUtil.ItemCallback<PaymentProduct>() {
        /**
         * Contents are compared by equals, so any change to a product's fields rebinds its row;
         * the lint check for this is suppressed.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: PaymentProduct, newItem: PaymentProduct): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: PaymentProduct, newItem: PaymentProduct): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
