/*
 * Lets the user pick which gender they are seeking during onboarding, and moves the flow on once
 * the choice is confirmed. Each radio button check becomes a GenderSelected action sent to the
 * fragment-scoped CaptureSeekingViewModel. The view model is also seeded with the gender that
 * newInstance stored in the arguments. After the view exists, clickable disclosure text is set up
 * that opens the help-center page in a web view. When the view model emits Success, handleState
 * tells the activity-scoped CreateUserViewModel to load the next step, so that shared model
 * carries the flow forward.
 */
package com.aa.swipe.captureseeking.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.captureseeking.model.CaptureSeekingAction
import com.aa.swipe.captureseeking.model.CaptureSeekingState
import com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CaptureSeekingBinding
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider
import com.elvodex.util.ClickableTextHelper
import com.aa.swipe.webview.WebViewActivity

class CaptureSeekingFragment : InjectableSeekingFragment() {
    /**
     * Read only when the disclosure link is tapped, so it must be assigned by then or the access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sensitiveDisclosureUseCase: HelpCenterUrlProvider

    /**
     * Inflates the layout, binds the view model, listens for the seeking gender selection
     * and applies the seeking gender passed in the arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        @Suppress("MagicNumber")
        binding = DataBindingUtil.inflate<CaptureSeekingBinding>(inflater, R.layout.sr_onboarding_screen_capture_seeking, container, false).apply {
            // Tying the binding to the view lifecycle lets layout expressions observe the view
            // model and stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(captureSeekingViewModel)

            // Any id other than the two listed maps to BOTH, including the -1 that RadioGroup
            // passes when the check is cleared.
            captureSeekingGenderRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                val genderUpdate = when (checkedId) {
                    R.id.capture_seeking_gender_male_radio_button -> Gender.MALE
                    R.id.capture_seeking_gender_female_radio_button -> Gender.FEMALE
                    else -> Gender.BOTH
                }
                captureSeekingViewModel.dispatchAction(
                    CaptureSeekingAction.GenderSelected(genderUpdate)
                )
            }
        }
        // With no arguments the safe call yields null, and with arguments but no key getInt
        // returns -1; the view model turns values it cannot map into a default gender.
        captureSeekingViewModel.setInitialGender(arguments?.getInt(ARG_SEEKING, -1))
        return binding.root
    }

    /**
     * The click lambda runs on each tap of the clickable part of the string and opens
     * WebViewActivity at the URL the provider returns at that moment.
     */
    private fun setupSensitiveDataDisclosure() {
        val htmlString = ClickableTextHelper.buildClickableText(
            context = requireContext(),
            stringResourceId = R.string.sr_he_sensitive_disclosure_text
        ) {
            startActivity(
                WebViewActivity.newIntent(
                    context = context,
                    url = sensitiveDisclosureUseCase.getHelpCenterUrl(),
                )
            )
        }

        binding.sensitiveDataDisclosure.text = htmlString
        // Without LinkMovementMethod the clickable spans in the text would not respond to touches.
        binding.sensitiveDataDisclosure.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the lateinit binding is already set when the disclosure text
        // is applied.
        setupSensitiveDataDisclosure()
    }

    /**
     * Only Success triggers anything: it advances the activity-scoped create-user flow once the
     * Continue action has been handled.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is CaptureSeekingState.Success -> createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            else -> Unit
        }
    }

    companion object {
        private const val ARG_SEEKING = "argSeeking"
        /**
         * Stores the gender's int value under ARG_SEEKING, which onCreateView reads back and hands
         * to setInitialGender.
         */
        fun newInstance(seekGender: Gender): CaptureSeekingFragment {
            val fragment = CaptureSeekingFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SEEKING, seekGender.value)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val TAG = "CaptureSeekingFragment"
    /**
     * Only the capture-seeking model is listed; createUserViewModel is used here just to send
     * actions.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(captureSeekingViewModel)

    val captureSeekingViewModel: CaptureSeekingViewModel by viewModels()
    /**
     * activityViewModels returns the instance owned by the host activity, so other screens of the
     * same activity see the same model.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    private lateinit var binding: CaptureSeekingBinding
}
