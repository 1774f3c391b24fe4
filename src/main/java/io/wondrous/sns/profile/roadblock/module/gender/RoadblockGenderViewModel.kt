/*
 * Runs a screen for choosing a gender and a search gender, then saves both to the current profile.
 * Each selection stream starts with a value kept in saved state, or else the profile's stored
 * value, and then follows the user's picks, writing each pick back to saved state. combineLatest
 * turns these into either a Simple state for the male/female list or an Other state for a gender
 * outside it, which also offers search genders. Each submit takes the latest state that has a
 * selection and calls updateProfile; the result is split into success and error streams, and
 * loading flags are published around the call.
 */
package io.wondrous.sns.profile.roadblock.module.gender

import com.meetme.utils.rxjava.failures
import com.meetme.utils.rxjava.successes
import com.meetme.utils.rxjava.toResult
import com.selvetor.di.viewmodel.savedState
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.profile.roadblock.common.LoadingTransformer.Companion.applyLoadingTransformer
import org.funktionale.option.Option
import org.funktionale.option.toOption
import javax.inject.Inject

class RoadblockGenderViewModel @Inject constructor(
    private val args: RoadblockGenderArgs,
    private val profileRepository: SnsProfileRepository
) : RxViewModel() {

    private val selectedGenderInput: BehaviorSubject<Option<Gender>> = BehaviorSubject.create()
    private val selectedSearchGenderInput: BehaviorSubject<Option<SearchGender>> = BehaviorSubject.create()
    private val showLoadingInput: PublishSubject<Boolean> = PublishSubject.create()
    private val otherOptionsToggle: PublishSubject<Unit> = PublishSubject.create()
    private val submitClicks: PublishSubject<Unit> = PublishSubject.create()
    /**
     * replay(1).refCount() lets the gender and search-gender streams share one repository
     * subscription, and late subscribers get the last profile; filterValue drops results that
     * carry no value.
     */
    private val currentProfile: Observable<Profile> = profileRepository.getCurrentProfile()
        .subscribeOn(Schedulers.io())
        .filterValue()
        .replay(1)
        .refCount()
    /**
     * take(1) keeps only the first profile value, so later profile emissions cannot overwrite a
     * selection the user has made.
     */
    private val profileGender = currentProfile.map { profile -> profile.gender.toOption() }.take(1)
    private val profileSearchGender = currentProfile.map { profile -> profile.searchGender.toOption() }.take(1)

    // Selections kept in the saved state so they survive process death
    private var selectedGenderSavedState: Gender? by savedState()
    private var selectedSearchGenderSavedState: SearchGender? by savedState()

    /**
     * fromCallable reads saved state at subscription time, and the filter leaves the stream empty
     * when nothing is saved, so concat falls through to the profile value.
     */
    private val selectedGenderSaved = Observable.fromCallable { selectedGenderSavedState.toOption() }.filter { it.isDefined() }
    /**
     * For example, saved FEMALE and profile MALE emit only FEMALE; with nothing saved, MALE is
     * emitted, or an empty Option if the profile has no gender.
     */
    private val selectedGender = Observable.concat(selectedGenderSaved, profileGender).take(1)
    /**
     * The subject is subscribed only after the initial value completes, but because it is a
     * BehaviorSubject, a pick made before that point is still delivered, though only the most
     * recent one.
     */
    private val selectedGenderChanges = Observable.concat(selectedGender, selectedGenderInput.doOnNext { gender -> selectedGenderSavedState = gender.orNull() })
    private val selectedSearchGenderSaved = Observable.fromCallable { selectedSearchGenderSavedState.toOption() }.filter { it.isDefined() }
    private val selectedSearchGender = Observable.concat(selectedSearchGenderSaved, profileSearchGender).take(1)
    private val selectedSearchGenderChanges = Observable.concat(selectedSearchGender, selectedSearchGenderInput.doOnNext { gender -> selectedSearchGenderSavedState = gender.orNull() })
    private val mainGenders = Observable.just(listOf(Gender.MALE, Gender.FEMALE))
    private val otherGenders = Observable.just(args.otherGenders)
    private val searchGenders = Observable.just(listOf(SearchGender.MALE, SearchGender.FEMALE))
    /**
     * No state is emitted until every source has produced a value, so nothing appears before the
     * current profile loads.
     */
    private val stateSource: Observable<RoadblockGenderState> = Observable.combineLatest(
        mainGenders,
        otherGenders,
        searchGenders,
        selectedGenderChanges,
        selectedSearchGenderChanges,
        Function5<List<Gender>, List<Gender>, List<SearchGender>, Option<Gender>, Option<SearchGender>, RoadblockGenderState> { mainGenders, otherGenders, searchGenders, selectedGender, selectedSearchGender ->
            val hasOther = !mainGenders.containsAll(otherGenders)
            // hasOther is true when args.otherGenders includes any gender other than MALE and
            // FEMALE; for [MALE, FEMALE] it is false and the more-options flag is off.
            if (selectedGender.isDefined()) {
                val gender = selectedGender.get()
                if (mainGenders.contains(gender)) {
                    RoadblockGenderState.Simple(
                        genders = mainGenders,
                        selectedGender = gender,
                        displayMoreOptions = hasOther
                    )
                } else {
                    // A gender outside the main list switches to the Other shape;
                    // selectedSearchGender is null until one is chosen.
                    RoadblockGenderState.Other(
                        selectedGender = gender,
                        searchGenders = searchGenders,
                        selectedSearchGender = selectedSearchGender.orNull()
                    )
                }
            } else {
                RoadblockGenderState.Simple(
                    genders = mainGenders,
                    selectedGender = null,
                    displayMoreOptions = hasOther
                )
            }
        }
    )
    /**
     * Sharing the last state lets simpleState, otherState, submitEnabled and submitResult all use
     * one combineLatest subscription.
     */
    val currentState: Observable<RoadblockGenderState> = stateSource.replay(1).refCount()
    val simpleState = currentState
        .ofType(RoadblockGenderState.Simple::class.java)
        .distinctUntilChanged()
    val otherState = currentState
        .ofType(RoadblockGenderState.Other::class.java)
        .distinctUntilChanged()
    /**
     * Every showOtherOptions call emits the full args.otherGenders list.
     */
    val otherOptions: Observable<List<Gender>> = otherOptionsToggle.withLatestFrom(
        otherGenders,
        BiFunction<Unit, List<Gender>, List<Gender>> { _, other -> other }
    )
    val submitEnabled: Observable<Boolean> = currentState.map { it.hasSelection }
    /**
     * Only states that have a selection are paired with clicks, so clicks made before any
     * selection are dropped; the !! relies on selection being non-null whenever hasSelection is
     * true.
     */
    private val submitResult: Observable<Result<Unit>> = submitClicks
        .withLatestFrom(
            currentState.filter { it.hasSelection },
            BiFunction<Unit, RoadblockGenderState, RoadblockGenderState> { _, state -> state }
        )
        .map { it.selection!! }
        .switchMap { (gender, searchGender) -> saveProfile(gender, searchGender) }
        .share()
    val profileSaved: Observable<Unit> = submitResult.successes()
    val loadingState: Observable<Boolean> = showLoadingInput.hide()
    val errors: Observable<Throwable> = submitResult.failures()

    private fun saveProfile(newGender: Gender, newSearchGender: SearchGender?): Observable<Result<Unit>> {
        val update = ProfileUpdate().apply {
            gender = newGender
            searchGender = newSearchGender
        }
        // andThen turns the completion of the update into a single Unit, which toResult wraps as a
        // success or a failure.
        val saved = profileRepository.updateProfile(update)
            .subscribeOn(Schedulers.io())
            .andThen(Observable.just(Unit))
        // The loading transformer publishes loading flags into showLoadingInput, which feeds
        // loadingState.
        return saved.toResult().applyLoadingTransformer(showLoadingInput)
    }

    fun selectGender(gender: Gender) {
        selectedGenderInput.onNext(gender.toOption())
    }

    fun selectSearchGender(gender: SearchGender) {
        selectedSearchGenderInput.onNext(gender.toOption())
    }

    fun submit() {
        submitClicks.onNext(Unit)
    }

    fun showOtherOptions() {
        otherOptionsToggle.onNext(Unit)
    }
}
