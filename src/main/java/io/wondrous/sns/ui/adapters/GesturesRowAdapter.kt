/*
 * Lists gesture rows, each showing a gesture image above a horizontal nested list of its products.
 * Download and selection states live in the outer adapter's maps. The update methods store a state
 * and then mark the affected rows changed, and each row's bind pushes the stored states into its
 * nested product adapter.
 */
package io.wondrous.sns.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.androidx.recyclerview.AutoBindDelegate
import com.meetme.util.androidx.recyclerview.RecyclerAsyncListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.economy.GestureRowItem
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R

class GesturesRowAdapter(
        private val callback: OnProductClickListener<GestureProduct>,
        private val imageLoader: SnsImageLoader,
        private val tooltipHelper: TooltipHelper
) : RecyclerAsyncListAdapter<GestureRowItem, GesturesRowAdapter.ViewHolder>(
        GestureRowItemCallback(),
        AutoBindDelegate.factory()
) {

    /**
     * Entries persist across rebinds and are looked up by product equality; false is stored too,
     * not removed.
     */
    private val downloadingProducts = mutableMapOf<GestureProduct, Boolean>()
    private var selectedProductsByType = mutableMapOf<GestureType?, GestureProduct?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.sns_gestures_row_item, false), callback, imageLoader)
    }

    fun updateDownloadState(product: GestureProduct, isDownloading: Boolean) {
        downloadingProducts[product] = isDownloading
        getItems().forEachIndexed { index, rowItem ->
            if (rowItem.products.contains(product)) {
                notifyItemChanged(index)
            }
        }
    }

    fun updateSelectedProduct(type: GestureType, product: GestureProduct?) {
        selectedProductsByType[type] = product
        getItems().forEachIndexed { index, rowItem ->
            if (rowItem.gestureType == type) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Inner so that bind can read the outer adapter's download and selection maps.
     */
    inner class ViewHolder(
            itemView: View,
            callback: OnProductClickListener<GestureProduct>,
            imageLoader: SnsImageLoader
    ) : RecyclerListViewHolder<GestureRowItem>(itemView) {

        private val productsRecyclerView = itemView.findViewById<RecyclerView>(R.id.sns_gestures_row_products_rv)!!
        private val gestureImage = itemView.findViewById<ImageView>(R.id.sns_gestures_row_image)!!
        /**
         * Each row owns its own nested adapter, built with the outer adapter's tooltip helper.
         */
        private val productsAdapter = ProductRowAdapter(callback, imageLoader, SimpleAdapterDelegate.factory(), tooltipHelper)

        init {
            productsRecyclerView.apply {
                val layoutManager = SpanningLinearLayoutManager(context)
                // Asks for three nested items to be prepared when the outer list prefetches this
                // row.
                layoutManager.initialPrefetchItemCount = 3
                this.layoutManager = layoutManager
                itemAnimator = null
                adapter = productsAdapter
            }
        }

        override fun bind(item: GestureRowItem, position: Int, items: List<Any>) {
            super.bind(item, position, items)

            gestureImage.setImageResource(item.gestureResourceId)
            productsAdapter.submitList(item.products)
            // Replays only the states of products in this row, false entries included, so a
            // finished download is cleared on rebind.
            downloadingProducts.filterKeys {
                item.products.contains(it)
            }.forEach { (product, isDownloading) ->
                productsAdapter.setDownloadState(product, isDownloading)
            }
            // A null value, for a type with no selection, is passed on as it is.
            productsAdapter.setSelectedProduct(selectedProductsByType[item.gestureType])
        }

    }

    class GestureRowItemCallback : DiffUtil.ItemCallback<GestureRowItem>() {
        /**
         * Rows match by gesture type and compare only their product lists, so download or
         * selection changes reach a row through notifyItemChanged, not through diffing.
         */
        override fun areItemsTheSame(oldItem: GestureRowItem, newItem: GestureRowItem) = oldItem.gestureType == newItem.gestureType
        override fun areContentsTheSame(oldItem: GestureRowItem, newItem: GestureRowItem) = oldItem.products == newItem.products
    }

}
