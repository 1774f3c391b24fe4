/*
 * Runs a contextual action bar for unblocking selected users and recolors the status bar while it
 * is open. start() begins the support action mode, saves the current status bar color and sets a
 * custom or default one; finish() ends the mode and puts the saved color back. The callbacks
 * inflate the unblock menu, apply the stored subtitle and icon tint, send every item click to one
 * listener and report when the mode is destroyed. The subtitle can change while the mode is live,
 * but the tint is used only when the menu is created, so set it before start().
 */
package io.wondrous.sns.blockedusers

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.aa.swipe.R

internal class UnblockActionMode : ActionMode.Callback {

    private var activity: AppCompatActivity? = null
    private var actionMode: ActionMode? = null
    private var subtitle: String? = null
    private var statusBarColor: Int = 0
    /**
     * Null until start() runs on Lollipop or later; finish() restores the color only when this is
     * set.
     */
    private var originalStatusBarColor: Int? = null
    private var clickListener: (() -> Unit)? = null
    private var destroyListener: (() -> Unit)? = null
    @ColorInt
    private var iconTint: Int = 0

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        // With no live mode this only stores the value, which onCreateActionMode applies later.
        actionMode?.setSubtitle(subtitle)
    }

    fun setDestroyListener(listener: (() -> Unit)?) {
        this.destroyListener = listener
    }

    fun setClickListener(listener: (() -> Unit)?) {
        this.clickListener = listener
    }

    fun setIconTint(@ColorInt iconTint: Int) {
        this.iconTint = iconTint
    }

    fun start(activity: AppCompatActivity, @ColorInt customStatusBarColor: Int) {
        this.activity = activity
        this.statusBarColor = customStatusBarColor
        // The returned mode is kept so setSubtitle() and finish() can reach it; it is null if the
        // mode could not start.
        actionMode = activity.startSupportActionMode(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Saved before it is overwritten so finish() can restore it.
            originalStatusBarColor = activity.window.statusBarColor
            // A color of 0 means no custom color was given, so the default one is used
            activity.window.statusBarColor = if (statusBarColor != 0) statusBarColor
                else ContextCompat.getColor(activity, R.color.sns_delete_action_mode_status_bar_color)
        }
    }

    fun finish() {
        // Finishing the mode triggers onDestroyActionMode, which clears actionMode and notifies
        // the destroy listener.
        actionMode?.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            originalStatusBarColor?.let {
                activity?.window?.statusBarColor = it
            }
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        actionMode = mode
        mode?.menuInflater?.inflate(R.menu.sns_action_mode_unblock, menu)
        mode?.setSubtitle(subtitle)
        menu?.let { tintMenuIcons(it) }
        // Returning true lets the mode be created.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        actionMode = null
        destroyListener?.invoke()
    }

    /**
     * Every menu item goes to the same listener, whichever item was tapped; returning true marks
     * the click as handled.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        clickListener?.invoke()
        return true
    }

    /**
     * Returning false means the menu needed no update.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    private fun tintMenuIcons(menu: Menu) {
        // A tint of 0 means none was set, so the icons stay as inflated.
        if (iconTint == 0) return
        repeat(menu.size()) { position ->
            menu.getItem(position).apply {
                icon?.let {
                    // The icon is wrapped so the tint works on all API levels, then the wrapped
                    // copy replaces the item's icon.
                    val tintIcon = DrawableCompat.wrap(it)
                    DrawableCompat.setTint(tintIcon, iconTint)
                    icon = tintIcon
                }
            }
        }
    }
}
