/*
 * Hosts the consent prompt step of onboarding by binding its layout to a ConsentPromptViewModel
 * and reacting to that view model's commands. A command to continue makes the activity-scoped
 * CreateUserViewModel load the next step, and so does an OK result from the consent activity. A
 * personalize command launches that consent activity through a result launcher registered on
 * attach, and an error command shows a dialog.
 */
package com.aa.swipe.captureconsent.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.captureconsent.model.ConsentPromptCommand
import com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel
import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CaptureConsentBinding
import com.elvodex.mvi.view.mviViewModels
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel

class CaptureConsentFragment : HiltConsentFragment() {
    private val TAG: String = CaptureConsentFragment::class.java.simpleName
    private val viewModel: ConsentPromptViewModel by mviViewModels(TAG)
    /**
     * Shared across the host activity's fragments, so dispatching LoadNextStep here advances the
     * same create-user flow.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    private lateinit var binding: CaptureConsentBinding
    private var consentActivityForResult: ActivityResultLauncher<Intent>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered in onAttach because result launchers must be registered before the fragment
        // is created; any result other than RESULT_OK does nothing and leaves the prompt showing.
        consentActivityForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
                }
            }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaptureConsentBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the result callback; the null check skips this if onAttach never assigned the
        // launcher.
        consentActivityForResult?.unregister()
    }

    /**
     * Commands other than the three listed fall through the when and are ignored.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ConsentPromptCommand.LoadNextOnboardingState -> {
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }

            is ConsentPromptCommand.PersonalizeChoices -> {
                launchConsentActivity()
            }

            is ConsentPromptCommand.ShowErrorDialog -> {
                showErrorDialog()
            }
        }
    }

    override fun getBindings(): List<MviViewModel<*>> {
        return listOf(viewModel)
    }

    private fun showErrorDialog() {
        // Returns without showing anything when the fragment is detached, since no context is
        // available to build the dialog.
        val ctx = context ?: return
        AlertDialog
            .Builder(ctx)
            .setTitle(getString(R.string.onboarding_consent_error_dialog_title))
            .setMessage(R.string.onboarding_consent_error_dialog_message)
            .setPositiveButton(R.string.on_boarding_dialog_ok, null)
            .create()
            .show()
    }

    private fun launchConsentActivity() {
        // Does nothing if the launcher is null; requireContext throws if this runs while the
        // fragment is detached.
        consentActivityForResult?.launch(ConsentActivity.createIntent(requireContext()))
    }

    companion object {
        fun newInstance(): CaptureConsentFragment = CaptureConsentFragment()
    }
}
