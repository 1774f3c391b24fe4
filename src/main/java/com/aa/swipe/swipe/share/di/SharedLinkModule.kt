/*
 * Hilt module that gathers SharedLinkItem handlers into a qualified set and exposes them app-wide
 * as one singleton list; the handler contributed here wraps UsersManager.
 */
package com.aa.swipe.swipe.share.di

import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.swipe.UsersManagerSharedLinkItem
import com.aa.swipe.swipe.share.SharedLinkItem
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SharedLinkModule {
    @Provides
    @Singleton
    fun provideSharedLinks(
        @SharedLinkKey sharedItems: Set<@JvmSuppressWildcards SharedLinkItem>
    ): List<SharedLinkItem> {
        return sharedItems.toList()
    }

    @Provides
    @SharedLinkKey
    @Singleton
    @IntoSet
    fun provideUsersManagerSharedLinkItem(usersManager: UsersManager): SharedLinkItem {
        return UsersManagerSharedLinkItem(usersManager)
    }
}
