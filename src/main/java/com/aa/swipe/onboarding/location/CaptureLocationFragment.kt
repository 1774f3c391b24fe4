/*
 * Runs the onboarding step that gets location permission and then the device location. Tapping the
 * prompt requests fine and coarse permission. When it is granted, the fragment subscribes to
 * `UsersManager` location updates and requests the current location. Each update reloads the A/B
 * tests with those coordinates and then advances the shared onboarding view model. When it is
 * denied, the bound view model switches to a rationale or settings state. On resume, if permission
 * is already held, the data collection policy is applied on the IO context and onboarding advances
 * unless a location request is pending.
 */
package com.aa.swipe.onboarding.location

import com.aa.swipe.core.BaseFragment
import analytics.events.AnalyticsEvent
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.data.repo.ABTestRepository
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.main.GenderManager
import com.aa.swipe.main.abtest.AbTestManager
import com.aa.swipe.model.Location
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.LocationHelper
import com.aa.swipe.util.LocationWrapper
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.FragmentCaptureLocationBinding
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

@AndroidEntryPoint
class CaptureLocationFragment : Hilt_CaptureLocationFragment(), CaptureLocationInteractor {

    override val TAG: String = "CaptureLocationFragment"

    /**
     * Assigned in `onCreateView`, as is `viewModel`; reading either before then throws
     * `IllegalStateException` through `Delegates.notNull`.
     */
    private var binding: FragmentCaptureLocationBinding by Delegates.notNull()
    private var viewModel: CaptureLocationViewModel by Delegates.notNull()
    /**
     * Scoped to the activity, so `showNextState` moves the whole onboarding flow forward, not just
     * this fragment.
     */
    private val onboardingViewModel by activityViewModels<OnboardingViewModel>()

    /**
     * Holds the A/B test reload for the latest location update, so a newer update can cancel an
     * older one.
     */
    private var locationJob: Job? = null
    private var resumeJob: Job? = null
    /**
     * Set by `setupLocation` so that the resume job does not also advance onboarding while a
     * location update is expected to do it.
     */
    private var locationRequested = false

    @Inject
    lateinit var scopeManager: CoroutineScopeManager

    private var showSettings = false

    @Inject
    lateinit var trackingComplianceManager: TrackingComplianceManager

    companion object {
        /**
         * The only request code handled in `onRequestPermissionsResult`; results with other codes
         * are ignored.
         */
        private const val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 1000
        private const val PERMISSION_REQUEST_NO_PROMPT_THRESHOLD = 500
        fun newInstance(): CaptureLocationFragment {
            val fragment = CaptureLocationFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A missing location still reloads the tests, with a null location, and still advances
     * onboarding.
     */
    private fun onLocationUpdated(location: LocationWrapper<android.location.Location>) {
        val location4 = location.getLocation()
        val apiLocation = if (location4 != null) {
            Location().apply {
                latitude = location4.latitude
                longitude = location4.longitude
            }
        } else {
            null
        }
        // With two quick updates, the first job is cancelled, so only the latest one loads tests
        // and advances.
        locationJob?.cancel()
        locationJob = lifecycleScope.launch {
            // If the result is null, no tests are loaded but onboarding still advances; null
            // entries are dropped before loading.
            val tests = ABTestRepository.getUserTestListAsync(null, apiLocation)
            tests?.let { AbTestManager.loadTests(it.filterNotNull()) }

            onboardingViewModel.showNextState()
        }
    }

    /**
     * Cancels pending work and clears the request flag so a recreated view starts fresh.
     */
    override fun onDestroyView() {
        locationJob?.cancel()
        locationJob = null

        resumeJob?.cancel()
        resumeJob = null
        locationRequested = false

        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // After a denial, true means the user can still be asked again; false means the system
        // will no longer prompt, so only the settings screen can grant access.
        val showRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)

        when (requestCode) {
            MY_PERMISSIONS_REQUEST_FINE_LOCATION -> {
                // Fine and coarse are requested together, so granting either one counts as
                // granted.
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    AnalyticsUtil.logUserEvent(
                        TAG,
                        AnalyticsEvent.REGISTRATION_LOCATION_GRANTED
                    )
                    setupLocation()
                } else {
                    if (showRationale) {
                        Logger.debug("Switching view to show rationale")
                        viewModel.showRationale()
                        showSettings = true
                    } else {
                        Logger.debug("Switching view to show settings instructions")
                        viewModel.showSettings()
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // While permission is missing, nothing advances here; the screen waits for the user to act
        // on the prompt.
        if (!LocationHelper.needsLocationPermission(requireContext())) {
            resumeJob?.cancel()
            resumeJob =
                lifecycleScope.launch {
                    withContext(scopeManager.ioContext) {
                        trackingComplianceManager.applyDataCollectionPolicy()
                    }
                    // Stops here if the job was cancelled while the policy was being applied, or
                    // if a location request will advance onboarding instead.
                    if (!isActive || locationRequested) return@launch
                    onboardingViewModel.showNextState()
                }
        }
        // Refreshes the gender in case it changed while the fragment was paused.
        viewModel.gender = GenderManager.gender
    }

    /**
     * Opens this app's system settings page; if that fails, the error is logged instead of
     * crashing.
     */
    override fun launchSettingsClicked() {
        try {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", activity?.packageName, null)
            }
            startActivity(intent)
        } catch (e: Exception) {
            Logger.error(e.message)
        }

    }

    override fun promptForPermissionsClicked() {
        // If permission is already held, no prompt is shown and no prompt event is logged.
        if (!LocationHelper.needsLocationPermission(requireContext())) return

        AnalyticsUtil.logUserEvent(
            TAG,
            AnalyticsEvent.REGISTRATION_LOCATION_PROMPT
        )

        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            MY_PERMISSIONS_REQUEST_FINE_LOCATION
        )
    }

    /**
     * Subscribes and sets the flag before the request, so the update the request triggers reaches
     * `onLocationUpdated` and the resume job leaves advancing to it.
     */
    private fun setupLocation() {
        // Each location update reloads the A/B tests and advances onboarding
        val disposable = UsersManager.locationSubjectFlow?.subscribe {
            onLocationUpdated(it)
        }
        addDisposable(disposable!!)
        locationRequested = true
        UsersManager.requestCurrentLocation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCaptureLocationBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.setInteractor(this)

        // A new view model is made each time the view is created, so the state starts again at
        // `showSimple`.
        viewModel = CaptureLocationViewModel().also {
            it.gender = GenderManager.gender
        }
        binding.setViewModel(viewModel)

        return view
    }


}
