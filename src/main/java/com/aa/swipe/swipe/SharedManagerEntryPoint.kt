/*
 * Lets the ShareManager object fetch the shared-link handlers and the users manager from Hilt's
 * singleton component.
 */
package com.aa.swipe.swipe

import com.aa.swipe.swipe.share.SharedLinkItem
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SharedManagerEntryPoint {
    fun sharedLinkItems(): List<SharedLinkItem>
    fun usersManager(): UsersManager
}
