/*
 * Runs the location-permission step of user creation. onViewCreated seeds the view model with
 * whether permission is still needed, and handleCommand then either prompts for permissions or
 * opens app settings. A permission result picks the next action: any grant starts a capture, while
 * a denial moves to the rationale state if Android says a rationale should be shown and to the
 * settings state if not. onResume rechecks permission, so a grant made in system settings while in
 * the Settings or Rationale state also proceeds. Reaching CapturedLocation hands control to the
 * activity-scoped CreateUserViewModel.
 */
package com.aa.swipe.capturelocation.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.events.AnalyticsEvent
import com.aa.swipe.capturelocation.model.CaptureLocationAction
import com.aa.swipe.capturelocation.model.CaptureLocationCommand
import com.aa.swipe.capturelocation.model.CaptureLocationState
import com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CaptureLocationBinding
import com.aa.swipe.location.LocationClient
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.util.AnalyticsTracker
import logging.Logger

class CaptureLocationFragment : CaptureLocationFragmentBase() {

    /**
     * Read in onViewCreated and onResume, so it must be assigned before either runs, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var locationClient: LocationClient

    override val TAG = "CaptureLocationFragment"
    fun getLogTag(): String {
        return TAG
    }

    /**
     * Lists only the fragment-scoped view model; createUserViewModel is only dispatched to.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(captureLocationViewModel)

    val captureLocationViewModel: CaptureLocationViewModel by viewModels()
    /**
     * Scoped to the host activity, so other fragments in that activity share this instance.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * Fine and coarse are requested together under one request code. The prompt event is sent
     * before the system dialog appears, and the answer arrives in onRequestPermissionsResult.
     */
    fun requestLocationPermission() {
        AnalyticsTracker.sendEventWithOrigin(getLogTag(), AnalyticsEvent.REGISTRATION_LOCATION_PROMPT)
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            MY_PERMISSIONS_REQUEST_FINE_LOCATION
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Capture location layout
        val binding: CaptureLocationBinding =
            DataBindingUtil.inflate(
                inflater,
                2131558547,
                container,
                false
            )
        // Ties binding observers to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(captureLocationViewModel)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // After a denial Android returns false once the user chose not to be asked again, which is
        // why that case goes to settings.
        val shouldShowRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_FINE_LOCATION -> {
                // One grant is enough. For example, results of [DENIED, GRANTED] still proceed. An
                // empty array from a cancelled request takes the denial branch.
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    AnalyticsTracker.sendEventWithOrigin(
                        getLogTag(),
                        AnalyticsEvent.REGISTRATION_LOCATION_GRANTED
                    )
                    captureLocationViewModel.dispatchAction(CaptureLocationAction.AttemptToCaptureLocation)
                } else {
                    if (shouldShowRationale) {
                        Logger.log("SwipeApplication", "Switching view to show rationale")
                        captureLocationViewModel.dispatchAction(CaptureLocationAction.ShowRationaleState)
                    } else {
                        Logger.log("SwipeApplication", "Switching view to show settings instructions")
                        captureLocationViewModel.dispatchAction(CaptureLocationAction.ShowSettingsState)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val currentState = captureLocationViewModel.state.value as CaptureLocationState
        if (!locationClient.needsLocationPermission(requireContext())) {
            // The Simple state is left alone here because onRequestPermissionsResult handles
            // grants from the dialog.
            if (currentState is CaptureLocationState.Settings || currentState is CaptureLocationState.Rationale) {
                Logger.log(getLogTag(), "Location permission granted via settings, proceeding")
                AnalyticsTracker.sendEventWithOrigin(getLogTag(), AnalyticsEvent.REGISTRATION_LOCATION_GRANTED)
                captureLocationViewModel.dispatchAction(CaptureLocationAction.AttemptToCaptureLocation)
            }
        }
    }

    /**
     * Commands other than these two are ignored.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureLocationCommand.LaunchSettingsCommand -> {
                openAppSettings()
            }
            is CaptureLocationCommand.PromptForPermissionsCommand -> {
                requestLocationPermission()
            }
        }
    }

    /**
     * Only CapturedLocation needs work here; the create-user flow then loads config for its next
     * step.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is CaptureLocationState.CapturedLocation -> {
                createUserViewModel.dispatchAction(CreateUserAction.LoadNewUserConfigBeforeNextStep)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes whether permission is still needed, so the view model can choose its starting
        // state.
        captureLocationViewModel.initialize(locationClient.needsLocationPermission(requireContext()))
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult; results with any other code are ignored.
         */
        private const val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 1000
        fun newInstance() = CaptureLocationFragment()
    }

    fun openAppSettings() {
        try {
            val settingsIntent = Intent()
            settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package scheme with this app's name opens its own details page in system
            // settings.
            val uri = Uri.fromParts("package", context?.packageName, null)
            settingsIntent.data = uri

            startActivity(settingsIntent)
        } catch (e: Exception) {
            Logger.logError("SwipeApplication", e, e.message ?: "")
        }
    }
}
