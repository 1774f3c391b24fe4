/*
 * Builds the reactive state for a contest announcement screen. The announcement matching the
 * injected id is loaded once and shared, and it feeds the contest url, the leaderboard lookup and
 * the leaderboard navigation. Clicks arrive through the two public methods into subjects, and
 * dismissEvents merges the close click with any leaderboard failure.
 */
package io.wondrous.sns.announcements.contest

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.errors
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.functions.BiFunction
import io.wondrous.sns.announcements.GetAnnouncementUseCase
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.model.ContestLeaderboard
import io.wondrous.sns.data.model.announcement.ContestAnnouncement
import io.wondrous.sns.data.rx.Result
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ContestAnnouncementViewModel @Inject constructor(
    @Named("contest-announcement-id") announcementId: String,
    getAnnouncementUseCase: GetAnnouncementUseCase,
    contestsRepository: ContestsRepository
) :
    ViewModel() {

    /**
     * PublishSubjects emit only to current subscribers, so a click made before the view subscribes
     * is lost.
     */
    private val closeClick: Subject<Unit> = PublishSubject.create()
    private val viewLeaderboardClick: Subject<Unit> = PublishSubject.create()

    private val contestAnnouncement: Observable<ContestAnnouncement>
    val dismissEvents: Observable<Unit>
    val contestUrl: Observable<String>
    val hasLeaderboard: Observable<Boolean>
    val navigateToLeaderboard: Observable<String>

    private val leaderboardResult: Observable<Result<ContestLeaderboard>>
    private val contestError: Observable<Unit>

    init {
        // The first call throws when no contest announcement has the injected id, which fails the
        // stream. replay(1).refCount() shares one fetch among all derived streams while any are
        // subscribed and hands the last value to late subscribers.
        contestAnnouncement = getAnnouncementUseCase.repository.getAnnouncements()
            .map { it.filterIsInstance<ContestAnnouncement>().first { it.id == announcementId } }
            .subscribeOn(Schedulers.io())
            .replay(1).refCount()

        // withLatestFrom drops clicks that come before the announcement has emitted, so early taps
        // navigate nowhere.
        navigateToLeaderboard = viewLeaderboardClick
            .withLatestFrom(
                contestAnnouncement,
                BiFunction<Unit, ContestAnnouncement, String> { _, contest -> contest.contestId }
            )

        // toResult and success let only successful lookups reach the url mapping.
        contestUrl = contestAnnouncement.toResult().success()
            .map { it.webPageUrl }

        // Shared with replay so hasLeaderboard and contestError reuse one leaderboard request
        // instead of each starting its own.
        leaderboardResult = contestAnnouncement
            .flatMap { contestsRepository.getContestLeaderboard(it.contestId) }
            .toResult()
            .replay(1).refCount()

        // A leaderboard with zero items maps to false, and one or more items maps to true.
        hasLeaderboard = leaderboardResult
            .success()
            .map { it.items.isNotEmpty() }

        contestError = leaderboardResult
            .errors()
            .map { Unit }

        // A failed leaderboard load dismisses the screen just as a close click does.
        dismissEvents = Observable.merge(closeClick, contestError)
    }

    fun onCloseClick() {
        closeClick.onNext(Unit)
    }

    fun onViewLeaderboardClick() {
        viewLeaderboardClick.onNext(Unit)
    }
}
