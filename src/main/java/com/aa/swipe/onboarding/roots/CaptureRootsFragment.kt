/*
 * Shows the onboarding step where the user picks their roots and saves them to their profile.
 * Tapping the field opens SelectRootsActivity with the current selection. Its result comes back
 * through onActivityResult, which stores the names, fills the text field and enables Continue.
 * Continue disables itself, shows progress and sends an UpdateUserRequest on an IO thread, then
 * handles the reply on the main thread. Whether the request succeeds or fails, the shared
 * OnboardingViewModel is told to show the next state, so a failed save does not hold up
 * onboarding.
 */
package com.aa.swipe.onboarding.roots

import com.aa.swipe.core.BaseFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.util.RootsHelperUtil
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import com.aa.swipe.databinding.FragmentCaptureRootsBinding

@AndroidEntryPoint
class CaptureRootsFragment : BaseFragment(), CaptureRootsInteractor {

    /**
     * Set when the first update request starts; once it is true, submitRootsUpdate returns at
     * once.
     */
    private var inProgress: Boolean = false
    private var userId: String? = null
    /**
     * Canonical names returned by the picker; they are sent as the user's roots and passed back as
     * the initial selection the next time the picker opens.
     */
    private var selectedRoots: ArrayList<String> = arrayListOf()
    private lateinit var binding: FragmentCaptureRootsBinding
    /**
     * Scoped to the host activity, so the step change is made on the view model the activity and
     * its other fragments share.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    override val TAG: String = "CaptureRootsFragment"

    /**
     * Bound from the layout through binding.interactor. Continue is disabled before submitting so
     * a second tap cannot resend, and both result handlers enable it again.
     */
    override fun continueClicked(view: View) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).hideKeyboard(binding.root.windowToken)
        }
        binding.progressIndicator.visibility = View.VISIBLE
        binding.rootsContinueButton.isEnabled = false
        submitRootsUpdate()
    }

    /**
     * Time of the last accepted picker launch, on the elapsed-realtime clock, which keeps counting
     * during sleep and ignores wall-clock changes.
     */
    private var lastClickedTime: Long = 0
    override fun displayRootsChoices() {
        // Preventing from multiple click.
        val thresholdInterval = 500
        // Example: a tap at 1000 ms opens the picker, a tap at 1300 ms is dropped (300 < 500), and
        // a tap at 1600 ms is accepted.
        if (SystemClock.elapsedRealtime() - lastClickedTime < thresholdInterval) return
        lastClickedTime = SystemClock.elapsedRealtime()

        // The empty list means no candidate items are supplied from here; the current selection is
        // passed so the picker can preselect it.
        startActivityForResult(
            SelectRootsActivity.createIntent(
                requireContext(),
                TAG,
                emptyList(),
                selectedRoots
            ),
            ROOTS_CODE
        )

        // Called right after starting the activity so that the picker slides in from the right
        // instead of using the default transition.
        requireActivity().overridePendingTransition(
            R.anim.slide_in_right_no_fade,
            R.anim.do_not_move
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_captureroots,
            container,
            false
        )
        binding.interactor = this
        // Missing arguments leave userId null, and that null is what later goes into
        // UserUpdateDTO.
        userId = arguments?.getString(ARG_USER_ID, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Continue starts disabled while the field is empty or still shows the prompt text;
        // onActivityResult enables it after a pick.
        if (TextUtils.isEmpty(binding.rootsEditText.text.toString()) ||
            getString(R.string.capture_roots_prompt) == binding.rootsEditText.text.toString()
        ) {
            binding.rootsContinueButton.isEnabled = false
        }
    }

    private val selectedRootsText: String
        get() = if (selectedRoots.isNotEmpty()) RootsHelperUtil.joinNames(selectedRoots) else ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the previous selection and text untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            ROOTS_CODE -> if (data != null) {
                // PICKER_LIST is the key that SelectRootsActivity.createResultIntent writes. A
                // missing extra becomes an empty list, and Continue is enabled even then.
                selectedRoots = data.getStringArrayListExtra("PICKER_LIST") ?: arrayListOf()
                binding.rootsEditText.setText(
                    selectedRootsText
                )
                binding.rootsContinueButton.isEnabled = true
            }
        }
    }

    /**
     * Advances to the next state even when userResponse.isSuccess is false; the flag is only
     * logged.
     */
    private fun onUserUpdated(userResponse: ApiResponse<EmptyResponse>) {
        binding.progressIndicator.visibility = View.GONE
        binding.rootsContinueButton.isEnabled = true

        timber.log.Timber.d("User update success: " + userResponse.isSuccess)

        onboardingViewModel.showNextState()
    }

    /**
     * The error is only logged and the flow still moves on, so a failed save does not keep the
     * user on this step.
     */
    private fun onUserUpdateFailed(e: Throwable) {
        timber.log.Timber.d("Could not capture roots: ${e.message}")

        binding.progressIndicator.visibility = View.GONE
        binding.rootsContinueButton.isEnabled = true

        onboardingViewModel.showNextState()
    }

    private fun submitRootsUpdate() {
        if (inProgress) {
            return
        }
        inProgress = true

        val userDto = UserUpdateDTO(userId)
        userDto.roots = selectedRoots

        // The network call runs on the IO scheduler and the results arrive on the main thread,
        // where both handlers update views.
        addDisposable(
            ApiClient.getInstance()
                .execute(UpdateUserRequest(userDto))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onUserUpdated(it) }) { onUserUpdateFailed(it) }
        )
    }

    companion object {
        /**
         * Request code checked in onActivityResult to recognise the picker's result.
         */
        private const val ROOTS_CODE = 233
        private const val ARG_USER_ID = "argUserId"
        private const val KEY_SKIP_ROOTS = "keySkipRoots"

        /**
         * Stores userId in the arguments bundle, which the framework restores when it recreates
         * the fragment; onCreateView reads it back.
         */
        fun newInstance(userId: String): CaptureRootsFragment {
            val fragment = CaptureRootsFragment()
            val args = Bundle()
            args.putString(ARG_USER_ID, userId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Exposes the private key so that other classes use the same string.
         */
        fun getSkipRootsKey(): String {
            return KEY_SKIP_ROOTS
        }
    }
}
