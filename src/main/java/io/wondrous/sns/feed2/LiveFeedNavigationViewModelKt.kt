/*
 * Turns announcement clicks, favorite changes and config and profile streams into navigation event
 * streams for a screen to subscribe to. Clicks enter through postAnnouncement into one subject.
 * They are split by announcement type and paired with the latest modal-display flag from live
 * config. Each is then routed to a web URL, a modal id, a broadcast or a profile. Show and user
 * announcements first look up a streamer profile to decide between opening a broadcast and a
 * fallback, while the init block keeps requirePhotoToStream in step with config and the current
 * profile.
 */
package io.wondrous.sns.feed2

import androidx.core.net.MailTo
import com.meetme.utils.rxjava.filterDefined
import com.meetme.utils.rxjava.logErrors
import com.meetme.utils.rxjava.onErrorComplete
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.broadcast.BroadcastSource
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.StreamerProfileParams
import io.wondrous.sns.data.model.announcement.Announcement
import io.wondrous.sns.data.model.announcement.ContestAnnouncement
import io.wondrous.sns.data.model.announcement.FeedbackAnnouncement
import io.wondrous.sns.data.model.announcement.ShowAnnouncement
import io.wondrous.sns.data.model.announcement.UserAnnouncement
import io.wondrous.sns.data.model.announcement.WebLinkAnnouncement
import io.wondrous.sns.data.model.broadcastId
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.profileresult.UserProfileResult
import org.funktionale.option.Option
import org.funktionale.option.toOption
import time.Clock

/**
 * Most streams here use replay(1).refCount(): one upstream subscription is shared by all
 * subscribers, the last value is replayed to late ones, and the upstream is dropped when the
 * subscriber count falls to zero.
 */
