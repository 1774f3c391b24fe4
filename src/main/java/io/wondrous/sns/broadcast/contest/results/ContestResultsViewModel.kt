/*
 * Decides whether to show a contest results popup to the user. It combines the set of contest ids
 * already viewed with the user's contest results, and emits the first unseen finalized contest
 * where the user's position earned a diamond award. The pipeline runs only while the contests
 * config enables the in-stream results popup. markContestViewed writes to the same preference that
 * feeds the combination.
 */
package io.wondrous.sns.broadcast.contest.results

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.contests.SnsContestDiamondAward
import io.wondrous.sns.data.contests.SnsContestState
import io.wondrous.sns.data.contests.SnsUserContest
import org.funktionale.option.Option
import org.funktionale.option.toOption
import javax.inject.Inject
import javax.inject.Named

class ContestResultsViewModel @Inject constructor(
    @Named("userId") private val userId: String,
    contestsRepository: ContestsRepository,
    private val contestResultsViewedPreference: ContestResultsViewedPreference,
    configRepository: ConfigRepository
) : ViewModel() {

    /**
     * Any repository error becomes an empty list, so the combined stream does not fail on a fetch
     * error; it just finds nothing to show.
     */
    private val fetchContestResults = contestsRepository.getUserContestResults(userId)
        .onErrorReturn { emptyList() }
        .subscribeOn(Schedulers.io())

    /**
     * This is recomputed whenever either source emits, so adding a viewed id can drop the current
     * contest and surface the next one. An emission equal to the previous one is suppressed.
     */
    private val showDiamondContestResult: Observable<ContestResultsArgs> =
        Observables.combineLatest(
            contestResultsViewedPreference.observe(),
            fetchContestResults
        ) { viewedIds: Set<String>, userContestResults: List<SnsUserContest> ->
            getUnseenContestResults(viewedIds, userContestResults)
        }
            .filter { it.isDefined() }
            .map { it.get() }
            .distinctUntilChanged()

    /**
     * Returns the award at the given index if it is a diamond award.
     */
    fun List<*>.getDiamondAwardAt(position: Int): SnsContestDiamondAward? {
        // getOrNull yields null for any index outside the list, including -1, and the safe cast
        // yields null for a non-diamond award.
        return getOrNull(position) as? SnsContestDiamondAward
    }

    /**
     * Filters finalized contests the user has not seen, then returns the first
     * one with a diamond prize for the user's position
     */
    private fun getUnseenContestResults(
        viewedIds: Set<String>,
        results: List<SnsUserContest>
    ): Option<ContestResultsArgs> {
        return results
            .asSequence()
            .filter {
                it.contest.state == SnsContestState.FINALIZED &&
                    it.position != null &&
                    !viewedIds.contains(it.contest.id)
            }
            .mapNotNull { userContest ->
                val awards = userContest.contest.awards
                // The non-null assertion cannot fail here because the filter above excluded null
                // positions.
                val position = userContest.position!!
                // Positions are 1-based and awards are 0-based, so position 1 reads awards[0] and
                // position 3 reads awards[2]. A position of 0 or one past the last award gives no
                // result.
                val diamondAward = awards.getDiamondAwardAt(position - 1)
                diamondAward?.let {
                    ContestResultsArgs(
                        userContest.contest.id,
                        position,
                        it.value,
                        userContest.contest.style.bannerImageUrl,
                        userContest.contest.style.siteUrl
                    )
                }
            }
            .firstOrNull()
            .toOption()
    }

    /**
     * switchMap drops the results stream when a new config disables the popup and starts it again
     * if the popup is re-enabled.
     */
    val contestResultsFlow: Observable<ContestResultsArgs> = configRepository
        .contestsConfig
        .switchMap {
            if (it.isResultsPopupInStreamEnabled) showDiamondContestResult
            else Observable.empty()
        }
        .subscribeOn(Schedulers.io())

    /**
     * Once the id is stored, this contest is excluded from later evaluations.
     */
    fun markContestViewed(id: String) {
        contestResultsViewedPreference.add(id)
    }
}
