/*
 * Declares one parameterless invoke operator that returns a yes-or-no answer.
 */
package com.aa.swipe.v3.discovery.domain.usecase

interface ShowSuperLikeTooltipUseCase {
    operator fun invoke(): Boolean
}