abstract class LiveFeedNavigationViewModelKt(
    configRepository: ConfigRepository,
    protected val profileRepository: SnsProfileRepository,
    metadata: MetadataRepository,
    private val clock: Clock
) : RxViewModel() {
    var modalEnabled = false

    /**
     * Shared so that the modal flag, the photo requirement and any subclass reuse a single config
     * subscription.
     */
    val liveConfig = configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    /**
     * Replayed so that sendFeedback and the photo check get the latest profile at once.
     */
    private val currentProfile = profileRepository.currentProfile
            .filterValue()
            .replay(1)
            .refCount()

    /**
     * Supplies the id that openUserAnnouncement compares against to set isSelf.
     */
    protected val currentUserId = profileRepository.currentUserId()
            .replay(1)
            .refCount()
            .subscribeOn(Schedulers.io())

    // region Announcements
    val announcementClick: Subject<Announcement> = PublishSubject.create()

    /**
     * Every withLatestFrom on this stream drops clicks that arrive before config has emitted at
     * least once.
     */
    val isAnnouncementModal = liveConfig
            .map { it.announcementsConfig.modalDisplayEnabled }

    // region WebLink
    private val webLinkAnnouncementClick = announcementClick.ofType(WebLinkAnnouncement::class.java)
            .withLatestFrom(isAnnouncementModal, BiFunction { show: WebLinkAnnouncement, isModal: Boolean -> WebLinkDisplay(show, isModal) })
            .replay(1)
            .refCount()
            .subscribeOn(Schedulers.io())

    /**
     * Non-modal web link clicks open the page URL directly.
     */
    val openWebLinkAnnouncementWeb = webLinkAnnouncementClick
            .filter { !it.isModal }
            .map { it.webLink.webPageUrl }

    /**
     * Modal web link clicks hand the whole announcement to the screen.
     */
    val openWebLinkAnnouncementModal = webLinkAnnouncementClick
            .filter { it.isModal }
            .map { it.webLink }
    // endregion

    // region Show
    val selectedShowAnnouncement = announcementClick.ofType(ShowAnnouncement::class.java)
            .withLatestFrom(isAnnouncementModal, BiFunction { show: ShowAnnouncement, isModal: Boolean -> ShowDisplay(show, isModal) })
            .replay(1)
            .refCount()
            .subscribeOn(Schedulers.io())

    // Looks up the streamer profile of an active show to find its broadcast id, if any
    private val showBroadcastClick = selectedShowAnnouncement
            .filter { it.show.isActive(clock) }
            .switchMap { display ->
                metadata.getStreamerProfile(display.show.userId.toString(), listOf(StreamerProfileParams.BROADCAST.value))
                        .map { profile -> ShowDisplayBroadcast(display, profile.broadcastId().toOption()) }
                        .toObservable()
                        .logErrors()
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
            }
            .share()

    /**
     * Emits only when the lookup found a broadcast id. For example, an id "b1" gives
     * OpenBroadcast("b1", "event_ribbon_showtime"). Lookup errors are logged and end only the
     * inner stream, so later clicks still work, and a new active-show click cancels a pending
     * lookup through switchMap.
     */
    val openShowBroadcast = showBroadcastClick
            .map { it.broadcastId }
            .filterDefined()
            .map { OpenBroadcast(it, "event_ribbon_showtime") }

    /**
     * An active show whose streamer has no broadcast id falls back to the same handling as an
     * inactive show.
     */
    val showBroadcastInactiveClick = showBroadcastClick
            .filter { it.broadcastId.isEmpty() }
            .map { it.display }
            .share()

    /**
     * Inactive shows skip the broadcast lookup entirely.
     */
    val inactiveShowAnnouncement = selectedShowAnnouncement
            .filter { !it.show.isActive(clock) }
            .share()

    /**
     * Inactive shows and active shows without a broadcast both end up here or in the modal stream,
     * chosen by the config flag.
     */
    val openShowAnnouncementWeb =
            Observable.merge(inactiveShowAnnouncement, showBroadcastInactiveClick)
                    .filter { !it.isModal }
                    .map { it.show.webPageUrl }

    /**
     * The modal path emits only the show id, not the announcement.
     */
    val openShowAnnouncementModal =
            Observable.merge(inactiveShowAnnouncement, showBroadcastInactiveClick)
                    .filter { it.isModal }
                    .map { it.show.id }
    // endregion

    // region UserAnnouncement
    val userAnnouncementClick = announcementClick.ofType(UserAnnouncement::class.java)
            .replay(1)
            .refCount()

    /**
     * A new click cancels any pending lookup, and a failed lookup is logged and emits nothing.
     */
    val userAnnouncementProfile = userAnnouncementClick
            .switchMap { announcement ->
                metadata.getStreamerProfile(announcement.userId.toString(), listOf(StreamerProfileParams.BROADCAST.value))
                        .toObservable()
                        .logErrors()
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
            }

    /**
     * Profiles are dropped until currentUserId has emitted. isSelf is true when the streamer is
     * the current user.
     */
    val openUserAnnouncement = userAnnouncementProfile
            .withLatestFrom(currentUserId, BiFunction { profile: StreamerProfile, id: String ->
                OpenProfile(profile, profile.tmgUserId == id, "event_ribbon")
            })

    /**
     * A profile is opened only when the streamer has no broadcast id; otherwise openUserBroadcast
     * takes the click.
     */
    private val openUserAnnouncementProfile = openUserAnnouncement
            .filter { it.profile.broadcastId().isNullOrEmpty() }
    // endregion

    // region ContestAnnouncement
    val selectedContestAnnouncement = announcementClick.ofType(ContestAnnouncement::class.java)
            .withLatestFrom(isAnnouncementModal, BiFunction { contest: ContestAnnouncement, isModal: Boolean -> ContestDisplay(contest, isModal) })
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    /**
     * Contest clicks follow the same modal-or-web split as the other announcement types.
     */
    val openContestAnnouncementWeb = selectedContestAnnouncement
            .filter { !it.isModal }
            .map { it.contest.webPageUrl }

    /**
     * The modal path emits only the contest id.
     */
    val openContestAnnouncementModal = selectedContestAnnouncement
            .filter { it.isModal }
            .map { it.contest.id }
    // endregion

    val openUserBroadcast = openUserAnnouncement
            .map { it.profile.broadcastId().toOption() }
            .filterDefined()
            .map { OpenBroadcast(it, "event_ribbon_direct") }

    /**
     * Both broadcast sources stay distinguishable by the source string carried in OpenBroadcast.
     */
    val openBroadcast = Observable.merge(openShowBroadcast, openUserBroadcast)

    val openProfile = openUserAnnouncementProfile

    // endregion

    // region Feedback
    val feedbackAnnouncementClick = announcementClick.ofType(FeedbackAnnouncement::class.java)
            .map { it.destination }
            .replay(1)
            .refCount()
            .subscribeOn(Schedulers.io())

    /**
     * Any destination that is not a mailto URI is treated as a web page.
     */
    val openFeedbackWeb = feedbackAnnouncementClick
            .filter { !MailTo.isMailTo(it) }

    /**
     * Collects every web destination into one stream so the screen needs a single handler.
     */
    val openWebUrl = Observable.merge(openWebLinkAnnouncementWeb, openShowAnnouncementWeb,
            openFeedbackWeb, openContestAnnouncementWeb)

    /**
     * A mailto destination is paired with the current user's id and is dropped if no profile has
     * been emitted yet.
     */
    val sendFeedback = feedbackAnnouncementClick
            .filter { MailTo.isMailTo(it) }
            .withLatestFrom(currentProfile, BiFunction { destination: String, profile: Profile -> FeedbackMail(destination, profile.tmgUserId) })
            .subscribeOn(Schedulers.io())
    // endregion

    fun postAnnouncement(announcement: Announcement) {
        // This is the only entry point for announcement clicks; every announcement stream above
        // derives from this subject.
        announcementClick.onNext(announcement)
    }

    // region PhotoToStream
    var requirePhotoToStream = false

    /**
     * This runs after the properties declared above it are initialized, but before favoriteChange
     * and favorited, so it must not use those.
     */
    init {
        // This local shadows the field. It emits only while config requires a photo, emitting true
        // when the profile has no images. When config says false, nothing is emitted and the field
        // keeps its last value.
        val requirePhotoToStream = liveConfig
                .map { it.requirePhotoToStream }
                .filter { it }
                .flatMap { currentProfile.map { profile -> profile.profileImages.isNullOrEmpty() } }
        // Errors end the stream quietly, and the field is written on the main thread.
        disposables.plusAssign(requirePhotoToStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable.empty())
                .subscribe { this.requirePhotoToStream = it })
    }
    // endregion

    // region Favorite
    val favoriteChange: Subject<UserProfileResult> = PublishSubject.create()

    /**
     * Emits Unit only when a user was set as a favorite. Removals and failed requests emit
     * nothing.
     */
    val favorited = favoriteChange
            .flatMap(this::favoriteUser)
            .filter { it }
            .map { Unit }

    /**
     * Each call triggers one follow request through favoriteUser.
     */
    fun postFavoriteChange(result: UserProfileResult)
            = favoriteChange.onNext(result)

    private fun favoriteUser(result: UserProfileResult): Observable<Boolean> {
        // The request sets the opposite of result.selected. For example, selected false sends
        // follow with true and emits true once the call completes.
        val isFavorite = !result.selected
        // andThen turns the completed request into a single Unit so that map can emit the new
        // state. A failure is logged and completes without emitting.
        return profileRepository
                .follow(result.tmgUserId, isFavorite, result.source, null)
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(Unit))
                .logErrors()
                .onErrorComplete()
                .map { isFavorite }
    }
    // endregion

    data class WebLinkDisplay(
            val webLink: WebLinkAnnouncement,
            val isModal: Boolean
    )

    data class ShowDisplay(
            val show: ShowAnnouncement,
            val isModal: Boolean
    )

    /**
     * broadcastId is None when the streamer profile has no broadcast id.
     */
    data class ShowDisplayBroadcast(
            val display: ShowDisplay,
            val broadcastId: Option<String>
    )

    /**
     * source is the tracking value, such as "event_ribbon_showtime" for shows or
     * "event_ribbon_direct" for user announcements.
     */
    data class OpenBroadcast(
            val id: String,
            @BroadcastSource val source: String
    )

    /**
     * isSelf is computed in openUserAnnouncement, and trackingEvent is "event_ribbon" there.
     */
    data class OpenProfile(
            val profile: StreamerProfile,
            val isSelf: Boolean,
            val trackingEvent: String
    )

    data class ContestDisplay(
            val contest: ContestAnnouncement,
            val isModal: Boolean
    )

    /**
     * userId is taken from the current profile's tmgUserId.
     */
    data class FeedbackMail(
            val destination: String,
            val userId: String
    )
}
