/*
 * An outer pager adapter with one page per menu data entry, titled from the titles list. Each page
 * inflates a multi-state view. That view shows an empty state, or for CONTENT it shows a nested
 * pager driven by the inner adapter at the same index. All three lists are read by the same
 * position, so their order and length must match. pagePositions remembers each nested pager's
 * selected page, so a page that is created again reopens where the user left it.
 */
package io.wondrous.sns.economy

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.meetme.util.android.ui.CirclePageIndicator
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.economy.data.ProductCatalogState
import io.wondrous.sns.economy.data.PurchasableMenuData
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import com.aa.swipe.R

class PurchasableMenuTabsAdapter<out T : Product>(
        private val data: List<PurchasableMenuData<T>>,
        private val innerAdapters: List<PagerAdapter>,
        private val titles: List<String>
) : PagerAdapter() {

    /**
     * Maps an outer position to the selected page of its nested pager. A missing key reads as 0,
     * the first page.
     */
    private val pagePositions: SparseIntArray = SparseIntArray()

    /**
     * Assumes the object is the View that instantiateItem returned.
     */
    override fun b(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun e(): Int = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.sns_purchasable_menu_tab, container, false)
        val msv = view.findViewById<SnsMultiStateView>(R.id.sns_purchasable_menu_tab_multi_state_view)
        msv.setRefreshEnabled(false)
        msv.setNestedScrollEnabled(false)

        when (data[position].productCatalogState) {
            ProductCatalogState.EMPTY_SPECIFIC -> {
                msv.showEmptySpecific(1)
            }
            ProductCatalogState.EMPTY_GENERIC -> {
                msv.showEmptyGeneric()
            }
            ProductCatalogState.CONTENT -> {
                msv.showContent()
                val pageIndicator = view.findViewById<CirclePageIndicator>(R.id.sns_product_menu_indicator)
                val viewPager = view.findViewById<androidx.viewpager.widget.ViewPager>(R.id.sns_product_menu_pager)
                viewPager.adapter = innerAdapters[position]
                // Restores the page recorded by the listener below, or page 0 the first time the
                // page is shown.
                viewPager.currentItem = pagePositions.get(position)
                pageIndicator.setViewPager(viewPager)
                viewPager.adapter?.let {
                    // The indicator is visible only when the inner adapter's e() is above 1, so it
                    // is hidden for a single page.
                    pageIndicator.visibility = if (it.e() > 1) View.VISIBLE else View.GONE
                }
                // Keeps pagePositions current. The key is the outer position captured from
                // instantiateItem, not the listener's own parameter.
                viewPager.c(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                        return
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        return
                    }

                    override fun onPageSelected(selectedPosition: Int) {
                        pagePositions.put(position, selectedPosition)
                    }

                })
            }
            else -> {
            }
        }
        // This view is added here, removed in b, and compared in isViewFromObject.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
    override fun g(position: Int): String = titles[position]

    /**
     * The page at this outer position reopens at its first inner page the next time it is
     * instantiated. A pager that is already showing does not move.
     */
    fun resetPagePosition(position: Int) {
        pagePositions.put(position, 0)
    }

    companion object
}
