package com.aa.swipe.ui.pager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one per page of the attached pager, the current page's dot filled. With
 * countLastPage false the pager's last page (an extra page such as the expanded profile) gets no dot.
 */
class CircleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pager: PagerWrapper? = null
    private var countLastPage = true
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = invalidate()
    }

    fun attach(pager: PagerWrapper, countLastPage: Boolean) {
        this.pager?.removeOnPageChangeCallback(callback)
        this.pager = pager
        this.countLastPage = countLastPage
        pager.setOnPageChangeCallback(callback)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val pager = pager ?: return
        val count = if (countLastPage) pager.getItemCount() else pager.getItemCount() - 1
        // A single page or the uncounted extra page shows no dots.
        if (count < 2 || pager.getCurrentItem() >= count) return
        val radius = 3 * density
        val step = 10 * density
        var x = (width - step * (count - 1)) / 2f
        for (i in 0 until count) {
            paint.color = if (i == pager.getCurrentItem()) Color.WHITE else Color.argb(128, 255, 255, 255)
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += step
        }
    }
}
