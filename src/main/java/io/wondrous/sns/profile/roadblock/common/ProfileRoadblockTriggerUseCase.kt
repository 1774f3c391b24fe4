/*
 * Decides whether a roadblock should stop a named trigger by combining that trigger's entry from
 * the live config with the current profile. Both sources are replayed and ref-counted, so
 * concurrent calls share one upstream subscription and late subscribers get the latest value at
 * once. One entry point returns a Completable that fails when blocked; the other gives a running
 * Boolean stream.
 */
package io.wondrous.sns.profile.roadblock.common

import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.exception.SnsRoadblockException
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.profile.roadblock.data.ProfileRoadblockTrigger
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockModule
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ProfileRoadblockTriggerUseCase @Inject constructor(
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository
) {

    private val liveConfig = configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    private val currentProfile = profileRepository.getCurrentProfile()
        .filterValue()
        .replay(1)
        .refCount()

    /**
     * Only the first decision counts; true surfaces as SnsRoadblockException carrying the trigger
     * type.
     */
    fun checkRoadblockOrThrow(triggerType: String): Completable {
        return roadblockDecision(triggerType)
            .firstOrError()
            .flatMapCompletable { shouldShow: Boolean ->
                when (shouldShow) {
                    true -> Completable.error(SnsRoadblockException(triggerType))
                    false -> Completable.complete()
                }
            }
    }

    private fun anyModuleApplicable(profile: Profile, modules: List<ProfileRoadblockModule>): Boolean {
        return modules.any { module ->
            module.isApplicableTo(profile)
        }
    }

    /**
     * Starts at false so observers have a value before config and profile arrive, then drops
     * repeats.
     */
    fun shouldShowRoadblock(triggerType: String): Observable<Boolean> {
        return roadblockDecision(triggerType)
            .startWith(false)
            .distinctUntilChanged()
    }

    /**
     * Emits nothing until both sources have emitted, then re-evaluates on each change; a disabled
     * trigger or an empty module list gives false.
     */
    private fun roadblockDecision(triggerType: String): Observable<Boolean> {
        return Observable.combineLatest(
            liveConfig.map { it.profileRoadblockConfig.getTrigger(triggerType) },
            currentProfile,
            BiFunction { triggerEntry: ProfileRoadblockTrigger, profile: Profile ->
                triggerEntry.enabled && anyModuleApplicable(profile, triggerEntry.modules)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
