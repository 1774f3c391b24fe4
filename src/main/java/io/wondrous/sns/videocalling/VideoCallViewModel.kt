/*
 * Drives one side of a one-to-one video call: it starts or answers a call through a use case
 * resolved once, reacts to realtime call notifications, and sends and receives gifts. It can also
 * report or block the remote user and join or leave the call channel. Three MutableLiveData fields
 * hold the shared state (call data, remote user id and channel name), which most methods read and
 * the call and notification handlers write. Callers set the remote user id or the channel name
 * before joinOrStartCall, because startCall and answerCall dereference them with !!. Results and
 * failures go out as SingleLiveEvent values, and config streams are combined into the bottom bar
 * buttons and the airbrush state.
 */
package io.wondrous.sns.videocalling

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.data.config.VideoCallingConfig
import io.wondrous.sns.data.exception.SnsBannedException
import io.wondrous.sns.data.exception.SnsMaintenanceException
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallBusyException
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallNotFoundException
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallUserNotReceivingCallsException
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.data.model.videocall.VideoCallAcceptCallMessage
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallEndMessage
import io.wondrous.sns.data.model.videocall.VideoCallGiftRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallLeaveMessage
import io.wondrous.sns.data.model.videocall.VideoCallRejectMessage
import io.wondrous.sns.data.model.videocall.VideoCallResponseRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallTimeoutMessage
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.util.SingleLiveEvent
import java.util.UUID
import javax.inject.Inject

