/*
 * Holds the live filters config for the UI, taken from the repository's live config stream and
 * turned into LiveData.
 */
package io.wondrous.sns

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveFiltersConfig

class LiveFiltersViewModel(configRepository: ConfigRepository) : ViewModel() {

    /**
     * The subscription runs on the io scheduler, and distinctUntilChanged stops observers from
     * being notified again when a config equal to the last one is emitted.
     */
    val liveFiltersConfig: LiveData<LiveFiltersConfig> = Transformations.distinctUntilChanged(
            configRepository.liveConfig
                    .map(LiveFiltersConfigMapper)
                    .subscribeOn(Schedulers.io())
                    .toLiveData()
    )
}
