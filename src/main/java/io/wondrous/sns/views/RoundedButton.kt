/*
 * Button that can clip its drawing to rounded corners through a ViewDelegate chosen once from the
 * cornerRadius attribute. The delegate brackets the child pass in dispatchDraw and the whole draw
 * pass with begin and end clip calls, and it is given each size change after the superclass has
 * handled it.
 */
package io.wondrous.sns.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import io.wondrous.sns.views.delegates.ViewDelegate
import io.wondrous.sns.views.delegates.createRoundViewDelegate
import com.aa.swipe.R

class RoundedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val delegate: ViewDelegate

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedButton)
        // -1 marks an absent attribute, the only case that yields ViewDelegate.NONE; an explicit 0
        // still passes the >= 0 check and gets a rounding delegate.
        val radius = array.getDimensionPixelSize(R.styleable.RoundedButton_cornerRadius, -1).toFloat()
        array.recycle()

        delegate = if (radius >= 0) createRoundViewDelegate(radius) else ViewDelegate.NONE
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

}
