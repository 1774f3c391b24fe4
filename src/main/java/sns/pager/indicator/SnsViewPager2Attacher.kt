package sns.pager.indicator

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import wo.a_2

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class SnsViewPager2Attacher : a_2() {

    override fun c(indicator: ScrollingPagerIndicator) {
        val pager = d
        refreshIndicator(indicator, c, pager)
    }

    open fun updateIndicator(indicator: ScrollingPagerIndicator,
                             itemCount: Int,
                             currentItem: Int) {
        indicator.dotCount = itemCount
        // Count is set first so the new position falls within the updated dot range.
        indicator.currentPosition = currentItem
    }

    open fun refreshIndicator(indicator: ScrollingPagerIndicator,
                              attachedAdapter: RecyclerView.Adapter<*>,
                              pager: ViewPager2
    ) {
        // Count is read from the adapter and position from the pager on every refresh.
        updateIndicator(indicator, attachedAdapter.itemCount, pager.currentItem)
    }
}
