/*
 * Declares read, update and reset access to discovery ad swipe progress; reading may return null.
 */
package com.aa.swipe.v3.discovery.domain.repo

import com.aa.swipe.v3.discovery.domain.model.DiscoveryAdSwipeProgress

interface ProgressRepository {
    suspend fun resetProgress()
    suspend fun getProgress(): DiscoveryAdSwipeProgress?
    suspend fun updateProgress(progress: DiscoveryAdSwipeProgress)
}
