/*
 * Shows the brand survey step of onboarding and turns the view model's state and actions into
 * screen changes. onCreateView inflates the layout and binds the activity-scoped
 * BrandSurveyViewModel; onViewCreated then observes its survey state and actions and requests the
 * survey. Each action is forwarded into a conflated channel for other collectors, and Continue or
 * Skip also advance the shared OnboardingViewModel. A Disabled state slides the loading indicator
 * out in favour of the survey root, and a shrinking scroll view is scrolled to the bottom when an
 * answer is selected.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.aa.swipe.onboarding.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.auth.sms.SmsAction
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.core.BaseFragment
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.ui.animation.AnimationUtil
import com.aa.swipe.util.closeAsync
import com.aa.swipe.util.sendAsync
import com.aa.swipe.viewmodel.LegacyViewModelFactory
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.FragmentBrandSurveyBinding
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class BrandSurveyFragment : BaseFragment() {
    /**
     * newInstance takes no arguments, so the fragment carries no bundle state of its own.
     */
    companion object {
        fun newInstance(): BrandSurveyFragment {
            return BrandSurveyFragment()
        }

        /**
         * Milliseconds to wait before scrolling, giving the shrunken layout time to settle.
         */
        private const val DELAY = 200L
        /**
         * Milliseconds the slide from the loading indicator to the survey root lasts.
         */
        private const val SLIDE_DURATION = 400L
    }

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBrandSurveyBinding

    @Inject
    lateinit var scopeProvider: CoroutineScopeManager

    override val TAG: String = "BrandSurveyFragment"

    /**
     * Conflated, so a collector that subscribes late sees only the most recent action, not the
     * full history. It is closed in onDestroy.
     */
    val actionChannel: ConflatedBroadcastChannel<SmsAction> by lazy {
        ConflatedBroadcastChannel<SmsAction>()
    }

    private val actionFlow by lazy {
        // What BroadcastChannel.asFlow did before the coroutines library hid it: a new
        // subscription per collector.
        flow { emitAll(actionChannel.openSubscription()) }
    }

    val onboardingViewModel: OnboardingViewModel by activityViewModels()

    /**
     * Scoped to the activity through LegacyViewModelFactory, so a recreated fragment gets the same
     * instance; requireActivity means first access must happen while the fragment is attached.
     */
    val viewModel: BrandSurveyViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            LegacyViewModelFactory(requireActivity())
        ).get(BrandSurveyViewModel::class.java)
    }

    private fun handleState(it: BrandSurveyState) {
        applyState(it)
    }

    /**
     * The action goes into the channel first, on the main scope, and only Continue and Skip also
     * move onboarding to its next state; every other action reaches the channel alone.
     */
    private fun handleAction(action: SmsAction) {
        actionChannel.sendAsync(scopeProvider.main, action)
        when (action) {
            SmsAction.Continue, SmsAction.Skip -> {
                onboardingViewModel.showNextState()
            }
            else -> {
            }
        }
    }

    private fun onScrollLayoutChanged(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // If the scroll view shrank and an answer is selected, scroll to the bottom
        val selectedIndex = viewModel.surveyAdapter.selectedIndex
        // For example, a keyboard opening drops bottom from 1800 to 1000 and with row 2 selected
        // the view scrolls down; a selectedIndex of -1 means nothing is selected and nothing
        // scrolls.
        if (bottom < oldBottom && selectedIndex >= 0) {
            binding.brandSurveyScrollview.postDelayed(
                {
                    binding.brandSurveyScrollview.fullScroll(View.FOCUS_DOWN)
                },
                DELAY
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The soft input mode follows the view model's flag each time onResume runs.
        if (!viewModel.isKeyboardVisible) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } else {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and added again on recreation.
        viewModel.surveyState.observe(viewLifecycleOwner, ::handleState)
        viewModel.action.observe(viewLifecycleOwner, ::handleAction)
        binding.brandSurveyScrollview.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onScrollLayoutChanged(
                v,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )
        }
        // Runs every time the view is created, so returning from the back stack requests the
        // survey again.
        viewModel.fetchBrandSurvey(tag = TAG)
    }

    fun applyState(it: BrandSurveyState) {
        when (it) {
            BrandSurveyState.Disabled -> {
                // Only animates when the survey root is not yet visible, so repeated Disabled
                // states do not replay the slide.
                if (binding.surveyRoot.visibility != View.VISIBLE) {
                    (activity as? BaseActivity)?.hideKeyboard(binding.root.windowToken)
                    // The double-bang throws if the inflated layout has no loading_indicator view.
                    val verifyingIndicator =
                        binding.root.findViewById<View>(R.id.loading_indicator)!!
                    AnimationUtil.slideViewsAnimation(
                        verifyingIndicator,
                        binding.surveyRoot
                    ).apply {
                        duration = SLIDE_DURATION
                    }.start()
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentBrandSurveyBinding>(
            inflater,
            R.layout.fragment_brand_survey,
            container,
            false
        )
        this.binding = binding
        // Needed so LiveData expressions in the layout update with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed in onDestroy rather than onDestroyView, so the channel outlives view recreation
        // and subscribers' flows end only when the fragment itself goes away.
        actionChannel.closeAsync(scopeProvider.io)
    }
}
