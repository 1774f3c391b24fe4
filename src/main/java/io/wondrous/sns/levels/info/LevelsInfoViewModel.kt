/*
 * Exposes two streams for the levels info screen: whether viewer-granted XP is enabled in config,
 * and the name of one level group picked from the level catalog. Both do their upstream work on
 * the IO scheduler, and the named Boolean decides whether the streamer or the viewer level list
 * feeds the name.
 */
package io.wondrous.sns.levels.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.model.levels.LevelCatalog
import javax.inject.Inject
import javax.inject.Named

class LevelsInfoViewModel @Inject constructor(
    @Named("levels-info-show-to-streamer") private val showToStreamer: Boolean,
    configRepository: ConfigRepository,
    levelRepository: LevelRepository
) : ViewModel() {

    /**
     * A config failure becomes false, so the flag reads as disabled instead of surfacing an error.
     */
    val grantedXpEnabled: LiveData<Boolean> = LiveDataUtils.toLiveData(
        configRepository.levelsConfig
            .subscribeOn(Schedulers.io())
            .map { levelsConfig -> levelsConfig.enabledViewerGrantedXp }
            .onErrorReturnItem(false)
    )

    /**
     * Example: sorted levels A1, A2, B1, B2 with B2 hidden group into A=[A1,A2] and B=[B1,B2],
     * giving tops A2 and B2. B2 is dropped, so A's name is used. An empty list, or one where every
     * top is hidden, yields an empty string.
     */
    val levelName = levelRepository
        .getCatalog()
        .subscribeOn(Schedulers.io())
        .map { catalog ->
            // Get the max active level for level group, and then get the latest level from the data
            // set and used that max active group level for the level name
            selectLevels(catalog)
                .asSequence()
                .sorted()
                .groupBy { level -> level.group.id }
                .values
                .map { it.last() }
                .filter { !it.hidden }
                .map { it.group.name }
                .lastOrNull()
                .orEmpty()
        }

    private fun selectLevels(catalog: LevelCatalog) = when {
        showToStreamer -> catalog.streamer
        else -> catalog.viewer
    }
}
