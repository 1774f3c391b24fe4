/*
 * Drives a screen where the user picks who they are interested in from three fixed options and
 * saves it to their profile. The starting selection comes from saved state if present, otherwise
 * from the current profile. Later picks from selectInterestedIn follow and are written back to
 * saved state. Each refresh call saves the latest selection and reports the outcome through
 * updateSuccess or updateFailure.
 */
package io.wondrous.sns.profile.roadblock.module.interested

import com.meetme.utils.rxjava.filterError
import com.meetme.utils.rxjava.filterSuccess
import com.meetme.utils.rxjava.toResult
import com.selvetor.di.viewmodel.savedState
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.profile.roadblock.common.LoadingTransformer.Companion.applyLoadingTransformer
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.funktionale.option.Option
import org.funktionale.option.toOption

class RoadblockInterestedViewModel @Inject constructor(
    private val profileRepository: SnsProfileRepository
) : RxViewModel() {

    /**
     * A BehaviorSubject keeps the latest pick, so a pick made before the initial selection
     * completes is still replayed once selectedInterestedIn subscribes to it.
     */
    private val userSelectedSubject = BehaviorSubject.create<Option<InterestedIn>>()

    private val refreshSubject = PublishSubject.create<Unit>()
    /**
     * Exposed so the screen can follow save progress, fed by applyLoadingTransformer in
     * saveInterestedIn.
     */
    val loadingSubject = PublishSubject.create<Boolean>()

    private val profile: Observable<Profile>
    private val profileInterestedIn: Observable<Option<InterestedIn>>

    /**
     * Holds the last user pick so it can be restored when this view model is created again.
     */
    private var userSelectedSavedState: InterestedIn? by savedState()
    private val userSelectedSaved: Observable<Option<InterestedIn>>
    private val currentSelection: Observable<Option<InterestedIn>>
    private val userSelectedItem: Observable<Option<InterestedIn>>
    private val selectedInterestedIn: Observable<Option<InterestedIn>>

    private val interestedInOptions: Observable<List<InterestedIn>>
    val interestedInState: Observable<InterestedInState>

    private val updateInterestedIn: Observable<Result<Unit>>

    val updateSuccess: Observable<Unit>
    val updateFailure: Observable<Throwable>


    init {
        // replay(1) with refCount lets concurrent subscribers share one repository call, and a
        // late subscriber gets the last profile.
        profile = profileRepository.getCurrentProfile()
            .subscribeOn(Schedulers.io())
            .filterValue()
            .replay(1)
            .refCount()

        // take(1) makes this complete, which concat in currentSelection needs before it can move
        // on to user picks.
        profileInterestedIn = profile.map { it.interestedIn.toOption() }.take(1)

        // Saved state is read at subscription time, not at construction. When it is null, the
        // filter emits nothing and the stream completes, so concat falls through to the profile.
        userSelectedSaved = Observable.fromCallable { userSelectedSavedState.toOption() }
            .filter { it.isDefined() }

        // A saved selection takes precedence over the value from the profile
        currentSelection = Observable.concat(userSelectedSaved, profileInterestedIn).take(1)

        userSelectedItem = userSelectedSubject.doOnNext { userSelectedSavedState = it.orNull() }

        // User picks are only forwarded after the initial selection has emitted and completed.
        selectedInterestedIn = Observable.concat(currentSelection, userSelectedItem)
        interestedInOptions = Observable.just(listOf(InterestedIn.MEN, InterestedIn.WOMEN, InterestedIn.BOTH))

        interestedInState = Observable
            .combineLatest(interestedInOptions,
                selectedInterestedIn,
                BiFunction { items: List<InterestedIn>, selected: Option<InterestedIn> ->
                    InterestedInState(items, selected.orNull())
                })
            .distinctUntilChanged()

        // withLatestFrom drops a refresh that arrives before any non-null selection exists.
        // share() runs a single save per refresh for both result streams.
        updateInterestedIn = refreshSubject
            .withLatestFrom(
                interestedInState.filter { it.selected != null },
                BiFunction { _: Unit, selection: InterestedInState -> selection.selected!! })
            .observeOn(Schedulers.io())
            .flatMap { saveInterestedIn(it) }
            .share()

        updateSuccess = updateInterestedIn.filterSuccess()
        updateFailure = updateInterestedIn.filterError()
    }

    fun selectInterestedIn(interestedIn: InterestedIn) {
        userSelectedSubject.onNext(interestedIn.toOption())
    }

    fun refresh() {
        refreshSubject.onNext(Unit)
    }

    /**
     * Completes the update, emits Unit, and wraps the outcome in a Result for updateSuccess and
     * updateFailure.
     */
    private fun saveInterestedIn(newInterestedIn: InterestedIn): Observable<Result<Unit>> {
        return profileRepository
                .updateProfile(ProfileUpdate().apply { this.interestedIn = newInterestedIn })
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(Unit))
                .toResult()
            .applyLoadingTransformer(loadingSubject)

    }

}
