/*
 * A plain-state MenuItem for SnsMenu: each setter stores its value and returns the same item for
 * chaining, and getters return what was stored. Icons come from a Drawable or from a drawable
 * resource loaded through AppCompatResources, and any tint list or mode set on the item is
 * reapplied whenever the icon or tint changes. Action providers and action expand listeners are
 * refused with UnsupportedOperationException, while expansion and show-as-action calls do nothing.
 * setOrder and setSubMenu are extra hooks used by SnsMenu.
 */
package io.wondrous.sns.ui.views.menu


import androidx.appcompat.content.res.AppCompatResources
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.ActionProvider
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
class SnsMenuItem(
    private val context: Context,
    private val groupId: Int,
    private val itemId: Int,
    private var order: Int,
    private var title: CharSequence?
) : MenuItem {

    private var actionView: View? = null
    /**
     * Shortcut modifiers start as META_CTRL_ON and shortcut characters as a space until a setter
     * replaces them.
     */
    private var alphabeticModifiers = KeyEvent.META_CTRL_ON
    private var alphabeticShortcut: Char = ' '
    private var checkable = false
    private var checked = false
    private var contentDescription: CharSequence? = null
    private var enabled = true
    private var icon: Drawable? = null
    private var intent: Intent? = null
    private var numericModifiers = KeyEvent.META_CTRL_ON
    private var numericShortcut: Char = ' '
    private var onMenuItemClickListener: MenuItem.OnMenuItemClickListener? = null
    private var subMenu: SubMenu? = null
    private var tooltipText: CharSequence? = null
    /**
     * When null, getTitleCondensed falls back to the full title.
     */
    private var title_condensed: CharSequence? = null
    private var visible = true
    private var iconTintList: ColorStateList? = null
    private var iconTintMode: PorterDuff.Mode? = null

    @DrawableRes
    private var iconResId = NO_ICON_RES
    /**
     * These flags record that a tint list or mode was ever set, even to null; they are never
     * reset, so a later icon change still gets the stored tint.
     */
    private var iconTintListSet = false
    private var iconTintModeSet = false

    fun applyIconTint() {
        // Does nothing without an icon; when no tint has ever been set, the icon is left
        // unwrapped.
        val icon = this.icon ?: return
        if (iconTintListSet || iconTintModeSet) {
            // Wrapping and mutating gives this item its own drawable state, so tinting does not
            // change other drawables loaded from the same resource; each call wraps the current
            // icon again.
            this.icon = DrawableCompat.wrap(icon).mutate()
            if (iconTintListSet) DrawableCompat.setTintList(this.icon!!, iconTintList)
            if (iconTintModeSet) DrawableCompat.setTintMode(this.icon!!, iconTintMode)
        }
    }

    override fun collapseActionView() = false

    override fun expandActionView() = false

    override fun getActionProvider(): ActionProvider? = null

    override fun getActionView() = actionView

    override fun getAlphabeticModifiers() = alphabeticModifiers

    override fun getAlphabeticShortcut() = alphabeticShortcut

    override fun getContentDescription() = contentDescription

    override fun getGroupId() = groupId

    override fun getIcon() = icon

    override fun getIconTintList() = iconTintList

    override fun getIconTintMode() = iconTintMode

    override fun getIntent() = intent

    override fun getItemId() = itemId

    override fun getMenuInfo(): ContextMenu.ContextMenuInfo? = null

    override fun getNumericModifiers() = numericModifiers

    override fun getNumericShortcut() = numericShortcut

    override fun getOrder() = order

    override fun getSubMenu() = subMenu

    override fun getTitle() = title

    override fun getTitleCondensed() = title_condensed ?: title

    override fun getTooltipText() = tooltipText

    override fun hasSubMenu() = subMenu != null

    override fun isActionViewExpanded() = false

    override fun isCheckable() = checkable

    override fun isChecked() = checked

    override fun isEnabled() = enabled

    override fun isVisible() = visible

    override fun setActionProvider(actionProvider: ActionProvider?): MenuItem = throw UnsupportedOperationException()

    /**
     * Inflates the layout with no parent, replacing any previous action view.
     */
    override fun setActionView(resId: Int): MenuItem = also { actionView = View.inflate(context, resId, null) }

    override fun setActionView(actionView: View?): MenuItem = also { this.actionView = actionView }

    /**
     * Alphabetic shortcuts are stored lower-cased, so 'A' and 'a' set the same shortcut; numeric
     * ones are stored as given.
     */
    override fun setAlphabeticShortcut(alphaChar: Char): MenuItem =
        also { alphabeticShortcut = Character.toLowerCase(alphaChar) }

    override fun setAlphabeticShortcut(
        alphaChar: Char,
        alphaModifiers: Int
    ): MenuItem = also {
        alphabeticShortcut = Character.toLowerCase(alphaChar)
        // normalizeMetaState adds the generic modifier bits implied by left or right specific
        // ones, such as META_SHIFT_ON for META_SHIFT_LEFT_ON.
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers)
    }

    override fun setCheckable(checkable: Boolean): MenuItem = also { this.checkable = checkable }

    override fun setChecked(checked: Boolean): MenuItem = also { this.checked = checked }

    override fun setContentDescription(contentDescription: CharSequence?): MenuItem =
        also { this.contentDescription = contentDescription }

    override fun setEnabled(enabled: Boolean): MenuItem = also { this.enabled = enabled }

    override fun setIcon(icon: Drawable?): MenuItem = also {
        this.icon = icon
        // A directly supplied drawable drops any remembered resource id; any stored tint is then
        // applied.
        this.iconResId = NO_ICON_RES
        applyIconTint()
    }

    override fun setIcon(iconRes: Int): MenuItem {
        // Resource id 0 clears the icon and skips tinting; any other id is loaded through
        // AppCompatResources, then tinted.
        if (iconRes == NO_ICON_RES) {
            iconResId = NO_ICON_RES
            icon = null
        } else {
            iconResId = iconRes
            icon = AppCompatResources.getDrawable(context, iconRes)
            applyIconTint()
        }
        return this
    }

    override fun setIconTintList(iconTintList: ColorStateList?): MenuItem = also {
        this.iconTintList = iconTintList
        // Setting the flag before applyIconTint makes the new list take effect on the current
        // icon; passing null clears the tint but still marks it as set.
        this.iconTintListSet = true
        applyIconTint()
    }

    override fun setIconTintMode(iconTintMode: PorterDuff.Mode?): MenuItem = also {
        this.iconTintMode = iconTintMode
        this.iconTintModeSet = true
        applyIconTint()
    }

    override fun setIntent(intent: Intent?): MenuItem = also { this.intent = intent }

    override fun setNumericShortcut(numericChar: Char): MenuItem = also { this.numericShortcut = numericChar }

    override fun setNumericShortcut(
        numericChar: Char,
        numericModifiers: Int
    ): MenuItem = also {
        this.numericShortcut = numericChar
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers)
    }

    override fun setOnActionExpandListener(listener: MenuItem.OnActionExpandListener?): MenuItem =
        throw UnsupportedOperationException()

    override fun setOnMenuItemClickListener(menuItemClickListener: MenuItem.OnMenuItemClickListener?): MenuItem =
        also { onMenuItemClickListener = menuItemClickListener }

    /**
     * This two-argument form changes only the characters and leaves both modifier masks as they
     * were.
     */
    override fun setShortcut(
        numericChar: Char,
        alphaChar: Char
    ): MenuItem = also {
        numericShortcut = numericChar
        alphabeticShortcut = Character.toLowerCase(alphaChar)
    }

    override fun setShortcut(
        numericChar: Char,
        alphaChar: Char,
        numericModifiers: Int,
        alphaModifiers: Int
    ): MenuItem = also {
        this.numericShortcut = numericChar
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers)
        alphabeticShortcut = Character.toLowerCase(alphaChar)
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers)
    }

    /**
     * Show-as-action flags are ignored; setShowAsActionFlags still returns this item for chaining.
     */
    override fun setShowAsAction(actionEnum: Int) = Unit

    override fun setShowAsActionFlags(actionEnum: Int): MenuItem = also { setShowAsAction(actionEnum) }

    override fun setTitle(title: CharSequence?): MenuItem = also { this.title = title }

    override fun setTitle(titleRes: Int): MenuItem = also { title = context.resources.getString(titleRes) }

    override fun setTitleCondensed(title: CharSequence?): MenuItem = also { title_condensed = title }

    override fun setTooltipText(tooltipText: CharSequence?): MenuItem = also { this.tooltipText = tooltipText }

    override fun setVisible(visible: Boolean): MenuItem = also { this.visible = visible }

    /**
     * Note: this is NOT a part of the MenuItem interface. It is used by SnsMenu#reorder(List) to set the order of
     * the menu item.
     */
    fun setOrder(order: Int) {
        // reorder passes -1 for items it hides, so order may be negative.
        this.order = order
    }

    /**
     * Note: this is NOT a part of the MenuItem interface. It is used by SnsMenu#addSubMenu to attach the SnsSubMenu.
     */
    fun setSubMenu(subMenu: SubMenu) {
        // Replaces any earlier submenu; hasSubMenu turns true once this has been called.
        this.subMenu = subMenu
    }

    companion object {
        const val NO_ICON_RES = 0
    }
}
