/*
 * Shows the terms-update screen bound to UpdateTermsViewModel and turns that view model's commands
 * into navigation or an error dialog. Each time the view is created it asks the view model to
 * refresh the terms. An advance command sends LoadNextStep to the activity-scoped
 * CreateUserViewModel. A retry command shows an alert, and dismissing that alert dispatches
 * RetryFetchingTermsUpdates, which fetches the terms again.
 */
package com.aa.swipe.onboarding.terms.view

import android.app.AlertDialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.FragmentUpdateTermsBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.onboarding.terms.model.UpdateTermsAction
import com.aa.swipe.onboarding.terms.model.UpdateTermsCommand
import com.aa.swipe.onboarding.terms.viewmodel.UpdateTermsViewModel
import viewmodel.lazy.LazyViewModelDelegate

class UpdateTermsFragment : HiltTermsFragment() {

    override val TAG = "UpdateTermsFragment"

    val updateTermsViewModel by LazyViewModelDelegate(
        TAG,
        viewModels<UpdateTermsViewModel>(),
    )

    /**
     * activityViewModels gives the instance shared with the host activity, so LoadNextStep reaches
     * that shared create-user flow rather than a copy local to this fragment.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override val viewModels: List<UpdateTermsViewModel>
        get() = listOf(updateTermsViewModel)

    companion object {
        fun newInstance() = UpdateTermsFragment()
    }

    fun retryFetchingTermsUpdates() {
        updateTermsViewModel.dispatchAction(
            UpdateTermsAction.RetryFetchingTermsUpdates,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentUpdateTermsBinding.inflate(inflater, container, false)
        binding.setViewModel(updateTermsViewModel)
        // Uses the view's lifecycle rather than the fragment's, because the fragment can outlive
        // its view.
        binding.lifecycleOwner = viewLifecycleOwner
        // Without LinkMovementMethod, link spans in the privacy text are drawn but do not respond
        // to taps.
        binding.termsPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    override fun handleCommand(command: MviCommand) {
        if (command is UpdateTermsCommand.AdvanceOnboarding) {
            createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
        } else if (command is UpdateTermsCommand.ShowRetryDialog) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(R.string.generic_failure_message)
            builder.setPositiveButton(R.string.OK, null)
            // Runs on any dismissal, including the OK button (which has no listener of its own)
            // and a back press, so closing the dialog always triggers a new terms fetch. This also
            // holds when the failure came from posting consent.
            builder.setOnDismissListener {
                retryFetchingTermsUpdates()
            }
            builder.create().show()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack fetches the terms again.
        updateTermsViewModel.refreshTerms()
    }
}
