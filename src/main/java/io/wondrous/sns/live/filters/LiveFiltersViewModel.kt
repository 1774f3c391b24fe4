/*
 * Exposes the live filters configuration from ConfigRepository to the UI as LiveData.
 */
package io.wondrous.sns.live.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveFiltersConfig
import javax.inject.Inject

class LiveFiltersViewModel @Inject constructor(
    configRepository: ConfigRepository
) : ViewModel() {

    /**
     * The config stream is subscribed on the io scheduler, and distinctUntilChanged drops repeated
     * equal values, so observers update only when liveFiltersConfig actually changes.
     */
    private val filterConfig: LiveData<LiveFiltersConfig> = configRepository
            .liveConfig
            .map { it.liveFiltersConfig }
            .subscribeOn(Schedulers.io())
            .toLiveData()
            .distinctUntilChanged()

    fun getLiveFilters() = filterConfig
}
