/*
 * Feeds a contest preview screen with contest settings, the viewer's chosen contest and the user's
 * contest list. The settings stream is shared, so all three settings observables use one upstream
 * subscription. The contest list is built up across repository updates and wrapped in Result
 * values, so errors reach subscribers as data.
 */
package io.wondrous.sns.broadcast.contest

import androidx.lifecycle.ViewModel
import time.Clock
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.contests.SnsUserContest
import javax.inject.Inject
import javax.inject.Named

class BroadcastContestPreviewViewModel @Inject constructor(
    @Named("userId") private val userId: String,
    @Named("isBannerClickedByViewer") private val isBannerClickedByViewer: Boolean,
    private val contestsRepository: ContestsRepository,
    private val configRepository: ConfigRepository,
    private val clock: Clock
) : ViewModel() {

    private val contestSelected: PublishSubject<SnsContest> = PublishSubject.create()

    /**
     * replay(1) gives late subscribers the latest settings at once, and refCount drops the
     * upstream once nobody is subscribed.
     */
    private val configs = configRepository.contestsConfig
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    val showNextDelayMs = configs.map { it.streamerPlacementShowNextTime }

    /**
     * Both checks must pass: if the feature is enabled but the time is 0, this emits false.
     */
    val showDiamondsProgress = configs.map {
        it.isDiamondsToNextPlaceEnabled && it.diamondsToNextPlaceTime > 0L
    }

    val diamondsToNextPlaceTimeMs = configs.map {
        it.diamondsToNextPlaceTime
    }

    val contestWithBannerClicked: Observable<Pair<SnsContest, Boolean>> =
        contestSelected
            .hide()
            .map {
                // The flag is fixed when the object is created, so every contest pick carries the
                // same value.
                Pair(it, isBannerClickedByViewer)
            }

    fun selectContest(contest: SnsContest) {
        contestSelected.onNext(contest)
    }

    /**
     * After an error, subscribers get a single failure and then the stream completes.
     */
    internal fun contests(): Observable<Result<List<SnsUserContest>>> {
        return fetchContests(userId)
            .map {
                Result.success(it)
            }
            .onErrorReturn {
                // return an error result
                Result.failure(it)
            }
            .subscribeOn(Schedulers.io())
    }

    internal fun fetchContests(userId: String): Observable<List<SnsUserContest>> {
        return contestsRepository.getUserContests(userId)
            .scan(emptyList<SnsUserContest>(),
                { currentContests, newContests ->
                    // update existing contests to include new data if contest still exists
                    val existing = currentContests.map { oldContest ->
                        newContests.firstOrNull {
                            // A known contest is replaced by the fresh copy with the same id, or
                            // kept as is if the update lacks it, so contests are never removed.
                            it.contest.id == oldContest.contest.id
                        } ?: oldContest
                    }

                    // add newer contests to the existing list
                    val additions = newContests.filter { contest ->
                        currentContests.none {
                            it.contest.id == contest.contest.id
                        }
                    }.filter {
                        // Only new contests are checked against the current time; contests already
                        // in the list are kept even after their time runs out.
                        it.contest.hasTimeRemaining(clock.currentTimeMillis())
                    }.filter { contest ->
                        // keep contests where the position is set and does not exceed the minimum start position
                        contest.position != null && compareValues(contest.position, contest.contest.streamMinStartPosition) <= 0
                    }
                    // Known contests keep their order and new ones go at the end: with [A,B] and
                    // an update [C,B'], the result is [A,B',C].
                    existing + additions
                })
            .skip(1) // drop the empty initial value emitted by scan
            .distinctUntilChanged()
    }
}
