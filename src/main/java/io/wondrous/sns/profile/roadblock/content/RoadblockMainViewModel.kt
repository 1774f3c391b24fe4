/*
 * Builds the list of pages for the profile roadblock screen from the current profile and the
 * modules configured for a trigger. observePages combines the profile stream with a one-shot
 * module load, then filters the modules and wraps them into page items. It stores each built list
 * in saved state, so a later call emits the stored list first. The result is a single emission
 * that falls back to an empty list on any error.
 */
package io.wondrous.sns.profile.roadblock.content

import androidx.lifecycle.ViewModel
import com.selvetor.di.viewmodel.savedStateWithDefault
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs
import io.wondrous.sns.profile.roadblock.adapter.RoadblockPageItem
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockInfoModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockSuccessModule
import javax.inject.Inject

class RoadblockMainViewModel @Inject constructor(
    private val args: ProfileRoadblockArgs,
    private val profileRepository: SnsProfileRepository,
    private val configRepository: ConfigRepository
) : ViewModel() {
    // Save pages as a state, so when fragment is recreated we'll show previous values immideately
    private var savedPagesState: List<RoadblockPageItem> by savedStateWithDefault(emptyList())

    /**
     * The saved list is read at subscription time, and an empty list completes without emitting,
     * so concatArray moves on to a fresh load.
     */
    private val savedPages = Observable.fromCallable { savedPagesState }
        .filter { it.isNotEmpty() }

    /**
     * This may emit many times, but observePages keeps only the first combined result.
     */
    private val currentProfile: Observable<Profile> = profileRepository
        .getCurrentProfile()
        .filterValue()
        .subscribeOn(Schedulers.io())

    private fun addInfoAndSuccessModules(modules: MutableList<ProfileRoadblockModule>): List<ProfileRoadblockModule> {
        // Mutates the given list in place, for example [A, B] becomes [Info, A, B, Success].
        modules.add(0, ProfileRoadblockInfoModule())
        modules.add(ProfileRoadblockSuccessModule())
        return modules
    }

    private fun createPageItems(
        profile: Profile,
        modules: List<ProfileRoadblockModule>
    ): List<RoadblockPageItem> {
        return modules
            .filter { it.enabled && !(args.isRoadblockMode && !it.isApplicableTo(profile)) }
            .toMutableList()
            .apply {
                // The wrapping pages are added only when at least one content module survived, so
                // an empty result stays empty instead of showing just the info and success pages.
                val shouldAddInfoAndSuccessModules = args.isRoadblockMode && isNotEmpty()
                if (shouldAddInfoAndSuccessModules) {
                    addInfoAndSuccessModules(this)
                }
            }
            .map { RoadblockPageItem(it, isContentModule(it)) }
    }

    private fun loadModules(): Observable<List<ProfileRoadblockModule>> {
        // Without a trigger name no config is read and an empty module list is emitted at once.
        return args.triggerName?.let { triggerName ->
            configRepository.liveConfig
                .map { config ->
                    if (!args.isRoadblockMode) {
                        // Outside roadblock mode the modules come from the first edit-details
                        // trigger with a matching name, or none when no trigger matches.
                        config.editMyDetailsConfig.triggers
                            .firstOrNull { menuTrigger -> menuTrigger.name == triggerName }
                            ?.modules
                            .orEmpty()
                    } else {
                        config.profileRoadblockConfig
                            .getModulesForTrigger(triggerName)
                    }
                }
                .take(1)
                .subscribeOn(Schedulers.io())
        } ?: Observable.just(emptyList<ProfileRoadblockModule>())
    }

    fun observePages(): Single<List<RoadblockPageItem>> {
        val pages =
            Observable.combineLatest(
                currentProfile, loadModules(),
                BiFunction<Profile, List<ProfileRoadblockModule>,
                    List<RoadblockPageItem>> { profile, modules ->
                    createPageItems(profile, modules)
                }
            )
                .doOnNext {
                    // Caching here lets a later observePages call emit this list from savedPages
                    // without waiting on the repositories.
                    savedPagesState = it
                }
        // concatArray subscribes to pages only after savedPages completes, and firstOrError keeps
        // the first list from either source; an error, including completion with no item, becomes
        // an empty list.
        return Observable.concatArray(savedPages, pages)
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .onErrorReturnItem(emptyList<RoadblockPageItem>())
    }

    /**
     * The info and success modules are added around the content pages and are not counted as
     * content.
     */
    private fun isContentModule(module: ProfileRoadblockModule): Boolean {
        return module !is ProfileRoadblockInfoModule &&
            module !is ProfileRoadblockSuccessModule
    }
}
