package io.wondrous.sns.ui.views.menu

import resources.LayoutRes2

/**
 * One layout serves both directions; the holder sets gravity and background per direction.
 */
object SnsOverflowMenuItemConsumables : SnsOverflowMenuItem() {
    override fun getLayoutRes(isLeftToRight: Boolean) =
        LayoutRes2.sns_broadcast_menu_overflow_consumables_item
}
