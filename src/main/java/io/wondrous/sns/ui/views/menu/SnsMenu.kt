/*
 * An in-memory Menu that keeps its items in a list of SnsMenuItem, optionally filled by inflating
 * a menu resource at construction. Every add and addSubMenu overload ends in the CharSequence
 * version, with title resources resolved through the context. reorder rewrites visibility and
 * order and re-sorts the list, so later getItem and copyItems calls see the new sequence. Group
 * operations, shortcuts, intent options and close do nothing.
 */
package io.wondrous.sns.ui.views.menu

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.SubMenu
import androidx.annotation.MenuRes

open class SnsMenu
@JvmOverloads
constructor(
    val context: Context,
    @MenuRes menuResId: Int = Resources.ID_NULL
) : Menu {

    // Holds items in insertion order until reorder sorts them; it is declared before init so it
    // exists when inflation calls add.
    private val menuItems = mutableListOf<SnsMenuItem>()

    init {
        if (menuResId != Resources.ID_NULL) MenuInflater(context).inflate(menuResId, this)
    }

    // Returns the first item with this id; with duplicate ids the later ones are never found, so
    // removeItem removes only the first.
    override fun findItem(id: Int) = menuItems.firstOrNull { it.itemId == id }

    override fun add(title: CharSequence?): MenuItem = add(Menu.NONE, Menu.NONE, Menu.NONE, title)

    override fun addSubMenu(title: CharSequence?): SubMenu = addSubMenu(Menu.NONE, Menu.NONE, Menu.NONE, title)

    fun copyItems(): List<MenuItem> = menuItems.toList()

    /**
     * Shows only the items whose ids are listed, ordered by their position in [ids]; all other items are hidden.
     */
    fun reorder(ids: List<Int>) {
        // An id missing from ids gets order -1, so hidden items sort ahead of shown ones, and the
        // stable sort keeps hidden items in their previous relative order. Example: items 3, 5, 7
        // with ids [5, 3] end as 7 (hidden, -1), 5 (0), 3 (1).
        menuItems.forEach { item ->
            val pos = ids.indexOf(item.itemId)
            item.setVisible(pos != -1)
            item.setOrder(pos)
        }
        if (menuItems.size > 1) menuItems.sortBy(MenuItem::getOrder)
    }

    override fun clear() {
        menuItems.clear()
    }

    override fun close() = Unit

    // Index follows insertion or the last reorder and counts hidden items; an out-of-range index
    // throws IndexOutOfBoundsException.
    override fun getItem(index: Int): MenuItem = menuItems[index]

    override fun hasVisibleItems() = menuItems.any(MenuItem::isVisible)

    override fun isShortcutKey(keyCode: Int, event: KeyEvent?) = false

    override fun performIdentifierAction(id: Int, flags: Int) = false

    override fun performShortcut(
        keyCode: Int,
        event: KeyEvent?,
        flags: Int
    ) = false

    override fun removeGroup(groupId: Int) = Unit

    override fun removeItem(id: Int) {
        val item = findItem(id)
        if (item != null) {
            menuItems.remove(item)
        }
    }

    override fun setGroupCheckable(
        group: Int,
        checkable: Boolean,
        exclusive: Boolean
    ) = Unit

    override fun setGroupEnabled(group: Int, enabled: Boolean) = Unit

    override fun setGroupVisible(group: Int, visible: Boolean) = Unit

    override fun setQwertyMode(isQwerty: Boolean) = Unit

    override fun size() = menuItems.size

    override fun add(titleRes: Int): MenuItem = add(Menu.NONE, Menu.NONE, Menu.NONE, titleRes)

    override fun addSubMenu(titleRes: Int): SubMenu = addSubMenu(Menu.NONE, Menu.NONE, Menu.NONE, titleRes)

    override fun add(
        groupId: Int,
        itemId: Int,
        order: Int,
        titleRes: Int
    ): MenuItem = add(
        groupId,
        itemId,
        order,
        context.getString(titleRes)
    )

    override fun addSubMenu(
        groupId: Int,
        itemId: Int,
        order: Int,
        titleRes: Int
    ): SubMenu = addSubMenu(
        groupId,
        itemId,
        order,
        context.getString(titleRes)
    )

    override fun add(
        groupId: Int,
        itemId: Int,
        order: Int,
        title: CharSequence?
    ): MenuItem {
        val item = SnsMenuItem(context, groupId, itemId, order, title)
        menuItems.add(item)
        return item
    }

    override fun addSubMenu(
        groupId: Int,
        itemId: Int,
        order: Int,
        title: CharSequence?
    ): SubMenu {
        val item = SnsMenuItem(context, groupId, itemId, order, title)
        // The item and its submenu point at each other, and only the item is stored in this menu's
        // list.
        val menu = SnsSubMenu(context, item)
        item.setSubMenu(menu)
        menuItems.add(item)
        return menu
    }

    override fun addIntentOptions(
        groupId: Int,
        itemId: Int,
        order: Int,
        caller: ComponentName?,
        specifics: Array<out Intent>?,
        intent: Intent?,
        flags: Int,
        outSpecificItems: Array<out MenuItem>?
    ) = 0
}
