/*
 * Onboarding step where the user picks denominations in SelectDenominationsActivity and sends them
 * as a user update. The continue button stays disabled until the picker returns a result. Continue
 * hides the keyboard, shows progress and sends an UpdateUserRequest through RxJava, subscribed on
 * the io scheduler and observed on the main thread. Success and failure both re-enable the button
 * and call showNextState on the activity-scoped OnboardingViewModel, so a failed upload does not
 * stop onboarding. userId comes from the arguments that newInstance writes.
 */
package com.aa.swipe.onboarding.denominations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.core.BaseFragment
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.util.DenominationsHelperUtil
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import com.aa.swipe.databinding.FragmentCapturedenominationsBinding
import logging.Logger

@AndroidEntryPoint
class CaptureDenominationsFragment : BaseFragment(), CaptureDenominationsInteractor {

    /**
     * Also passed to SelectDenominationsActivity.createIntent when the picker is opened.
     */
    override val TAG: String = "CaptureDenominationsFragment"

    private lateinit var binding: FragmentCapturedenominationsBinding

    private var userId: String? = null
    /**
     * Set when a submission starts; while it is true, submitDenominations returns at once.
     */
    private var inProgress = false

    /**
     * Replaced as a whole by each picker result; empty until the first one.
     */
    private var selectedDenominations = ArrayList<String>()

    /**
     * Scoped to the host activity, so showNextState acts on the same instance its other fragments
     * use.
     */
    val onboardingViewModel by activityViewModels<OnboardingViewModel>()

    companion object {
        // Puts userId into the fragment arguments; onCreateView reads it back from there.
        fun newInstance(userId: String): CaptureDenominationsFragment {
            val fragment = CaptureDenominationsFragment()
            val args = Bundle()
            args.putString(Companion.ARG_USER_ID, userId)
            fragment.setArguments(args)
            return fragment
        }

        const val KEY_SKIP_DENOMINATIONS: String = "keySkipDenominations"
        private const val ARG_USER_ID = "argUserId"
        // Request code that onActivityResult checks for before reading the picker result.
        private const val DENOMINATIONS_CODE = 333
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentCapturedenominationsBinding>(
            inflater,
            R.layout.fragment_capturedenominations, container, false
        )
        binding.setInteractor(this)

        // With no arguments, userId stays null and the update request is built with a null id.
        val args = getArguments()
        if (args != null) {
            userId = args.getString(Companion.ARG_USER_ID, null)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentText = binding.denominationsEditText.getText().toString()
        // The button is disabled when the field is empty or still shows the prompt text, meaning
        // nothing has been picked yet.
        if (TextUtils.isEmpty(currentText) || getString(R.string.capture_denomination_prompt) == currentText) {
            binding.denominationsContinueButton.setEnabled(false)
        }
    }

    override fun continueClicked(view: View) {
        val activity = getActivity()
        if (activity is BaseActivity) {
            val baseActivity: BaseActivity = activity
            baseActivity.hideKeyboard(binding.getRoot().getWindowToken())
        }

        // Progress is shown and the button disabled before the request, so a second tap cannot
        // start another submission.
        binding.progressIndicator.visibility = View.VISIBLE
        binding.denominationsContinueButton.setEnabled(false)

        submitDenominations()
    }

    override fun displayDenominationChoices() {
        // Taps under the "displayDenominationChoices" key that come too close together are
        // dropped, so only one picker opens.
        if (!ClickDebouncer.isClickAllowed("displayDenominationChoices")) {
            return
        }
        val ctx = requireContext()
        val pickerIntent = SelectDenominationsActivity.createIntent(
            ctx, TAG,
            emptyList(),
            emptyList()
        )
        startActivityForResult(
            pickerIntent,
            CaptureDenominationsFragment.DENOMINATIONS_CODE
        )
        // The transition is set right after launch, so the picker slides in over a screen that
        // stays still.
        requireActivity().overridePendingTransition(R.anim.slide_in_right_no_fade, R.anim.do_not_move)
    }

    private fun formatSelectedDenominations(): String {
        // Returns an empty string when nothing is selected, which clears the field.
        if (!selectedDenominations.isEmpty()) {
            return DenominationsHelperUtil.joinNames(selectedDenominations)
        }
        return ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and results without data are ignored, and the
        // previous selection and button state are kept.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == CaptureDenominationsFragment.DENOMINATIONS_CODE) && data != null) {
            val temp = data.getStringArrayListExtra("PICKER_LIST")
            // If the "PICKER_LIST" extra is missing, the selection becomes an empty list, but the
            // button is still enabled below.
            selectedDenominations = if (temp != null) temp else ArrayList<String>()
            binding.denominationsEditText.setText(formatSelectedDenominations())
            binding.denominationsContinueButton.setEnabled(true)
        }
    }

    private fun handleUpdateSuccess(result: ApiResponse<EmptyResponse>) {
        binding.progressIndicator.visibility = View.GONE
        binding.denominationsContinueButton.setEnabled(true)
        Logger.log("User update success: " + result.data)
        onboardingViewModel.showNextState()
    }

    private fun handleUpdateError(e: Throwable) {
        Logger.log("Could not capture denominations: " + e.message)
        binding.progressIndicator.visibility = View.GONE
        binding.denominationsContinueButton.setEnabled(true)
        // An error still advances onboarding, the same as success, after logging the message.
        onboardingViewModel.showNextState()
    }

    private fun submitDenominations() {
        if (inProgress) {
            return
        }

        inProgress = true
        // The request carries the current userId (possibly null) and the whole current selection.
        val request = UserUpdateDTO(userId)
        request.denominations = selectedDenominations
        val disposable =
            ApiClient.getInstance().execute(UpdateUserRequest(request))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(

                    // onSuccess
                    { result ->

                        this.handleUpdateSuccess(result)
                    },

                    // onError
                    { e ->
                        this.handleUpdateError(e)
                    }
                )
        // The subscription is passed to BaseFragment through addDisposable rather than kept here.
        addDisposable(disposable)
    }
}
