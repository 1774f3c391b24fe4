/*
 * Activates or deactivates a video feature for a broadcast through the metadata repository, but
 * only when the feature is listed in the FaceUnity config's tracked features. Each call builds its
 * own chain, runs it on the IO scheduler and adds the subscription to the view model's
 * disposables. Success and failure are logged only in debugging builds.
 */
package io.wondrous.sns.videofeatures

import android.util.Log
import io.reactivex.rxkotlin.plusAssign
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.model.videofeatures.VideoFeature
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VideoFeaturesViewModel @Inject constructor(
    private val appSpecifics: SnsAppSpecifics,
    private val repository: MetadataRepository,
    private val config: ConfigRepository
) : RxViewModel() {

    fun activateFeature2(broadcastId: String, @VideoFeature feature: String) {
        // A feature missing from trackedFeatures is dropped by the filter, so the repository is
        // never asked to activate it.
        disposables() += config.faceUnityConfig
            .map { it.trackedFeatures.contains(feature) }
            .filter { it }
            .flatMapCompletable { repository.activateFeature(broadcastId, feature) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Runs once the chain completes, after the repository's activation completable
                    // finishes.
                    if (appSpecifics.isDebugging) {
                        Log.i(TAG, "Activated Feature: $feature")
                    }
                },
                { throwable ->
                    if (appSpecifics.isDebugging) {
                        Log.w(TAG, "Failed to activate feature: $feature", throwable)
                    }
                }
            )
    }

    fun deactivateFeature2(broadcastId: String, @VideoFeature feature: String) {
        // Same check as activation: an untracked feature never reaches
        // repository.deactivateFeature.
        disposables() += config.faceUnityConfig
            .map { it.trackedFeatures.contains(feature) }
            .filter { it }
            .flatMapCompletable { repository.deactivateFeature(broadcastId, feature) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (appSpecifics.isDebugging) {
                        Log.i(TAG, "Deactivated Feature: $feature")
                    }
                },
                { throwable ->
                    if (appSpecifics.isDebugging) {
                        // Errors from the config stream or the repository land here, so nothing is
                        // rethrown to the caller.
                        Log.w(TAG, "Failed to deactivate feature: $feature", throwable)
                    }
                }
            )
    }

    companion object {
        private const val TAG = "VideoFeaturesViewModel"
    }
}
