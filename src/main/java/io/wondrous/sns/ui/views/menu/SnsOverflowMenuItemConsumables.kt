/*
 * Supplies the consumables row layout, the same for either direction.
 */
package io.wondrous.sns.ui.views.menu

import com.aa.swipe.R

object SnsOverflowMenuItemConsumables : SnsOverflowMenuItem() {
    override fun getLayoutRes(isLeftToRight: Boolean) =
        R.layout.sns_broadcast_menu_overflow_consumables_item
}
