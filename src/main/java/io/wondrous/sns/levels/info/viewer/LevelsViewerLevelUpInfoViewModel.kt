/*
 * Turns the level catalog into badge entries on the io scheduler; any catalog error becomes an
 * empty list, so the dialog shows no badges.
 */
package io.wondrous.sns.levels.info.viewer

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.LevelRepository
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * A group whose highest level is hidden or has no medium image is dropped, not replaced by a lower
 * level.
 */
class LevelsViewerLevelUpInfoViewModel @Inject constructor(
    levelRepository: LevelRepository,
) : ViewModel() {

    // Highest level of each group, only visible ones with a badge, at most the last five groups
    val groups: Observable<List<ViewerLevelsGroupsInfo>> = levelRepository.getCatalog()
        .subscribeOn(Schedulers.io())
        .map { levelCatalog ->
            levelCatalog.viewer.asSequence()
                .sorted()
                .groupBy { it.group.id }
                .mapValues { (_, levels) -> levels.last() }
                .values
                .filter { !it.hidden && it.mediumImageUrl != null }
                .takeLast(5)
                .map { ViewerLevelsGroupsInfo(it.id, it.mediumImageUrl!!) }
        }
        .onErrorReturn { emptyList() }

}
