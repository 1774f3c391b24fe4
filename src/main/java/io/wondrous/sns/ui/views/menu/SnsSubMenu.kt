/*
 * Provides a submenu that is also an SnsMenu and is tied to the SnsMenuItem passed in. Every
 * header call is a no-op that only returns this for chaining, so no header title, icon or view is
 * ever kept. The icon setters instead forward to the owning item, and getItem returns that same
 * item.
 */
package io.wondrous.sns.ui.views.menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.SubMenu
import android.view.View

class SnsSubMenu(context: Context, private val menuItem: SnsMenuItem) :

    SnsMenu(context), SubMenu {

    override fun getItem(): MenuItem {
        return menuItem
    }

    override fun setHeaderTitle(titleRes: Int): SubMenu {
        return this
    }

    override fun setHeaderTitle(title: CharSequence?): SubMenu {
        return this
    }

    override fun setHeaderIcon(iconRes: Int): SubMenu {
        return this
    }

    override fun setHeaderIcon(icon: Drawable?): SubMenu {
        return this
    }

    override fun setHeaderView(view: View?): SubMenu {
        return this
    }

    override fun clearHeader() {
    }

    override fun setIcon(iconRes: Int): SubMenu {
        menuItem.setIcon(iconRes)
        return this
    }

    override fun setIcon(icon: Drawable?): SubMenu {
        menuItem.setIcon(icon)
        return this
    }

}
