package com.aa.swipe.push.di

import com.aa.swipe.push.PushHandler
import com.aa.swipe.push.PushType

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point to access multi-bound PushHandler objects
 * This enables retrieval of [PushHandler] objects using [PushTypeKey] enum provided to each
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PushHandlerFactoryEntryPoint {
    /**
     * Holds one handler per PushType bound in PushHandlerModule; a type with no binding has no
     * entry.
     */
    fun handlers(): Map<PushType, PushHandler>
}
