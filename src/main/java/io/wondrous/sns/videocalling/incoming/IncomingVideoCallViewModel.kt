/*
 * Backs the incoming video call screen for a single call, given as VideoCallData. The caller's
 * profile loads once when the view model is built, and cancel or timeout notifications are watched
 * the whole time. The UI triggers the other actions: reject, block/report, disabling calls and
 * opting out. Each action runs off the main thread and reports its result on the main thread
 * through a one-shot success event and a matching error event. Both reportUser and
 * loadOverflowConfig read the already-loaded profile, so they depend on profileResult having
 * emitted first.
 */
package io.wondrous.sns.videocalling.incoming

import android.content.Context
import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.addDisposable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.videocall.VideoCallCancelMessage
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallResponseRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallTimeoutMessage
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.util.SingleLiveEvent
import javax.inject.Inject

class IncomingVideoCallViewModel @Inject constructor(
    private val profileRepository: SnsProfileRepository,
    private val videoCallRepository: VideoCallRepository,
    private val videoCall: VideoCallData,
    private val appSpecifics: SnsAppSpecifics,
    private val configRepository: ConfigRepository,
    private val relationsRepository: RelationsRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    /**
     * Errors are turned into Result.failure, so this stream never ends with an error and observers
     * always get a Result, with data only on success.
     */
    val profileResult: LiveData<Result<Profile>> = LiveDataUtils.toLiveData(
        profileRepository.getProfile(videoCall.callerId)
            .subscribeOn(Schedulers.io())
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
    )

    /**
     * Only timeout and cancel realtime messages pass the filter; each is unwrapped to its call
     * payload so the screen can close for that call.
     */
    val cancelledCall: LiveData<VideoCallData> = LiveDataUtils.toLiveData(
        videoCallRepository.userNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it is VideoCallTimeoutMessage || it is VideoCallCancelMessage }
            .map { (it as VideoCallResponseRealtimeMessage).payload }
    )

    /**
     * One-shot events are used so that observers re-subscribing after a configuration change do
     * not replay a past action.
     */
    val callIds = SingleLiveEvent<Pair<String, String>>()
    val rejectedCall = SingleLiveEvent<VideoCallData>()
    val blockedCall = SingleLiveEvent<VideoCallData>()
    val notice = SingleLiveEvent<String>()
    val rejectError = SingleLiveEvent<Throwable>()
    val settingsSaved = SingleLiveEvent<Boolean>()
    val settingsError = SingleLiveEvent<Throwable>()
    val overflowConfig = SingleLiveEvent<IncomingVideoCallOverflowConfig>()
    val firstNameValue = SingleLiveEvent<String>()
    val blockError = SingleLiveEvent<Throwable>()
    val optOutUserId = SingleLiveEvent<Long>()
    val optOutError = SingleLiveEvent<Throwable>()

    fun emitCallIds() {
        // Emits the caller id first and the channel name second.
        callIds.value = Pair(videoCall.callerId, videoCall.channelName)
    }

    fun reportUser(context: Context) {
        // Precondition: profileResult must already hold a loaded profile, or the non-null
        // assertion throws before anything is subscribed. The profile is fetched again by its
        // network user id to get the full profile to block.
        addDisposable(disposables, profileRepository.getProfile(profileResult.value?.data?.networkUserId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { profile ->
                val blockInTheApp = Completable.fromAction {
                    appSpecifics.blockUser(context, profile)
                }
                // Falls back to blocking through the relations repository if the app-side block fails
                return@flatMapCompletable blockInTheApp.onErrorResumeNext {
                    // The fallback blocks by the profile's tmgUserId, as a one-element list.
                    relationsRepository.blockUsers(listOf(profile.tmgUserId))
                }
            }
            .subscribe(
                { firstNameValue.value = Profiles.withDefaultName(profileResult.value?.data?.firstName) },
                { error -> blockError.value = error }
            ))
    }

    fun disableVideoCalls() {
        // Passing false turns incoming video calls off; observers get settingsSaved set to true on
        // success.
        addDisposable(disposables, videoCallRepository.setSettings(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { settingsSaved.value = true },
                { settingsError.value = it }
            ))
    }

    fun optOutOfCalls(userId: Long) {
        // Thread handling comes from the injected transformer rather than explicit schedulers. On
        // success, the opted-out user id is echoed back.
        addDisposable(disposables, videoCallRepository.optOut(userId)
            .compose(rxTransformer.completableSchedulers())
            .subscribe(
                { optOutUserId.value = userId },
                { optOutError.value = it }
            )
        )
    }

    /**
     * The reason does not change the repository call. It only picks which event receives the
     * returned call data.
     */
    fun rejectCall(rejectReason: String) {
        addDisposable(disposables, videoCallRepository.rejectCall(videoCall.channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { channelName ->
                        if (rejectReason == "block_all" || rejectReason == "block_user") {
                            blockedCall.value = channelName
                        } else {
                            rejectedCall.value = channelName
                        }
                    },
                    { error -> rejectError.value = error }
                ))
    }

    /**
     * The first name is read from profileResult when the config arrives, so it is null if the
     * profile has not loaded or failed to load.
     */
    fun loadOverflowConfig() {
        addDisposable(disposables, configRepository.videoCallingConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { config -> overflowConfig.value = IncomingVideoCallOverflowConfig(profileResult.value?.data?.firstName, config.showDisableOptionOnMenu, config.showOptOutOptionOnMenu) },
                { overflowConfig.value = IncomingVideoCallOverflowConfig(profileResult.value?.data?.firstName, false, false) }
        ))
    }
}
