/*
 * Drives a screen where the user picks a search gender and submits it to their profile. The first
 * selection comes from saved state if one exists, otherwise from the first profile value. Later
 * picks arrive through a subject and are written back into saved state. The args' choices and the
 * selection combine into a deduplicated, replayed state. That state feeds the submit-enabled flag
 * and, on submit, a profile update whose results split into success and error streams.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import com.meetme.utils.rxjava.errors
import com.meetme.utils.rxjava.successes
import com.meetme.utils.rxjava.toResult
import com.selvetor.di.viewmodel.savedState
import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.schedulers.Schedulers.io
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.profile.roadblock.common.LoadingTransformer.Companion.applyLoadingTransformer
import org.funktionale.option.Option
import org.funktionale.option.toOption
import javax.inject.Inject

class RoadblockSearchGenderViewModel @Inject constructor(
    args: RoadblockSearchGenderArgs,
    private val profileRepository: SnsProfileRepository
) : RxViewModel() {

    private val userSelectedSearchGenderSubject = BehaviorSubject.create<Option<SearchGender>>()
    private val showLoadingSubject = PublishSubject.create<Boolean>()
    private val submitSubject = PublishSubject.create<Unit>()

    /**
     * replay(1).refCount() shares one repository subscription among current subscribers and hands
     * the latest profile to late ones.
     */
    private val profileStream = profileRepository.getCurrentProfile()
        .subscribeOn(io())
        .filterValue()
        .replay(1)
        .refCount()

    /**
     * take(1) means later profile emissions never override a pick made on this screen.
     */
    private val profileSearchGenderStream = profileStream
        .map(ProfileSearchGenderMapper)
        .take(1L)

    private var userSelectedSavedState: SearchGender? by savedState()

    /**
     * fromCallable reads saved state at subscription time; a null value becomes an empty Option
     * and is filtered out, so the concat below falls through to the profile.
     */
    private val userSelectedSavedSearchGenderStream = Observable.fromCallable { userSelectedSavedState.toOption() }
        .filter(UserSelectedSavedPredicate)

    // A selection kept in saved state wins over the profile's value
    private val savedSearchGenderStream =
        Observable.concat(userSelectedSavedSearchGenderStream, profileSearchGenderStream)
            .take(1L)

    /**
     * Each pick is stored in saved state, so the saved-state stream returns it on a later
     * subscription.
     */
    private val userSelectedSearchGenderStream = userSelectedSearchGenderSubject
        .doOnNext { userSelectedSavedState = it.orNull() }

    /**
     * Picks are subscribed only after the initial value completes; the BehaviorSubject still
     * replays the latest pick made before that point.
     */
    private val searchGenderStream =
        Observable.concat(savedSearchGenderStream, userSelectedSearchGenderStream)

    private val searchGendersStream = Observable.just(args.searchGenders)

    /**
     * Emits only after both sources have emitted; distinctUntilChanged drops repeats, such as
     * picking the gender already selected.
     */
    private val stateStream = Observable.combineLatest(searchGendersStream, searchGenderStream, CurrentStateCombiner)
        .distinctUntilChanged()

    private val replayedStateStream = stateStream
        .replay(1)
        .refCount()

    private val submitEnabledStream = replayedStateStream
        .map(SubmitEnabledMapper)

    /**
     * Each submit takes the latest state whose selection is non-null; a submit made before such a
     * state exists is dropped. share() keeps successes and errors on one update per submit.
     */
    private val submitResultStream = submitSubject
        .withLatestFrom<RoadblockSearchGenderState, SearchGender>(
            replayedStateStream.filter(SaveToRemotePredicate),
            SaveToRemoteCombiner
        )
        .observeOn(io())
        .flatMap(::saveSearchGender)
        .share()

    private val submittedStream = submitResultStream.successes()

    private val showLoadingStream = showLoadingSubject.hide()

    private val errorStream = submitResultStream.errors()

    fun getSubmitted(): Observable<Unit> = submittedStream
    fun getError(): Observable<Throwable> = errorStream
    fun getShowLoading(): Observable<Boolean> = showLoadingStream
    fun getState(): Observable<RoadblockSearchGenderState> = replayedStateStream
    fun getSubmitEnabled(): Observable<Boolean> = submitEnabledStream

    /**
     * Sends an update with only searchGender set, turns completion into Unit, and wraps success or
     * failure in a Result; showLoadingSubject is handed to the loading transformer.
     */
    private fun saveSearchGender(newSearchGender: SearchGender): Observable<Result<Unit>> {
        val update = ProfileUpdate().apply { searchGender = newSearchGender }

        return profileRepository.updateProfile(update)
                .subscribeOn(io())
                .andThen(just(Unit))
                .toResult()
            .applyLoadingTransformer(showLoadingSubject)
    }

    fun selectSearchGender(gender: SearchGender) {
        userSelectedSearchGenderSubject.onNext(gender.toOption())
    }

    fun submit() {
        submitSubject.onNext(Unit)
    }
}
