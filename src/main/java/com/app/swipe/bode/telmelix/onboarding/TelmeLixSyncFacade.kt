package com.app.swipe.bode.telmelix.onboarding

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Tracks the photo extractions started during Photo Studio onboarding, so the flow can wait for
 * every begun sync to finish before it reports the upload as complete.
 */
class TelmeLixSyncFacade {

    // Ids of the syncs that were begun and have not yet ended or completed.
    private val pendingSyncs = MutableStateFlow<Set<String>>(emptySet())

    // URIs of each completed sync, by its id.
    private val completedUris = MutableStateFlow<Map<String, List<String>>>(emptyMap())

    /**
     * Starts a new session: forgets earlier syncs and their results.
     */
    fun prepare() {
        pendingSyncs.value = emptySet()
        completedUris.value = emptyMap()
    }

    /**
     * Registers a new sync and returns its id.
     */
    fun beginSync(): String {
        val uploadId = UUID.randomUUID().toString()
        pendingSyncs.update { it + uploadId }
        return uploadId
    }

    /**
     * Ends a begun sync without a result.
     */
    fun endSync(uploadId: String) {
        pendingSyncs.update { it - uploadId }
    }

    /**
     * Ends a begun sync and keeps its URIs.
     */
    fun completeSync(uploadId: String, uris: List<String>) {
        completedUris.update { it + (uploadId to uris) }
        pendingSyncs.update { it - uploadId }
    }

    /**
     * Suspends until no begun sync is still pending.
     */
    suspend fun sync() {
        pendingSyncs.first { it.isEmpty() }
    }
}
