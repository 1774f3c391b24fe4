/*
 * Undoes a dislike for a deck item. It takes the ID and tracking ID from either of the two
 * supported profile types, asks the interactions repository to rewind, and maps the response to a
 * RewindResult. Any other item type fails without making a request. On success, the rewound item
 * goes back at the top of a new immutable deck.
 */
package com.app.swipe.v3.common.usecases

import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.LikesOriginType
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import app.profile.model2.ProfileDetailsDomainModel
import kotlinx.collections.immutable.toImmutableList
import kotlin.coroutines.cancellation.CancellationException

class RewindDislikeUseCase(
    private val interactionsRepo: InteractionsRepository,
) {
    suspend fun <T> rewindDislike(
        rewindableItem: T,
        currentDeck: List<T>,
        originType: LikesOriginType,
    ): RewindResult<T> {
        // Extract the ID from the rewindable dislike item type
        val itemId: String
        // A null tracking ID is sent to the repository as an empty string below.
        val trackingId: String?
        when (rewindableItem) {
            is DiscoveryDomainProfile -> {
                itemId = rewindableItem.id
                trackingId = rewindableItem.trackingId
            }

            is ProfileDetailsDomainModel -> {
                itemId = rewindableItem.id
                trackingId = rewindableItem.trackingId
            }

            else -> return RewindResult.Failure
        }

        // Any exception other than cancellation thrown during the request or while reading the
        // response becomes Failure.
        return try {
            val response = interactionsRepo.rewindDislike(itemId, trackingId ?: "", originType)
            val userDislikesRewind = response?.data
            when {
                // Confirmed successful rewind from service
                userDislikesRewind?.canRedeem == true -> {
                    // Builds a new list rather than altering currentDeck: for deck [B, C] and item
                    // A, the result is [A, B, C].
                    RewindResult.Success(
                        mutableListOf<T>(rewindableItem).apply {
                            this.addAll(currentDeck)
                        }.toImmutableList()
                    )
                }

                // Payment restriction from service
                response?.code == 403 -> {
                    RewindResult.PaymentRequired
                }

                // Rewind not allowed from response data
                else -> RewindResult.Failure
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into
            // Failure by the general catch below.
            throw e
        } catch (_: Exception) {
            // Request errors
            RewindResult.Failure
        }
    }
}
