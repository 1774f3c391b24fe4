package com.aa.swipe.reactions.repository

import android.content.Context
import app.reaction.Reaction
import com.aa.swipe.image.CoilImageLoader
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The reactions a member can send (the reactions config of the interactions API), fetched once and
 * held; their images are prefetched so the drawers show them at once. A failed fetch gives an
 * empty list and is tried again on the next call.
 */
class ReactionsRepository(
    private val context: Context,
    private val imageLoader: CoilImageLoader,
    private val affinityProfileService: AffinityProfileService,
) {
    private val mutex = Mutex()
    private var reactions: List<Reaction>? = null

    suspend fun getReactions(): List<Reaction> = mutex.withLock {
        reactions ?: run {
            val response = affinityProfileService.fetchReactionsConfig()
            val loaded = response.data.takeIf { response.isSuccessful }
            loaded?.forEach { imageLoader.prefetch(it.imageUrl) }
            reactions = loaded
            loaded.orEmpty()
        }
    }
}
