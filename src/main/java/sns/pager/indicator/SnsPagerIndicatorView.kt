/*
 * Wraps a scrolling dot indicator in a frame layout, colors its dots from this view's own
 * attributes and forwards pager attachment to it. The inner indicator is built from the same
 * attributes and default style attribute, and its active and inactive colors are replaced only
 * where the matching attribute references a color resource.
 */
package sns.pager.indicator

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StyleableRes
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.content.res.AppCompatResources
import kotlin.jvm.JvmOverloads
import com.aa.swipe.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class SnsPagerIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.snsPagerIndicatorStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Gets the same attrs and style attribute as this view, so attributes the indicator itself
     * reads still apply to it.
     */
    private val indicator = ScrollingPagerIndicator(context, attrs, defStyleAttr)

    init {
        val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.SnsPagerIndicatorView,
                defStyleAttr,
                R.style.Widget_SnsPagerIndicatorStyle
        )

        // Only the list's default color is used, so state-specific colors in a selector resource
        // have no effect on the dots.
        a.getColorStateListCompat(R.styleable.SnsPagerIndicatorView_snsPagerIndicatorActiveColor)
                ?.let { indicator.selectedDotColor = it.defaultColor }

        a.getColorStateListCompat(R.styleable.SnsPagerIndicatorView_snsPagerIndicatorInactiveColor)
                ?.let { indicator.dotColor = it.defaultColor }

        // Recycled after both reads; the array must not be touched afterwards.
        a.recycle()

        // Added as this frame's only child, after its colors are set.
        addView(indicator)
    }

    fun attachPager(viewPager2: ViewPager2,
                    attacher: ScrollingPagerIndicator.PagerAttacher<ViewPager2>) {
        // How pager scrolls and adapter changes reach the dots is decided by the given attacher,
        // such as a subclass of SnsViewPager2Attacher.
        indicator.attachToPager(viewPager2, attacher)
    }

    // Resolves the referenced color resource; null when the attribute holds no resource
    private fun TypedArray.getColorStateListCompat(@StyleableRes styleableResId: Int): ColorStateList? {
        // A literal color value such as a hex string has no resource id, so getResourceId gives 0
        // and the indicator keeps the color it already had.
        val resourceId = getResourceId(styleableResId, 0)
        return if (resourceId == 0) null else AppCompatResources.getColorStateList(context, resourceId)
    }
}
