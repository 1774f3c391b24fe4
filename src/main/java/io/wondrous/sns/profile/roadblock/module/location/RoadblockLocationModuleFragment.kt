/*
 * Runs one step of the profile roadblock flow, where the user sets a location by typing a place,
 * reading it from the device, or both. The view model holds the state; this fragment turns taps,
 * permission results and picker results into view model calls, and observes view model streams to
 * update the text field, loading icon, country checkbox, error dialogs and the host's next button.
 * A device location with coordinates but no city is reverse-geocoded on a worker thread before it
 * is handed back. Injection in onCreate must come before the view is built, since onViewCreated
 * and the launchers use the injected fields.
 */
package io.wondrous.sns.profile.roadblock.module.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.meetme.util.android.DisplayUtils
import com.meetme.util.android.PermissionUtils
import com.meetme.util.android.helper.InputHelper
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.lifecycle.toLiveDataStreamFromMaybe
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.places.SnsPlacesComponent
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import com.aa.swipe.R
import io.wondrous.sns.profile.roadblock.module.RoadblockModuleFragment
import io.wondrous.sns.profile.roadblock.module.location.RoadblockLocationViewModel.LocationError
import io.wondrous.sns.util.Users
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RoadblockLocationModuleFragment : RoadblockModuleFragment() {

    /**
     * Registered as a property initializer because AndroidX only allows result launchers to be
     * registered before the fragment is created. A cancelled result or one with no intent changes
     * nothing. The keyboard is hidden 200 ms later in every case, and not at all if the view is
     * already gone.
     */
    private val locationPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val navigator = placesComponent.navigator()
            val data = result.data
            if (data != null) {
                viewModel.onLocationSelected(location = navigator.getLocationFromIntent(data))
                navigator.dispose()
            }
        }
        view?.postDelayed({ InputHelper.hideKeyboard(view) }, 200)
    }

    /**
     * Created in onViewCreated rather than injected, because it needs the view lifecycle owner;
     * the launcher callbacks and listeners below rely on it being set by then.
     */
    lateinit var dialogFactory: RoadblockLocationDialogFactory

    @ViewModel
    @Inject
    lateinit var viewModel: RoadblockLocationViewModel

    @Inject
    lateinit var placesComponent: SnsPlacesComponent

    @Inject
    lateinit var args: RoadblockLocationArgs

    lateinit var onlyShowCountryCheckBox: CheckBox

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogFactory = RoadblockLocationDialogFactory(requireContext(), viewLifecycleOwner)
        val callback = requireCallback()

        applyToModuleView {
            iconResId = R.drawable.sns_ic_location_80dp
            titleResId = R.string.sns_roadblock_module_location_title
            descriptionResId = getDescriptionResId(args.trigger)
            inflateContent(R.layout.sns_profile_roadblock_module_location_widget)
        }

        // The `!!` throws if the inflated widget layout has no such id. The locator end icon shows
        // only when the arguments enable location service.
        val locationInputLayout = view.findViewById<TextInputLayout>(R.id.sns_roadblock_location_input)!!.apply {
            isEndIconVisible = args.locationServiceEnabled
            setEndIconOnClickListener {
                // -3 leads to the app settings, -2 and -1 ask for the permission, 1 fetches the location
                when (PermissionUtils.getPermissionState(this@RoadblockLocationModuleFragment, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    -2 -> launchFineLocationPermission()
                    -3 -> {
                        dialogFactory.showPermissionDeniedForeverDialog { _, _ -> startActivity(PermissionUtils.createAppSettingsIntent(requireContext())) }
                    }
                    -1 -> launchFineLocationPermission()
                    1 -> fetchCurrentLocation()
                }
            }

        }
        // Built once per view, this 24 dp indeterminate spinner is swapped in as the end icon
        // while a location request runs.
        val loadingDrawable = CircularProgressIndicator(requireContext()).apply {
            setIndicatorSize(DisplayUtils.dpToPx(requireContext(), 24).toInt())
        }.indeterminateDrawable
        // Tapping the text field opens the places autocomplete screen; its result returns through
        // locationPickerLauncher.
        locationInputLayout.editText!!.setOnClickListener {
            placesComponent.navigator().startAutoCompleteActivity(requireContext(), locationPickerLauncher)
        }

        // The listener is attached here and reattached by setOnlyShowCountryChecked, so user taps
        // always go through the confirmation path.
        onlyShowCountryCheckBox = view.findViewById<CheckBox>(R.id.sns_roadblock_location_show_country_cb)!!.apply {
            visibility = if (args.onlyShowMyCountryEnabled) View.VISIBLE else View.GONE
            setOnCheckedChangeListener(onlyShowCountryListener)
        }

        // region Observers
        observe(viewModel.fetchedLocation) { fetchedLocation ->
            if (fetchedLocation.coordinates != null && fetchedLocation.city == null) {
                // We need to get the city from Geocoder
                val coordinate = fetchedLocation.coordinates!!
                val geocoder = Geocoder(requireContext().applicationContext)
                // getFromLocation blocks, so it runs off the main thread. The result is posted
                // back to the main looper before it reaches the view model. For example,
                // coordinates with city null become a copy whose city is the first address's
                // locality.
                Thread {
                    // At most one address is requested. If none is found or the lookup fails, the city stays null.
                    val addresses = try {
                        geocoder.getFromLocation(coordinate.latitude, coordinate.longitude, 1)
                    } catch (e: IOException) {
                        null
                    }
                    val address = addresses?.firstOrNull()
                    val chosenLocation = fetchedLocation.copy(city = address?.locality)
                    Handler(Looper.getMainLooper()).post { viewModel.onLocationSelected(chosenLocation) }
                }.start()
            } else {
                viewModel.onLocationSelected(fetchedLocation)
            }
        }
        // While loading, the field is disabled and the spinner is forced visible. Afterwards the
        // locator icon returns, visible only if location service is enabled.
        observe(viewModel.locationLoading) {
            if (it) {
                locationInputLayout.endIconDrawable = loadingDrawable
                locationInputLayout.isEndIconVisible = true
                locationInputLayout.isEnabled = false
            } else {
                locationInputLayout.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.sns_ic_locator_24dp)
                locationInputLayout.isEndIconVisible = args.locationServiceEnabled
                locationInputLayout.isEnabled = true
            }
        }
        // A null location passes null for all three parts to the formatter.
        observe(viewModel.selectedLocation) { newLocation ->
            locationInputLayout.editText!!.setText(Users.formatLocation(newLocation?.city, newLocation?.state, newLocation?.country))
        }
        observe(viewModel.onlyShowCountry) {
            setOnlyShowCountryChecked(it)
        }
        observe(viewModel.confirmEnabled) { nextEnabled ->
            callback.navView.nextButton.isEnabled = nextEnabled
        }
        // Only NoCity and Failed show a dialog; every other value is ignored.
        observe(viewModel.unableToLocateError) { locationError ->
            when (locationError) {
                LocationError.NoCity -> dialogFactory.showNoCityErrorDialog()
                LocationError.Failed -> dialogFactory.showUnableToLocateDialog()
                else -> {}
            }
        }
        observe(viewModel.saveSuccess) {
            callback.flowContinue()
        }
        observe(viewModel.saveFailure) {
            dialogFactory.showGenericError()
        }
        observe(viewModel.showLoading) {
            callback.showLoading(it)
        }
        // Confirm events from the host become a submit. The result comes back as saveSuccess,
        // which continues the flow, or saveFailure, which shows a generic error.
        observeWhenResumed(callback.confirm) {
            viewModel.submit()
        }
        //endregion
    }

    /**
     * A null or unlisted trigger falls back to the generic description; for example "nearbyTab"
     * picks the nearby text.
     */
    fun getDescriptionResId(triggerName: String?) =
        when (triggerName) {
            "filteredNextDate" -> R.string.sns_roadblock_module_location_next_date_desc
            "startBroadcast" -> R.string.sns_roadblock_module_location_start_stream_desc
            "streamInteraction" -> R.string.sns_roadblock_module_location_stream_interaction_desc
            "nearbyTab" -> R.string.sns_roadblock_module_location_nearby_desc
            else -> R.string.sns_roadblock_module_location_desc
        }

    @SuppressLint("MissingPermission")
    private fun fetchCurrentLocation() {
        // Waits at most 10 seconds and takes only the first location. A stream that completes with
        // none yields SnsLocation.empty. The view model is told a request started at subscription
        // time, which is what drives the loading state.
        val currentLocationDisposable = placesComponent.locator().getCurrentLocation(requireContext())
            .timeout(10, TimeUnit.SECONDS)
            .firstElement()
            .defaultIfEmpty(SnsLocation.empty)
            .doOnSubscribe { viewModel.requestLocation() }

        val currentLocationData = currentLocationDisposable.toLiveDataStreamFromMaybe()
        // The observer removes itself once a non-null value is present, so each call delivers at
        // most one result to onLocationResult.
        currentLocationData.observe(viewLifecycleOwner, object : Observer<SnsLocation> {
            override fun onChanged(value: SnsLocation) {
                currentLocationData.value?.let {
                    currentLocationData.removeObserver(this)
                    viewModel.onLocationResult(it)
                }
            }
        })
    }

    private fun launchFineLocationPermission() {
        // If device location is off, the settings screen opens, and the permission request is
        // still launched right after.
        if (!PermissionUtils.isLocationEnabled(requireContext())) {
            PermissionUtils.openLocationSettings(requireContext())
        }
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * If granted, the location is fetched. If denied and a rationale may be shown, a dialog offers
     * to ask again. If denied with no rationale, nothing happens.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            fetchCurrentLocation()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            dialogFactory.showPermissionDeniedDialog { _, _ -> launchFineLocationPermission() }
        }
    }

    /**
     * Checking the box needs confirmation. The positive button sends true to the view model; the
     * negative one unchecks the box silently. Unchecking goes straight to the view model.
     */
    private val onlyShowCountryListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            dialogFactory.showConfirmShowCountryOnlyDialog(
                DialogInterface.OnClickListener { _, _ -> viewModel.onOnlyShowCountryChanged(isChecked) },
                DialogInterface.OnClickListener { _, _ -> setOnlyShowCountryChecked(!isChecked) }
            )
        } else {
            viewModel.onOnlyShowCountryChanged(isChecked)
        }
    }

    /**
     * The listener is detached while the state is set in code, so the view model echoing its own
     * value never reopens the confirmation dialog or loops back into onOnlyShowCountryChanged.
     */
    private fun setOnlyShowCountryChecked(checked: Boolean) {
        onlyShowCountryCheckBox.setOnCheckedChangeListener(null)
        onlyShowCountryCheckBox.isChecked = checked
        onlyShowCountryCheckBox.setOnCheckedChangeListener(onlyShowCountryListener)
    }

    override fun onResume() {
        super.onResume()
        val callback = requireCallback()
        // Posted to the view's queue, so the host's next button is relabelled and shown after
        // onResume returns rather than during it.
        requireView().post {
            callback.navView.nextButton.setText(R.string.sns_confirm)
            callback.navView.nextButton.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ProfileRoadblockComponent.requireComponent(requireContext())
            .fragmentFactory()
            .create(fragment = this)
            .locationComponent()
            .inject(fragment = this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Packing the args into the fragment arguments keeps them across fragment recreation.
         */
        fun newInstance(args: RoadblockLocationArgs) = RoadblockLocationModuleFragment().apply {
            arguments = args.toParcelableDataArgs()
        }
    }

}
