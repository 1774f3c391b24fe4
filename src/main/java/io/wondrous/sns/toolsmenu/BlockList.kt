/*
 * Tools menu entry for the block list, carrying whether the blocked-users list is enabled.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

class BlockList(
    val isBlockedUsersListEnabled: Boolean
) : GenericItem(
    titleStringResource = R.string.sns_live_tools_menu_block_list,
    iconDrawableResource = R.drawable.sns_ic_block_32dp,
    navigationRoute = NavigationRoute.BLOCK_LIST
) {

    /**
     * Equality and hashing use only the flag: true hashes to 1 and false to 0, matching equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (this !== other) {
            other is BlockList && isBlockedUsersListEnabled == other.isBlockedUsersListEnabled
        } else true
    }

    override fun hashCode(): Int {
        return if (isBlockedUsersListEnabled) 1 else 0
    }

    override fun toString(): String {
        return "BlockList(isBlockedUsersListEnabled=$isBlockedUsersListEnabled)"
    }
}
