/*
 * Runs a paged profile roadblock: the view model supplies page items, which fill a ViewPager2
 * whose swiping is turned off, so pages move only when flowContinue is called. Page modules get
 * the controls object from provideRoadblockControlsCallback, which gives them next-button clicks,
 * the nav view, and close-button and loading toggles. The host learns the outcome through
 * Callback: the close button reports cancel, flowCancel reports an error, and continuing past the
 * last page reports finish. Injection in onCreate must come before any view setup, since
 * onViewCreated reads the injected view model.
 */
package io.wondrous.sns.profile.roadblock

import com.aa.swipe.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.meetme.util.android.KeyboardChangeListener
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.lifecycle.observeSingle
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.androidx.viewpager2.isLastItem
import io.wondrous.sns.profile.roadblock.adapter.RoadblockModuleFragmentFactory
import io.wondrous.sns.profile.roadblock.adapter.RoadblockModulePagerAdapter
import io.wondrous.sns.profile.roadblock.adapter.RoadblockPageItem
import io.wondrous.sns.profile.roadblock.content.RoadblockMainViewModel
import io.wondrous.sns.profile.roadblock.theme.RoadblockThemedFragment
import io.wondrous.sns.profile.roadblock.view.RoadblockNavView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SnsProfileRoadblockFragment : RoadblockThemedFragment(), ProfileRoadblockCallback.Provider {

    /**
     * onCancel must be implemented; onError and onFinish default to doing nothing, so a host may
     * ignore them.
     */
    interface Callback {
        fun onCancel()
        fun onError() {}
        fun onFinish() {}
    }

    companion object {

        /**
         * Reuses whatever SnsProfileRoadblockFragment already sits in the container, and args are
         * then not applied to it; otherwise it creates one and adds it with an asynchronous
         * commit.
         */
        fun attachOrCreate(
            fm: FragmentManager,
            args: ProfileRoadblockArgs,
            @IdRes containerId: Int
        ): SnsProfileRoadblockFragment {
            return fm.findFragmentById(containerId) as? SnsProfileRoadblockFragment ?: newInstance(args)
                .also {
                    fm.beginTransaction()
                        .add(containerId, it)
                        .commit()
                }
        }

        fun newInstance(args: ProfileRoadblockArgs) = SnsProfileRoadblockFragment()
            .apply {
                arguments = args.toParcelableDataArgs()
            }
    }

    /**
     * Nullable, so cancel, error and finish events are dropped while no callback is set.
     */
    var callback: Callback? = null

    @ViewModel
    @Inject
    lateinit var profileViewModel: RoadblockMainViewModel

    @Inject
    lateinit var args: ProfileRoadblockArgs

    private lateinit var viewPager: ViewPager2
    private var pagerAdapter: RoadblockModulePagerAdapter? = null
    private lateinit var roadblockNavView: RoadblockNavView
    private lateinit var closeView: View

    /**
     * Hides the close button while the keyboard is open; showCloseButton writes the same
     * visibility, so whichever runs last wins.
     */
    private val keyboardListener = KeyboardChangeListener.OnKeyboardChangedListener { isKeyboardOpen ->
        closeView.visibility = if (isKeyboardOpen) View.GONE else View.VISIBLE
    }

    // Emits each time the nav view's next button is clicked
    private val confirmSubject = PublishSubject.create<Unit>()

    override fun onDestroyView() {
        KeyboardChangeListener.removeKeyboardChangeListener(keyboardListener)
        // The adapter belongs to this view's pager; the next view makes its own, as a reused
        // FragmentStateAdapter cannot take back the pager's saved state.
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardChangeListener.addKeyboardChangeListener(keyboardListener, view)

        closeView = view.findViewById<View>(R.id.sns_roadblock_close)!!
        closeView.setOnClickListener {
            callback?.onCancel()
        }

        roadblockNavView = view.findViewById<RoadblockNavView>(R.id.sns_roadblock_nav)!!
        roadblockNavView.nextButton.setOnClickListener { confirmSubject.onNext(Unit) }

        viewPager = view.findViewById<ViewPager2>(R.id.sns_profile_roadblock_pager)!!
        // With swiping off, the pager changes page only through flowContinue.
        viewPager.isUserInputEnabled = false

        // An empty page list skips straight to flowContinue without setting any adapter.
        val controls = provideRoadblockControlsCallback()
        profileViewModel.observePages()
            .observeSingle(viewLifecycleOwner) { pages ->
                if (pages.isEmpty()) {
                    controls.flowContinue()
                } else {
                    setPageItems(pages)
                    controls.navView.attachPager(viewPager)
                    refreshPageIndicator()
                }
            }
    }

    private fun setPageItems(items: List<RoadblockPageItem>) {
        // The first call for a view creates and sets the adapter; later calls pass the new items
        // to that adapter.
        pagerAdapter.let { adapter ->
            if (adapter == null) {
                pagerAdapter = RoadblockModulePagerAdapter(
                        parentFragment = this@SnsProfileRoadblockFragment,
                        fragmentFactory = RoadblockModuleFragmentFactory(args),
                        initItems = items
                )
                viewPager.adapter = pagerAdapter
            } else {
                adapter.submitItems(items)
            }
        }
    }

    private fun refreshPageIndicator() {
        pagerAdapter?.let { adapter ->
            val shouldShowIndicator = adapter.getIndicatorCount() > 1 && adapter.getPageItem(viewPager.currentItem).showIndicator
            roadblockNavView.showPageIndicator = shouldShowIndicator
        }
    }

    /**
     * Each call builds a new object, but its getters read the fragment's fields at access time;
     * reading navView before onViewCreated throws, because roadblockNavView is lateinit.
     */
    override fun provideRoadblockControlsCallback(): ProfileRoadblockCallback = object : ProfileRoadblockCallback {
        override val confirm: Observable<Unit>
            get() = confirmSubject.hide()

        override val navView: RoadblockNavView
            get() = roadblockNavView

        override fun flowCancel() {
            callback?.onError()
        }

        override fun flowContinue() {
            // On the last page this reports finish instead of moving on.
            if (viewPager.isLastItem()) {
                callback?.onFinish()
            } else {
                // For example, from page 0 of 3 this moves to page 1, and the indicator is
                // recomputed for the new page.
                viewPager.currentItem += 1
                refreshPageIndicator()
            }
        }

        override fun showCloseButton(show: Boolean) {
            closeView.visibility = if (show) View.VISIBLE else View.GONE
        }

        override fun showLoading(show: Boolean) {
            roadblockNavView.setLoading(show)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, which restores child fragments, so injected fields are
        // already set by then.
        ProfileRoadblockComponent.requireComponent(requireContext())
            .fragmentFactory()
            .create(this)
            .mainComponent()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sns_profile_roadblock_fragment, container, false)
    }
}
