/*
 * Declares access to challenges. A user's challenges and a lookup by id come as Observables, and
 * the id lookup may emit a nullable Challenge. Private events arrive as a Flowable of nullable
 * RealtimeMessage, and Completable calls claim a prize or record that onboarding was shown.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.challenges.UserChallenge
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

interface ChallengesRepository {
    fun getUserChallenges(tmgUserId: String): Observable<List<UserChallenge>>
    fun getChallengeById(challengeId: String): Observable<Challenge?>
    fun getPrivateChallengesEvents(): Flowable<RealtimeMessage?>
    fun claimPrize(challengeId: String): Completable
    fun onOnboardingShown(): Completable
}
