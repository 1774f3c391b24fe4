/*
 * Turns UI trigger calls into a chain of observables that decides which step to show before a
 * broadcast: no camera, a metered-connection alert, the permissions step, a cooldown dialog, the
 * content guideline, or permission to stream. Each trigger method pushes Unit into a
 * PublishSubject. The public streams are filtered branches of the same chain, so each request ends
 * in exactly one branch at each stage. A PublishSubject does not replay, so a trigger only reaches
 * the streams that are subscribed when it fires.
 */
package io.wondrous.sns.scheduledshows

import androidx.lifecycle.ViewModel
import com.meetme.util.time.Clock
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.AppSpecifics
import io.wondrous.sns.camera.SnsCameras
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.preference.ConnectionAlertPreference
import io.wondrous.sns.util.SnsNetworks
import java.util.concurrent.TimeUnit
import kotlin.Pair

class StartBroadcastViewModel(
        appSpecifics: AppSpecifics,
        snsCameras: SnsCameras,
        connectionAlertPreference: ConnectionAlertPreference,
        networks: SnsNetworks,
        clock: Clock,
        videoRepository: VideoRepository,
        configRepository: ConfigRepository
) : ViewModel() {

    private val connectionCheckRequests = PublishSubject.create<Unit>()
    fun triggerConnectionCheck() = connectionCheckRequests.onNext(Unit)

    private val requestStartBroadcast = PublishSubject.create<Unit>()
    fun triggerStartBroadcast() = requestStartBroadcast.onNext(Unit)

    private val canStartBroadcast = requestStartBroadcast
            .N0(
                    connectionCheckRequests.B1 {
                        // Each connection-check request disables the alert preference before it
                        // emits, so on that pass broadcasterConnectionAlert evaluates false and
                        // the flow moves on to the permissions step.
                        connectionAlertPreference.disableAlert()
                        Observable.F0(Unit)
                    }
            )
            .filter { appSpecifics.canStartBroadcast() }

    /**
     * The camera is checked again on every request that passes; the result is not cached.
     */
    private val hasCamera = canStartBroadcast.map { snsCameras.hasCamera() }

    val showHasNoCamera = hasCamera.filter { !it }

    /**
     * This stage is reached only when there is a camera. It yields true only if the alert is
     * enabled and the network is metered, and both are read fresh for each request.
     */
    private val broadcasterConnectionAlert = hasCamera
            .filter { it }
            .map { connectionAlertPreference.isAlertEnabled() && networks.isConnectedToMeteredNetwork() }

    val showBroadcasterConnectionAlert = broadcasterConnectionAlert.filter { it }

    val showPermissionsForBroadcast: Observable<Boolean> = broadcasterConnectionAlert
            .filter { !it }
            .F1 {
                // A config error becomes false. firstOrError makes each request produce one value
                // at most.
                configRepository.liveConfig
                        .y1(h.c.s.a_2.c())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .map { it.streamerCanSendPhotoMessages }
                        .onErrorReturnItem(false) // default to false
                        .firstOrError()
            }

    private val permissionsRequests = PublishSubject.create<Unit>()
    fun triggerPermissionsCheck() = permissionsRequests.onNext(Unit)

    /**
     * Each permissions request fetches the permissions for the app name. replay(1).refCount() lets
     * every subscriber share one fetch and gives late subscribers the last result, but only while
     * at least one subscriber remains.
     */
    private val userBroadcastPermissions = permissionsRequests.B1 {
        val appName = appSpecifics.appDefinition.appName
        videoRepository.getUserBroadcastPermissions(appName)
                .S(h.c.s.a_2.c())
                .F(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .toObservable()
                .toResult()
                .success()
    }
            .replay(1)
            .refCount()

    private val streamingCooldownCheck = configRepository.liveConfig
            .y1(h.c.s.a_2.c())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map { it.streamingCooldownCheckEnabled }
            .onErrorReturnItem(false)

    // seconds left until a broadcast may be started again
    private val startCooldown = userBroadcastPermissions.map {
        // Example: a cooldownEndTime of 1000 with a clock of 995000 ms gives 1000 - 995 = 5
        // seconds left.
        it.cooldownEndTime - TimeUnit.MILLISECONDS.toSeconds(clock.currentTime())
    }

    /**
     * Zero or a negative value means the cooldown is over, so no dialog is shown.
     */
    val showCooldownDialog = startCooldown.filter { it > 0 }

    /**
     * Each permissions result is paired with the first cooldown-check value read for it.
     */
    private val contentGuideline = userBroadcastPermissions.switchMap { permissions ->
        streamingCooldownCheck.take(1).map { cooldownCheck -> Pair(permissions, cooldownCheck) }
    }

    val showContentGuideline = contentGuideline.filter { it.second }
            .map { it.first }

    val streamingAllowed = contentGuideline.filter { !it.second }
            .map { true }

    private val showGuideline = PublishSubject.create<Unit>()
    fun triggerGuidelineUrl() = showGuideline.onNext(Unit)

    /**
     * Guideline requests made before any permissions result has arrived are dropped, because
     * withLatestFrom has no value to pair them with.
     */
    val showGuidelineUrl = showGuideline.withLatestFrom(userBroadcastPermissions) { _, permissions -> permissions.guidelinesUrl }
}
