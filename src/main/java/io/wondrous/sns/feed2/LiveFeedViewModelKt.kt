/*
 * Gives feed view models one shared live config stream, subscribed on the IO scheduler, and
 * exposes from it whether distances should be shown.
 */
package io.wondrous.sns.feed2

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository

abstract class LiveFeedViewModelKt(configRepository: ConfigRepository) : RxViewModel() {
    /**
     * replay(1) hands late observers the latest config, and refCount keeps a single upstream
     * subscription only while something observes.
     */
    protected val liveConfig = configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    var distanceDisplayEnabled: LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveConfig.map { it.videoFeedConfig.isDistanceDisplayEnabled })

}
