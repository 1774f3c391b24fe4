/*
 * Picks the profile highlight source for injection by handing the optional override and the
 * default implementation to OptionalDefaults.orDefault, typed as the interface.
 */
package com.aa.swipe.v3.common.profile.di

import com.aa.swipe.v3.common.profile.domain.repo.DefaultProfileHighlightSource
import com.aa.swipe.v3.common.profile.domain.repo.ProfileHighlightSource
import util.OptionalDefaults
import java.util.Optional

interface RepoProvider {
    companion object {
        fun resolveRepo(
            override: Optional<ProfileHighlightSource>,
            default: DefaultProfileHighlightSource,
        ): ProfileHighlightSource {
            return OptionalDefaults.orDefault(override, default)
        }
    }
}
