/*
 * Onboarding step where the member chooses the profile visibility in a radio group. onCreateView
 * passes the user id from the arguments and each radio change to ShowMyProfileViewModel, and
 * Continue calls submitProfile. Every emitted state sets the spinner and the Continue button;
 * UserUpdateSuccess asks the activity-scoped OnboardingViewModel for the next step, and
 * UserUpdateFailed shows a toast.
 */
package com.aa.swipe.onboarding.gender.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.databinding.FragmentShowMyProfileBinding
import com.aa.swipe.model.User
import com.aa.swipe.onboarding.gender.model.ShowMyProfileState
import com.aa.swipe.onboarding.gender.viewmodel.ShowMyProfileViewModel
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Legacy onboarding step: which gender the member's profile is shown to. The choice is saved on the
 * user through ShowMyProfileViewModel, and onboarding moves on once the update succeeds.
 */
@AndroidEntryPoint
class ShowMyProfileFragment : Hilt_ShowMyProfileFragment() {
    private lateinit var binding: FragmentShowMyProfileBinding

    private val viewModel: ShowMyProfileViewModel by viewModels()

    /**
     * Shared with the host activity, so showNextState moves the activity's onboarding flow rather
     * than a fragment-local copy.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    override val TAG: String
        get() = "ShowMyProfileFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowMyProfileBinding.inflate(inflater, container, false)
        // setUserId is skipped when the arguments or the id are missing, as when the fragment is
        // built without newInstance.
        arguments?.getString(ARG_USER_ID, null)?.let { viewModel.setUserId(it) }

        // checkedId is passed on raw, including -1 when the group's selection is cleared.
        binding.showMyProfileRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onGenderChecked(checkedId)
        }
        binding.continueButton.setOnClickListener { viewModel.submitProfile() }

        // Tied to the view's lifecycle; because LiveData re-delivers its latest value, a kept
        // UserUpdateSuccess calls showNextState again after the view is recreated.
        viewModel.showMyProfileState.observe(viewLifecycleOwner) { state ->
            binding.progressIndicator.visibility = if (state.loadingVisible) View.VISIBLE else View.GONE
            binding.continueButton.isEnabled = state.continueButtonEnabled
            when (state) {
                is ShowMyProfileState.UserUpdateSuccess -> onboardingViewModel.showNextState()
                is ShowMyProfileState.UserUpdateFailed -> Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.alert_user_update_failed),
                    Toast.LENGTH_SHORT
                ).show()
                else -> Unit
            }
        }
        return binding.root
    }

    companion object {
        private const val ARG_USER_ID = "argUserId"

        /**
         * user.id goes into the fragment arguments, which survive fragment recreation.
         */
        fun newInstance(user: User): ShowMyProfileFragment {
            val fragment = ShowMyProfileFragment()
            val args = Bundle()
            args.putString(ARG_USER_ID, user.id)
            fragment.arguments = args
            return fragment
        }
    }
}
