/*
 * Picks the row layout resource for one row kind by text direction.
 */
package io.wondrous.sns.ui.views.menu

sealed class SnsOverflowMenuItem {
    abstract fun getLayoutRes(isLeftToRight: Boolean): Int
}
