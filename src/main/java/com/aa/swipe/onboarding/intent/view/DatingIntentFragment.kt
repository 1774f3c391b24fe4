/*
 * Shows a bottom sheet that asks for a dating intent, sends each tap to CaptureIntentViewModel and
 * reacts to the states and commands that model returns. Options are requested and the shown event
 * is tracked in onCreate, before any view exists. The layout and a Compose view are then inflated,
 * and the sheet is sized to most of the screen and fully expanded. When an OptionsLoaded state
 * arrives, the loading indicator changes after a short animated transition. Each command records
 * an analytics event, and close, skip and dismiss commands also close the sheet; a confirmed
 * choice is first reported to the activity-scoped SwiperViewModel.
 */
package com.aa.swipe.onboarding.intent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import app.similarity.ProfileAttributeId2
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.databinding.DatingIntentBinding
import com.aa.swipe.onboarding.intent.model.CaptureIntentAction
import com.aa.swipe.onboarding.intent.model.CaptureIntentCommand
import com.aa.swipe.onboarding.intent.model.CaptureIntentState
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Bottom sheet fragment that displays the dating intent question options.
 *
 * - Loads options from CaptureIntentViewModel
 * - Tracks when the options are shown, tapped, confirmed or dismissed
 * - Closes after the selection is confirmed or skipped
 */
class DatingIntentFragment : OnboardingViewBase() {
    /**
     * Scoped to this fragment, so loaded options and the selection are dropped when the fragment
     * is destroyed.
     */
    val captureIntentViewModel: CaptureIntentViewModel by viewModels()
    /**
     * Shared with the host activity, which lets a confirmed choice reach the swiper screen after
     * this sheet is gone.
     */
    private val swiperViewModel: SwiperViewModel by activityViewModels()
    private lateinit var binding: DatingIntentBinding

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreenShown()
    }

    /**
     * Hands the base class its list of view models; only captureIntentViewModel is listed.
     */
    override fun getBindings(): List<CaptureIntentViewModel> = listOf(captureIntentViewModel)

    override fun handleState(state: CaptureIntentState) {
        when (state) {
            is CaptureIntentState.OptionsLoaded -> {
                // The wait equals the platform's short animation time, so the sheet can settle
                // before the content changes.
                val duration = requireContext().resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(duration)
                    // After the delay the view may have been destroyed; without this check the
                    // binding would be touched for a view that no longer exists.
                    if (view != null && isActive) {
                        view?.parent?.let { parent ->
                            if (parent is ViewGroup) {
                                // Animates the visibility change inside the sheet's container
                                // rather than letting it jump.
                                TransitionManager.beginDelayedTransition(parent, OptionsTransitionSet())
                            }
                        }
                        binding.loadingState.visibility = state.progressIndicatorVisibility
                        // Reset scroll to top when options are loaded
                        binding.datingIntentScroll.scrollTo(0, 0)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DatingIntentBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout observe LiveData for as long as this view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = captureIntentViewModel

        setupComposeView()

        return binding.root
    }

    fun setupComposeView() {
        val composeView = binding.datingIntentComposeView
        composeView.visibility = View.VISIBLE
        // Disposes the composition together with the fragment's view, not the fragment, so it is
        // rebuilt with each new view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        composeView.setContent {
            // A tapped option goes back to the view model as an action; the tracking event follows
            // only when the model answers with an UpdateOptionSelected command.
            showDatingIntentOptions(
                viewModel = captureIntentViewModel,
                onSelectOption = { option ->
                    captureIntentViewModel.dispatchAction(
                        CaptureIntentAction.IntentOptionSelected(option),
                    )
                },
            )
        }
    }

    fun trackScreenShown() {
        captureIntentViewModel.loadOptions(ProfileAttributeId2.AppUseIntent.value)
        trackEvent(AnalyticsEvent.DATING_INTENT_SHOWN, null)
    }

    fun trackEvent(
        eventType: AnalyticsEvent,
        intentName: String?,
    ) {
        val params = hashMapOf<String, String>()
        // Every event carries the fragment tag as its origin; IntentName is added only when a name
        // is given, so shown, done and dismissed events omit it.
        params["sourceOrigin"] = TAG
        intentName?.let {
            params["IntentName"] = it
        }
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(params)
                .build(),
        )
    }

    override fun onStop() {
        // The sheet closes whenever the fragment stops, for example when the app goes to the
        // background. Allowing state loss keeps the dismiss from failing after state has been
        // saved.
        dismissAllowingStateLoss()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Bottom sheet dialogs get special treatment: we want a fixed height and full expanded state
        val parentView = view.parent as View

        // Set a fixed height for the container (SHEET_HEIGHT_RATIO of screen height)
        val screenHeight = resources.displayMetrics.heightPixels
        // For example, a screen 2000 pixels tall gives a sheet 1800 pixels tall.
        val desiredHeight = (screenHeight * SHEET_HEIGHT_RATIO).toInt()

        // Update layout params to set specific height
        val layoutParams = parentView.layoutParams
        layoutParams.height = desiredHeight
        parentView.layoutParams = layoutParams

        // Make sure bottom sheet starts in expanded state to show all content
        val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
        bottomSheetBehavior.isFitToContents = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Posted so the scroll runs after layout; scrolling before layout would have no effect.
        binding.datingIntentScroll.post {
            binding.datingIntentScroll.scrollTo(0, 0)
        }
    }

    override fun handleCommand(command: CaptureIntentCommand) {
        when (command) {
            is CaptureIntentCommand.UpdateOptionSelected -> {
                trackEvent(AnalyticsEvent.DATING_INTENT_TAPPED, command.selectedOption.name)
            }
            is CaptureIntentCommand.CloseDatingDialog -> {
                // Dispatched before the dismiss, so the swiper is told of the confirmed choice
                // while this fragment is still attached.
                swiperViewModel.dispatchAction(SwiperAction.RevealDatingIntentSelected)
                trackEvent(AnalyticsEvent.DATING_INTENT_DONE_TAPPED, null)
                dismiss()
            }
            is CaptureIntentCommand.SkipCaptureIntent -> {
                // Skip and dismiss both record the same dismissed event, so analytics cannot tell
                // them apart.
                trackEvent(AnalyticsEvent.DATING_INTENT_DISMISSED, null)
                dismiss()
            }
            is CaptureIntentCommand.DismissDatingDialog -> {
                trackEvent(AnalyticsEvent.DATING_INTENT_DISMISSED, null)
                dismiss()
            }
            else -> {}
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            super.onCreateDialog(savedInstanceState).let {
                // Let the dialog be cancelled when touched outside
                it.setCanceledOnTouchOutside(true)
                it
            }
        return dialog
    }

    companion object {
        private const val TAG = "DatingIntentFragment"

        private const val SHEET_HEIGHT_RATIO = 0.90f // 90% of screen height

        fun show(fragmentManager: FragmentManager) {
            val bottomSheet =
                DatingIntentFragment().apply {
                }
            // The tag lets the fragment manager find this sheet again by name.
            bottomSheet.show(fragmentManager, TAG)
        }
    }
}
