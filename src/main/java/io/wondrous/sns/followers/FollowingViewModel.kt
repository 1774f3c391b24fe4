/*
 * Supplies the followed-broadcaster pages to AbsFollowersViewModel through fetchPage and adds a
 * batch unfollow. unfollowUsers issues one repository call per selected user. Only when every call
 * succeeds does it publish the batch through unfollowedUsers and reload via loadFollowers(true);
 * any failure publishes a one-shot event instead. liveFeedTab follows the live config, taking the
 * first entry of feedTabOrder and skipping configs whose order is empty.
 */
package io.wondrous.sns.followers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.ParseCollection
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.ui.UserItem
import io.wondrous.sns.verification.badge.SnsVerificationBadgeManager
import javax.inject.Inject
import tracking.Tracker

/**
 * The broadcasters the user follows. Selected ones can be unfollowed together; the list is then
 * reloaded. An empty list offers the first tab of the feed to browse.
 */
class FollowingViewModel @Inject constructor(
    repository: FollowRepository,
    configRepository: ConfigRepository,
    tracker: Tracker,
    verificationBadgeManager: SnsVerificationBadgeManager,
) : AbsFollowersViewModel(
    repository,
    configRepository,
    tracker,
    verificationBadgeManager,
    "following"
) {

    private val unfollowedUsers = MutableLiveData<List<UserItem>>()

    private val unfollowedFailedEvent = MutableLiveData<LiveDataEvent<Throwable>>()

    /** The feed tab an empty list sends the user to. */
    val liveFeedTab: LiveData<LiveFeedTab> = LiveDataUtils.toLiveDataStreamFromObservable(
        configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .filter { it.feedTabOrder.isNotEmpty() }
            .map { it.feedTabOrder.first() })

    override fun fetchPage(score: String, pageSize: Int): Single<ParseCollection<SnsUserDetails>> {
        // A null page makes the map throw a NullPointerException, which reaches subscribers as the
        // Single's error.
        return repository.getFollowingBroadcasters(score, pageSize).map { it!! }
    }

    fun getUnfollowedUsers(): LiveData<List<UserItem>> = unfollowedUsers

    fun getUnfollowedFailedEvent(): LiveData<LiveDataEvent<Throwable>> = unfollowedFailedEvent

    fun unfollowUsers(users: List<UserItem>) {
        // flatMapSingle runs the unfollow calls without ordering, and toList waits for all of
        // them. The first error fails the whole batch, so calls that already succeeded are not
        // reported. An empty selection still succeeds: toList emits an empty list, that empty list
        // is published and the list reloads.
        disposables.add(Observable.fromIterable(users)
            .flatMapSingle { repository.unfollowUser(it.userDetails.user.objectId) }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                unfollowedUsers.value = users
                loadFollowers(true)
            }, { error ->
                unfollowedFailedEvent.value = LiveDataEvent(error)
            }))
    }
}
