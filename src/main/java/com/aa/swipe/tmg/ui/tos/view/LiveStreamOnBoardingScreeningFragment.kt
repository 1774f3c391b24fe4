/*
 * Renders one live-stream onboarding page, picking one of four data-bound layouts by a page index.
 * The adapter sets the index through setPage before the fragment is attached. The index is then
 * saved and restored with the instance state so a recreated fragment shows the same page. Every
 * layout gets the same two accent colours as its backgroundColors variable. Automatic screen-view
 * tracking is switched off in onCreate.
 */
package com.aa.swipe.tmg.ui.tos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.aa.swipe.core.BaseFragment2
import com.aa.swipe.R
import com.aa.swipe.databinding.LiveStreamOnboardingPageFourBinding
import com.aa.swipe.databinding.LiveStreamOnboardingPageOneBinding
import com.aa.swipe.databinding.LiveStreamOnboardingPageThreeBinding
import com.aa.swipe.databinding.LiveStreamOnboardingPageTwoBinding

class LiveStreamOnBoardingScreeningFragment : BaseFragment2() {

    companion object {
        const val pageOne = 0
        const val pageTwo = 1
        const val pageThree = 2
        const val pageFour = 3
        /**
         * Equals the number of page constants above, so indices 0 through 3 each map to their own
         * layout.
         */
        const val pageCount = 4
        private const val KEY_PAGE = "live_stream_onboarding_page"
    }

    override val TAG: String get() = LiveStreamOnBoardingScreeningFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated from saved state is built without setPage being called, so the
        // index must come from the bundle. A missing key keeps the current value.
        savedInstanceState?.let { page = it.getInt(KEY_PAGE, page) }
        // disabling automatic screen view event tracking
        setScreenViewEventEnabled(false)
    }

    /**
     * Defaults to 0, so a fragment that never gets setPage or saved state shows page one.
     */
    private var page: Int = 0

    /**
     * Must be called before onCreateView runs, because the index is only read when the view is
     * inflated.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PAGE, page)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Any index outside 0..3, such as 4 or -1, falls back to the page one layout.
        return when (page) {
            pageOne -> onCreateOnBoardingPageOneView(inflater, container)
            pageTwo -> onCreateOnBoardingPageTwoView(inflater, container)
            pageThree -> onCreateOnBoardingPageThreeView(inflater, container)
            pageFour -> onCreateOnBoardingPageFourView(inflater, container)
            else -> onCreateOnBoardingPageOneView(inflater, container)
        }
    }

    private fun onCreateOnBoardingPageOneView(inflater: LayoutInflater, container: ViewGroup?): View {
        val pageOneBinding = DataBindingUtil.inflate<LiveStreamOnboardingPageOneBinding>(inflater, R.layout.live_stream_onboarding_page_one, container, false)
        pageOneBinding.backgroundColors = getBackgroundColors()
        return pageOneBinding.root
    }

    private fun onCreateOnBoardingPageTwoView(inflater: LayoutInflater, container: ViewGroup?): View {
        val pageTwoBinding = DataBindingUtil.inflate<LiveStreamOnboardingPageTwoBinding>(inflater, R.layout.live_stream_onboarding_page_two, container, false)
        pageTwoBinding.backgroundColors = getBackgroundColors()
        return pageTwoBinding.root
    }

    private fun onCreateOnBoardingPageThreeView(inflater: LayoutInflater, container: ViewGroup?): View {
        val pageThreeBinding = DataBindingUtil.inflate<LiveStreamOnboardingPageThreeBinding>(inflater, R.layout.live_stream_onboarding_page_three, container, false)
        pageThreeBinding.backgroundColors = getBackgroundColors()
        return pageThreeBinding.root
    }

    private fun onCreateOnBoardingPageFourView(inflater: LayoutInflater, container: ViewGroup?): View {
        val pageFourBinding = DataBindingUtil.inflate<LiveStreamOnboardingPageFourBinding>(inflater, R.layout.live_stream_onboarding_page_four, container, false)
        pageFourBinding.backgroundColors = getBackgroundColors()
        return pageFourBinding.root
    }

    /**
     * Index 0 holds shade one and index 1 holds shade two. Both entries are always filled despite
     * the nullable element type. requireContext means this throws if the fragment is not attached.
     */
    fun getBackgroundColors(): Array<Int?> {
        val colors = arrayOfNulls<Int>(2)
        colors[0] = ContextCompat.getColor(requireContext(), R.color.color_accent_shade_one)
        colors[1] = ContextCompat.getColor(requireContext(), R.color.color_accent_shade_two)
        return colors
    }
}
