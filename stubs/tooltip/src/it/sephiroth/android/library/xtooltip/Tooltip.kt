/*
 * Each show() builds a new PopupWindow around a TextView or the inflated custom layout, measures
 * it unconstrained and places it with showAtLocation beside the anchor view's centre or the anchor
 * point. A touch interceptor dismisses on DOWN or OUTSIDE according to the ClosePolicy, and the
 * dismiss listener reports onHidden.
 */
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Stand-in for it.sephiroth.android.library.xtooltip.Tooltip (target-tooltip 2.x, not served by any
 * registry here), only the members the app calls: a PopupWindow holding the text (or the custom layout's
 * text view) shown beside an anchor view or screen point; touches close it after the close policy.
 */
class Tooltip private constructor(private val context: Context, private val builder: Builder) {
    enum class Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    /** The floating animation's radius, direction and duration (kept, not run). */
    data class Animation(val radius: Int, val direction: Int, val duration: Long)

    private var popup: PopupWindow? = null
    private var onShown: ((Tooltip) -> Unit)? = null
    private var onHidden: ((Tooltip) -> Unit)? = null
    private var onFailure: ((Tooltip) -> Unit)? = null

    var contentView: View? = null
        private set

    val isShowing: Boolean get() = popup?.isShowing == true

    fun doOnShown(func: ((Tooltip) -> Unit)?): Tooltip = apply { onShown = func }
    fun doOnHidden(func: ((Tooltip) -> Unit)?): Tooltip = apply { onHidden = func }
    fun doOnFailure(func: ((Tooltip) -> Unit)?): Tooltip = apply { onFailure = func }

    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean = false) {
        if (isShowing || parent.windowToken == null) {
            onFailure?.invoke(this)
            return
        }
        val content = if (builder.layoutId != 0) {
            LayoutInflater.from(context).inflate(builder.layoutId, null).also {
                it.findViewById<TextView>(builder.textId)?.text = builder.text
            }
        } else {
            TextView(context).also { it.text = builder.text }
        }
        builder.maxWidth?.let { if (content is TextView) content.maxWidth = it }
        contentView = content
        val policy = builder.closePolicy
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = policy.outside()
        window.isClippingEnabled = fitToScreen
        window.setTouchInterceptor { _, event ->
            val inside = event.action != MotionEvent.ACTION_OUTSIDE
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_OUTSIDE) {
                if (inside && policy.inside() || !inside && policy.outside()) dismiss()
                policy.consume()
            } else {
                false
            }
        }
        window.setOnDismissListener { onHidden?.invoke(this) }
        popup = window
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val anchor = builder.anchorView
        val location = IntArray(2)
        val point = if (anchor != null) {
            anchor.getLocationOnScreen(location)
            Point(location[0] + anchor.width / 2, location[1] + anchor.height / 2)
        } else {
            builder.anchorPoint ?: Point()
        }
        val x = when (gravity) {
            Gravity.LEFT -> point.x - content.measuredWidth
            Gravity.RIGHT -> point.x
            else -> point.x - content.measuredWidth / 2
        }
        val y = when (gravity) {
            Gravity.TOP -> point.y - (anchor?.height ?: 0) / 2 - content.measuredHeight
            Gravity.BOTTOM -> point.y + (anchor?.height ?: 0) / 2
            else -> point.y - content.measuredHeight / 2
        }
        window.showAtLocation(parent, android.view.Gravity.NO_GRAVITY, x, y)
        onShown?.invoke(this)
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    class Builder(private val context: Context) {
        internal var anchorView: View? = null
        internal var anchorPoint: Point? = null
        internal var text: CharSequence? = null
        internal var styleId: Int? = null
        internal var closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME
        internal var floatingAnimation: Animation? = null
        internal var overlay = true
        internal var arrow = true
        internal var maxWidth: Int? = null
        internal var layoutId = 0
        internal var textId = 0

        fun anchor(x: Int, y: Int): Builder = apply { anchorView = null; anchorPoint = Point(x, y) }
        /**
         * Only the view is kept: xoff, yoff and follow are ignored here, while the library applies
         * the offsets and can follow the anchor.
         */
        fun anchor(view: View, xoff: Int = 0, yoff: Int = 0, follow: Boolean = false): Builder =
            apply { anchorView = view; anchorPoint = null }
        fun styleId(styleId: Int?): Builder = apply { this.styleId = styleId }
        fun text(text: CharSequence): Builder = apply { this.text = text }
        fun closePolicy(policy: ClosePolicy): Builder = apply { closePolicy = policy }
        fun floatingAnimation(animation: Animation?): Builder = apply { floatingAnimation = animation }
        fun overlay(value: Boolean): Builder = apply { overlay = value }
        fun arrow(value: Boolean): Builder = apply { arrow = value }
        fun maxWidth(w: Int): Builder = apply { maxWidth = w }
        fun customView(layoutId: Int, textId: Int): Builder = apply { this.layoutId = layoutId; this.textId = textId }
        fun create(): Tooltip = Tooltip(context, this)
    }
}
