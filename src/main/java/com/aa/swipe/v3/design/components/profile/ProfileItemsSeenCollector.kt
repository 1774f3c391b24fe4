/*
 * Reports the config type of each enabled item the first time a lazy list shows it. As a
 * FlowCollector of visible item infos, emit hands each list to onItemsVisible. The
 * profileItemsSeen set belongs to the caller and is changed here, so it alone decides what counts
 * as already seen.
 */
package com.aa.swipe.v3.design.components.profile

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector
import profileitems.ProfileItem
import sectionconfig.toSwiperConfigType

class ProfileItemsSeenCollector(
    private val enabledItems: ImmutableList<ProfileItem>,
    private val profileItemsSeen: MutableSet<String>,
    private val onItemSeen: (String) -> Unit
) : FlowCollector<List<LazyListItemInfo>> {
    suspend fun onItemsVisible(list: List<LazyListItemInfo>) {
        for (lazyItemInfo in list) {
            val i = lazyItemInfo.index
            // List positions are used as indices into enabledItems, so the two must match in
            // order; with five enabled items, index 5 is skipped.
            if (i >= 0 && i < enabledItems.size) {
                val configType = toSwiperConfigType(enabledItems[i])
                // Each item is reported only the first time it becomes visible
                if (profileItemsSeen.add(configType)) {
                    onItemSeen.invoke(configType)
                }
            }
        }
    }

    override suspend fun emit(value: List<LazyListItemInfo>) {
        onItemsVisible(value)
    }
}
