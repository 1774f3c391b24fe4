/*
 * Extends the shared live feed view model with a preview setting for the For You tab. The setting
 * is read from the live config stream and exposed to the fragment as LiveData.
 */
package io.wondrous.sns.feed2

import androidx.lifecycle.LiveData
import time.Clock
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.LiveFlags
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.rx.RxTransformer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LiveFeedForYouViewModel @Inject constructor(
    val configRepo: ConfigRepository,
    profileRepo: ProfileRepository,
    followRepo: FollowRepository,
    battleRepo: BattlesRepository,
    appSpecifics: SnsAppSpecifics,
    rxTransformer: RxTransformer,
    clock: Clock,
    flags: LiveFlags,
    videoRepo: VideoRepository,
) : AbsLiveFeedViewModel(
    profileRepo,
    configRepo,
    followRepo,
    battleRepo,
    appSpecifics,
    rxTransformer,
    clock,
    flags,
    videoRepo
) {

    /**
     * Runs on the io scheduler. replay(1) with refCount shares one upstream subscription while any
     * observer is subscribed and hands the latest config to late subscribers.
     */
    private val forYouConfig = configRepo
        .liveConfig
        .map { it.forYouConfig }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * The first value is previewEnabled and the second is previewEnabledForSmallScreen.
     * distinctUntilChanged drops config emissions that leave this pair unchanged, so the fragment
     * does not reapply the offset for them.
     */
    val previewAvailable: LiveData<Pair<Boolean, Boolean>> =
        LiveDataUtils.toLiveDataStreamFromObservable(
            forYouConfig.map { Pair(it.previewEnabled, it.previewEnabledForSmallScreen) }
                .distinctUntilChanged()
        )
}
