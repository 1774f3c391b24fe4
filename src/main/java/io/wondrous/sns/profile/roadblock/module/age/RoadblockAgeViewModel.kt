/*
 * Drives a birthdate-entry step: the `birthdate` stream first emits a starting date (saved
 * selection, then profile birthday, then now) and afterwards each date passed to `setBirthdate`.
 * Calling `submit` wraps the latest date in an `AgeResult`. A date that falls today goes to
 * `showBirthdayIsTodayConfirmation` instead of being saved, while other dates and any result
 * passed to `setAgeResult` update the profile. Update results are shared and split into
 * inappropriate-content errors, other errors and successes, with loading flags pushed to
 * `updateLoading`.
 */
package io.wondrous.sns.profile.roadblock.module.age

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.filterDefined
import com.meetme.utils.rxjava.successes
import com.meetme.utils.rxjava.toObservableResult
import com.selvetor.di.viewmodel.savedState
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.exception.SnsInappropriateException
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.profile.roadblock.common.LoadingTransformer.Companion.applyLoadingTransformer
import io.wondrous.sns.util.DateUtils
import java.util.Date
import javax.inject.Inject
import org.funktionale.option.toOption

class RoadblockAgeViewModel @Inject constructor(
        private val profileRepository: SnsProfileRepository
) : ViewModel() {

    /** Inputs */
    private val submitSubject = PublishSubject.create<Unit>()
    private val birthdateSubject = PublishSubject.create<Date>()
    private val ageResultSubject = PublishSubject.create<AgeResult>()
    private val retrySubject = PublishSubject.create<Unit>()

    fun submit() = submitSubject.onNext(Unit)

    /**
     * Results sent here skip the today check, so a today date confirmed by the user is still
     * saved.
     */
    fun setAgeResult(ageResult: AgeResult) = ageResultSubject.onNext(ageResult)

    fun retryUpdate() = retrySubject.onNext(Unit)

    // Find an initial date based on put of:
    // 1. The date the user picked when saved state was initially set
    // 2. An existing birthday from the user's profile
    // 3. Today
    private var userSelectedDateSavedState: Date? by savedState()

    // The working date can be changed and is seeded to the user's current age
    fun setBirthdate(date: Date) {
        // Dates sent before anything subscribes to `birthdate` are lost, because the subject does
        // not buffer.
        birthdateSubject.onNext(date)
    }

    /** Data/State inputs() */

    private val profile = profileRepository.getCurrentProfile()
            .subscribeOn(Schedulers.io())
            .filterValue()

    // Get the user's birthday from their profile, or nothing if undefined
    private val userProfileBirthDate: Observable<Date> =
            profile.map { it.birthDate.toOption() }.take(1).filterDefined()

    /**
     * The saved value is read when each subscriber subscribes, not when the view model is built.
     */
    private val savedDate: Observable<Date> = Observable.fromCallable {
        userSelectedDateSavedState.toOption()
    }.filterDefined()

    /**
     * Sources are tried one after another and `take(1)` keeps the first value. For example, with
     * no saved date and a profile with no birthday, the profile source completes empty and the
     * current date is used.
     */
    private val initialBirthdate: Observable<Date> =
            Observable.concat(savedDate, userProfileBirthDate, Observable.just(Date())).take(1)

    /**
     * The stream is cold, so each subscriber gets its own starting date, and every later pick is
     * written to saved state.
     */
    val birthdate: Observable<Date> = Observable.concat(
            initialBirthdate,
            birthdateSubject.doOnNext { userSelectedDateSavedState = it }
    )

    /**
     * A submit that arrives before `birthdate` has emitted is dropped by `withLatestFrom`.
     * Replaying the stream shares one `AgeResult` per submit between the confirmation and update
     * paths.
     */
    private val ageResult: Observable<AgeResult> = submitSubject
            .withLatestFrom(birthdate) { _, date -> date }
            .map { AgeResult(it) }
            .replay(1)
            .refCount()

    /** [updateLoading] loadingTransformer*/
    val updateLoading: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /** [updateAge] Network result */
    private val updateAge: Observable<Result<Unit>> = Observable.merge(
            ageResult.filter { !it.isToday },
            ageResultSubject)
            .observeOn(Schedulers.io())
            .flatMap {
                // `flatMap` lets overlapping updates run at the same time, and their results can
                // arrive in any order.
                updateProfile(it.date)
            }
            .replay(1)
            .refCount()

    /** [showBirthdayIsTodayConfirmation] signal to show birthday confirm modal alert */
    val showBirthdayIsTodayConfirmation: Observable<AgeResult> = ageResult
            .filter { it.isToday }
            .map { it }

    /** Outputs */
    val inappropriateError: Observable<Unit> = updateAge
            .error()
            .ofType(SnsInappropriateException::class.java)
            .map { Unit }
    /**
     * Because `updateAge` replays, a late subscriber still receives the most recent result.
     */
    val updateSuccess: Observable<Unit> = updateAge.successes()

    val retry: Observable<Unit> = retrySubject


    /**
     * Each call builds a new filtered stream over the same shared update results.
     */
    fun getGenericError(): Observable<Throwable> {
        return updateAge.error()
                .filter { it !is SnsInappropriateException }
    }

    /**
     * A transient wrapper around age-related information (age in years, whether it's today, etc)
     */
    data class AgeResult(val date: Date) {
        /**
         * Both values are computed once, when the result is created.
         */
        val isToday = DateUtils.isToday(date)
        val years = DateUtils.yearsBetween(date)
    }

    private fun updateProfile(birthdate: Date): Observable<Result<Unit>> {
        val update = ProfileUpdate().apply { this.birthdate = birthdate }

        // The Completable becomes one `Unit` emission wrapped in `Result`, so a failure arrives as
        // a value and does not end the merged `updateAge` stream.
        return profileRepository.updateProfile(update)
                        .subscribeOn(Schedulers.io())
                        .andThen(Observable.just(Unit))
                        .toObservableResult()
            .applyLoadingTransformer(updateLoading)
    }
}
