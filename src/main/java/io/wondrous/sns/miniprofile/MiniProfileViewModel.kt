package io.wondrous.sns.miniprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

/**
 * The mini profile of one user (set by [setUser]), as BaseMiniProfileDialogFragment and its sheet read it (no file held
 * it; written from their calls): the user's mini profile and viewer level, and the actions on them: follow, block,
 * make or remove bouncer, remove from the stream, report. Each action's outcome is told once by its event.
 */
class MiniProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val followRepository: FollowRepository,
    private val snsProfileRepository: SnsProfileRepository,
    private val bouncerRepository: BouncerRepository,
    private val levelRepository: LevelRepository
) : RxViewModel() {

    private var userId: String? = null
    private var broadcastId: String? = null
    private var source: String? = null

    val profileLiveData = MutableLiveData<SnsMiniProfile>()
    val level = MutableLiveData<String>()
    val errors = MutableLiveData<Throwable>()
    val isMuted = MutableLiveData<Boolean>()
    val isBlocked = MutableLiveData<Boolean>()

    /** The outcome (success) of each action, for the sheet's message. */
    val followed = MutableLiveData<Boolean>()
    val blocked = MutableLiveData<Boolean>()
    val removedFromStream = MutableLiveData<Boolean>()

    private val reportReasons = MutableLiveData<ReportBroadcastData>()

    fun showReportReasons(): LiveData<ReportBroadcastData> = reportReasons

    /** Loads the user's mini profile (in [broadcastId], when given) once per user. */
    fun setUser(userId: String, broadcastId: String?, source: String?) {
        if (this.userId == userId) return
        this.userId = userId
        this.broadcastId = broadcastId
        this.source = source
        refresh()
    }

    fun refresh() {
        val userId = userId ?: return
        disposables.add(
            profileRepository.getMiniProfile(userId, broadcastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    profileLiveData.value = profile
                    profile.userDetails?.let { loadLevel(it.networkUserId) }
                }, { errors.value = it })
        )
    }

    private fun loadLevel(networkUserId: String) {
        disposables.add(
            levelRepository.getUserLevel(networkUserId)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it?.viewer?.currentLevel?.let { viewer -> level.value = viewer.name } }, { errors.value = it })
        )
    }

    /** Follows the user, or unfollows one already followed. */
    fun toggleFollow() {
        val profile = profileLiveData.value ?: return
        val userId = userId ?: return
        val request = if (profile.isFollowing) followRepository.unfollowUser(userId)
        else followRepository.followUser(userId, source, broadcastId).map { true }
        act(request, followed) { profileLiveData.value = profile.withToggledFollowing() }
    }

    fun block() {
        val userId = userId ?: return
        act(snsProfileRepository.block(userId, true).toSingleDefault(true), blocked) { isBlocked.value = true }
    }

    /** Names the user a bouncer of the signed-in broadcaster, or removes one already named. */
    fun toggleBouncer() {
        val profile = profileLiveData.value ?: return
        val userId = userId ?: return
        val request = if (profile.isBouncer) bouncerRepository.removeBouncer(userId, broadcastId)
        else bouncerRepository.addBouncer(userId, broadcastId).map { true }
        act(request, null) { profileLiveData.value = profile.withToggledBouncer() }
    }

    /** Removes the user from the broadcast; [source] tells who removes them ("streamer" or "bouncer"). */
    fun removeFromStream(source: String) {
        val userId = userId ?: return
        val broadcastId = broadcastId ?: return
        act(bouncerRepository.removeUserFromBroadcast(broadcastId, userId), removedFromStream) {}
    }

    fun report() {
        val details = profileLiveData.value?.userDetails ?: return
        val broadcastId = broadcastId ?: return
        reportReasons.value = ReportBroadcastData(broadcastId, details, source)
    }

    private fun act(request: Single<Boolean>, outcome: MutableLiveData<Boolean>?, onSuccess: () -> Unit) {
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    if (success) onSuccess()
                    outcome?.value = success
                }, {
                    errors.value = it
                    outcome?.value = false
                })
        )
    }
}
