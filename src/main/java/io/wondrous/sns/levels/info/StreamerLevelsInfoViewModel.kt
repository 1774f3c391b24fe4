/*
 * Turns the streamer level catalog into a LiveData list of small badge image URLs for the preview
 * dialog. A catalog error yields an empty list.
 */
package io.wondrous.sns.levels.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.LevelRepository
import javax.inject.Inject

class StreamerLevelsInfoViewModel @Inject constructor(
    levelRepository: LevelRepository
) : ViewModel() {

    val previewLevelImageUrls: LiveData<List<String>> = LiveDataUtils.toLiveDataFromSingle(
        levelRepository.getCatalog()
            .map {
                // After sorting, distinctBy keeps only the first level of each group. Hidden
                // levels and levels without a small image are dropped after that, so a group whose
                // first level is hidden shows no badge.
                it.streamer
                    .sorted()
                    .distinctBy { level -> level.group.id }
                    .filter { level -> !level.hidden }
                    .mapNotNull { level -> level.smallImageUrl }
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { listOf() }
            .first(emptyList())
    )
}
