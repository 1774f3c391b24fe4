/*
 * Shows a live stream terms-of-service screen and a four-page onboarding pager, sending user input
 * to a fragment-scoped MVI view model and acting on the commands it emits. The flow is as follows.
 * onCreate passes the optional broadcast id and source arguments to the view model. onCreateView
 * inflates the data-bound layout. onViewCreated wires back handling, window insets and the pager.
 * Commands from the view model close the fragment, open a web page, start the broadcast activity,
 * show an error dialog or move the pager, and a successful close also navigates through the
 * activity-scoped NavViewModel.
 */
package com.aa.swipe.tmg.ui.tos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.aa.swipe.WebViewActivity
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.SnsLiveNavMenuOption
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceAction
import com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceCommand
import com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceState
import com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceViewModel
import com.aa.swipe.util.expandChildHitBox
import com.aa.swipe.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.LiveStreamTosFragmentLayoutBinding
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class LiveStreamTermsOfServiceFragment : Hilt_LiveStreamTermsOfServiceFragment() {

    override val TAG = "LiveStreamTermsOfServiceFragment"

    /**
     * Wrapped in Lazy so the provider is only resolved when an OpenLiveStream command calls get().
     */
    @Inject
    lateinit var snsLiveProvider: Lazy<SnsLiveProvider>

    private val tosViewModel by viewModels<LiveStreamTermsOfServiceViewModel>()

    /**
     * Scoped to the activity, so the navigation it performs outlives this fragment's pop.
     */
    private val navViewModel by activityViewModels<NavViewModel>()

    /**
     * Assigned in onCreateView; a NavigateToOnBoardingPage command or an insets callback arriving
     * before then would throw on access.
     */
    private lateinit var binding: LiveStreamTosFragmentLayoutBinding

    /**
     * Builds a fresh one-element list on every read.
     */
    val viewModels: List<MviViewModel<*>>
        get() = mutableListOf(tosViewModel)

    override fun getBindings(): List<MviViewModel<*>> = viewModels

    /**
     * Created disabled; onResume and onPause toggle it so it only intercepts back while resumed.
     * After one press it removes itself, so later presses fall through to the dispatcher's other
     * callbacks even though onResume sets isEnabled again.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            tosViewModel.dispatchAction(LiveStreamTermsOfServiceAction.BackTapped)
            remove()
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is LiveStreamTermsOfServiceCommand.ClosePage -> {
                // The pop comes first, and the live streaming menu option is only navigated to
                // when the command reports success.
                parentFragmentManager.popBackStack()

                if (command.successfully) {
                    navViewModel.navigateWithDefaults(SnsLiveNavMenuOption.LiveStreaming.id, requireActivity())
                }
            }

            is LiveStreamTermsOfServiceCommand.OpenWebView -> {
                val intent = WebViewActivity.createIntentWithOptions(
                    activity,
                    command.label,
                    command.url,
                    command.enableJavascript
                )

                startActivity(intent)
            }

            is LiveStreamTermsOfServiceCommand.OpenLiveStream -> {
                val intent = LiveBroadcastFragmentActivity.createIntent(
                    requireActivity(),
                    snsLiveProvider.get().getAppSpecifics(),
                    command.broadcastId,
                    command.source
                )

                // The pop is requested before the broadcast activity starts, so returning from it
                // does not land on this screen.
                parentFragmentManager.popBackStack()

                requireActivity().startActivity(intent)
            }

            is LiveStreamTermsOfServiceCommand.ShowError -> {
                parentFragmentManager.popBackStack()

                showLoadError()
            }

            is LiveStreamTermsOfServiceCommand.NavigateToOnBoardingPage -> {
                val page = command.page

                // With PAGE_COUNT 4 only pages 0 to 3 are accepted; for example, page 4 or -1 is
                // silently ignored.
                if (page >= 0 && page < PAGE_COUNT) {
                    // When the page actually changes, this also fires the onPageSelected callback
                    // from onViewCreated, which dispatches PageIndicatorChanged back to the view
                    // model.
                    binding.onboardingState.onboardingPager.setCurrentItem(page)
                    binding.setCurrentPage(page)
                }
            }
        }
    }

    /**
     * Reads the view model's current state rather than the argument. Both the TermsOfService and
     * OnBoarding states request the activity's status bar style with true, while other states and
     * hosts that are not a BaseActivity leave it untouched.
     */
    override fun handleState(state: MviState) {
        tosViewModel.state.value.let {
            when (it) {
                is LiveStreamTermsOfServiceState.TermsOfService,
                is LiveStreamTermsOfServiceState.OnBoarding -> {

                    (requireActivity() as? BaseActivity)?.applyStatusBarStyle(true)
                }
                else -> Unit
            }
        }
    }

    /**
     * Builds a one-button dialog; the null listener means OK only dismisses it.
     */
    private fun showLoadError() {
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setMessage(getString(R.string.load_failed_message))
            .setTitle(R.string.load_failed_title)

        builder.setPositiveButton(R.string.generic_ok, null)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys absent from the bundle, or a missing bundle, give null here, matching newInstance's
        // omitted defaults.
        val broadcastId = arguments?.getString(BROADCAST_ID_ARGUMENT)

        val source = arguments?.getString(SOURCE_ARGUMENT)

        // PAGE_COUNT is passed so the view model works with the same page count as the adapter and
        // the bounds check.
        tosViewModel.configure(broadcastId, source, PAGE_COUNT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This zero serves both as the fill colour and, below, as the starting page index.
        val defaultTabIndicatorColour = 0
        // Two slots, one per accent shade; the fill is overwritten at both indices.
        val activeTabIndicatorColours = arrayOfNulls<Int>(2).apply {
            fill(defaultTabIndicatorColour)
            this[0] = ContextCompat.getColor(requireContext(), R.color.color_accent_shade_one)
            this[1] = ContextCompat.getColor(requireContext(), R.color.color_accent_shade_two)
        }

        binding = (DataBindingUtil.inflate(inflater, R.layout.live_stream_tos_fragment_layout, container, false) as LiveStreamTosFragmentLayoutBinding).apply {

            // A lifecycle owner is needed for observable data in the layout to update the views.
            setLifecycleOwner(this@LiveStreamTermsOfServiceFragment)
            setViewModel(tosViewModel)
            // Starts the indicator at page 0, the same value the zero constant holds.
            setCurrentPage(defaultTabIndicatorColour)
            setIndicatorColors(activeTabIndicatorColours)
        }

        return binding.root
    }

    /**
     * The back callback is tied to the view lifecycle, so it is dropped when the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // Enlarge the touch area of the close button
        binding.tosState.closeButton.parent.expandChildHitBox(
            binding.tosState.closeButton,
            resources.getDimensionPixelSize(R.dimen.spacer_15)
        )

        // Offset the buttons by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootTosView) { v, event ->
            applyWindowInsets(v, event)
        }

        // Disable swiping between pages
        binding.onboardingState.onboardingPager.isUserInputEnabled = false

        // Keeps the binding's page and the view model in step whenever the pager lands on a new
        // page.
        binding.onboardingState.onboardingPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tosViewModel.dispatchAction(
                    LiveStreamTermsOfServiceAction.PageIndicatorChanged(position)
                )
                binding.setCurrentPage(position)
            }
        })

        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        binding.onboardingState.onboardingPager.adapter =
            LiveStreamOnBoardingScreeningAdapter(this, PAGE_COUNT)

        TabLayoutMediator(
            binding.onboardingState.onboardingTabIndicator,
            binding.onboardingState.onboardingPager,
            ::configureTab
        ).attach()
    }

    /**
     * Resets the status bar on each start; handleState may apply the styled bar again afterwards.
     */
    override fun onStart() {
        super.onStart()

        (requireActivity() as? BaseActivity)?.restoreStatusBar()
    }

    /**
     * Pushes the top buttons below the status bar and the proceed buttons above the navigation
     * bar, leaving their other margins as they were. For example, if spacer_8 resolved to 24px and
     * the status bar top inset were 63px, the close and skip buttons would get a top margin of
     * 87px. Because the base value is re-read from resources each time rather than added to the
     * current margin, repeated inset passes do not accumulate.
     */
    private fun applyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())

        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        // TOS layout
        // margin the close button
        (binding.tosState.closeButton.layoutParams as?
                MarginLayoutParams)?.setMargins(
                    (binding.tosState.closeButton.layoutParams as?
                        MarginLayoutParams)?.leftMargin ?: 0,
                    resources.getDimensionPixelOffset(R.dimen.spacer_8) + statusBars.top,
                    (binding.tosState.closeButton.layoutParams as?
                        MarginLayoutParams)?.rightMargin ?: 0,
                    (binding.tosState.closeButton.layoutParams as?
                        MarginLayoutParams)?.bottomMargin ?: 0,
                )
        // margin the bottom
        (binding.tosState.proceedBtn.layoutParams as?
                MarginLayoutParams)?.setMargins(
                    (binding.tosState.proceedBtn.layoutParams as?
                        MarginLayoutParams)?.leftMargin ?: 0,
                    (binding.tosState.proceedBtn.layoutParams as?
                        MarginLayoutParams)?.topMargin ?: 0,
                    (binding.tosState.proceedBtn.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                    resources.getDimensionPixelOffset(R.dimen.spacer_32) + navigationBars.bottom
                )

        // Onboarding layout
        // margin the skip button
        (binding.onboardingState.skipBtn.layoutParams as?
                MarginLayoutParams)?.setMargins(
                    (binding.onboardingState.skipBtn.layoutParams as?
                        MarginLayoutParams)?.leftMargin ?: 0,
                    resources.getDimensionPixelOffset(R.dimen.spacer_8) + statusBars.top,
                    (binding.onboardingState.skipBtn.layoutParams as?
                        MarginLayoutParams)?.rightMargin ?: 0,
                    (binding.onboardingState.skipBtn.layoutParams as?
                        MarginLayoutParams)?.bottomMargin ?: 0,
                )
        (binding.onboardingState.proceedBtn.layoutParams as?
                MarginLayoutParams)?.setMargins(
                    (binding.onboardingState.proceedBtn.layoutParams as?
                        MarginLayoutParams)?.leftMargin ?: 0,
                    (binding.onboardingState.proceedBtn.layoutParams as?
                        MarginLayoutParams)?.topMargin ?: 0,
                    (binding.onboardingState.proceedBtn.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                    resources.getDimensionPixelOffset(R.dimen.spacer_32) + navigationBars.bottom
                )

        // Returned unconsumed so child views still receive the insets.
        return insets
    }

    override fun onResume() {
        super.onResume()

        // Enable the back press callback
        backPressedCallback.isEnabled = true
    }

    override fun onPause() {
        // Disable the back press callback
        backPressedCallback.isEnabled = false

        super.onPause()
    }

    companion object {
        private const val BROADCAST_ID_ARGUMENT = "BROADCAST_ID"
        private const val SOURCE_ARGUMENT = "SOURCE"
        /**
         * Shared by the adapter, the view model configuration and the NavigateToOnBoardingPage
         * bounds check.
         */
        private const val PAGE_COUNT = 4

        /**
         * Null arguments are left out of the bundle rather than stored as null values.
         */
        fun newInstance(broadcastId: String? = null, source: String? = null):
            LiveStreamTermsOfServiceFragment {
            return LiveStreamTermsOfServiceFragment().apply {
                arguments = Bundle().apply {
                    broadcastId?.let { putString(BROADCAST_ID_ARGUMENT, it) }

                    source?.let { putString(SOURCE_ARGUMENT, it) }
                }
            }
        }
    }

    /**
     * Gives every tab the same indicator icon and makes it unclickable. With pager swiping also
     * disabled, pages change only through setCurrentItem.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setIcon(R.drawable.onboarding_tab_indicator_bg)
        tab.view.apply {
            isClickable = false
        }
    }
}
