/*
 * Collects the user's name during onboarding, checks it and sends it to the server as a user
 * update, moving the shared onboarding flow forward on success. newInstance puts the user id in
 * the arguments, and onCreateView reads it back while binding the layout to this fragment as
 * interactor and to a new CaptureNameViewModel that holds the name. continueClicked checks the
 * name before submitName runs the request on an IO thread, and the result comes back on the main
 * thread to showUpdateSuccess or showUpdateError.
 */
package com.aa.swipe.onboarding.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.onboarding.main.util.OnboardingValidator
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.R
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.Consumer
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.aa.swipe.databinding.FragmentCaptureNameBinding
import com.aa.swipe.core.BaseFragment
import timber.log.Timber

@AndroidEntryPoint
class CaptureNameFragment : BaseFragment(), CaptureNameInteractor {

    private lateinit var binding: FragmentCaptureNameBinding
    override val TAG: String = "CaptureNameFragment"
    /**
     * Scoped to the host activity, so showNextState moves the whole onboarding flow forward.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    /**
     * Null if the fragment was created without the argument that newInstance sets.
     */
    private var userId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentCaptureNameBinding>(
            inflater,
            R.layout.fragment_capture_name,
            container,
            false
        )
        binding.interactor = this
        // A new instance for each view creation, so name starts out null here.
        binding.viewModel = CaptureNameViewModel()
        userId = arguments?.getString(ARG_USER_ID, null)
        return binding.root
    }

    override fun continueClicked(view: View) {
        (activity as? BaseActivity)?.hideKeyboard(binding.root.windowToken)
        // An invalid name hides the sub prompt and shows an error instead of sending a request.
        if (OnboardingValidator.isValidName(binding.viewModel?.name)) {
            binding.progressIndicator.visibility = View.VISIBLE
            submitName()
        } else {
            binding.subPrompt.visibility = View.INVISIBLE
            binding.nameWrapper.error = getString(R.string.capture_name_error)
        }
    }

    private fun submitName() {
        val dto = UserUpdateDTO(id = userId)
        // Trimmed before sending, although the check above ran on the untrimmed value.
        dto.name = binding.viewModel?.name?.trim()
        val compositeDisposable = ApiClient.getInstance()
            .execute(UpdateUserRequest(dto))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { result -> showUpdateSuccess(result) }, Consumer { e -> showUpdateError(e) })
        // Passed to addDisposable so the base fragment keeps hold of the subscription.
        addDisposable(compositeDisposable)
    }

    private fun showUpdateSuccess(result: ApiResponse<EmptyResponse>) {
        binding.progressIndicator.visibility = View.GONE
        Timber.d("User update success: ${result.data}")
        // A response that reaches the success callback can still be unsuccessful, and then the
        // screen stays put with an error.
        if (!result.isSuccessful) {
            binding.nameWrapper.error = getString(R.string.alert_user_update_failed)
            return
        }
        onboardingViewModel.showNextState()
    }

    private fun showUpdateError(e: Throwable) {
        (binding.root.findViewById<View>(R.id.nameWrapper) as TextInputLayout).error = e.message
        binding.progressIndicator.visibility = View.GONE
    }

    companion object {
        private const val ARG_USER_ID = "argUserId"

        /**
         * Saves userId under ARG_USER_ID so onCreateView can read it back.
         */
        fun newInstance(userId: String): CaptureNameFragment {
            val captureNameFragment = CaptureNameFragment()
            val bundle = Bundle()
            bundle.putString(ARG_USER_ID, userId)
            captureNameFragment.arguments = bundle
            return captureNameFragment
        }
    }

}
