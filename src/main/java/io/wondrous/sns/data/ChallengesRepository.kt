package io.wondrous.sns.data

import io.wondrous.sns.data.challenges.UserChallenge
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.realtime.RealtimeMessage
import nj.b_2
import nj.c_2
import nj.f_2

/**
 * Challenge lookups may yield null, and the realtime stream may emit null messages.
 */
interface ChallengesRepository {
    fun getUserChallenges(tmgUserId: String): f_2<List<UserChallenge>>
    fun getChallengeById(challengeId: String): f_2<Challenge?>
    /**
     * Takes no user id, unlike getUserChallenges.
     */
    fun getPrivateChallengesEvents(): c_2<RealtimeMessage?>
    fun claimPrize(challengeId: String): b_2
    fun onOnboardingShown(): b_2
}
