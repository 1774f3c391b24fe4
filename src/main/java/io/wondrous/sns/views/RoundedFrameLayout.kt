/*
 * FrameLayout whose drawing a ViewDelegate can clip to rounded corners. The cornerRadius attribute
 * selects either a rounding delegate or ViewDelegate.NONE, and the delegate wraps both
 * dispatchDraw and draw and receives size changes; setRadius can swap it afterwards.
 */
package io.wondrous.sns.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import io.wondrous.sns.views.delegates.ViewDelegate
import io.wondrous.sns.views.delegates.createRoundViewDelegate
import com.aa.swipe.R

/**
 * Passing this to createRoundViewDelegate from init hands out the instance before any subclass has
 * finished construction, which this suppression acknowledges.
 */
@Suppress("LeakingThis")
open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var delegate: ViewDelegate

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout)
        val radius = array.getDimensionPixelSize(R.styleable.RoundedFrameLayout_cornerRadius, -1).toFloat()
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

    /**
     * Replaces the delegate unconditionally, so a layout built without the attribute can still
     * gain rounding later.
     */
    fun setRadius(radius: Float) {
        delegate = createRoundViewDelegate(this, radius)
    }

}
