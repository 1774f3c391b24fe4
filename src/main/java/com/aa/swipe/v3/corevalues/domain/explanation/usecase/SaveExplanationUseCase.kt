package com.aa.swipe.v3.corevalues.domain.explanation.usecase

import com.aa.swipe.v3.corevalues.domain.repo.CoreValuesRepository
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId

/**
 * Saves the user's Core Values written explanation (120-character cap).
 */
class SaveExplanationUseCase(
    private val repository: CoreValuesRepository,
) {
    /**
     * @return Result.success(Unit) on persisted; Result.failure on save error
     *   OR if [text] exceeds [maxChars].
     */
    suspend operator fun invoke(
        text: String,
        maxChars: Int = DEFAULT_MAX_CHARS,
    ): Result<Unit> {
        // Checked before any repository call, so over-long text never reaches the network. Length
        // counts UTF-16 units, so characters outside the BMP count as two. Empty text passes.
        if (text.length > maxChars) {
            return Result.failure(
                IllegalArgumentException("Explanation text exceeds $maxChars characters (got ${text.length})"),
            )
        }
        return repository.saveExplanation(
            essayId = ProfileAttributeId.CoreValuesExplanationEssay.value,
            text = text,
        )
    }

    companion object {
        private const val DEFAULT_MAX_CHARS: Int = 120
    }
}
