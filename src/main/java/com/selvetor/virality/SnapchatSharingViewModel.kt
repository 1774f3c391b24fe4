/*
 * Decides whether Snapchat live sharing is offered and whether its overlay should pop up on its
 * own. It checks a feature flag, whether the Snapchat package is installed, and the virality
 * config. The config stream uses replay(1).refCount(), so one upstream subscription feeds both the
 * enabled check and the auto-show check. Sharing and recording that the overlay was shown are
 * handed on to SnapchatSharing and the preference.
 */
package com.selvetor.virality

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.util.AppResolver
import javax.inject.Inject

class SnapchatSharingViewModel @Inject constructor(
    private val appResolver: AppResolver,
    configRepository: ConfigRepository,
    private val features: SnsFeatures,
    private val snapchatSharing: SnapchatSharing,
    private val autoOverlayPreference: SnapchatAutoOverlayPreference
) : ViewModel() {

    /**
     * Worked out once, when the first config arrives, and cached after that.
     */
    private val snapchatCanBeUsed by lazy {
        features.isEnabled(SnsFeature.SNAPCHAT_LIVE_SHARING) &&
            appResolver.isPackageInstalled("com.snapchat.android")
    }

    private val config =
        configRepository.viralityConfig
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    /**
     * Example: if the config enables sharing but Snapchat is not installed, the value is false.
     * distinctUntilChanged stops repeated equal values from being passed on.
     */
    private val isEnabled =
        config
            .map { config ->
                config.snapchatSharingLiveEnabled && snapchatCanBeUsed
            }
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    /**
     * Only true values get through, so observers receive nothing while sharing is disabled.
     */
    val snapchatSharingLiveEnabled: LiveData<Boolean> =
        LiveDataUtils.toLiveData(isEnabled.filter { it })

    private val autoShowObservable =
        config
            .map { config ->
                autoOverlayPreference.isOverlayDue(config.snapchatSharingLiveAutoOverlayMinutes)
            }
            .distinctUntilChanged()

    val shouldAutoShowOverlay: LiveData<Boolean> =
        LiveDataUtils.toLiveData(isEnabled.filter { it }
            .flatMap { autoShowObservable })

    fun shareToSnapchat(caption: String?): Completable {
        return snapchatSharing.shareSticker(caption)
    }

    fun dismissAutoOverlay() {
        // Tells the preference that autoShowObservable checks through isOverlayDue that the
        // overlay has been shown.
        autoOverlayPreference.markOverlayShown()
    }
}
