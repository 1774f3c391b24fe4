package io.wondrous.sns.ui.views.menu

import resources.LayoutRes2

/**
 * Regular rows use separate left-to-right and right-to-left layouts.
 */
object SnsOverflowMenuItemRegular : SnsOverflowMenuItem() {
    override fun getLayoutRes(isLeftToRight: Boolean) =
        if (isLeftToRight) LayoutRes2.sns_broadcast_menu_overflow_item_lr
        else LayoutRes2.sns_broadcast_menu_overflow_item_rl
}
