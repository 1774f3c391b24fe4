/*
 * Resolves a condition flag by returning the supplied override when present and otherwise the
 * given default, which always evaluates to false.
 */
package com.aa.swipe.v3.sentencebuilder.di

import com.aa.swipe.v3.sentencebuilder.domain.usecase.Condition
import com.aa.swipe.v3.sentencebuilder.domain.usecase.DisabledOverride
import java.util.Optional

interface UseCaseFactory {

    companion object {
        fun resolveFlag(
            override: Optional<Condition>,
            default: DisabledOverride
        ): Condition = override.orElse(default)
    }
}
