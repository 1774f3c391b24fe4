package com.aa.swipe.v3.drameren.di

import com.aa.swipe.v3.drameren.data.DramerenModeRepository
import com.aa.swipe.v3.drameren.data.DramerenModeRepositoryImpl
import app.util.OptionalDefaults
import java.util.Optional

/**
 * Resolves the [DramerenModeRepository] for the Drameren Mode feature from an [Optional] override
 * and the default implementation.
 */
interface DramerenModeRepositoryProvider {

    companion object {
        /**
         * Selects the repository that should be used for the Drameren Mode feature.
         *
         * @param override Optional repository override.
         * @param default The default implementation.
         */
        fun create(
            override: Optional<DramerenModeRepository>,
            default: DramerenModeRepositoryImpl,
        ): DramerenModeRepository {
            // Which of the two is returned is decided entirely by OptionalDefaults.select; this
            // function adds no rule of its own.
            return OptionalDefaults.resolve(
                override = override,
                default = default,
            )
        }
    }
}
