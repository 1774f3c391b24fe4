/*
 * Shows the gender capture step of onboarding for the user whose id was passed in through
 * newInstance. The fragment inflates the binding in onCreateView, and onViewCreated then observes
 * the view model's commands and state before binding the content view. A BeMoreSpecific command
 * opens GenderSelectActivity for a result, and the ids it returns are passed back to the view
 * model. A successful user update moves the shared onboarding flow to its next step, and a failed
 * update shows a toast.
 */
package com.aa.swipe.onboarding.gender.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.aa.swipe.model.User
import com.aa.swipe.onboarding.gender.model.CaptureGenderCommand
import com.aa.swipe.onboarding.gender.model.CaptureGenderState
import com.aa.swipe.onboarding.gender.model.GenderIdentity
import com.aa.swipe.onboarding.gender.viewmodel.CaptureGenderViewModel
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import com.aa.swipe.databinding.FragmentCaptureGenderBinding

@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class CaptureGenderFragment : Hilt_CaptureGenderFragment() {

    companion object {
        /**
         * Request code for the GenderSelectActivity launch; onActivityResult handles only results
         * that carry this code.
         */
        private const val GENDER_REQUEST_CODE = 1233
        private val ARG_USER_ID = "argUserId"

        /**
         * Puts only the user's id into the arguments, so onViewCreated has to read it back from
         * there.
         */
        fun newInstance(user: User): CaptureGenderFragment {
            return CaptureGenderFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, user.id)
                }
            }
        }
    }

    override val TAG: String = "CaptureGenderFragment"

    private lateinit var binding: FragmentCaptureGenderBinding

    /**
     * Scoped to this fragment, while onboardingViewModel is scoped to the host activity so that
     * this step can advance the activity's flow.
     */
    private val viewModel: CaptureGenderViewModel by viewModels()
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no user id argument, no observers are registered and the content view is never
        // bound, so the screen stays inert.
        arguments?.getString(ARG_USER_ID, null)?.let {
            observeCommands()
            observeState()

            binding.contentCaptureGenderView.viewModel = viewModel
            binding.contentCaptureGenderView.bind(viewLifecycleOwner, it)
        }
    }

    private fun observeCommands() {
        viewModel.captureGenderCommand.observe(viewLifecycleOwner, Observer { command ->
            handleCommand(command)
        })
    }
    private fun observeState() {
        viewModel.captureGenderState.observe(viewLifecycleOwner, Observer { state ->
            handleState(state)
        })
    }

    private fun handleCommand(command: CaptureGenderCommand) {
        when(command) {
            is CaptureGenderCommand.BeMoreSpecific -> {
                // The activity receives the full list of identities and the current selection so
                // it can open with that selection already made.
                startActivityForResult(
                    GenderSelectActivity
                        .createIntent(
                            requireContext(),
                            command.allIdentities,
                            command.selectedIdentities
                        ),
                    GENDER_REQUEST_CODE
                )

                // Slides the picker in from the right while the current screen stays still.
                requireActivity().overridePendingTransition(R.anim.slide_in_right_no_fade, R.anim.do_not_move)
            }
            else -> {
            }
        }
    }

    private fun handleState(state: CaptureGenderState) {
        when(state) {
            is CaptureGenderState.UserUpdateSuccess -> {
                onboardingViewModel.showNextState()
            }
            is CaptureGenderState.UserUpdateFailed -> {
                // The toast is shown only while the fragment is attached to a context.
                context?.also { context ->
                    Toast.makeText(context, R.string.alert_user_update_failed, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == GENDER_REQUEST_CODE
        ) {
            // Entries that are not GenderIdentity are dropped, and missing data gives an empty
            // list, which is still passed to the view model.
            viewModel.onGenderIdentitiesReturned(
                data
                    ?.getParcelableArrayExtra("PICKER_LIST")
                    ?.mapNotNull { (it as? GenderIdentity)?.id }
                    ?.toList()
                    ?: emptyList()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentCaptureGenderBinding.inflate(inflater, container, false)
                .apply {
                    // Ties the binding's data observation to the view's lifecycle instead of the
                    // fragment's.
                    lifecycleOwner = viewLifecycleOwner
                    viewModel = this@CaptureGenderFragment.viewModel
                }

        return binding.root
    }
}
