/*
 * Shows the overflow menu as a transparent, non-focusable popup pinned to the bottom-left or
 * bottom-right of the screen, beside an anchor view. setMenu must be called before showAtAnchor,
 * which hands the stored menu and the chosen side to the inner SnsOverflowView. setListener passes
 * the click listener straight on to that view.
 */
package io.wondrous.sns.ui.views.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.aa.swipe.R

class SnsOverflowPopupMenu(context: Context) : PopupWindow() {

    private val overflowView: SnsOverflowView
    private var menu: Menu? = null
    private var listener: MenuItem.OnMenuItemClickListener? = null

    init {
        contentView = View.inflate(context, R.layout.sns_broadcast_menu_overflow_popup, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // let taps of outside popup window
        isOutsideTouchable = true
        isFocusable = false
        isClippingEnabled = false
        // Returning true consumes the event. That happens for ACTION_OUTSIDE, and for an
        // ACTION_DOWN below zero or at or past the content's width or height. Every other event
        // reaches the content.
        setTouchInterceptor { _, event ->
            val x = event.x.toInt()
            val y = event.y.toInt()
            val contentWidth = contentView.width
            val contentHeight = contentView.height
            when {
                MotionEvent.ACTION_OUTSIDE == event.action -> true
                event.action == MotionEvent.ACTION_DOWN && (x < 0 || x >= contentWidth || y < 0 || y >= contentHeight) -> true
                else -> false
            }
        }
        overflowView = contentView.findViewById<SnsOverflowView>(R.id.sns_menu_overflow_content)!!
    }

    fun setMenu(menu: Menu) {
        this.menu = menu
    }

    /**
     * Readable only after showAtAnchor has set the inner view's lateinit list; before that, access
     * throws.
     */
    val visibleMenuItems get(): List<MenuItem> = overflowView.visibleMenuItems

    fun setListener(value: MenuItem.OnMenuItemClickListener?) {
        listener = value
        overflowView.listener = value
    }

    @SuppressLint("RtlHardcoded")
    fun showAtAnchor(anchor: View) {
        // Here will show popup at left or right anchor side depended on screen size and anchor position
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val resources = contentView.resources
        val displayMetrics = resources.displayMetrics

        // Adds up the bottom padding and bottom margin of the view and of each ancestor that is a
        // View.
        fun getBottomOffset(view: View): Int {
            val parent = view.parent
            return view.paddingBottom +
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    if (parent is View) getBottomOffset(parent) else 0
        }

        // Example on a 1080-pixel-wide screen: an anchor at x=900 with width 100 lies past 540, so
        // it uses RIGHT gravity with xOffset 1080-900-100=80. An anchor at x=200 would use LEFT
        // gravity with xOffset 200.
        val overLeftCenter = anchorLocation[0] < displayMetrics.widthPixels / 2
        val xOffset = if (overLeftCenter) anchorLocation[0] else displayMetrics.widthPixels - anchorLocation[0] - anchor.width
        // With BOTTOM gravity the offset is measured up from the screen bottom, so the popup sits
        // on the anchor's top, raised by the ancestors' bottom offsets. If the anchor's top is
        // closer to the bottom than its own height, that height is added as well.
        var yOffset = displayMetrics.heightPixels - anchorLocation[1] + getBottomOffset(anchor)
        if (displayMetrics.heightPixels - anchorLocation[1] < anchor.height) {
            yOffset += anchor.height
        }
        val gravity = if (overLeftCenter) Gravity.LEFT or Gravity.BOTTOM else Gravity.RIGHT or Gravity.BOTTOM
        overflowView.setMenu(menu ?: error("Menu is not set, call setMenu() first"), overLeftCenter)
        showAtLocation(anchor, gravity, xOffset, yOffset)
    }
}
