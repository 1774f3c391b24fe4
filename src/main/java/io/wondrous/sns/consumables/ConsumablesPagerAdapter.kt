/*
 * Plugs consumable products into BaseUnlockablesAdapter, which receives the list, column count and
 * items per page. This class supplies one ConsumablesProductAdapter for each page and adds grid
 * spacing to each page's RecyclerView.
 */
package io.wondrous.sns.consumables

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import decoration.GridItemDecoration
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.ui.adapters.BaseUnlockablesAdapter
import io.wondrous.sns.ui.adapters.OnProductClickListener
import com.aa.swipe.R

class ConsumablesPagerAdapter(
    products: List<ConsumablesProduct>?,
    columnCount: Int,
    itemsPerPage: Int,
    imageLoader: SnsImageLoader,
    private val onProductClickListener: OnProductClickListener<ConsumablesProduct>
) : BaseUnlockablesAdapter<ConsumablesProduct>(products, imageLoader, columnCount, itemsPerPage) {

    override fun decorateItems(context: Context, recyclerView: RecyclerView, pageFullItemCount: Int) {
        // The base decorations are kept and this spacing decoration is added after them, with the
        // same margin passed for both spacing arguments.
        super.decorateItems(context, recyclerView, pageFullItemCount)
        val margin = context.resources.getDimensionPixelSize(R.dimen.sns_gift_menu_decoration_space)
        recyclerView.addItemDecoration(GridItemDecoration(margin, margin, columnCount, false, false))
    }

    override fun createPageAdapter(productsPage: List<ConsumablesProduct>, pagePosition: Int) =
        ConsumablesProductAdapter(imageLoader, onProductClickListener).apply {
            submitList(productsPage)
        }
}
