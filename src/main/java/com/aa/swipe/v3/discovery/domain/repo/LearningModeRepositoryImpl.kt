package com.aa.swipe.v3.discovery.domain.repo

import com.aa.swipe.network.domains.learningmode.dto.LearningModePostResponseDto
import com.aa.swipe.network.domains.learningmode.dto.LearningModeStatusDto
import com.aa.swipe.network.domains.learningmode.service.LearningModeRepository
import com.aa.swipe.v3.discovery.domain.model.LearningModeStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Implementation of ProfileFlagRepository that maintains the learning mode state.
 *
 * This repository is responsible for checking and managing the user's learning mode status
 * using the centralized service layer. Learning mode is a state where the user
 * must like a certain number of profiles.
 */
class LearningModeRepositoryImpl(
    private val learningModeService: LearningModeRepository,
) : ProfileFlagRepository {
    private val _isInLearningMode = MutableStateFlow(false)

    // Tracks whether learning mode was active at any point this session (only cleared by reset() while not in learning mode)
    private val _hasBeenInLearningModeThisSession = MutableStateFlow(false)

    // Tracks whether the learning mode status has been resolved
    private val _isResolved = MutableStateFlow(false)

    private val isInLearningMode: StateFlow<Boolean> = _isInLearningMode.asStateFlow()

    private val hasBeenInLearningModeThisSession: StateFlow<Boolean> = _hasBeenInLearningModeThisSession.asStateFlow()

    private val isResolved: StateFlow<Boolean> = _isResolved.asStateFlow()

    override fun reset() {
        // The session latch is cleared only while learning mode is inactive, so the loading flow
        // stays true during an active learning mode.
        if (!_isInLearningMode.value) {
            _hasBeenInLearningModeThisSession.value = false
        }
    }

    /**
     * Exposes the session latch rather than the current state, so it stays true after learning
     * mode ends until reset() runs.
     */
    override val loadingFlow: StateFlow<Boolean> = hasBeenInLearningModeThisSession

    override suspend fun refresh() {
        // Suspends until the status has been resolved once by fetchPrevious or fetchNext. Nothing
        // shown sets the flag back to false, so later calls return at once, and a caller waits
        // indefinitely if neither ever succeeds.
        _isResolved.first { it }
    }

    override suspend fun fetchNext(): Result<LearningModeStatus> {
        return try {
            val postResult = learningModeService.postStatus()
            if (postResult.isSuccessful) {
                // Exit learning mode
                _isInLearningMode.value = false
                // Resolved is set before the GET, so refresh() waiters resume even if that GET
                // fails. A successful GET may turn learning mode back on.
                _isResolved.value = true
                // Fetch the latest status to return it
                fetchPrevious()
            } else {
                Result.failure(Exception("Learning mode POST (complete) failed: ${postResult.code} [${postResult.message}]"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchPrevious(): Result<LearningModeStatus> {
        return try {
            val result = learningModeService.fetchStatus()
            if (result.isSuccessful) {
                val body =
                    result.data
                        ?: return Result.failure(Exception("Learning mode GET response body is null"))
                val status = statusDtoToState(body)
                // A pending start counts as being in learning mode.
                val inLearningMode = status.isInLearningMode || status.shouldStartLearningMode
                _isInLearningMode.value = inLearningMode
                // Latch: once learning mode was active this session, keep it true until reset
                if (inLearningMode) {
                    _hasBeenInLearningModeThisSession.value = true
                }
                _isResolved.value = true
                Result.success(status)
            } else {
                Result.failure(Exception("Learning mode GET failed: ${result.code} [${result.message}]"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchMore(): Result<LearningModeStatus> {
        return try {
            val postResult = learningModeService.postStatus()
            if (postResult.isSuccessful) {
                val body =
                    postResult.data
                        ?: return Result.failure(Exception("Learning mode POST (start) response body is null"))
                val status = postResponseToState(body)
                // This path never sets the resolved flag, so it does not release refresh()
                // waiters.
                _isInLearningMode.value = true
                _hasBeenInLearningModeThisSession.value = true
                Result.success(status)
            } else {
                Result.failure(Exception("Learning mode POST (start) failed: ${postResult.code} [${postResult.message}]"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Gets the flow that emits true when the user is currently in learning mode.
     */
    override val savingFlow: StateFlow<Boolean> = isInLearningMode

    fun statusDtoToState(dto: LearningModeStatusDto): LearningModeStatus {
        val complete = dto.isComplete ?: false
        // Completion overrides both flags: isComplete = true with isInLearningMode = true gives
        // isInLearningMode = false. Null fields become false or 0.
        return LearningModeStatus(
            shouldStartLearningMode = (dto.shouldStartLearningMode ?: false) && !complete,
            isInLearningMode = (dto.isInLearningMode ?: false) && !complete,
            isComplete = complete,
            totalLikesRequired = dto.totalLikesRequired ?: 0,
            likesRemaining = dto.likesRemaining ?: 0,
        )
    }

    /**
     * A successful start POST always maps to active, not complete. Missing counts become 0.
     */
    fun postResponseToState(dto: LearningModePostResponseDto): LearningModeStatus =
        LearningModeStatus(
            shouldStartLearningMode = false,
            isInLearningMode = true,
            isComplete = false,
            totalLikesRequired = dto.totalLikesRequired ?: 0,
            likesRemaining = dto.likesRemaining ?: 0,
        )
}
