/*
 * Shows a row of products whose cells reflect two kinds of local state: the products being
 * downloaded and the one selected product. Callers report changes through setDownloadState and
 * setSelectedProduct. These methods record the change and refresh only the cells it affects. bind
 * then reads the state back for each cell. A click closes any open tooltips and passes the cell's
 * product to the callback.
 */
package io.wondrous.sns.ui.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.aa.swipe.R
import com.meetme.util.androidx.recyclerview.AdapterDelegateAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.util.extensions.inflate

/**
 * One row of purchasable products (no file held this class; written from GesturesRowAdapter and
 * UnlockablesPagerAdapter): each cell shows the product's image and cost, a progress bar while
 * the product downloads, and is marked selected when it is the row's selected product.
 */
class ProductRowAdapter<T : Product> @JvmOverloads constructor(
    private val callback: OnProductClickListener<T>,
    private val imageLoader: SnsImageLoader,
    delegateFactory: AdapterDelegateAdapter.Factory<T, ProductRowAdapter<T>.ViewHolder> = SimpleAdapterDelegate.createFactory(),
    private val tooltipHelper: TooltipHelper
) : RecyclerListAdapter<T, ProductRowAdapter<T>.ViewHolder>(delegateFactory) {

    /**
     * Membership goes by the products' equals and hashCode, and bind checks it to decide whether
     * to show the progress bar.
     */
    private val downloadingProducts = mutableSetOf<T>()
    private var selectedProduct: T? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.sns_product_row_item, false) as ViewGroup)

    /**
     * Finds the product with indexOf in the adapter's items, so only that product's cell is
     * refreshed.
     */
    fun setDownloadState(product: T, isDownloading: Boolean) {
        if (isDownloading) downloadingProducts.add(product) else downloadingProducts.remove(product)
        notifyItemChanged(getItems().indexOf(product))
    }

    /** null clears the selection. */
    fun setSelectedProduct(product: T?) {
        // Both the old and the new cell are refreshed, so the old cell loses its selected look;
        // passing the same product again refreshes that cell twice.
        val previous = selectedProduct
        selectedProduct = product
        if (previous != null) notifyItemChanged(getItems().indexOf(previous))
        if (product != null) notifyItemChanged(getItems().indexOf(product))
    }

    /**
     * An inner class, so bind and the click listener can read the adapter's download set, selected
     * product, callback and tooltip helper.
     */
    inner class ViewHolder(view: ViewGroup) : RecyclerListViewHolder<T>(view) {

        private val image = view.findViewById<ImageView>(R.id.sns_product_row_image)!!
        private val cost = view.findViewById<TextView>(R.id.sns_product_row_cost)!!
        private val progress = view.findViewById<ProgressBar>(R.id.sns_product_row_progress)!!

        init {
            // Open tooltips are closed before the click is passed on
            view.setOnClickListener {
                // item is the holder's bound product; a click does nothing while it is still null.
                item?.let {
                    tooltipHelper.hideAll()
                    callback.onProductClicked(it)
                }
            }
        }

        /**
         * Runs on every bind and rebind, so the progress bar and selection follow each
         * setDownloadState and setSelectedProduct refresh.
         */
        override fun bind(item: T, position: Int, items: List<Any>) {
            super.bind(item, position, items)
            imageLoader.loadImage(item.productImageUrl, image)
            cost.text = item.humanReadableCost
            progress.isVisible = downloadingProducts.contains(item)
            // Compared with equals, so an equal product instance also counts as selected; the
            // view's selected state drives its selected drawable states.
            itemView.isSelected = item == selectedProduct
        }
    }
}
