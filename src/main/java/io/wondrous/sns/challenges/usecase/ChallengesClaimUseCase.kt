/*
 * Turns prize-claim requests into shared result streams. Each id passed to claimPrize runs the
 * repository claim and then re-reads the challenge. A success emits that challenge on
 * claimSucceed, and any error becomes None, which emits on claimFailed. Subscribe before calling
 * claimPrize, because the PublishSubject drops ids sent while it has no observers.
 */
package io.wondrous.sns.challenges.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.challenges.catalog.Challenge
import javax.inject.Inject
import org.funktionale.option.Option
import org.funktionale.option.toOption

private typealias ClaimResultType = Option<Challenge>

class ChallengesClaimUseCase @Inject constructor(challengesRepository: ChallengesRepository) {

    private val claimPrizeSubject: PublishSubject<String> = PublishSubject.create()
    // flatMap lets claims overlap. replay(1).refCount() shares one upstream between the derived
    // streams and replays the latest result to late subscribers.
    private val claimResult: Observable<ClaimResultType> = claimPrizeSubject
        .flatMap { challengeId ->
            challengesRepository.claimPrize(challengeId)
                .andThen(
                    challengesRepository.getChallengeById(challengeId)
                        .map { it.toOption() }
                )
                .onErrorResumeNext(Observable.just(Option.None))
                .subscribeOn(Schedulers.io())
        }
        .replay(1)
        .refCount()

    val claimSucceed: Observable<Challenge> = claimResult
        .filter { it.isDefined() }
        .map { it.get() }

    // switchMapCompletable drops a pending onboarding update when a newer onboarding challenge is
    // claimed successfully.
    val onOnboardingShown: Completable = claimSucceed
        .filter { it.isIntendedForOnboarding }
        .switchMapCompletable { challengesRepository.onOnboardingShown().subscribeOn(Schedulers.io()) }

    val claimFailed: Observable<Unit> = claimResult
        .filter { it.isEmpty() }
        .map { Unit }

    // This reads the challenge without looking at the claim outcome, so it still emits when the
    // claim fails.
    val onboardingChallengeClaimPrize: Observable<Unit> =
        claimPrizeSubject
            .switchMap { challengeId ->
                challengesRepository.getChallengeById(challengeId)
                    .filter { it.isIntendedForOnboarding }
                    .map { Unit }
            }

    fun claimPrize(challengeId: String) {
        claimPrizeSubject.onNext(challengeId)
    }
}