class VideoCallViewModel @Inject constructor(
    val appSpecifics: SnsAppSpecifics,
    val profileRepository: SnsProfileRepository,
    val sharedPreferences: SharedPreferences,
    val configRepository: ConfigRepository,
    private val airbrushActivatedPref: VideoCallAirbrushEnabledPreference,
    private val videoCallRepository: VideoCallRepository,
    private val giftsRepository: GiftsRepository,
    private val economyManager: EconomyManager,
    private val relationsRepository: RelationsRepository,
    useCaseSelector: VideoCallUseCaseSelector
) : RxViewModel() {

    /**
     * Written by startCall and answerCall on success and by each VideoCallResponseRealtimeMessage,
     * and set to null by cancelCall. Gift, report, connect, disconnect and cancel methods read it;
     * most of them do nothing or emit an error when it is null.
     */
    private val videoCallData: MutableLiveData<VideoCallData> = MutableLiveData()
    /**
     * Holds only non-null ids, because setRemoteUserId ignores null. Each new id restarts the
     * profile lookup in remoteUserLive.
     */
    private val remoteUserId: MutableLiveData<String> = MutableLiveData()
    /**
     * A null value here makes joinOrStartCall start a new call; any value makes it answer that
     * channel.
     */
    private val channelName: MutableLiveData<String> = MutableLiveData()

    /**
     * cache() subscribes to the selector's source once and replays its result, so the notification
     * stream, startCall and answerCall all share the same use case.
     */
    private val useCase = useCaseSelector.useCase.cache()
    /**
     * Maps each live config to the four display flags that are paired with the remote profile.
     * LATEST backpressure lets it be zipped with the profile Flowable.
     */
    private val renderConfig = configRepository.liveConfig.replay(1).refCount()
            .subscribeOn(Schedulers.io())
            .map {
                UserRenderConfig(
                    it.isGenderDisplayEnabled,
                    it.isLocationDisplayEnabled,
                    it.isAgeDisplayEnabled,
                    it.isHideIfNotEnoughDataEnabled
                )
            }.toFlowable(BackpressureStrategy.LATEST)

    /**
     * These error events carry the remote user's display name, defaulted through
     * Profiles.withDefaultName, rather than an error message.
     */
    val genericError = SingleLiveEvent<String>()
    val notFoundError = SingleLiveEvent<String>()
    val bannedError = SingleLiveEvent<Throwable>()
    val busyError = SingleLiveEvent<String>()
    val notReceivingError = SingleLiveEvent<String>()

    private val acceptedCall = SingleLiveEvent<VideoCallData>()
    /**
     * Suppresses an accepted call equal to the previous one, since both answerCall and the
     * realtime accept message write acceptedCall.
     */
    val callData = LiveDataUtils.distinctUntilChanged(acceptedCall)
    val callLeft = SingleLiveEvent<Void>()

    val timeoutMessage = SingleLiveEvent<String>()
    val rejectMessage = SingleLiveEvent<String>()
    val remoteUserName = SingleLiveEvent<String>()

    val connectError = SingleLiveEvent<Throwable>()

    val disconnectedChannel = SingleLiveEvent<String>()
    val disconnectError = SingleLiveEvent<Throwable>()

    val cancelledCall = SingleLiveEvent<VideoCallData>()
    val cancelError = SingleLiveEvent<Throwable>()

    val giftSent = SingleLiveEvent<VideoGiftProduct>()
    val giftReceived = SingleLiveEvent<VideoGiftProduct>()

    val maintenanceSignal = SingleLiveEvent<Void>()


    /**
     * replay(1).refCount() shares one upstream subscription among active subscribers and gives
     * late subscribers the latest config.
     */
    private val videoCallingConfig = configRepository.videoCallingConfig.replay(1).refCount()
            .subscribeOn(Schedulers.io())

    private val faceUnityConfig = configRepository.faceUnityConfig.replay(1).refCount()
            .subscribeOn(Schedulers.io())

    /**
     * For example, configured buttons ["flip", "airbrush"] with face unity disabled become
     * ["flip"]. With it enabled, the list passes through unchanged.
     */
    private val bottomBarButtons = Observable.combineLatest(videoCallingConfig, faceUnityConfig,
        BiFunction<VideoCallingConfig, FaceUnityConfig, List<String>> { config, faceConfig ->
            // Filter out Airbrush if it's disabled in the faceUnityConfig
            if (faceConfig.enabled) config.bottomBarButtons else config.bottomBarButtons - "airbrush"
        }).replay(1).refCount()


    /**
     * True only when face unity is enabled and the filtered button list still contains "airbrush".
     */
    private val airbrushAvailable = Observable.combineLatest(bottomBarButtons, faceUnityConfig,
        BiFunction<List<String>, FaceUnityConfig, Boolean> { buttons, faceConfig ->
            faceConfig.enabled && "airbrush" in buttons
        }).replay(1).refCount()

    val bottomBarButtonsLive = LiveDataUtils.toLiveDataFromObservable(bottomBarButtons)

    /**
     * switchMap drops the previous lookup whenever the remote id changes. zipWith pairs each
     * profile with a render config, and errors become Result.failure, so observers get a failure
     * value instead of a terminated stream. Other methods read the loaded name through
     * value?.data?.first.
     */
    val remoteUserLive = LiveDataUtils.switchMap(remoteUserId) {
        LiveDataUtils.toLiveDataFromPublisher(
            profileRepository.getProfile(it)
                .zipWith(renderConfig, BiFunction<Profile, UserRenderConfig, Pair<Profile, UserRenderConfig>> { profile, config ->
                    profile to config
                })
                .subscribeOn(Schedulers.io())
                .map { Result.success(it) }
                .onErrorReturn { Result.failure(it) }
        )
    }

    /**
     * If the config stream fails, the warning defaults to enabled (true).
     */
    val modbotWarningEnabled = LiveDataUtils.toLiveDataFromObservable(videoCallingConfig
            .map { it.modbotWarningEnabled }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(true))

    /**
     * Property initializers and init blocks run in declaration order, so remoteUserLive is already
     * assigned when this handler reads it. The subscription lives as long as the ViewModel. A
     * response message stores its payload first, so a later accept message can publish that data
     * as the accepted call.
     */
    init {
        addDisposable(useCase.flatMapPublisher { it.getUserNotifications() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is VideoCallResponseRealtimeMessage) {
                    videoCallData.value = it.payload
                }

                if (it is VideoCallAcceptCallMessage) {
                    acceptedCall.value = videoCallData.value
                } else if (it is VideoCallRejectMessage) {
                    val name = remoteUserLive.value?.data?.first?.firstName
                    rejectMessage.value = Profiles.withDefaultName(name)
                } else if (it is VideoCallLeaveMessage) {
                    callLeft.call()
                } else if (it is VideoCallTimeoutMessage) {
                    val name = remoteUserLive.value?.data?.first?.firstName
                    timeoutMessage.value = Profiles.withDefaultName(name)
                } else if (it is VideoCallGiftRealtimeMessage) {
                    receiveGift(it)
                } else if (it is VideoCallEndMessage) {
                    // An end message leaves the call with the reason "moderation", which goes
                    // through the same path as a user-initiated disconnect.
                    disconnect("moderation")
                }
            })
    }

    val faceUnityConfigLive = LiveDataUtils.toLiveDataFromObservable(faceUnityConfig)
    val airbrushAvailableLive = LiveDataUtils.toLiveDataFromObservable(airbrushAvailable.distinctUntilChanged())
    /**
     * Activated only when airbrush is available and the stored preference is on; for example,
     * available false with preference true yields false.
     */
    val airbrushActivatedLive = LiveDataUtils.toLiveDataFromObservable(Observable.combineLatest(
            airbrushAvailable,
            airbrushActivatedPref.observe(),
            BiFunction<Boolean, Boolean, Boolean> { available, activated -> available && activated })
    )

    private fun getGiftById(id: String): Single<VideoGiftProduct> {
        return giftsRepository.getVideoCallGift(id)
    }

    fun isChannelActive(channel: String) = channel == channelName.value

    /**
     * True when the call's callee is the remote user, meaning the local user placed the call. With
     * no call data yet, it defaults to true.
     */
    fun isOutgoing(): Boolean = videoCallData.value?.let { it.calleeId == remoteUserId.value } ?: true

    private fun isDebugLogging() = appSpecifics.isDebugging()

    /**
     * If the gift lookup fails, the gift catalogue refresh is triggered and the error is logged
     * only in debug builds. giftReceived is set only on success.
     */
    private fun receiveGift(message: VideoCallGiftRealtimeMessage) {
        disposables += getGiftById(message.payload.id)
            .doOnError { refreshGifts() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                giftReceived.value = it
            }, {
                if (isDebugLogging()) {
                    Log.w("VideoCallVM", "Unable to receive gift", it)
                }
            })
    }

    /**
     * After a successful startCall the channel name is set, so a second call to this method
     * answers that channel rather than starting another call.
     */
    fun joinOrStartCall() {
        if (channelName.value == null) {
            startCall()
        } else {
            answerCall()
        }
    }

    /**
     * The refresh result is only logged in debug builds; no LiveData is updated.
     */
    private fun refreshGifts() {
        disposables += giftsRepository.getVideoCallGiftsRefreshStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isDebugLogging()) {
                        Log.i("VideoCallVM", "Gifts Updated: ${it.hasUpdate}")
                    }
                }, {
                    if (isDebugLogging()) {
                        Log.w("VideoCallVM", "Unable to update gifts", it)
                    }
                })
    }

    /**
     * Throws NullPointerException when the remote id or the call data is unset. The returned
     * Completable does nothing until the caller subscribes.
     */
    fun reportCall(screenshot: ByteArray?): Completable {
        return videoCallRepository.report(
            remoteUserId.value!!,
            videoCallData.value!!.channelName,
            screenshot
        )
    }

    /**
     * Does nothing without call data. The recipient is the callee when this side called out,
     * otherwise the caller, and a new random UUID is generated for every send. After the send, the
     * gift is fetched by id to fill giftSent. A failure in either step triggers refreshGifts.
     */
    fun sendGift(product: VideoGiftProduct) {
        videoCallData.value?.let { data ->
            disposables += giftsRepository.sendVideoCallGift(
                    UUID.randomUUID(),
                    product.id,
                    if (isOutgoing()) data.calleeId else data.callerId,
                    data.channelName,
                    product.purchaseValue
            ).flatMap {
                getGiftById(product.id)
            }
            .doOnError { refreshGifts() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                giftSent.value = it
            }, {
                if (isDebugLogging()) {
                    Log.w("VideoCallVM", "Unable to send gift", it)
                }
            })
        }
    }

    fun setAirbrushEnabled(enabled: Boolean) {
        airbrushActivatedPref.set(enabled)
    }

    /**
     * Passing null resets joinOrStartCall to the start-call path.
     */
    fun setChannelName(name: String?) {
        if (isDebugLogging()) {
            Log.i("VideoCallVM", "Setting Channel Name: $name")
        }
        channelName.value = name
    }

    /**
     * A null id is ignored, so the previous remote user and its profile lookup stay in place.
     */
    fun setRemoteUserId(id: String?) {
        if (id != null) {
            if (isDebugLogging()) {
                Log.i("VideoCallVM", "Setting Remote User: $id")
            }
            remoteUserId.value = id
        }
    }

    /**
     * False once a timeout or reject message has been set for this call.
     */
    fun isIdle(): Boolean {
        return timeoutMessage.value == null && rejectMessage.value == null
    }

    /**
     * Emits the first name, or the default name when the first name is missing, if the profile
     * loaded successfully. Otherwise it fires the event with no value.
     */
    fun updateRemoteUserName() {
        val remoteUserResult = remoteUserLive.value
        if (remoteUserResult != null && remoteUserResult.isSuccess) {
            remoteUserName.value = Profiles.withDefaultName(remoteUserResult.data!!.first?.firstName)
        } else {
            remoteUserName.call()
        }
    }

    /**
     * Requires remoteUserId to be set, otherwise it throws. Failures map to a specific event in
     * order: ban, busy, not receiving calls, maintenance, and anything else as a generic error.
     * Each event except ban and maintenance carries the remote display name.
     */
    fun startCall() {
        addDisposable(useCase.flatMap { it.startCall(remoteUserId.value!!) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                videoCallData.value = it
                setChannelName(it.channelName)
            }, {
                val name = remoteUserLive.value?.data?.first?.firstName
                val displayName = Profiles.withDefaultName(name)
                if (it is SnsBannedException) {
                    bannedError.value = it
                } else if (it is SnsVideoCallBusyException) {
                    busyError.value = displayName
                } else if (it is SnsVideoCallUserNotReceivingCallsException) {
                    notReceivingError.value = displayName
                } else if (it is SnsMaintenanceException) {
                    maintenanceSignal.call()
                } else {
                    genericError.value = displayName
                }
            }))
    }

    /**
     * Requires channelName to be set. On success it publishes the call as accepted right away,
     * without waiting for a realtime accept message; only the not-found case has its own error
     * event.
     */
    fun answerCall() {
        addDisposable(useCase.flatMap { it.answerCall(channelName.value!!) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                videoCallData.value = it
                acceptedCall.value = it
            }, {
                val name = remoteUserLive.value?.data?.first?.firstName
                val displayName = Profiles.withDefaultName(name)
                if (it is SnsVideoCallNotFoundException) {
                    notFoundError.value = displayName
                } else {
                    genericError.value = displayName
                }
            }))
    }

    /**
     * Uses the already loaded profile when available and otherwise fetches it by remoteUserId,
     * which must then be set. Blocking runs on the main thread through appSpecifics. If that
     * throws, the user is blocked through relationsRepository by tmgUserId instead.
     */
    fun openProfileAndBlock(context: Context): Completable {
        val remote = remoteUserLive.value
        return when {
            remote != null && remote.isSuccess -> Flowable.just(remote.data!!.first)
            else -> profileRepository.getProfile(remoteUserId.value!!)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { user ->
                    // Fall back to blocking through the relations repository if the app can't handle it
                    Completable.fromAction { appSpecifics.blockUser(context, user) }
                            .onErrorResumeNext { relationsRepository.blockUsers(listOf(user.tmgUserId)) }
                }
    }

    /**
     * Does nothing without call data. On success the call data is set to null, so later gift,
     * connect and disconnect calls find no call.
     */
    fun cancelCall() {
        videoCallData.value?.let {
            disposables += videoCallRepository.cancelCall(it.channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    videoCallData.value = null
                    cancelledCall.value = it
                }, {
                    cancelError.value = it
                })
        }
    }

    /**
     * Only failures are reported: connectError gets the repository error, or an
     * IllegalArgumentException when there is no call data. This subscription is not added to
     * disposables.
     */
    fun connect() {
        if (isDebugLogging()) {
            Log.i("VideoCallVM", "Connect")
        }
        videoCallData.value?.let {
            videoCallRepository.joinCall(it.channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    connectError.value = it
                })
        } ?: run { connectError.value = IllegalArgumentException("No Call Data Available") }
    }

    /**
     * On success, emits the channel that was left. Without call data it emits an
     * IllegalArgumentException on disconnectError and makes no repository call.
     */
    fun disconnect(reason: String) {
        if (isDebugLogging()) {
            Log.i("VideoCallVM", "Disconnect; reason: $reason")
        }
        videoCallData.value?.let { data ->
            disposables += videoCallRepository.leaveCall(data.channelName, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { disconnectedChannel.value = data.channelName },
                    { disconnectError.value = it }
                )
        } ?: run { disconnectError.value = IllegalArgumentException("No Call Data Available") }
    }

    companion object
}
