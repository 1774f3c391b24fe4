/*
 * Loads the current profile's first name once for prefill and saves a submitted name through the
 * profile repository on the io scheduler. Each submission goes through nameSubject into one shared
 * update stream. That stream is split into success and error outputs, while loading reports the
 * progress of each update.
 */
package io.wondrous.sns.profile.roadblock.module.firstname

import com.meetme.utils.rxjava.filterError
import com.meetme.utils.rxjava.filterSuccess
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.profile.roadblock.common.LoadingTransformer.Companion.applyLoadingTransformer
import javax.inject.Inject
import org.funktionale.option.Option
import org.funktionale.option.toOption

class RoadblockFirstNameViewModel @Inject constructor(
    private val profileRepository: SnsProfileRepository
) : RxViewModel() {

    private val nameSubject = PublishSubject.create<Option<String>>()

    val loading = PublishSubject.create<Boolean>()

    private val profile = profileRepository.getCurrentProfile()
        .subscribeOn(Schedulers.io())
        .filterValue()

    /**
     * take(1) emits only the first name, so later profile emissions don't overwrite what the
     * fragment already filled in.
     */
    val firstName: Observable<Option<String>> = profile
        .map { it.firstName.toOption() }
        .take(1)

    private val updateName: Observable<Result<Unit>> = nameSubject.observeOn(Schedulers.io())
        .flatMap { name ->
            updateProfile(name.orNull())
        }
        .share()

    val success: Observable<Unit> = updateName.filterSuccess()
    val error: Observable<Throwable> = updateName.filterError()

    fun submitName(name: String?) {
        // An empty name is submitted as no name
        val firstName = name.takeUnless { it.isNullOrEmpty() }
        nameSubject.onNext(firstName.toOption())
    }

    private fun updateProfile(firstName: String?): Observable<Result<Unit>> {
        val update = ProfileUpdate().apply {
            this.firstName = firstName
        }

        return profileRepository.updateProfile(update)
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(Unit))
                .toResult()
                .applyLoadingTransformer(loading)
    }
}
