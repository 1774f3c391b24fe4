/*
 * Chooses the group members repository and use case for the feature. Each companion function takes
 * an optional override and a concrete default, passes both to resolve, and returns the result
 * under the interface type.
 */
package com.aa.swipe.evvetra.feature.presentation.groupmembers.di

import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMembersRepository
import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMembersRepositoryImpl
import com.aa.swipe.evvetra.feature.presentation.groupmembers.usecases.GroupMembersPaginator
import com.aa.swipe.evvetra.feature.presentation.groupmembers.usecases.GroupMembersUseCase
import optional.resolve
import java.util.Optional

/**
 * Dependency injection bindings for the group members feature.
 */
public interface GroupMembersDi {

    /**
     * Picks the overriding implementation when one is present, otherwise the default one.
     */
    public companion object {
        /**
         * The return type is the interface, so an override does not have to be a
         * GroupMembersRepositoryImpl.
         */
        public fun resolveGroupMembersRepository(
            override: Optional<GroupMembersRepository>,
            defaultRepository: GroupMembersRepositoryImpl,
        ): GroupMembersRepository = override.resolve(defaultRepository)

        /**
         * The use case follows the same pattern, with GroupMembersPaginator as the default.
         */
        public fun resolveGroupMembersUseCase(
            override: Optional<GroupMembersUseCase>,
            defaultUseCase: GroupMembersPaginator,
        ): GroupMembersUseCase = override.resolve(defaultUseCase)
    }
}
