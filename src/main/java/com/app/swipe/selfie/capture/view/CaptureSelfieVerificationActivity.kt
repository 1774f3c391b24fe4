/*
 * Hosts the selfie liveness capture screen. It binds the layout to the view model, asks the view
 * model to restart the session, and then reacts to the commands it emits. An InitJalvoliaSDK
 * command initializes the SDK, optionally deinitializing it first, and on success dispatches
 * InitializeLivenessProcess. CaptureLiveness and UpdateLivenessStatus go to one shared face scan
 * processor, which launches the session and forwards the server's response. CloseScan and
 * CancelLivenessSession finish the activity, and the cancel also stops the SDK session.
 */
package com.app.swipe.selfie.capture.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.databinding.CaptureSelfieVerificationBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationAction
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationCommand
import com.app.swipe.selfie.capture.processor.SelfieFaceScanProcessor
import com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel
import com.jalvolia.sdk.JalvoLiaSDK
import jalvolia.JalvoLiaCustomizer
import viewmodel.lazy.LazyViewModelDelegate

class CaptureSelfieVerificationActivity : CaptureSelfieVerificationBaseActivity() {
    /**
     * Not assigned in this class. It must be set before an InitJalvoliaSDK command arrives.
     */
    lateinit var jalvoLiaCustomizationInitializer: JalvoLiaCustomizer

    override val TAG: String = "CaptureSelfieVerificationActivity"

    private val viewModel: CaptureSelfieVerificationViewModel by LazyViewModelDelegate(TAG, viewModels())

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(viewModel)
    }

    /**
     * Lazy and created once, so the callback stored by the processor during the session is the
     * same one later used by UpdateLivenessStatus and CancelLivenessSession.
     */
    private val faceScanProcessor by lazy {
        SelfieFaceScanProcessor(
            viewModel,
            scopeManager
        )
    }

    /**
     * setContentView runs on first access, which happens in onCreate when the lifecycle owner is
     * set.
     */
    private val binding: CaptureSelfieVerificationBinding by lazy {
        DataBindingUtil
            .setContentView<CaptureSelfieVerificationBinding>(this, R.layout.activity_capture_selfie)
    }

    /**
     * State updates are ignored, so the screen is driven only by commands and data binding.
     */
    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureSelfieVerificationCommand.InitJalvoliaSDK -> initJalvoLiaSdk(command)
            is CaptureSelfieVerificationCommand.CaptureLiveness -> faceScanProcessor.launchSession(
                command.sessionToken,
                this
            )

            is CaptureSelfieVerificationCommand.UpdateLivenessStatus -> faceScanProcessor.handleSelfieResponse(
                command.selfieVerificationResponse
            )
            is CaptureSelfieVerificationCommand.CloseScan -> {
                finish()
                return
            }
            is CaptureSelfieVerificationCommand.CancelLivenessSession -> {
                // The cancel is launched asynchronously, so finish runs without waiting for the
                // SDK to cancel.
                faceScanProcessor.cancelScan()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = this@CaptureSelfieVerificationActivity.viewModel
        // Called only after the binding has its lifecycle owner and view model.
        viewModel.restartLivenessSession()
    }

    private fun initJalvoLiaSdk(command: CaptureSelfieVerificationCommand.InitJalvoliaSDK) {
        // When the extra is absent, this is false and no deinitialization happens.
        val reinitializeJalvoliaSdk =
            intent.getBooleanExtra(EXTRA_REINITIALIZE_JALVOLIA_SDK, false)

        if (reinitializeJalvoliaSdk) {
            // Deinitializing first lets the following initialization start from scratch.
            JalvoLiaSDK.deinitialize()
        }
        // The customization is applied before initialization.
        jalvoLiaCustomizationInitializer.applyCustomization()
        // Keys come from the command, and the callback receives only a success flag.
        JalvoLiaSDK.initializeInProductionMode(this, command.appKey, command.deviceKey, command.encryptionKey) { initializationSuccessful ->
            onJalvoLiaInitialized(this@CaptureSelfieVerificationActivity, command, initializationSuccessful)
        }
    }

    private fun onJalvoLiaInitialized(
        activity: CaptureSelfieVerificationActivity,
        sdk: CaptureSelfieVerificationCommand.InitJalvoliaSDK,
        initializationSuccessful: Boolean
    ) {
        // On success, the command's session is passed to the view model. On failure, the screen
        // closes with no retry.
        if (initializationSuccessful) {
            activity.viewModel.dispatchAction(
                CaptureSelfieVerificationAction.InitializeLivenessProcess(
                    sdk.session
                )
            )
        } else {
            activity.finish()
        }
    }

    companion object {
        private const val EXTRA_REINITIALIZE_JALVOLIA_SDK = "EXTRA_REINITIALIZE_JALVOLIA_SDK"

        /**
         * Pass true to deinitialize the SDK before it is initialized again on the InitJalvoliaSDK
         * command.
         */
        fun createIntent(context: Context, reinitializeJalvoliaSdk: Boolean = false): Intent {
            // Explicit intent, and the flag is read back in initJalvoLiaSdk with a default of
            // false.
            return Intent(context, CaptureSelfieVerificationActivity::class.java).apply {
                putExtra(EXTRA_REINITIALIZE_JALVOLIA_SDK, reinitializeJalvoliaSdk)
            }
        }
    }
}
