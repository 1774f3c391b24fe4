package io.wondrous.sns.feed2

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.camera.SnsCameras
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.SnsBroadcastPermissions
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.preference.ConnectionAlertPreference
import io.wondrous.sns.util.SingleLiveEvent
import io.wondrous.sns.util.SnsNetworks
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import time.Clock

/**
 * The go-live flow a feed screen runs (no file held this class; written from StreamHistoryFragment,
 * the same steps as broadcast.StartBroadcastViewModel): reload() starts it; the profile roadblock,
 * the metered-network alert and the broadcast permissions dialog come first, then the streamer's
 * cooldown and the content guidelines, and last the request to start broadcasting. Each step is a
 * one-off event for the screen.
 */
class FeedViewModel @Inject constructor(
    private val appSpecifics: SnsAppSpecifics,
    private val snsCameras: SnsCameras,
    private val connectionAlertPreference: ConnectionAlertPreference,
    private val networks: SnsNetworks,
    private val clock: Clock,
    private val videoRepository: VideoRepository,
    private val configRepository: ConfigRepository,
    private val profileRepository: SnsProfileRepository
) : RxViewModel() {

    private val permissionsChanged = SingleLiveEvent<Unit>()
    private val connectionAlert = SingleLiveEvent<Unit>()
    private val permissions = SingleLiveEvent<SnsBroadcastPermissions>()
    private val cooldown = SingleLiveEvent<Long>()
    private val startBroadcast = SingleLiveEvent<Unit>()
    private val photoRequired = SingleLiveEvent<Unit>()
    private val roadblock = SingleLiveEvent<Unit>()

    /** The broadcast permissions dialog is to be shown. */
    val broadcastPermissionsChanged: LiveData<Unit> = permissionsChanged

    /** The streamer is on a metered network and the alert is still enabled. */
    val connectionAlertRequested: LiveData<Unit> = connectionAlert

    /** The content guidelines are to be accepted before going live. */
    val broadcastPermissions: LiveData<SnsBroadcastPermissions> = permissions

    /** Seconds left before the streamer may go live again. */
    val cooldownChanges: LiveData<Long> = cooldown

    val startBroadcastRequested: LiveData<Unit> = startBroadcast

    /** The streamer has no profile photo to go live with. */
    val photoRequiredRequested: LiveData<Unit> = photoRequired

    val roadblockRequested: LiveData<Unit> = roadblock

    /** True while the profile roadblock is to be shown instead of going live. */
    private var refreshing = false

    private var lastPermissions: SnsBroadcastPermissions? = null

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /**
     * Starts the go-live flow: the roadblock while it is due, else a streamer without a profile
     * photo is asked for one; a device without a camera goes no further.
     */
    fun reload() {
        if (!appSpecifics.canStartBroadcast()) return
        if (refreshing) {
            roadblock.value = Unit
            return
        }
        profileRepository.getCurrentProfile()
            .filter { it is Resource.Value }
            .map { (it as Resource.Value).value.profilePicSquare.isNullOrEmpty() }
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ noPhoto ->
                when {
                    noPhoto -> photoRequired.value = Unit
                    !snsCameras.hasCamera() -> Unit
                    connectionAlertPreference.isEnabled() && networks.isConnectedToMeteredNetwork() -> connectionAlert.value = Unit
                    else -> permissionsChanged.value = Unit
                }
            }, {})
            .trackDisposable()
    }

    /** Confirming the alert turns it off and goes on to the permissions step. */
    fun onConnectionAlertResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            connectionAlertPreference.disable()
            permissionsChanged.value = Unit
        }
    }

    fun hasStoragePermission(): Boolean = ContextCompat.checkSelfPermission(
        appSpecifics.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * Reads the streamer's permissions: a running cooldown is shown first; else, with the cooldown
     * check on, the guidelines, and otherwise broadcasting starts. A failed read does nothing.
     */
    fun onBroadcastPermissionResult() {
        val cooldownCheck: Single<Boolean> = configRepository.liveConfig
            .map { it.streamingCooldownCheckEnabled }
            .onErrorReturnItem(false)
            .firstOrError()
        videoRepository.getUserBroadcastPermissions(appSpecifics.appDefinition.appName)
            .zipWith(cooldownCheck) { permissions, check -> Pair(permissions, check) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (permissions, check) ->
                lastPermissions = permissions
                val remaining = permissions.canStreamTimestampInSeconds - TimeUnit.MILLISECONDS.toSeconds(clock.currentTimeMillis())
                when {
                    remaining > 0L -> cooldown.value = remaining
                    check -> this.permissions.value = permissions
                    else -> startBroadcast.value = Unit
                }
            }, {})
            .trackDisposable()
    }

    /** The guidelines page of the last permissions read, null before any. */
    fun cooldownUrl(): String? = lastPermissions?.guidelinesUrl
}
