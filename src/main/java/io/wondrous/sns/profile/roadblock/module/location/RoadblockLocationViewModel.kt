/*
 * Drives a screen where the user picks a location and may choose to show only their country, then
 * saves both to the current profile. Starting values come first from saved state and otherwise
 * from the profile, and later user choices are written back to saved state as they pass through.
 * Submitting pairs the latest location with the latest country flag and sends one profile update,
 * whose loading and result streams are exposed to the view. A device location lookup is requested
 * through requestLocation and reported back through onLocationResult.
 */
package io.wondrous.sns.profile.roadblock.module.location

import com.meetme.utils.rxjava.exceptions
import com.meetme.utils.rxjava.filterDefined
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import com.selvetor.di.viewmodel.savedState
import com.selvetor.di.viewmodel.savedStateWithDefault
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.LocationUpdate
import io.wondrous.sns.data.model.PrivacySettingsUpdate
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.profile.roadblock.common.LoadingTransformer.Companion.applyLoadingTransformer
import org.funktionale.option.toOption
import javax.inject.Inject

class RoadblockLocationViewModel @Inject constructor(
    private val args: RoadblockLocationArgs,
    private val profileRepository: SnsProfileRepository
) : RxViewModel() {

    /**
     * SnsLocation.empty marks that nothing is saved, so the filter below lets concat fall through
     * to the profile location.
     */
    private var savedUserLocationState by savedStateWithDefault(SnsLocation.empty)
    /**
     * fromCallable reads the saved state when subscribed, not when the view model is built.
     */
    private val savedUserLocation = Observable.fromCallable { savedUserLocationState }
        .filter { it != SnsLocation.empty }
    private val userSelectedSubject = BehaviorSubject.create<SnsLocation>()
    private val userSelectedLocation = userSelectedSubject
        .doOnNext {
            // The state is written only while something subscribes downstream, since doOnNext runs
            // per delivered emission.
            savedUserLocationState = it
        }
    private val fetchedLocationSubject = BehaviorSubject.create<SnsLocation>()

    private val submitSubject = PublishSubject.create<Unit>()

    private val showLoadingSubject = PublishSubject.create<Boolean>()

    private val locationLoadingSubject = PublishSubject.create<Boolean>()

    private val unableToLocateErrorSubject = PublishSubject.create<LocationError>()

    /**
     * take(1) with replay(1).refCount() fetches the profile once and shares it between the
     * location and privacy defaults while subscribed.
     */
    private val profile = profileRepository.getCurrentProfile()
        .subscribeOn(Schedulers.io())
        .filterValue()
        .take(1)
        .replay(1)
        .refCount()

    /**
     * Nullable so that no saved choice differs from a saved false; filterDefined drops the null
     * case.
     */
    private var onlyShowCountrySavedState: Boolean? by savedState()
    private var savedOnlyShowCountry = Observable.fromCallable { onlyShowCountrySavedState.toOption() }
        .filterDefined()

    private val onlyShowCountrySubject = BehaviorSubject.create<Boolean>()
    private val onlyShowCountryUserSelected = onlyShowCountrySubject
        .doOnNext { onlyShowCountrySavedState = it }

    // Without a privacy setting on the profile the location is treated as shown.
    private val onlyShowCountryFromProfile = profile
        .map { !(it.privateInfo?.privacySettings?.showLocation ?: true) }
        .take(1)

    // The saved value takes precedence over the profile value.
    private val onlyShowCountryDefault = Observable.concat(savedOnlyShowCountry, onlyShowCountryFromProfile)
        .take(1)

    /**
     * The user stream is subscribed only after the default completes; its BehaviorSubject still
     * replays the latest change made earlier.
     */
    val onlyShowCountry = Observable.concat(onlyShowCountryDefault, onlyShowCountryUserSelected)

    private val profileLocation = profile
        .filter { it.location != null }
        .map { it.location }

    // The saved location takes precedence over the profile location.
    private val defaultLocation = Observable.concat(savedUserLocation, profileLocation)
        .take(1)

    /**
     * replay(1) gives late subscribers such as the submit pairing the current location.
     */
    val selectedLocation = Observable.concat(defaultLocation, userSelectedLocation)
        .replay(1)
        .refCount()

    /**
     * startWith(false) keeps confirm disabled until a location with a city arrives.
     */
    val confirmEnabled = selectedLocation
        .map { it.hasCity() }
        .startWith(false)
        .share()

    /**
     * withLatestFrom drops a submit made before both location and flag have emitted, and switchMap
     * drops an earlier save still running when submit is called again.
     */
    private val saveResult = submitSubject
        .withLatestFrom(selectedLocation, onlyShowCountry, { _: Unit, location: SnsLocation, isChecked: Boolean -> location to isChecked })
        .switchMap {
            saveToRemote(it.first, it.second)
        }
        .replay(1)
        .refCount()

    val saveSuccess = saveResult.success()

    val saveFailure = saveResult.exceptions()

    val showLoading = showLoadingSubject
        .hide()

    val locationLoading = locationLoadingSubject
        .hide()

    val fetchedLocation = fetchedLocationSubject.share()
    val unableToLocateError = unableToLocateErrorSubject
        .hide()

    /**
     * Only emits the loading flag; the lookup itself is left to whoever observes locationLoading.
     */
    fun requestLocation() {
        locationLoadingSubject.onNext(true)
    }

    fun onLocationSelected(location: SnsLocation) {
        // A location without a city is rejected with NoCity, matching the confirmEnabled rule.
        if (location.hasCity()) {
            userSelectedSubject.onNext(location)
        } else {
            unableToLocateErrorSubject.onNext(LocationError.NoCity)
        }
    }

    fun onLocationResult(location: SnsLocation?) {
        locationLoadingSubject.onNext(false)
        // Loading is cleared first, then null and empty results both report Failed.
        if (location == null || location == SnsLocation.empty) {
            unableToLocateErrorSubject.onNext(LocationError.Failed)
        } else {
            fetchedLocationSubject.onNext(location)
        }
    }

    fun onOnlyShowCountryChanged(checked: Boolean) {
        onlyShowCountrySubject.onNext(checked)
    }

    private fun saveToRemote(newLocation: SnsLocation, onlyShowCountry: Boolean): Observable<Result<Unit>> {
        val profileUpdate = ProfileUpdate()
        // The privacy part is sent only when the args enable it, and it is the inverse of the
        // flag: checked true sends showLocation false.
        if (args.onlyShowMyCountryEnabled) {
            profileUpdate.privacySettings = PrivacySettingsUpdate().also {
                it.showLocation = !onlyShowCountry
            }
        }
        profileUpdate.location =  LocationUpdate().also {
            it.country = newLocation.country
            it.city = newLocation.city
            it.state = newLocation.state
            it.latitude = newLocation.coordinates?.latitude
            it.longitude = newLocation.coordinates?.longitude
        }

        // andThen(just(Unit)) turns completion into one value so toResult can wrap it as success,
        // while the loading transformer reports progress to showLoadingSubject.
        return profileRepository.updateProfile(profileUpdate)
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(Unit))
                .toResult()
                .applyLoadingTransformer(showLoadingSubject)
    }

    fun submit() {
        submitSubject.onNext(Unit)
    }

    enum class LocationError {
        Failed,
        NoCity
    }

}
