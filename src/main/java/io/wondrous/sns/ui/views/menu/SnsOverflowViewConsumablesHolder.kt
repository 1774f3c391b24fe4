/*
 * Binds a row whose action view is a consumables feedback view. Each bind empties the container;
 * if time remains, it moves the view in with gravity and background for the text direction and
 * starts the view's timer. A click anywhere on the container reports the currently bound item.
 */
package io.wondrous.sns.ui.views.menu

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import io.wondrous.sns.consumables.views.SnsConsumablesActiveFeedbackView
import com.aa.swipe.R
import app.ui.res.ViewUtils

class SnsOverflowViewConsumablesHolder(
    private val customContainer: FrameLayout,
    private val isLeftToRight: Boolean,
    private val itemClickCallback: (MenuItem?) -> Unit,
    private val timerCallback: (MenuItem) -> Unit
) : AbsSnsOverflowViewHolder(customContainer) {
    init {
        // item is the last bound item and is null before any bind; handleItemClick ignores null.
        ViewUtils.setOnClickListener(customContainer, View.OnClickListener { view -> view?.let { itemClickCallback(item) } })
    }

    /**
     * One params object is reused across binds, and its gravity is rewritten before each addView.
     */
    private val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

    /**
     * Binds the last bound item again, so its timer view is back and counting (a detached timer
     * stops) once attached.
     */
    override fun bindMenuItem() {
        item?.let { bind(it, bindingAdapterPosition, emptyList()) }
    }

    override fun bind(item: MenuItem, position: Int, items: List<Any>) {
        super.bind(item, position, items)
        // Emptying the container first keeps a rebind from adding the feedback view a second time.
        customContainer.removeAllViews()

        item.actionView?.let { view ->
            when (view) {
                is SnsConsumablesActiveFeedbackView -> {
                    if (view.hasTimeRemaining()) {
                        view.setViewOrientation(isLeftToRight)
                        // Runs before addView, because a view that still has a parent cannot be
                        // added to another one.
                        view.detachFromParent()

                        @DrawableRes val bgResId = when {
                            isLeftToRight -> {
                                layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                R.drawable.sns_broadcast_menu_overflow_consumable_bg_lr
                            }
                            else -> {
                                layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                R.drawable.sns_broadcast_menu_overflow_consumable_bg_rl
                            }
                        }
                        customContainer.addView(view, layoutParams)
                        customContainer.setBackgroundResource(bgResId)
                        // When the timer ends, the callback gets this bind's item, and the adapter
                        // redraws that row.
                        view.startTimer { timerCallback(item) }
                    } else {
                        // With no time left the container stays empty and its background is
                        // cleared.
                        customContainer.setBackgroundResource(0)
                    }
                }
            }

        }
    }
}
