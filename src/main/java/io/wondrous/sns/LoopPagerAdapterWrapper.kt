/*
 * Wraps a PagerAdapter so a pager can loop: when the inner adapter has more than one page, one
 * extra page is added at each end, mirroring the last and first inner pages. Wrapper positions are
 * translated to inner positions before instantiateItem and b are delegated; the other calls pass
 * straight through to the inner adapter.
 */
package io.wondrous.sns

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class LoopPagerAdapterWrapper(val innerAdapter: PagerAdapter) : PagerAdapter() {

    /**
     * Read once at construction, so the padding follows the inner count at that moment.
     */
    val innerCount = innerAdapter.e()

    override fun e(): Int {
        // With 3 inner pages the wrapper reports 5; with 0 or 1 it reports the same count with no
        // padding.
        return if (innerCount > 1) innerCount + 2 else innerCount
    }

    override fun t(container: ViewGroup) = innerAdapter.t(container)

    override fun isViewFromObject(view: View, `object`: Any) = innerAdapter.isViewFromObject(view, `object`)

    override fun b(container: ViewGroup, position: Int, `object`: Any) =
            innerAdapter.b(container, position.toInnerPosition(), `object`)

    override fun d(container: ViewGroup) = innerAdapter.d(container)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
            innerAdapter.instantiateItem(container, position.toInnerPosition())

    override fun o(): Parcelable? = innerAdapter.o()

    override fun restoreState(bundle: Parcelable?, classLoader: ClassLoader?) =
            innerAdapter.restoreState(bundle, classLoader)

    /**
     * With innerCount 3: position 0 maps to 2, position 4 maps to 0, and positions 1 to 3 map to 0
     * to 2.
     */
    fun Int.toInnerPosition(): Int {
        return when {
            this == 0 -> innerCount - 1
            this == innerCount + 1 -> 0
            else -> this - 1
        }
    }

    /**
     * Inverse for the middle range: inner 0 becomes wrapper 1 when padded and stays 0 otherwise.
     */
    fun Int.toWrapperPosition(): Int {
        return when {
            innerCount > 1 -> this + 1
            else -> this
        }
    }
}
