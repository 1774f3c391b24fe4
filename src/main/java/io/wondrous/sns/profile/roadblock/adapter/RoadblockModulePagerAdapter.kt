/*
 * ViewPager2 adapter that shows one fragment per RoadblockPageItem and builds each fragment
 * through the factory. It also works out indicator counts and positions for the items whose
 * showIndicator is set. Page ids come from each item's hashCode. getItemId and containsItem use
 * the same id, which lets FragmentStateAdapter match saved fragments after submitItems swaps the
 * list and dispatches DiffUtil updates.
 */
package io.wondrous.sns.profile.roadblock.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class RoadblockModulePagerAdapter(
    parentFragment: Fragment,
    private val fragmentFactory: RoadblockModuleFragmentFactory,
    initItems: List<RoadblockPageItem>? = null
) : FragmentStateAdapter(parentFragment) {

    /**
     * The list is copied, so later changes to the caller's list cannot change the pages shown.
     */
    var items: List<RoadblockPageItem> = initItems?.toList() ?: emptyList()
        private set

    fun getPageItem(position: Int): RoadblockPageItem = items[position]

    fun getIndicatorCount(): Int {
        return items.count { it.showIndicator }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = itemIdOf(getPageItem(position))

    override fun containsItem(itemId: Long): Boolean = items.any { itemIdOf(it) == itemId }

    override fun createFragment(position: Int): Fragment =
        fragmentFactory.createFragment(getPageItem(position).module)

    // Position among the pages that show an indicator, or -1 if this page shows none.
    fun getIndicatorIndex(realPosition: Int): Int {
        return if (!items[realPosition].showIndicator) {
            -1
        } else {
            // Counts indicator pages before this one. For example, with flags [true, false, true]
            // and position 2, one earlier page qualifies, so the result is 1.
            items.subList(0, realPosition).count { it.showIndicator }
        }
    }

    fun submitItems(newItems: List<RoadblockPageItem>) {
        // The diff runs against the old items before the field is replaced. Updates are dispatched
        // afterwards, so item count already reflects the new list.
        val result = DiffUtil.calculateDiff(PageDiff(items, newItems))
        items = newItems.toList()
        result.dispatchUpdatesTo(this)
    }

    // Stable page id derived from the item's hash code.
    private fun itemIdOf(item: RoadblockPageItem): Long = item.hashCode().toLong()

    private class PageDiff(val oldItems: List<RoadblockPageItem>, val newItems: List<RoadblockPageItem>) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items match by id, which by default is the module's class name.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun getNewListSize(): Int = newItems.size
        override fun getOldListSize(): Int = oldItems.size
    }
}
