/*
 * Diff rules for battle pages: the same battleId means the same item, and any difference under
 * equals marks its contents changed.
 */
@file:JvmName("LiveFeedBattlesAdapterKt")

package io.wondrous.sns.feed2

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.data.model.battles.SnsBattle

internal val COMPARATOR = object : DiffUtil.ItemCallback<SnsBattle>() {

    override fun areItemsTheSame(
        oldItem: SnsBattle,
        newItem: SnsBattle
    ): Boolean = oldItem.battleId == newItem.battleId

    override fun areContentsTheSame(
        oldItem: SnsBattle,
        newItem: SnsBattle
    ): Boolean = oldItem == newItem
}
