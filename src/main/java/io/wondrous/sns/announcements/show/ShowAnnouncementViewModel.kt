/*
 * Turns one show announcement, found by the injected id, into UI streams for an announcement
 * banner: its link, the streamer's avatar and name, a favorite button, a live indicator and
 * navigation events. The public on* methods feed click subjects. The outputs are derived from the
 * announcement, the streamer profile fetched for its userId, and the current user id. Favorite
 * changes are applied locally first and then sent through the profile repository.
 */
package io.wondrous.sns.announcements.show

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.filterDefined
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.announcements.GetAnnouncementUseCase
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsUserDetails.Companion.activeBroadcastId
import io.wondrous.sns.data.model.StreamerProfileParams
import io.wondrous.sns.data.model.announcement.ShowAnnouncement
import io.wondrous.sns.data.model.metadata.StreamerProfile
import javax.inject.Inject
import javax.inject.Named
import org.funktionale.option.Option
import org.funktionale.option.orElse
import org.funktionale.option.toOption

class ShowAnnouncementViewModel @Inject constructor(
    @Named("announcement-id") private val showId: String,
    getAnnouncementUseCase: GetAnnouncementUseCase,
    private val profile: SnsProfileRepository,
    metadata: MetadataRepository
) : ViewModel() {

    // Input
    private val dismissClicks: Subject<Unit> = PublishSubject.create()
    /**
     * A click carries no value and flips the favorite state; a toggle carries an explicit target
     * state.
     */
    private val favoriteClicks: Subject<Unit> = PublishSubject.create()
    private val favoriteToggles: Subject<Boolean> = PublishSubject.create()
    private val liveClick: Subject<Unit> = PublishSubject.create()
    private val profileClick: Subject<Unit> = PublishSubject.create()

    // Output
    private val show = getAnnouncementUseCase.repository.getAnnouncements()
        .map { announcements ->
            announcements.filterIsInstance<ShowAnnouncement>().first { it.id == showId }
        }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    private val currentUserId = profile.currentUserId()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Requests the profile with broadcast data for each show emission. toResult lets success and
     * error be split below, and replay(1) lets every derived output share one request.
     */
    private val profileResult = show.flatMapSingle {
        metadata.getStreamerProfile(it.userId.toString(),
            listOf(StreamerProfileParams.BROADCAST.value)).subscribeOn(Schedulers.io())
    }.toResult()
        .replay(1)
        .refCount()

    private val streamerProfile = profileResult.success()

    /** Emits when the streamer profile could not be fetched. */
    private val profileError = profileResult.error().map { Unit }

    val showUrl = show.toResult().success().map { it.webPageUrl }
    val avatar = streamerProfile.map { it.profilePicSquare.toOption() }
    val profileName = streamerProfile.map { it.fullName }

    /**
     * A profile without relations counts as not followed.
     */
    private val initialFavoriteState = streamerProfile.map { it.relations?.following ?: false }
        .replay(1)
        .refCount()

    // A click flips the last known state, a toggle sets it explicitly
    private val localIsFavorite = Observable.merge(
        favoriteClicks.map { Option.empty<Boolean>() },
        favoriteToggles.map { it.toOption() }
    ).startWith(initialFavoriteState
        .take(1L).map { it.toOption() })
        .scan { wasFavorite, isFavorite -> mapFavoriteChange(wasFavorite, isFavorite) }
        .filter { it.isDefined() }
        .map { it.get() }

    /**
     * The scan feeds each input through mapFavoriteChange, so a previous Some(false) plus a click
     * (an empty Option) gives Some(true). skip(1) keeps the initial state from being sent as a
     * change. withLatestFrom drops changes made before a profile arrives. share() stops isFavorite
     * and favorited from each starting a follow request.
     */
    private val syncIsFavorite = localIsFavorite.skip(1L)
        .withLatestFrom(streamerProfile, BiFunction { isFavorite: Boolean, profile: StreamerProfile ->
            FavoriteChange(profile.tmgUserId, isFavorite)
        })
        .flatMap { syncFavorite(it) }
        .share()

    /**
     * Emits the initial state once, then each confirmed or reverted value.
     */
    val isFavorite = Observable.merge(localIsFavorite.take(1L), syncIsFavorite)
    val favorited = syncIsFavorite.filter { it }.map {}

    /**
     * True when the streamer is the logged-in user. It is re-evaluated whenever either source
     * emits.
     */
    private val isUserSameAsSelf = Observable.combineLatest(
        streamerProfile,
        currentUserId,
        BiFunction { profile: StreamerProfile, id: String -> profile.tmgUserId == id }
    )
        .replay(1)
        .refCount()

    /**
     * Show the favorite button as long as the streamer is not already being favorited and this is
     * not the current user.
     */
    val showFavorite = Observable.combineLatest(initialFavoriteState, isUserSameAsSelf, BiFunction { isFavorite: Boolean, isSelf: Boolean ->
        !isFavorite && !isSelf
    })

    private val activeBroadcastId = streamerProfile.map {
        it.activeBroadcastId().toOption()
    }.share()

    val showLive = activeBroadcastId.map { it.isDefined() }

    val openProfile = profileClick.withLatestFrom(streamerProfile, currentUserId,
        Function3 { _: Unit, profile: StreamerProfile, id: String ->
            ProfileOpen(profile, id == profile.tmgUserId)
        })

    /**
     * A live click with no active broadcast id is dropped; otherwise the id is emitted.
     */
    private val broadcastClick = liveClick.withLatestFrom(activeBroadcastId, BiFunction { _: Unit, id: Option<String> -> id })
        .filterDefined()
        .share()

    val openBroadcast = broadcastClick

    /**
     * Opening a broadcast also closes the announcement, and so does a failed profile fetch.
     */
    val dismiss: Observable<Unit> =
        Observable.merge(openBroadcast.map {}, dismissClicks, profileError)

    // Keeps an explicit state, otherwise inverts the previous one
    private fun mapFavoriteChange(wasFavorite: Option<Boolean>, isFavorite: Option<Boolean>): Option<Boolean> =
        isFavorite.filter { !wasFavorite.equals(it) }.orElse { wasFavorite.map { !it } }

    /**
     * Emits the requested state once the follow call completes. If the call fails, it emits the
     * opposite state, so the UI returns to its earlier value.
     */
    private fun syncFavorite(change: FavoriteChange): Observable<Boolean> =
        profile.follow(change.id, change.isFavorite, "event_ribbon", showId)
            .subscribeOn(Schedulers.io())
            .andThen(Observable.just(change.isFavorite))
            .onErrorResumeNext(Observable.just(!change.isFavorite))

    fun onDismiss() {
        dismissClicks.onNext(Unit)
    }

    /**
     * Pushes the negation of the argument as the explicit target state.
     */
    fun onFavoriteToggle(isFavorite: Boolean) {
        favoriteToggles.onNext(!isFavorite)
    }

    fun onFavoriteClick() {
        favoriteClicks.onNext(Unit)
    }

    fun onBroadcastClick() {
        liveClick.onNext(Unit)
    }

    fun onProfileClick() {
        profileClick.onNext(Unit)
    }

    private data class FavoriteChange(
        val id: String,
        val isFavorite: Boolean
    )

    /**
     * isSelf is true when the current user id equals the streamer's tmgUserId.
     */
    data class ProfileOpen(val details: SnsUserDetails, val isSelf: Boolean)
}
