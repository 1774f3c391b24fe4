/*
 * Holds the current challenge in a StateFlow that starts as null. Collectors get the latest value,
 * and setting a value equal to the current one emits nothing.
 */
package app.streaks.challenge

import com.aa.swipe.network.domains.streaks.model.Challenge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shared state holder for the active challenge.
 */
class ChallengeStateHolder {
    private val _challenge = MutableStateFlow<Challenge?>(null)
    /**
     * This is a read-only view, so only this class's methods can change the value.
     */
    val challenge: StateFlow<Challenge?> = _challenge.asStateFlow()

    fun setChallenge(challenge: Challenge?) {
        _challenge.value = challenge
    }

    fun clearChallenge() {
        _challenge.value = null
    }
}
