/*
 * Pages a product list for a ViewPager. Each page is a new RecyclerView that holds a slice of the
 * products, is laid out by decorateItems and is filled by the subclass's page adapter. Pages are
 * created and removed on demand, and the RecyclerView itself is the page's key object.
 */
package io.wondrous.sns.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import io.wondrous.sns.SnsImageLoader

/**
 * Splits the products into pages of [itemsPerPage], each page a grid of [columnCount] columns
 * with its own adapter from [createPageAdapter].
 */
abstract class BaseUnlockablesAdapter<T>(
    products: List<T>?,
    protected val imageLoader: SnsImageLoader,
    val columnCount: Int,
    val itemsPerPage: Int
) : PagerAdapter() {

    /**
     * A null list becomes empty, which gives zero pages.
     */
    private val products: List<T> = products ?: emptyList()

    abstract fun createPageAdapter(productsPage: List<T>, pagePosition: Int): RecyclerView.Adapter<*>

    open fun decorateItems(context: Context, recyclerView: RecyclerView, pageFullItemCount: Int) {
        recyclerView.layoutManager = GridLayoutManager(context, columnCount)
    }

    /**
     * Rounds up: 10 products at 4 per page give (10 + 3) / 4 = 3 pages.
     */
    override fun getCount(): Int = (products.size + itemsPerPage - 1) / itemsPerPage

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val from = position * itemsPerPage
        // The last page may be short; in that example, page 2 holds only products 8 and 9.
        val page = products.subList(from, minOf(from + itemsPerPage, products.size))
        val recyclerView = RecyclerView(container.context)
        // Runs before the adapter is set; a subclass that overrides it without calling super must
        // set a layout manager itself.
        decorateItems(container.context, recyclerView, itemsPerPage)
        recyclerView.adapter = createPageAdapter(page, position)
        container.addView(recyclerView)
        return recyclerView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
