package io.wondrous.sns.views

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.aa.swipe.R
/**
 * Action-mode callback for a delete selection screen with select all, deselect all and remove
 * items. start() records the activity, opens a support action mode with this callback and swaps
 * the status bar color on Lollipop and later, saving the old one. The menu items are cached in
 * onCreateActionMode, so the visibility setters only work once the mode is created.
 * finishAndRestoreStatusBar() ends the mode and puts the saved color back.
 */
class DeleteActionMode : ActionMode.Callback {

    /**
     * Null until start() runs on Lollipop or later; restoring is skipped while it is null.
     */
    private var originalStatusBarColor: Int? = null
    private var selectAllItem: MenuItem? = null
    private var deselectAllItem: MenuItem? = null
    private var removeItem: MenuItem? = null
    private var actionMode: ActionMode? = null
    private var activity: AppCompatActivity? = null

    /**
     * Zero means no tint, and tintMenuIcons then leaves the icons as they are.
     */
    @ColorInt
    var iconTint = 0
    /**
     * Zero selects the color resource sns_delete_action_mode_status_bar_color in start().
     */
    @ColorInt
    var statusBarColor = 0

    var actionItemListener: ((item: MenuItem?) -> Unit)? = null
    var destroyListener: (() -> Unit)? = null

    var title: String? = null
        set(value) {
            field = value
            // Updates a running mode at once; before start the value is applied in
            // onCreateActionMode.
            actionMode?.setTitle(value)
        }

    var selectAllVisible = true
    var deselectAllVisible = true

    fun setRemoveVisible(visible: Boolean) {
        // Has no effect before onCreateActionMode has found the remove item.
        removeItem?.setVisible(visible)
    }

    fun finishAndRestoreStatusBar() {
        actionMode?.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.let {
                originalStatusBarColor?.also { color ->
                    it.statusBarColor = color
                }
            }
        }
    }

    fun start(activity: AppCompatActivity) {
        this.activity = activity
        actionMode = activity.startSupportActionMode(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            originalStatusBarColor = activity.window.statusBarColor
            // The old color is read before it is replaced, so finishAndRestoreStatusBar can put it
            // back.
            activity.window.statusBarColor = if (statusBarColor != 0) statusBarColor else {
                ContextCompat.getColor(activity, R.color.sns_delete_action_mode_status_bar_color)
            }
        }
    }

    private fun tintMenuIcons(menu: Menu) {
        if (iconTint == 0) return

        val count = menu.size()
        for (i in 0 until count) {
            menu.getItem(i).also {
                it.icon?.let { icon ->
                    it.icon = DrawableCompat.wrap(icon).also { drawable ->
                        DrawableCompat.setTint(drawable, iconTint)
                    }
                }
            }
        }
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        actionItemListener?.invoke(item)
        // Returns true for every item, so each click is treated as handled after the listener
        // runs.
        return true
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        actionMode = mode
        mode?.menuInflater?.inflate(R.menu.sns_action_mode_delete, menu)
        // Applies a title that was set before the mode existed.
        mode?.setTitle(title)
        selectAllItem = menu?.findItem(R.id.menu_select_all)
        deselectAllItem = menu?.findItem(R.id.menu_deselect_all)
        removeItem = menu?.findItem(R.id.menu_remove)

        menu?.let { tintMenuIcons(it) }

        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Cleared so that later title changes and finish calls do nothing on the ended mode.
        actionMode = null
        destroyListener?.invoke()
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        selectAllItem?.setVisible(selectAllVisible)
        deselectAllItem?.setVisible(deselectAllVisible)
        // Only these two flags are applied here; returning false reports that the menu itself was
        // not changed.
        return false
    }
}
