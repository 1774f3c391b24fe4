/*
 * Loads the user's challenges, orders and filters them for display, and reports whether the screen
 * should show content, an empty state or an error. A single shared fetch feeds two branches:
 * successful lists become the sorted challenge stream, and failures become error states. Each list
 * that passes through also writes the challenge statuses into a stored preference. Claim requests
 * are passed to the claim use case, and its outcome streams are exposed directly.
 */
package io.wondrous.sns.challenges.main

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.data
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.toResult
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.bonus.ContentState.CONTENT
import io.wondrous.sns.bonus.ContentState.EMPTY_DATA
import io.wondrous.sns.bonus.ContentState.ERROR
import io.wondrous.sns.bonus.ContentState.ERROR_NO_CONNECTION
import io.wondrous.sns.challenges.usecase.ChallengesClaimUseCase
import io.wondrous.sns.challenges.usecase.ChallengesGetUseCase
import io.wondrous.sns.data.challenges.UserChallenge
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.util.extensions.isNetworkException
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Compared with the injected screen source to decide whether a leading onboarding challenge is
 * dropped.
 */
private const val SCREEN_SOURCE_TOOLS_MENU = "sourceToolsMenu"

class ChallengesViewModel @Inject constructor(
    getChallengesUseCase: ChallengesGetUseCase,
    claimChallengeUseCase: ChallengesClaimUseCase,
    defaultChallengeGroup: ChallengeGroup,
    @Named("challenges_catalog_screen_source") screenSource: String
) : ViewModel() {
    /**
     * replay(1).refCount() lets the data and error branches share one upstream subscription and
     * gives late subscribers the last result; once every subscriber leaves, the upstream is
     * disposed and the next subscriber fetches again.
     */
    private val userChallengesResult: Observable<Result<List<UserChallenge>>> =
        getChallengesUseCase.userChallenges
            .subscribeOn(Schedulers.io())
            .toResult()
            .replay(1)
            .refCount()

    val userChallenges: Observable<List<UserChallenge>> =
        userChallengesResult
            .data()
            .map {
                // onboarding challenges first, then completed ones, then those of the default group
                it.sortedWith(
                    compareBy(
                        { challenges -> !challenges.challenge.isIntendedForOnboarding },
                        { challenges -> !challenges.isCompleted() },
                        { challenges -> challenges.challenge.group != defaultChallengeGroup }
                    )
                )
            }
            .map {
                // from the tools menu, a leading onboarding challenge is left out
                if (
                    it.isEmpty().not() &&
                    screenSource == SCREEN_SOURCE_TOOLS_MENU &&
                    it.first().challenge.isIntendedForOnboarding
                ) {
                    // Example: from the tools menu, a sorted list [onboarding A, B, C] becomes [B,
                    // C].
                    it.subList(1, it.size)
                } else {
                    it
                }
            }
            .let {
                // withLatestFrom drops any list that arrives before the preference stream has
                // emitted; after that, each list records an id-to-status map and passes on
                // unchanged, and for duplicate ids the last entry wins.
                it.withLatestFrom(
                    getChallengesUseCase.previouslyViewedChallengesPreference
                        .subscribeOn(Schedulers.io())
                ) { challenges, challengesStatusesSharedPrefs ->
                    challengesStatusesSharedPrefs.writeValue(
                        challenges.associate { challenge ->
                            challenge.id to challenge.status
                        }
                    )
                    challenges
                }
            }
            .replay(1)
            .refCount()

    private val userChallengesError: Observable<ContentState> =
        userChallengesResult
            .error()
            .map {
                // Network and connection failures map to the no-connection state; every other
                // error maps to the generic error state.
                if (it.isNetworkException() || it is ConnectionFailedException) ERROR_NO_CONNECTION else ERROR
            }

    val contentState: Observable<ContentState> =
        userChallenges
            .map {
                // An empty list after filtering, such as one holding only the dropped onboarding
                // challenge, yields EMPTY_DATA.
                if (it.isEmpty()) EMPTY_DATA else CONTENT
            }
            .mergeWith(userChallengesError)

    private val claimUseCase = claimChallengeUseCase

    val selectedChallenge: Observable<Challenge> = claimUseCase.claimSucceed

    val claimCompleted: Observable<Unit> = claimUseCase.claimFailed

    val claimFailures: Observable<Unit> = claimUseCase.onboardingChallengeClaimPrize

    val claimMessages: Completable = claimUseCase.onOnboardingShown

    fun claimChallenge(challengeId: String) {
        // Nothing is returned here; any outcome arrives through the streams taken from the same
        // use case.
        claimUseCase.claimPrize(challengeId)
    }
}
