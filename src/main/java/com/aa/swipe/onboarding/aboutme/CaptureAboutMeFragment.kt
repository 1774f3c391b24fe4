/*
 * Collects a free-text "about me" statement during onboarding and sends it to the server as a user
 * update. The layout's data binding routes button clicks to continueClicked and skipClicked, and
 * holds the typed text in a CaptureAboutMeViewModel. A text watcher recolours the continue button
 * as the text becomes valid or invalid. Continue validates the text, shows progress and disables
 * the button before calling updateAboutMe, while skip sends the update with no text. The request
 * runs on the io scheduler and its result returns on the main thread: success advances the
 * activity-scoped onboarding view model, and failure shows the error on the input wrapper.
 */
package com.aa.swipe.onboarding.aboutme

import com.aa.swipe.core.BaseFragment
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.onboarding.main.util.OnBoardingErrorValidationHelper
import com.aa.swipe.onboarding.main.util.OnboardingValidator
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.R
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.aa.swipe.databinding.FragmentCaptureAboutMeBinding
import logging.Logger

@AndroidEntryPoint
class CaptureAboutMeFragment : BaseFragment(), CaptureAboutMeInteractor {

    companion object {
        /**
         * Key under which newInstance stores the user id; onCreateView reads it back from the
         * arguments.
         */
        private val ARG_USER_ID = "argUserId"

        fun newInstance(userId: String): CaptureAboutMeFragment {
            return CaptureAboutMeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, userId)
                }
            }
        }
    }

    private lateinit var binding: FragmentCaptureAboutMeBinding
    /**
     * Stays null if the fragment was created without newInstance, and the update is then built
     * with a null id.
     */
    private var userId: String? = null
    override val TAG: String = "CaptureAboutMeFragment"

    /**
     * Scoped to the host activity, so it is the same instance the other onboarding screens in that
     * activity use.
     */
    val onboardingViewModel: OnboardingViewModel by activityViewModels()
    /**
     * Read once on first use; the cast throws ClassCastException if the config value is not an
     * Int.
     */
    val minCharLimit: Int by lazy {
        FeatureConfigManager.aboutMeMinChars.value as Int
    }
    val maxCharLimit: Int by lazy {
        FeatureConfigManager.aboutMeMaxChars.value as Int
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_about_me, container, false)
        binding.interactor = this
        // A new view model is created each time the view is inflated, so it starts with no text.
        binding.viewModel = CaptureAboutMeViewModel()
        userId = arguments?.getString(ARG_USER_ID, null)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The counter and the length filter share maxCharLimit; with a limit of 300, the filter
        // rejects a 301st character and the counter reads 300/300.
        binding.aboutMeWrapper.setCounterMaxLength(maxCharLimit)
        binding.aboutMeStatement.setFilters(arrayOf(
            InputFilter.LengthFilter(maxCharLimit)
        ));
        // The watcher is added here and removed in onDestroyView, so it never outlives the
        // binding's views.
        binding.aboutMeStatement.addTextChangedListener(watcher)

        // When the text is required, hiding skip leaves continue, with its validation, as the only
        // way forward.
        if ((FeatureConfigManager.aboutMeRequired.value as Boolean)) {
            binding.skip.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.aboutMeStatement.removeTextChangedListener(watcher)
    }

    override fun continueClicked(view: View) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).hideKeyboard(binding.root.windowToken)
        }
        // Validation failure puts a message built from minCharLimit on the wrapper and returns
        // before any request is sent.
        if (!OnboardingValidator.isAboutMeSatisfied(binding.viewModel?.aboutMe)) {
            context?.let {
                binding.aboutMeWrapper.error = OnBoardingErrorValidationHelper.getErrorMessage(
                    it, minCharLimit, TAG
                )
            }
            return
        }
        // Progress is shown and the button disabled until onUpdateSuccess or onUpdateFailure
        // re-enables it.
        binding.progressIndicator.visibility = View.VISIBLE
        binding.aboutMeContinueButton.isEnabled = false
        updateAboutMe()
    }

    override fun skipClicked(view: View) {
        // Skip bypasses validation and the progress state, and sends an update whose aboutMe is
        // null.
        updateAboutMe(skipUpdate = true)
    }

    fun updateAboutMe(skipUpdate: Boolean = false) {
        // Only id and aboutMe are set on the update object.
        val userCopy = UserUpdateDTO(id = userId)
        userCopy.aboutMe = if (skipUpdate) null else binding.viewModel?.aboutMe
        // Newlines are stripped before the text is sent
        userCopy.aboutMe = userCopy.aboutMe?.replace("\n", "")
        val subscription = ApiClient.getInstance()
            .execute(UpdateUserRequest(userCopy))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUpdateSuccess(it) }, { onUpdateFailure(it) })

        // The subscription is passed to addDisposable so BaseFragment can track it.
        addDisposable(subscription)
    }

    fun onUpdateSuccess(result: ApiResponse<EmptyResponse>) {
        binding.progressIndicator.visibility = View.GONE
        Logger.info("User update success: ${result.data}")
        // Advances the onboarding flow before the button is re-enabled.
        onboardingViewModel.showNextState()
        binding.aboutMeContinueButton.isEnabled = true
    }

    fun onUpdateFailure(e: Throwable) {
        // A null message passed to the error setter clears the wrapper's error instead of showing
        // text.
        val message = e.message
        (binding.root.findViewById<View>(R.id.aboutMeWrapper) as TextInputLayout).error = message
        binding.progressIndicator.visibility = View.GONE
        binding.aboutMeContinueButton.isEnabled = true
    }

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Unused
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Unused
        }

        // Only the button colour changes here; a null Editable is checked as an empty string, so
        // an empty field shows the grey colour if empty text fails validation.
        override fun afterTextChanged(editValue: Editable?) {
            context?.let { context ->
                if (OnboardingValidator.isAboutMeSatisfied(editValue?.toString() ?: "")) {
                    binding.aboutMeContinueButton.setTextColor(
                        ContextCompat.getColor(context, R.color.onboard_button_text)
                    )
                } else {
                    binding.aboutMeContinueButton.setTextColor(
                        ContextCompat.getColor(context, R.color.textGrey)
                    )
                }
            }
        }
    }

}
