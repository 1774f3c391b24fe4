/*
 * Turns the screen's button presses into reactive streams that decide which start-broadcast dialog
 * or step to show. The four public functions push events into PublishSubjects. A start request
 * passes an app check, then a camera check, then a metered-network alert check, and finally a
 * config read. A permissions request fetches the user's broadcast permissions and shares the
 * result with the cooldown, content-guideline and guideline-URL outputs. PublishSubjects do not
 * buffer, so events sent before the view subscribes are lost.
 */
package io.wondrous.sns.broadcast

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.SnsBroadcastPermissions
import io.wondrous.sns.preference.ConnectionAlertPreference
import io.wondrous.sns.util.SnsNetworks
import io.wondrous.sns.camera.SnsCameras
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import time.Clock

class StartBroadcastViewModel @Inject constructor(
    appSpecifics: SnsAppSpecifics,
    snsCameras: SnsCameras,
    connectionAlertPreference: ConnectionAlertPreference,
    networks: SnsNetworks,
    clock: Clock,
    videoRepository: VideoRepository,
    configRepository: ConfigRepository
) : ViewModel() {

    private val connectionAlertSubject = PublishSubject.create<Unit>()

    private val startRequestSubject = PublishSubject.create<Unit>()

    // Confirming the connection alert runs the start flow again
    private val canStartBroadcast: Observable<Unit> = startRequestSubject
            .mergeWith(connectionAlertSubject.switchMap {
                // Disabling the preference before re-emitting makes the later isEnabled check
                // return false, so the retried start skips the alert instead of showing it again.
                connectionAlertPreference.disable()
                Observable.just(Unit)
            })
            .filter { appSpecifics.canStartBroadcast() }

    /**
     * Nothing here is shared, so each subscriber downstream re-runs hasCamera() for every start
     * request that passes the app check.
     */
    private val hasCamera: Observable<Boolean> = canStartBroadcast
            .map { snsCameras.hasCamera() }

    val showHasNoCamera: Observable<Boolean> = hasCamera
            .filter { !it }

    /**
     * This is true only when the alert preference is on and the network is metered. The two
     * outputs below split on this value.
     */
    private val broadcasterConnectionAlert: Observable<Boolean> = hasCamera
            .filter { it }
            .map { connectionAlertPreference.isEnabled() && networks.isConnectedToMeteredNetwork() }

    val showBroadcasterConnectionAlert: Observable<Boolean> = broadcasterConnectionAlert
            .filter { it }

    /**
     * This emits streamerCanSendPhotoMessages from the first config item, or false if the read
     * fails. switchMapSingle drops a pending read when a newer request arrives.
     */
    val showPermissionsForBroadcast: Observable<Boolean> = broadcasterConnectionAlert
            .filter { !it }
            .switchMapSingle {
                configRepository.liveConfig
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { it.streamerCanSendPhotoMessages }
                        .onErrorReturnItem(false)
                        .firstOrError()
            }

    private val permissionsRequestSubject = PublishSubject.create<Unit>()

    private val userBroadcastPermissions: Observable<SnsBroadcastPermissions> = permissionsRequestSubject
            .switchMap {
                videoRepository.getUserBroadcastPermissions(appSpecifics.appDefinition.appName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toObservable()
                        .toResult()
                        .success()
            }
            .replay(1)
            .refCount()

    private val streamingCooldownCheck = configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it.streamingCooldownCheckEnabled
            }
            .onErrorReturnItem(false)

    private val startCooldown: Observable<Long> = userBroadcastPermissions
            .map {
                // This gives the seconds left until streaming is allowed. For example,
                // canStreamTimestampInSeconds 1000 with a clock of 999500 ms gives 1000 − 999 = 1.
                it.canStreamTimestampInSeconds - TimeUnit.MILLISECONDS.toSeconds(clock.currentTimeMillis())
            }

    val showCooldownDialog: Observable<Long> = startCooldown
            .filter {
                // A result of zero or less means no wait, so no dialog is shown.
                it > 0L
            }

    /**
     * Each permissions result is paired with the first config value read for it.
     */
    private val contentGuideline = userBroadcastPermissions
            .switchMap { permissions -> streamingCooldownCheck.take(1).map { check -> Pair(permissions, check) } }

    /**
     * When the config flag is true, the permissions go to the guideline screen instead of
     * streamingAllowed.
     */
    val showContentGuideline: Observable<SnsBroadcastPermissions> = contentGuideline
            .filter { it.second }
            .map { it.first }

    val streamingAllowed = contentGuideline
            .filter { !it.second }
            .map { true }

    private val guidelineRequestSubject = PublishSubject.create<Unit>()

    val showGuidelineUrl: Observable<String> = guidelineRequestSubject
            .withLatestFrom(userBroadcastPermissions) { _, permissions ->  permissions.guidelinesUrl }

    fun requestPermissions() {
        permissionsRequestSubject.onNext(Unit)
    }

    fun confirmConnectionAlert() {
        connectionAlertSubject.onNext(Unit)
    }

    fun requestStartBroadcast() {
        startRequestSubject.onNext(Unit)
    }

    fun requestGuideline() {
        guidelineRequestSubject.onNext(Unit)
    }
}
