/*
 * Supplies the group-details repository and resources for dependency injection, each built by
 * handing an optional override and a fallback to resolve; the repository fallback is an injected
 * GroupDetailsRepositoryImpl, while the resources fallback is the DefaultGroupDetailsResources
 * object.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.di

import com.aa.swipe.evvetra.feature.presentation.groupdetails.domain.GroupDetailsRepository
import com.aa.swipe.evvetra.feature.presentation.groupdetails.domain.GroupDetailsRepositoryImpl
import purchase.privatemode.resolve
import app.groups.ui.DefaultGroupDetailsResources
import app.groups.ui.GroupDetailsResources
import java.util.Optional

interface GroupDetailsDiModule {
    companion object {
        fun provideGroupDetailsRepository(
            override: Optional<GroupDetailsRepository>,
            default: GroupDetailsRepositoryImpl,
        ): GroupDetailsRepository = override.resolve(default)

        fun provideGroupDetailsResources(
            override: Optional<GroupDetailsResources>,
        ): GroupDetailsResources = override.resolve(DefaultGroupDetailsResources)
    }
}
