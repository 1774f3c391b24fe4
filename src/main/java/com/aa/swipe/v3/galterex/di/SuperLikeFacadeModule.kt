package com.aa.swipe.v3.galterex.di

import app.superlike.SuperLikeSaver
import java.util.Optional
import com.aa.swipe.galterex.modal.viewmodel.GalteRexRepo
import util.OptionalDefaults

interface SuperLikeFacadeModule {

    companion object {
        /**
         * Picks the super-likes repo from an optional override, with SuperLikeSaver as default.
         */
        fun resolve(
            override: Optional<GalteRexRepo>,
            default: SuperLikeSaver,
        ): GalteRexRepo = OptionalDefaults.resolve(override, default)
    }
}
