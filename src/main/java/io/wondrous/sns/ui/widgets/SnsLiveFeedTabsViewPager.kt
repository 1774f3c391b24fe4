/*
 * Extends DisableableViewPager so that removeView and removeViewInLayout each call
 * ViewGuards.guard() before doing the usual removal. @Keep keeps both overrides through code
 * shrinking.
 */
package io.wondrous.sns.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.meetme.util.android.ViewGuards
import com.selvetor.widget.DisableableViewPager

class SnsLiveFeedTabsViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DisableableViewPager(context, attrs) {
    @Keep
    override fun removeViewInLayout(view: View?) {
        // Runs first, so the removal happens only if guard() returns normally.
        ViewGuards.guard()
        super.removeViewInLayout(view)
    }

    @Keep
    override fun removeView(view: View?) {
        ViewGuards.guard()
        super.removeView(view)
    }
}
