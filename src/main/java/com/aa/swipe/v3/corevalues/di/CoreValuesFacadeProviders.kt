package com.aa.swipe.v3.corevalues.di

import com.aa.swipe.v3.corevalues.domain.explanation.facade.CoreValuesExplanationFacade
import com.aa.swipe.v3.corevalues.domain.explanation.facade.CoreValuesExplanationFacadeImpl
import com.aa.swipe.v3.corevalues.domain.selection.facade.CoreValuesSelectionFacade
import com.aa.swipe.v3.corevalues.domain.selection.facade.CoreValuesSelectionFacadeImpl
import app.util.resolve
import java.util.Optional

/**
 * Provides the CoreValues facades from an optional override, falling back to the default implementations.
 */
interface CoreValuesFacadeProviders {

    /**
     * Static factories for a DI module. An override, when present, replaces the default, but a
     * default instance must still be passed in.
     */
    companion object {
        /**
         * Provides CoreValuesExplanationFacade, defaulting to CoreValuesExplanationFacadeImpl
         * if no override is present.
         */
        fun createExplanationFacade(
            override: Optional<CoreValuesExplanationFacade>,
            default: CoreValuesExplanationFacadeImpl,
        ): CoreValuesExplanationFacade = override.resolve(default)

        /**
         * Provides CoreValuesSelectionFacade, defaulting to CoreValuesSelectionFacadeImpl
         * if no override is present.
         */
        fun createSelectionFacade(
            override: Optional<CoreValuesSelectionFacade>,
            default: CoreValuesSelectionFacadeImpl,
        ): CoreValuesSelectionFacade = override.resolve(default)
    }
}
