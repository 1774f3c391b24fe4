/*
 * Hosts the onboarding consent prompt. Its layout binds to ConsentPromptViewModel, and it observes
 * that view model's commands to show a load-error dialog, to launch ConsentActivity, or to advance
 * the activity-scoped OnboardingViewModel. Onboarding advances either straight away on
 * LoadNextOnboardingState or only after ConsentActivity returns RESULT_OK. The result launcher is
 * registered in onAttach and unregistered in onDestroy. The view model's command is reset on every
 * resume.
 */
package com.aa.swipe.onboarding.consent.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.onboarding.consent.model.ConsentPromptCommand
import com.aa.swipe.onboarding.consent.viewmodel.ConsentPromptViewModel
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.R

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

import com.aa.swipe.databinding.FragmentOnboardingConsentPromptBinding

@ExperimentalCoroutinesApi
@FlowPreview
@AndroidEntryPoint
class ConsentPromptFragment : Hilt_ConsentPromptFragment() {

    override val TAG: String = ConsentPromptFragment::class.java.simpleName
    private lateinit var binding: FragmentOnboardingConsentPromptBinding
    /**
     * Holds null until onAttach registers the launcher. While it is null, both launch and
     * unregister are skipped through the safe calls.
     */
    private var consentActivityForResult: ActivityResultLauncher<Intent>? = null

    private val viewModel by viewModels<ConsentPromptViewModel>()
    /**
     * Scoped to the host activity rather than this fragment, so calls to showNextState act on the
     * instance the activity shares.
     */
    private val onboardingViewModel by activityViewModels<OnboardingViewModel>()

    companion object {
        fun newInstance() = ConsentPromptFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Activity Result API requires registration before the fragment is started, and
        // onAttach meets that. The callback passes each result to onConsentResult.
        consentActivityForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onConsentResult(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingConsentPromptBinding.inflate(inflater, container, false).also {
            // Lets the layout's bindings to the view model update with this fragment's view lifecycle.
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        consentActivityForResult?.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops command delivery once the view is destroyed,
        // while the fragment itself may still live.
        observeCommands()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from ConsentActivity.
        viewModel.resetCommand()
    }

    private fun observeCommands() {
        viewModel.consentPromptCommand.observe(viewLifecycleOwner) { command ->
            handleCommand(command)
        }
    }

    private fun onConsentResult(result: ActivityResult) {
        // Any other result code, such as RESULT_CANCELED, leaves the user on this prompt.
        if (result.resultCode == Activity.RESULT_OK) onboardingViewModel.showNextState()
    }

    private fun showLoadErrorDialog() {
        // When the fragment is detached, context is null and no dialog is shown.
        context?.let { it ->
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            with(builder) {
                setMessage(getString(R.string.load_failed_message))
                setTitle(R.string.load_failed_title)
                // A null listener means the OK button only dismisses the dialog.
                setPositiveButton(R.string.generic_ok, null)
            }
            val errorDialog: AlertDialog = builder.create()
            errorDialog.show()
        }
    }

    private fun handleCommand(command: ConsentPromptCommand) {
        when (command) {
            is ConsentPromptCommand.ShowErrorDialog -> {
                showLoadErrorDialog()
            }
            is ConsentPromptCommand.LoadNextOnboardingState -> {
                onboardingViewModel.showNextState()
            }
            is ConsentPromptCommand.PersonalizeChoices -> {
                launchConsentActivity()
            }
            else -> Unit
        }
    }

    private fun launchConsentActivity() {
        // requireContext throws if the fragment is not attached when a PersonalizeChoices command
        // arrives.
        consentActivityForResult?.launch(ConsentActivity.newIntent(requireContext()))
    }

}
