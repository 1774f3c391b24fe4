/*
 * Supplies the regular row layout, with separate left-to-right and right-to-left variants chosen
 * by the flag.
 */
package io.wondrous.sns.ui.views.menu

import com.aa.swipe.R

object SnsOverflowMenuItemRegular : SnsOverflowMenuItem() {
    override fun getLayoutRes(isLeftToRight: Boolean) =
        if (isLeftToRight) R.layout.sns_broadcast_menu_overflow_item_lr
        else R.layout.sns_broadcast_menu_overflow_item_rl
}
