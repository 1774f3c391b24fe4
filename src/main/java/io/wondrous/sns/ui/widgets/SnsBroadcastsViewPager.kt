/*
 * Extends DisableableViewPager with a scrollToPage call that reaches a non-public ViewPager method
 * by reflection. Both of its view removal methods call ViewGuards.guard() before doing the usual
 * removal.
 */
package io.wondrous.sns.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.viewpager.widget.ViewPager
import com.meetme.util.android.ViewGuards
import com.selvetor.widget.DisableableViewPager

class SnsBroadcastsViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DisableableViewPager(context, attrs) {

    /**
     * Scrolls to the given page through ViewPager's private scroll-to-item method, ignoring any reflection failure.
     */
    fun scrollToPage(position: Int) {
        try {
            // Looks the method up by name and by its (int, boolean, int, boolean) signature. If no
            // such method exists, getDeclaredMethod throws, the catch swallows it, and the page
            // does not change.
            val method = ViewPager::class.java.getDeclaredMethod(
                "R",
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType
            )
            // isAccessible must be set first, because invoking a private method otherwise throws
            // IllegalAccessException.
            method.apply { isAccessible = true }.invoke(this, position, true, 0, false)
        } catch (e: Exception) {
        }
    }

    @Keep
    override fun removeViewInLayout(view: View?) {
        // Runs before the removal reaches ViewPager; if it throws, the view is not removed.
        ViewGuards.guard()
        super.removeViewInLayout(view)
    }

    @Keep
    override fun removeView(view: View?) {
        ViewGuards.guard()
        super.removeView(view)
    }
}
