/*
 * Loads the current profile's about text once and saves the edited text as a profile update.
 * setAbout pushes into a subject, and each value becomes an update request on the io scheduler.
 * The shared result splits into confirm for successes and error for failures. Loading reports
 * request progress through a separate subject.
 */
package io.wondrous.sns.profile.roadblock.module.aboutme

import com.meetme.utils.rxjava.errorValues
import com.meetme.utils.rxjava.successValues
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.profile.roadblock.common.LoadingTransformer.Companion.applyLoadingTransformer
import javax.inject.Inject
import org.funktionale.option.Option
import org.funktionale.option.toOption

class RoadblockAboutMeViewModel @Inject constructor(
        private val profileRepository: SnsProfileRepository
) : RxViewModel() {
    private val aboutSubject = PublishSubject.create<Option<String>>()
    private val loadingSubject = PublishSubject.create<Boolean>()

    private val profile: Observable<Profile> = profileRepository.getCurrentProfile()
            .subscribeOn(Schedulers.io())
            .filterValue()

    /**
     * take(1) emits only the first profile's text, so later profile emissions do not refill the
     * field.
     */
    val about: Observable<Option<String>> = profile.map {
        it.about.toOption()
    }.take(1)

    private val updateResult: Observable<io.wondrous.sns.data.rx.Result<Unit>> = aboutSubject
            .observeOn(Schedulers.io())
            .flatMap { updateAbout(it.orNull()) }
            .share()

    val confirm: Observable<Unit> = updateResult.successValues()

    val error: Observable<Throwable> = updateResult.errorValues()

    fun setAbout(name: String?) {
        // An empty string becomes None, which updateAbout sends as a null about.
        aboutSubject.onNext(name?.takeUnless(String::isEmpty).toOption())
    }

    private fun updateAbout(
            newAbout: String?
    ): Observable<io.wondrous.sns.data.rx.Result<Unit>> {
        val profileUpdate = ProfileUpdate().apply {
            about = newAbout
        }

        val request = profileRepository.updateProfile(profileUpdate)
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(Unit)) // Darn you Completables
                .toResult()

        // Loading state for this request is pushed into loadingSubject, which loading exposes.
        return request.applyLoadingTransformer(loadingSubject)
    }

    val loading: PublishSubject<Boolean>
        get() = loadingSubject
}
