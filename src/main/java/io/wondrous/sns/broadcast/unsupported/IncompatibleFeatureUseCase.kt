/*
 * Maps a feature type string to an integer code as an Observable. The two listed types emit 3 at
 * once, and any other type is checked against each live config's released features, with the
 * subscription on the io scheduler.
 */
package io.wondrous.sns.broadcast.unsupported

import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class IncompatibleFeatureUseCase @Inject constructor(
    @JvmField var configRepository: ConfigRepository
) {

    fun execute(featureType: String): Observable<Int> {
        return when (featureType) {
            // These features are always incompatible
            "background", "facemask" ->
                Observable.just(3)
            else ->
                configRepository.liveConfig
                    .map {
                        // Re-evaluated on every config emission, so a type moves from 2 to 1 once
                        // a later config lists it.
                        if (it.releasedFeatures.contains(featureType)) {
                            1
                        } else {
                            2
                        }
                    }.subscribeOn(Schedulers.io())
        }
    }

}
