/*
 * Turns real-time private user events into one-shot LiveData events that describe a viewer
 * level-up and the rewards it unlocked. Messages pass only while the levels config reports
 * enabledForViewer. Each message that passes is paired with the first catalog emission to gather
 * rewards from every level crossed.
 */
package io.wondrous.sns.overlays.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage
import io.wondrous.sns.levels.model.ViewerLevelChanged
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ViewerLevelUpServiceViewModel @Inject constructor(
    configRepository: ConfigRepository,
    levelRepository: LevelRepository
) : ViewModel() {

    /**
     * LATEST keeps only the newest flag when the config emits faster than it is consumed.
     */
    private val levelsEnabled = configRepository.levelsConfig
        .map { it.enabledForViewer }
        .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Messages whose new level has no levelUpAnimationUrl are dropped and never produce an event.
     */
    private val levelChangeMessages = levelRepository.getPrivateUserEvents()
        .ofType(LevelsViewerLevelChangedMessage::class.java)
        .filter { it.newLevel.levelUpAnimationUrl != null }

    /**
     * When the flag changes, switchMap drops the previous inner stream, so false stops delivery.
     * Viewer levels are kept if their points exceed the previous level's and do not exceed the new
     * level's; with no previous level, only levels whose points equal the new level's are kept.
     * Example: previous 100, new 300, catalog 100, 200, 300, 400 keeps 200 and 300. Kept levels
     * are sorted by Level's own ordering, their rewards concatenated, and the list reversed. A
     * catalog that completes without emitting gives no event for that message.
     */
    val viewerLevelChanges: LiveData<LiveDataEvent<ViewerLevelChanged>> =
        LiveDataUtils.toLiveDataFromPublisher(
            levelsEnabled
                .switchMap { enabled ->
                    if (enabled) levelChangeMessages else Flowable.empty()
                }
                .subscribeOn(Schedulers.io())
                .flatMapMaybe { message ->
                    levelRepository.getCatalog()
                        .firstElement()
                        .map { levelCatalog ->
                            // get all the levels larger than previous but less than or equal to new
                            // if previousLevel is null, just get the new level
                            ViewerLevelChanged(
                                message.newLevel,
                                levelCatalog.viewer
                                    .filter { level ->
                                        message.previousLevel?.let { previous ->
                                            previous.pointsRequired < level.pointsRequired &&
                                                    level.pointsRequired <= message.newLevel.pointsRequired
                                        } ?: (level.pointsRequired == message.newLevel.pointsRequired)
                                    }
                                    .sorted()
                                    .flatMap { it.rewardsUnlocked }
                                    .reversed()
                            )
                        }
                }
                .map { LiveDataEvent(it) }
        )
}
