/*
 * Hosts a live feed screen: LiveStreamContainerViewModel state decides whether a child
 * LiveFeedFragment is shown. On each resume the fragment takes the broadcast, broadcaster and
 * source strings from a bundle in the activity's intent and passes them to startLoading. State
 * updates then drive renderState, and one-off side effects either navigate to the Swiper menu or
 * start LiveBroadcastFragmentActivity. Back presses go to the child feed first and fall back to
 * the activity. The binding is set in onCreateView, so it exists before onViewCreated starts
 * rendering state.
 */
package com.aa.swipe.tmg.ui.container.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import com.aa.swipe.tmg.ui.container.viewmodel.LiveStreamContainerSideEffect
import com.aa.swipe.tmg.ui.container.viewmodel.LiveStreamContainerState
import com.aa.swipe.tmg.ui.container.viewmodel.LiveStreamContainerViewModel
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.LiveStreamContainerBinding
import io.wondrous.sns.feed2.LiveFeedFragment
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LiveStreamContainerFragment : Hilt_LiveStreamContainerFragment() {
    override val TAG = "LiveStreamContainerFragment"

    private val containerViewModel by viewModels<LiveStreamContainerViewModel>()
    private val navViewModel by activityViewModels<NavViewModel>()

    companion object {
        // Keys for string values inside the STREAM_BUNDLE bundle, read in onResume.
        const val BROADCAST_ID = "com.aa.swipe.tmg.ui.container.view.BROADCAST_ID"
        const val BROADCASTER_ID = "com.aa.swipe.tmg.ui.container.view.BROADCASTER_ID"
        const val SOURCE = "com.aa.swipe.tmg.ui.container.view.SOURCE"

        const val STREAM_BUNDLE = "com.aa.swipe.tmg.ui.container.view.STREAM_BUNDLE"

        // One tag is shared by the back handler and renderState, so both find the same child and
        // at most one is added.
        private val FRAGMENT_TAG = LiveFeedFragment::class.java.simpleName

        const val INTERNAL_FRAGMENT_TAG = "LiveStreamContainerFragment"
    }

    private lateinit var binding: LiveStreamContainerBinding
    /**
     * Launched in lifecycleScope, which outlives the view, so onDestroyView cancels it to stop a
     * second collector when the view is recreated.
     */
    private var sideEffectJob: Job? = null

    /**
     * Starts disabled and is enabled only between onResume and onPause, so back presses reach it
     * only while the fragment is in the foreground.
     */
    private val backPressedCallback = object : OnBackPressedCallback(
        false
    ) {
        override fun handleOnBackPressed() {
            val childFragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            // A missing child, or a child returning false, means the press was not consumed;
            // remove() must run first or re-dispatching would call this callback again.
            if (childFragment !is LiveFeedFragment || childFragment.onBackPressed() == false) {
                remove()
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sideEffectJob?.cancel()
        sideEffectJob = null
    }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true

        val bundle = consumeStreamBundle()

        val broadcastId = bundle?.getString(BROADCAST_ID)
        val broadcasterId = bundle?.getString(BROADCASTER_ID)
        val source = bundle?.getString(SOURCE)

        // After the first resume the bundle has been removed, so later resumes pass nulls for all
        // three values.
        containerViewModel.startLoading(broadcastId, broadcasterId, source)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        containerViewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }

        // Side effects are events, so they are collected from a flow rather than observed like
        // state.
        sideEffectJob = lifecycleScope.launch {
            containerViewModel.sideEffect.collect { sideEffect ->
                handleSideEffect(sideEffect)
            }
        }

        // Registered with the view lifecycle so the dispatcher drops it when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }


    // Reads the stream bundle from the launching intent once, then removes it
    @Suppress("DEPRECATION")
    fun consumeStreamBundle(): Bundle? {
        val activity = requireActivity()

        // Removing the extra makes the bundle one-shot even though onResume runs on every return
        // to the screen.
        return if (activity.intent?.extras != null && activity.intent.hasExtra(STREAM_BUNDLE)) {
            val bundle = activity.intent.getBundleExtra(STREAM_BUNDLE)
            activity.intent.removeExtra(STREAM_BUNDLE)
            bundle
        } else {
            null
        }
    }

    fun handleSideEffect(sideEffect: LiveStreamContainerSideEffect) {
        when (sideEffect) {
            is LiveStreamContainerSideEffect.CloseScreen -> {
                navViewModel.navigateWithDefaults(
                    navMenuId = SwipeNavMenuOption.Swiper.id,
                    context = requireActivity()
                )
            }

            is LiveStreamContainerSideEffect.NavigateToBroadcasterStream -> {
                val activity = requireActivity()

                // The provider is Lazy, so it is first resolved here or in onCreate.
                val appSpecifics = snsLiveProvider.get().getAppSpecifics()
                activity.startActivity(
                    LiveBroadcastFragmentActivity.createIntent(
                        activity,
                        appSpecifics,
                        sideEffect.broadcastId,
                        sideEffect.source,
                        sideEffect.broadcasterId
                    )
                )
            }
        }
    }

    fun renderState(state: LiveStreamContainerState) {
        // Animates layout changes caused by the new state bound on the next line.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.state = state

        if (state is LiveStreamContainerState.ShowLiveStream) {
            // The lookup stops repeated ShowLiveStream states from stacking several feeds in the
            // container.
            if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                childFragmentManager.beginTransaction()
                    .add(binding.showLiveFragmentState.id, LiveFeedFragment(), FRAGMENT_TAG)
                    .commit()
            }
        } else {
            // Any other state removes the feed, so it is rebuilt fresh on the next ShowLiveStream.
            childFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    @Inject
    lateinit var snsLiveProvider: Lazy<SnsLiveProvider>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drop the restored state when the live provider isn't ready
        if (snsLiveProvider.get().isReady()) {
            super.onCreate(savedInstanceState)
        } else {
            super.onCreate(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager inserts the returned root itself.
        val viewBinding = LiveStreamContainerBinding.inflate(inflater, container, false)
        // Gives the layout a lifecycle so its bindings to the view model can observe LiveData.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.viewModel = containerViewModel

        binding = viewBinding
        return viewBinding.root
    }
}
