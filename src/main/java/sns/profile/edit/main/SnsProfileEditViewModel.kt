/*
 * Supplies the profile-edit screen with the current user's profile and with the list of enabled
 * edit modules for the source the screen was opened from. The profile stream subscribes on the io
 * scheduler and passes through filterValue. It is shared through replay(1).refCount, so later
 * subscribers get the last profile. The module list stays pending until publishSource has pushed a
 * value.
 */
package sns.profile.edit.main

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.rx.filterValue
import javax.inject.Inject
import sns.profile.edit.config.ProfileEditModuleConfig

class SnsProfileEditViewModel @Inject constructor(
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository
) : ViewModel() {

    private val sourceSubject = BehaviorSubject.create<String>()

    fun publishSource(source: String?) {
        // RxJava subjects reject null items, so a missing source is published as "_unknown_" and
        // is looked up like any other source.
        sourceSubject.onNext(source ?: "_unknown_");
    }

    val profile: Observable<Profile> = profileRepository.getCurrentProfile()
        .subscribeOn(Schedulers.io())
        .filterValue()
        .replay(1)
        .refCount()

    private val modularConfig = configRepository.editProfileConfig
        .flatMap { config ->
            sourceSubject.map {
                config.getBySource(it)
            }
        }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Takes only the first resolved config and keeps the content modules whose enabled flag is
     * true, in config order.
     */
    val modules: Single<List<ProfileEditModuleConfig>> = modularConfig
        .map { it.contentModules.filter { it.enabled } }
        .firstOrError();
}
