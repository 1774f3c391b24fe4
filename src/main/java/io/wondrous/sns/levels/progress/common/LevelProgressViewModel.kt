/*
 * Loads a levels catalog and one user's level progress from LevelProgressSource on the IO
 * scheduler, wraps each in a Result and exposes them as LiveData. Display values are derived from
 * these: the level title, points, distance to the next level, the badge, each group's lock state
 * and icon, and the rewards of a selected group. The catalog LiveData and the distinct group list
 * both read the same shared, cached catalog stream. Load failures go to the errors event stream
 * rather than into the derived values. setSelectedLevelGroup drives the selected group's rewards
 * and entry.
 */
package io.wondrous.sns.levels.progress.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.toResult
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.levels.progress.UserLevelGroup
import io.wondrous.sns.levels.progress.UserLevelRewardItem
import io.wondrous.sns.util.SingleLiveEvent
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

class LevelProgressViewModel @Inject constructor(
    private val userId: String,
    private val levelsSource: LevelProgressSource
) : ViewModel() {

    /**
     * Errors are posted with postValue because they arrive on an IO thread, then toResult turns
     * the stream's items into Results for the catalog LiveData.
     */
    private val catalogObservable = levelsSource.catalog()
        .subscribeOn(Schedulers.io())
        .doOnError {
            errorSubject.postValue(SnsException("Error fetching Levels catalog", it))
        }
        .toResult()
        .share()
        .cache()
    private val catalog = LiveDataUtils.toLiveData(catalogObservable)
    /**
     * Drops failed Results, so this emits only after a successful load; groups keep catalog order
     * and duplicates by id are removed.
     */
    private val allStreamerGroupsObservable = catalogObservable
        .filter { it.isSuccess }
        .map { it.data }
        .map { catalog ->
            catalog.map { it.group }.distinctBy { it.id }
        }
        .share()
    /**
     * A failure becomes a failure Result instead of ending the stream; cache replays the last item
     * to later observers.
     */
    private val userLevelResult = LiveDataUtils.toLiveData(
        levelsSource.userLevel(userId)
            .subscribeOn(Schedulers.io())
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .cache()
    )
    private val allStreamerGroupsResult = LiveDataUtils.toLiveData(
        allStreamerGroupsObservable
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .cache()
    )
    private val errorSubject = SingleLiveEvent<Throwable>()
    val errors = errorSubject as LiveData<Throwable>
    /**
     * On failure the error is reported and the lambda returns null; with a null source switchMap
     * emits nothing, so the values derived from userLevel stay unset.
     */
    private val userLevelData: LiveData<UserLevel> = userLevelResult.switchMap { userLevelResult ->
        if (userLevelResult.isSuccess) {
            MutableLiveData<UserLevel>().apply { value = userLevelResult.data }
        } else {
            errorSubject.value = SnsException("Error fetching user level progress data", userLevelResult.error)
            null
        }
    }
    val userLevel = userLevelData
    val levelTitle: LiveData<String> = userLevel.map { it.currentLevel.name }
    val currentPoints: LiveData<Long> = userLevel.map { it.totalPoints }
    /**
     * True while the user has not passed the next level's requirement; for example, required 500
     * and total 450 give 50, so it is visible and pointsToNextLevel becomes (50, next level name).
     */
    val pointsToNextLevelVisibility: LiveData<Boolean> =
        userLevel.map { it.nextLevel.pointsRequired - it.totalPoints >= 0 }
    val pointsToNextLevel: LiveData<Pair<Long, String>> =
        userLevel.map { (it.nextLevel.pointsRequired - it.totalPoints) to it.nextLevel.name }
    val levelBadgeUrl: LiveData<String?> = userLevel.map { it.currentLevel.largeImageUrl }

    private val selectedLevelGroup = MutableLiveData<LevelGroup?>()
    val selectedLevelGroupRewardsText: LiveData<String?> =
        selectedLevelGroup.map { levelGroup -> levelGroup?.name }
    /**
     * Collects the reward items of every catalog level whose group equals the selection; null
     * while any of the three inputs is missing.
     */
    val rewardsForSelectedLevelGroup: LiveData<List<UserLevelRewardItem>> = CompositeLiveData.combineThree(
        true,
        selectedLevelGroup,
        userLevel,
        catalog
    ) { levelGroup, userLevel, catalog ->
        if (levelGroup != null && userLevel != null && catalog?.data != null) {
            catalog.data.filter { it.group == levelGroup }
                .flatMap {
                    buildRewardItems(it, userLevel)
                }
        } else {
            null
        }
    }
    /**
     * For each group, levels are looked up in catalog order. With levels requiring 100 and 300, a
     * total of 350 shows the top level's icon, 150 shows the user's current icon (unlocked), and
     * 50 shows the entry icon (locked). firstLevelInGroup is only evaluated when the group is not
     * completed. Only the group containing the user's current level gets userLevelInGroup.
     */
    private val allUserLevelGroups: LiveData<List<UserLevelGroup>> = CompositeLiveData.combineThree(
        true,
        allStreamerGroupsResult,
        userLevel,
        catalog
    ) { allGroups, userLevel, catalog ->
        if (allGroups?.data == null || userLevel == null || catalog?.data == null) {
            return@combineThree null
        }

        val visibleSelectedGroup = userLevel.currentLevel
        allGroups.data.map { group ->
            val lastLevelInGroup = catalog.data.last { it.group == group }
            val reachedLastLevelInGroup = userLevel.totalPoints >= lastLevelInGroup.pointsRequired
            val firstLevelInGroup by lazy {
                catalog.data.first { it.group == group }
            }
            val groupIsUnlocked by lazy {
                userLevel.totalPoints >= firstLevelInGroup.pointsRequired
            }
            // Completed group shows its top level, the user's group shows the user's level, a locked one its entry level
            val groupIcon = if (reachedLastLevelInGroup) {
                lastLevelInGroup.mediumImageUrl
            } else if (groupIsUnlocked) {
                userLevel.currentLevel.mediumImageUrl
            } else {
                firstLevelInGroup.mediumImageUrl
            }
            UserLevelGroup(
                levelGroup = group,
                isUnlocked = groupIsUnlocked,
                imageUrlOverride = groupIcon,
                userLevelInGroup = visibleSelectedGroup.takeIf { it.group.id == group.id }?.shortName
            )
        }
    }
    /**
     * Hidden groups are dropped only here, so the current and selected lookups below still find
     * hidden groups.
     */
    val allVisibleUserLevelGroups = LiveDataUtils.map(allUserLevelGroups) { groups ->
        groups.filter { !it.levelGroup.isHidden }
    }
    /**
     * Picks the entry for the group of the user's current level; stays null until the group list
     * has loaded.
     */
    val currentUserLevelGroup: LiveData<UserLevelGroup> = CompositeLiveData.combineTwo(
        true,
        userLevel,
        allUserLevelGroups
    ) { userLevel, allUserLevelGroups ->
        allUserLevelGroups?.first { it.levelGroup == userLevel?.currentLevel?.group }
    }

    /** The user's entry for the selected group; null while nothing is selected or loaded. */
    val selectedUserLevelGroup: LiveData<UserLevelGroup?> = CompositeLiveData.combineTwo(
        true,
        selectedLevelGroup,
        allUserLevelGroups
    ) { levelGroup, allUserLevelGroups ->
        allUserLevelGroups?.firstOrNull { it.levelGroup == levelGroup }
    }

    /**
     * Passing null clears the selection, which makes the selected rewards and the selected entry
     * null.
     */
    fun setSelectedLevelGroup(levelGroup: LevelGroup?) {
        selectedLevelGroup.value = levelGroup
    }

    companion object {
        /**
         * Builds one item for each reward that the level grants at the user's point total; each
         * item carries the level and that total.
         */
        private fun buildRewardItems(level: Level, currentUserLevel: UserLevel): List<UserLevelRewardItem> {
            return level.getRewardsForPoints(currentUserLevel.totalPoints)
                .map {
                    UserLevelRewardItem(
                        it,
                        level,
                        currentUserLevel.totalPoints
                    )
                }
        }
    }
}
