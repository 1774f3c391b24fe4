package io.wondrous.sns.feed2

import io.wondrous.sns.LiveFlags
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject
import time.Clock

/**
 * The view model of the live feed tabs that add nothing to [AbsLiveFeedViewModel].
 */
class LiveFeedViewModel @Inject constructor(
    profileRepo: ProfileRepository,
    configRepo: ConfigRepository,
    followRepo: FollowRepository,
    battleRepo: BattlesRepository,
    appSpecifics: SnsAppSpecifics,
    rxTransformer: RxTransformer,
    clock: Clock,
    flags: LiveFlags,
    videoRepo: VideoRepository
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
)
