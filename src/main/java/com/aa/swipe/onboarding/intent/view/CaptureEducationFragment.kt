/*
 * Runs the education onboarding step. On creation it asks a fragment-scoped CaptureIntentViewModel
 * to load the options for the Education attribute and logs that the step was shown. OptionsLoaded
 * states fill the layout's radio group with one inflated button per option. Commands are turned
 * into analytics events, and finishing or skipping then asks the activity-scoped
 * CreateUserViewModel to load the next step. The binding assigned in onCreateView must exist
 * before renderOptions runs.
 */
package com.aa.swipe.onboarding.intent.view

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CaptureEducationBinding
import com.aa.swipe.databinding.ProfileSettingOptionBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.onboarding.intent.model.CaptureIntentCommand.FinishCaptureIntent
import com.aa.swipe.onboarding.intent.model.CaptureIntentCommand.SkipCaptureIntent
import com.aa.swipe.onboarding.intent.model.CaptureIntentCommand.UpdateOptionSelected
import com.aa.swipe.onboarding.intent.model.CaptureIntentState
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel
import viewmodel.lazy.LazyViewModelDelegate
import javax.inject.Inject

class CaptureEducationFragment : OnboardingFragmentBase() {

    companion object {
        fun newInstance(): CaptureEducationFragment {
            return CaptureEducationFragment()
        }
    }

    private val TAG = "CaptureEducationFragment"

    override val logTag: String
        get() = TAG

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    private lateinit var binding: com.aa.swipe.databinding.CaptureEducationBinding
    /**
     * Lists the single view model this fragment hands to its base class.
     */
    override val viewModelList: List<CaptureIntentViewModel>
        get() = listOf(captureIntentViewModel)

    private val captureIntentViewModel: CaptureIntentViewModel by LazyViewModelDelegate(
        logTag,
        viewModels<CaptureIntentViewModel>(),
    )

    /**
     * Taken from the activity, not the fragment, so navigation requests go to the view model
     * shared across onboarding steps.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * Builds the event parameters: sourceOrigin is always the log tag, while IntentName is present
     * only for a non-null name, as for a selection or finish but not a skip.
     */
    private fun trackIntentEvent(eventType: AnalyticsEvent, intentName: String?) {
        val params = HashMap<String, String>()
        params["sourceOrigin"] = logTag
        intentName?.let { params["IntentName"] = it }
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .withName(eventType.name).withParams(params).build(),
        )
    }

    private fun renderOptions(options: List<ProfileSettingOption>) {
        val optionsRadiogroup = binding.captureEducationRadiogroup
        // Buttons are inflated only while the group is empty, which keeps a re-emitted
        // OptionsLoaded from stacking a second copy of the options in the same view.
        if (optionsRadiogroup.childCount == 0) {
            options.forEach { option ->
                val optionBinding = DataBindingUtil.inflate<ProfileSettingOptionBinding>(
                    layoutInflater,
                    R.layout.profile_setting_option,
                    optionsRadiogroup,
                    false,
                )
                optionBinding.lifecycleOwner = this
                optionBinding.option = option
                // The button id is set from the option's value with toInt(), linking the group's
                // checked id to that value; a null value leaves the layout's own id in place.
                option.value?.let { value ->
                    optionBinding.singleRadioButton.id = value.toInt()
                }
                optionsRadiogroup.addView(optionBinding.root)
            }
            // Margins are set once all buttons are in the group; children whose layout params are
            // not margin params are skipped, and end and bottom margins are 0.
            val marginTop = resources.getDimensionPixelSize(R.dimen.onboarding_radiogroup_margin_top)
            val marginStart = resources.getDimensionPixelSize(R.dimen.screen_padding)
            optionsRadiogroup.children.forEach { view ->
                val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.setMargins(marginStart, marginTop, 0, 0)
            }
        }
    }

    private fun sendIntentShown() {
        // Loading is requested before the shown event is logged, and both happen once per fragment
        // instance because this is called from onCreate.
        captureIntentViewModel.loadOptions(ProfileAttributeId.Education.value)
        trackIntentEvent(AnalyticsEvent.CAPTURE_EDUCATION_INTENT_SHOWN, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendIntentShown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.capture_education,
            container,
            false,
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model is bound straight into the layout, and the view's lifecycle owner limits
        // binding updates to the life of this view.
        binding.captureIntentViewModel = captureIntentViewModel
        return binding.root
    }

    override fun handleCommand(command: MviCommand) {
        // Unlike the dating step, selecting an option is logged on its own without moving on; only
        // finish and skip dispatch LoadNextStep.
        when (command) {
            is UpdateOptionSelected -> {
                trackIntentEvent(
                    AnalyticsEvent.SELECTED_EDUCATION_INTENT,
                    command.selectedOption.name,
                )
            }

            is FinishCaptureIntent -> {
                // The finish event repeats the selected option's name, so a selection and a finish
                // each send an IntentName parameter.
                trackIntentEvent(
                    AnalyticsEvent.EDUCATION_INTENT_FINISHED,
                    command.selectedOption.name,
                )
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }

            is SkipCaptureIntent -> {
                trackIntentEvent(AnalyticsEvent.SKIPPED_EDUCATION_INTENT, null)
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }
        }
    }

    override fun handleState(state: MviState) {
        // States other than OptionsLoaded pass through this method without any effect.
        when (state) {
            is CaptureIntentState.OptionsLoaded -> {
                renderOptions(state.options)
            }
        }
    }
}
