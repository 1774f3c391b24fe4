/*
 * Supplies the live search filters by combining remote live config with the current user's
 * profile. Before handing off to the preference's change stream, it seeds or corrects the stored
 * values. When nothing is saved, the defaults come from config plus a US or Canada region taken
 * from the profile. Otherwise, a nearMyAge value that config disables is cleared. saveFilters
 * writes through the preference and also signals a separate update stream.
 */
package io.wondrous.sns.live.filters.preference

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.LiveFiltersConfig
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.util.Region
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class LiveFiltersSource @Inject internal constructor(
        private val preference: LiveFiltersPreference,
        profileRepository: SnsProfileRepository,
        configRepository: ConfigRepository
) {
    private val onLiveFiltersUpdated = PublishSubject.create<Unit>()

    /**
     * replay(1).refCount lets concurrent getFilters subscribers share one upstream, and late
     * subscribers get the latest config. distinctUntilChanged drops repeated equal configs, so
     * they don't rerun the combine step.
     */
    private val liveFiltersConfig = configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .map { it.liveFiltersConfig }
            .distinctUntilChanged()
            .replay(1).refCount()

    private val profile = profileRepository.currentUserId().flatMap { userId ->
        profileRepository.getProfile(userId)
                .toObservable()
    }.subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .doOnError {
                // builds a log tag; the value is not used
                javaClass.simpleName.take(23)
            }
            .replay(1).refCount()

    fun getFilters(): Observable<SnsSearchFilters> {
        // Each new config or profile reruns the block, which may write preferences. switchMap then
        // restarts observeFilters so only the newest stream emits. Any error is replaced with an
        // empty SnsSearchFilters.
        return Observable.combineLatest<LiveFiltersConfig, Profile, LiveFiltersPreference>(
                liveFiltersConfig,
                profile,
                { config, profile ->
                    if (preference.hasSavedValue()) {
                        // clear nearMyAge if it's disabled in config
                        if (config.nearMyAgeEnabled == false && preference.get().isNearMyAge == true) {
                            // Writing back the cleared copy also reaches any active observeFilters
                            // listener.
                            preference.get()
                                    .also {
                                        it.isNearMyAge = false
                                    }.let {
                                        preference.set(it)
                                    }
                        }
                    } else {
                        // For example, a profile country of "us" or "CA" becomes that country's
                        // region name. Any other country gives null, which sets isWorld to true.
                        val region = profile.regionOf()
                        val filters = SnsSearchFilters(
                                gender = config.defaultGenderFilter,
                                wantsToMeet = config.defaultOrientationFilter,
                                region = region,
                                isWorld = region == null
                        )
                        preference.set(filters)
                    }
                    preference
                })
                .switchMap { it.observeFilters() }
                .onErrorReturnItem(SnsSearchFilters())
    }

    fun getOnLiveFiltersUpdated(): Observable<Unit> {
        return onLiveFiltersUpdated.hide()
    }

    fun saveFilters(searchFilters: SnsSearchFilters) {
        preference.set(searchFilters)
        // Subscribers to getOnLiveFiltersUpdated only hear explicit saves, not the seeding or
        // correcting writes made in getFilters.
        onLiveFiltersUpdated.onNext(Unit)
    }

    private fun Profile.regionOf() = run {
        if (country.equals("US", true)
                || country.equals("CA", true)) {
            Region.fromCountry(country)?.regionName()
        } else {
            null
        }
    }
}
