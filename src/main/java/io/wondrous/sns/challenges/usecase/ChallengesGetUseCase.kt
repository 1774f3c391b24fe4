/*
 * Exposes the current user's challenges and counts how many differ from the stored previously
 * viewed state. The preference is bound to the current user id, and zip pairs the two streams
 * emission by emission.
 */
package io.wondrous.sns.challenges.usecase

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.challenges.usecase.preference.ChallengesPreviouslyViewedPreference
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.challenges.UserChallenge
import javax.inject.Inject

class ChallengesGetUseCase @Inject constructor(
    challengesRepository: ChallengesRepository,
    profileRepository: SnsProfileRepository,
    preferences: SharedPreferences
) {
    val userChallenges: Observable<List<UserChallenge>> = challengesRepository.getUserChallenges("me")

    val previouslyViewedChallengesPreference: Observable<ChallengesPreviouslyViewedPreference> = profileRepository
        .currentUserId()
        .map { ChallengesPreviouslyViewedPreference(preferences, it) }

    // Counts id/status pairs that were not among the previously viewed ones
    val newUserChallengesQuantity: Observable<Int> = Observable.zip(
        userChallenges,
        previouslyViewedChallengesPreference,
        BiFunction { userChallenges, preference ->
            val end = userChallenges.associate { it.id to it.status }
            // Example: current {a=s1, b=s2} against stored {a=s1, b=s1} gives 1, since only b=s2
            // is new. Stored entries that no longer exist lower nothing.
            val start = preference.readValue()

            (end.entries - start.entries).size
        }
    )
}
