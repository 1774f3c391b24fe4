/*
 * Resolves the swipe decision repository and the save-decision use case for injection, each by
 * handing an optional override and a concrete default implementation to
 * OptionalDefaults.orDefault.
 */
package com.aa.swipe.v3.common.profile.di

import com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepository
import com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepositoryImpl
import com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCase
import com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCaseImpl
import util.OptionalDefaults
import java.util.Optional

interface UseCaseProvider {
    companion object {
        fun resolveRepo(
            override: Optional<SwipeDecisionRepository>,
            default: SwipeDecisionRepositoryImpl,
        ): SwipeDecisionRepository {
            return OptionalDefaults.orDefault(override, default)
        }

        /**
         * Resolved separately from the repository, so the override chosen for one does not change
         * what the other returns.
         */
        fun resolveUseCase(
            override: Optional<SaveDecisionResultUseCase>,
            default: SaveDecisionResultUseCaseImpl,
        ): SaveDecisionResultUseCase {
            return OptionalDefaults.orDefault(override, default)
        }
    }
}
