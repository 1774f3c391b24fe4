/*
 * Chooses the SuperLikesRepo binding by passing an optional override and a SuperLikeSaver default
 * to OptionalDefaults.resolve, and returns the result as SuperLikesRepo.
 */
package com.aa.swipe.v3.galterex.di

import app.superlike.SuperLikeSaver
import java.util.Optional
import superlike.repo.SuperLikesRepo
import app.util.OptionalDefaults

interface SuperLikeFacadeModule {

    companion object {
        fun resolve(
            override: Optional<SuperLikesRepo>,
            default: SuperLikeSaver,
        ): SuperLikesRepo = OptionalDefaults.resolve(override, default)
    }
}
