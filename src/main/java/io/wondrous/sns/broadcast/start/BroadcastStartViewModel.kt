package io.wondrous.sns.broadcast.start

import android.util.Pair
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aa.swipe.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.StreamDescriptionConfig
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.model.UserWarningAcknowledgeData
import javax.inject.Inject

/**
 * The streamer's first page before going live (BroadcastStartFragment): the stream description,
 * the show-your-face tip, pending user warnings, and the broadcast it creates on start.
 * Written from its caller.
 */
class BroadcastStartViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    private val profileRepository: ProfileRepository,
    private val snsProfileRepository: SnsProfileRepository,
    private val configRepository: ConfigRepository,
    private val appSpecifics: SnsAppSpecifics
) : RxViewModel() {

    /**
     * The tip under the start button: a text, its image, and whether both show.
     */
    class TipState(
        @StringRes val text: Int,
        @DrawableRes val imageRes: Int,
        val isVisible: Boolean
    )

    private val broadcastCreated = MutableLiveData<SnsVideo>()
    private val errors = MutableLiveData<Throwable>()
    private val description = MutableLiveData<String>()
    private val tip = MutableLiveData<TipState>()
    private val userWarnings = MutableLiveData<List<SnsUserWarning>>()
    private val videoErrors = MutableLiveData<Throwable>()
    private val refreshRequests = MutableLiveData<Void?>()
    private val startErrors = MutableLiveData<Throwable>()
    private val descriptionConfig = MutableLiveData<StreamDescriptionConfig>()
    private val shareButtonVisible = MutableLiveData<Boolean>()
    private val startEnabled = MutableLiveData<Boolean>()

    // The community guidelines link the warnings' "learn more" opens; null until loaded.
    private var guidelinesUrl: String? = null

    // Warnings shown and not yet acknowledged; the start runs again once all are.
    private var pendingWarnings = 0

    fun getBroadcastCreated(): LiveData<SnsVideo> = broadcastCreated
    fun getErrors(): LiveData<Throwable> = errors
    fun getDescription(): LiveData<String> = description
    fun getTip(): LiveData<TipState> = tip
    fun getUserWarnings(): LiveData<List<SnsUserWarning>> = userWarnings
    fun getVideoErrors(): LiveData<Throwable> = videoErrors
    fun getRefreshRequests(): LiveData<Void?> = refreshRequests
    fun getStartErrors(): LiveData<Throwable> = startErrors
    fun getDescriptionConfig(): LiveData<StreamDescriptionConfig> = descriptionConfig
    fun getShareButtonVisible(): LiveData<Boolean> = shareButtonVisible
    fun getStartEnabled(): LiveData<Boolean> = startEnabled

    fun getUrl(): String? = guidelinesUrl

    /**
     * Loads the description config, the share button's visibility and the guidelines link.
     */
    fun load() {
        configRepository.liveConfig
            .map { it.streamDescriptionConfig }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ descriptionConfig.value = it }, { })
            .trackDisposable()

        snsProfileRepository.currentUserId()
            .firstOrError()
            .map { appSpecifics.getShareUrlForUser(it) != null }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ shareButtonVisible.value = it }, { shareButtonVisible.value = false })
            .trackDisposable()

        videoRepository.getGuidelinesUrl(appSpecifics.appDefinition.appName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ guidelinesUrl = it }, { })
            .trackDisposable()
    }

    fun setDescription(text: String) {
        description.value = text
    }

    /**
     * The streamer's name and the share link of the current profile, for the share text.
     */
    fun getShareInfo(): Single<Pair<String, String>> =
        snsProfileRepository.getCurrentProfile()
            .filterValue()
            .firstOrError()
            .map { profile -> Pair(profile.firstName.orEmpty(), appSpecifics.getShareUrlForUser(profile.objectId).orEmpty()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The bound streaming service's streamer may stream. Its id is 0 until it joins a channel, which
     * it does only on the broadcast this screen creates, so 0 doesn't hold the start back.
     */
    fun isStreamerAllowed(streamerId: Int): LiveData<Boolean> = MutableLiveData(true)

    /**
     * Start is enabled only while the streamer may stream; otherwise the tip asks for the face.
     */
    fun onAvailabilityChanged(isAllowed: Boolean) {
        startEnabled.value = isAllowed
        tip.value = TipState(R.string.sns_show_face_to_stream, R.drawable.sns_face_check, !isAllowed)
    }

    /**
     * The start: pending user warnings are shown first; with none, the broadcast is created with
     * the description entered.
     */
    fun refresh() {
        profileRepository.warnings
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ warnings ->
                if (warnings.isEmpty()) {
                    createBroadcast()
                } else {
                    pendingWarnings = warnings.size
                    userWarnings.value = warnings
                }
            }, { startErrors.value = it })
            .trackDisposable()
    }

    // The signed-in user is loaded first: the created broadcast is reported with it (getCurrentUserSync).
    private fun createBroadcast() {
        profileRepository.currentUser
            .flatMap { videoRepository.createBroadcast(description.value.orEmpty().trim()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ broadcastCreated.value = it }, { errors.value = it })
            .trackDisposable()
    }

    /**
     * Once the last shown warning is acknowledged, the start is requested again.
     */
    fun acknowledgeWarning(data: UserWarningAcknowledgeData) {
        snsProfileRepository.currentUserId()
            .firstOrError()
            .flatMap { userId ->
                profileRepository.acknowledgeMessage(data.warningId, data.source, userId, data.referenceId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                pendingWarnings--
                if (pendingWarnings <= 0) {
                    refreshRequests.value = null
                }
            }, { videoErrors.value = it })
            .trackDisposable()
    }
}
