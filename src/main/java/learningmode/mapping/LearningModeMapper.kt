/*
 * Converts the generated learning-mode API responses into the app's DTOs by copying fields one to
 * one, with no defaults or checks.
 */
package learningmode.mapping

import com.aa.swipe.network.domains.learningmode.dto.LearningModePostResponseDto
import com.aa.swipe.network.domains.learningmode.dto.LearningModeStatusDto
import com.e2p.network._openapigen.affinitypresentation._api.LearningModeGetResponse
import com.e2p.network._openapigen.affinitypresentation._api.LearningModePostResponse

/**
 * A post response carries only the two like counts, not the status flags.
 */
fun LearningModePostResponse.toPostResponseDto(): LearningModePostResponseDto =
    LearningModePostResponseDto(
        totalLikesRequired = totalLikesRequired,
        likesRemaining = likesRemaining,
    )

fun LearningModeGetResponse.toStatusDto(): LearningModeStatusDto =
    LearningModeStatusDto(
        shouldStartLearningMode = shouldStartLearningMode,
        isInLearningMode = isInLearningMode,
        isComplete = isComplete,
        totalLikesRequired = totalLikesRequired,
        likesRemaining = likesRemaining,
    )
