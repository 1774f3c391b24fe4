/*
 * LinearLayout that clips its drawing to rounded corners through a ViewDelegate picked from the
 * cornerRadius attribute, with the delegate wrapping both dispatchDraw and draw and receiving size
 * changes. It also reads a dropHardwareBuffer flag that matters only in hasOverlappingRendering.
 */
package io.wondrous.sns.views

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import io.wondrous.sns.views.delegates.ViewDelegate
import io.wondrous.sns.views.delegates.createRoundViewDelegate
import com.aa.swipe.R

@Suppress("LeakingThis")
open class RoundedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dropHardwareBuffer: Boolean
    private val delegate: ViewDelegate

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedLinearLayout)
        // -1 means the attribute is absent, which selects ViewDelegate.NONE; a declared 0 still
        // gets a rounding delegate.
        val radius = array.getDimensionPixelSize(R.styleable.RoundedLinearLayout_cornerRadius, -1).toFloat()
        dropHardwareBuffer = array.getBoolean(R.styleable.RoundedLinearLayout_dropHardwareBuffer, false)
        array.recycle()

        delegate = if (radius >= 0) createRoundViewDelegate(this, radius) else ViewDelegate.NONE
    }

    override fun dispatchDraw(canvas: Canvas) {
        delegate.beginBackgroundClip(canvas)
        super.dispatchDraw(canvas)
        delegate.endBackgroundClip(canvas)
    }

    override fun draw(canvas: Canvas) {
        delegate.beginForegroundClip(canvas)
        super.draw(canvas)
        delegate.endForegroundClip(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        delegate.onSizeChanged(w, h, oldw, oldh)
    }

    override fun hasOverlappingRendering(): Boolean {
        // From Lollipop (API 21) up the flag is ignored; below it, a true flag reports no
        // overlapping rendering, which lets the framework apply alpha directly without an
        // offscreen buffer.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.hasOverlappingRendering()
        } else {
            if (dropHardwareBuffer) false else super.hasOverlappingRendering()
        }
    }
}
