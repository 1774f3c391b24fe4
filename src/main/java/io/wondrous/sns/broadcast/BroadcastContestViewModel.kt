/*
 * Exposes the contests feature and placement switches as shared Rx streams. The static feature
 * flag is checked first, and the config's enabled flag is applied through switchMapIfTrue; each
 * placement stream is then derived from isEnabled the same way. Each stream uses
 * replay(1).refCount(), so concurrent subscribers share one upstream subscription and a new
 * subscriber receives the latest value.
 */
package io.wondrous.sns.broadcast

import com.meetme.utils.rxjava.switchMapIfTrue
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.ContestsConfig
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

internal class BroadcastContestViewModel @Inject constructor(
    features: SnsFeatures,
    configRepository: ConfigRepository
) {
    /**
     * distinctUntilChanged drops consecutive equal configs, so the derived maps rerun only when
     * the config actually changes.
     */
    val contestsConfig: Observable<ContestsConfig> =
        configRepository
            .contestsConfig
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .replay(1).refCount()

    val isEnabled: Observable<Boolean> =
        Observable.just(features.isEnabled(SnsFeature.CONTESTS))
                .switchMapIfTrue { contestsConfig.map { it.isEnabled } }
                .subscribeOn(Schedulers.io())
                .replay(1).refCount()

    val isEnabledForViewer: Observable<Boolean> =
        isEnabled
                .switchMapIfTrue { contestsConfig.map { it.isPlacementEnabledForViewer } }
                .subscribeOn(Schedulers.io())
                .replay(1).refCount()

    val isEnabledForStreamer: Observable<Boolean> =
        isEnabled
                .switchMapIfTrue { contestsConfig.map { it.isPlacementEnabledForStreamer } }
                .subscribeOn(Schedulers.io())
                .replay(1).refCount()

    val isEnabledInBattles: Observable<Boolean> =
        isEnabled
                .switchMapIfTrue { contestsConfig.map { it.isPlacementEnabledForBattles } }
                .subscribeOn(Schedulers.io())
                .replay(1).refCount()
}
