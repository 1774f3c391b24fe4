/*
 * Navigation bar view with next and back controls, a page indicator and a loading view, each
 * looked up once after its layout is inflated in init. attachPager links the indicator to a
 * ViewPager2 through RoadblockIndicatorAttacher. The mediator field is detached both there and
 * when the view leaves the window.
 */
package io.wondrous.sns.profile.roadblock.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.aa.swipe.R
import io.wondrous.sns.util.extensions.inflate
import sns.pager.indicator.SnsPagerIndicatorView

class RoadblockNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Public, unlike the other child views, so callers can reach it directly; setLoading also
     * changes its visibility.
     */
    val nextButton: TextView
    private val backButton: View
    private val pageIndicatorContainer: View
    private val pageIndicator: SnsPagerIndicatorView
    private val loadingView: View

    init {
        inflate(R.layout.sns_profile_roadblock_nav_view, true)

        nextButton = findViewById<TextView>(R.id.sns_roadblock_nav_next)!!
        backButton = findViewById<View>(R.id.sns_roadblock_nav_back)!!
        pageIndicatorContainer = findViewById<View>(R.id.sns_roadblock_nav_widget_container)!!
        pageIndicator = findViewById<SnsPagerIndicatorView>(R.id.sns_roadblock_indicator)!!
        loadingView = findViewById<View>(R.id.sns_roadblock_loading)!!
    }

    /**
     * Uses GONE, so a hidden indicator container takes no space; the getter reads back that same
     * visibility.
     */
    var showPageIndicator: Boolean
        get() = pageIndicatorContainer.visibility == View.VISIBLE
        set(value) {
            pageIndicatorContainer.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun showBackButton(show: Boolean) {
        backButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDetachedFromWindow() {
        detachMediator()
        super.onDetachedFromWindow()
    }

    /**
     * With a null pager this only detaches the mediator and leaves pageIndicator untouched.
     */
    fun attachPager(viewPager: ViewPager2?) {
        detachMediator()
        if (viewPager != null) {
            pageIndicator.attachPager(viewPager, RoadblockIndicatorAttacher())
        }
    }

    private fun detachMediator() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    /**
     * While loading, nextButton becomes INVISIBLE rather than GONE, so it keeps its space and the
     * layout does not shift. The loading view is GONE when not shown.
     */
    fun setLoading(show: Boolean) {
        nextButton.visibility = if (show) View.INVISIBLE else View.VISIBLE
        loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
