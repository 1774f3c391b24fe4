/*
 * Fetches stickers, searches profiles by sticker, registers decisions on those profiles and saves
 * sticker positions, each by running one SwipeApi call inside the inherited getResult so callers
 * get a RetrofitResult. Before a sticker update, the list is reduced to id-and-position DTOs, and
 * deleting is an update with an empty list.
 */
package com.aa.swipe.sticker.repo

import com.aa.swipe.api.RegisterDecisionDTO
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.EventOriginJsonAdapter
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService
import com.aa.swipe.sticker.bottomsheet.model.StickerProfileSearchDTO
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.sticker.model.StickerDTO
import com.aa.swipe.network.domains.profile.model.sticker.StickerResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult
import discovery.PeopleSearchResult

@ExperimentalCoroutinesApi
@FlowPreview
class StickerRepo(val swipeApi : SwipeApi, val moshi: Moshi) : RetrofitService<SwipeApi>(swipeApi) {

    suspend fun getProfilesForSticker(
        stickerProfileSearchDTO: StickerProfileSearchDTO
    ): RetrofitResult<PeopleSearchResult> {
        return getResult {
            swipeApi.getProfilesForSticker(stickerProfileSearchDTO)
        }
    }

    suspend fun getStickers(): RetrofitResult<StickerResponse> {
        return getResult {
            swipeApi.getStickers()
        }
    }

    suspend fun registerStickerProfileDecision(
        dto: RegisterDecisionDTO,
        eventOrigin: EventOrigin,
    ): RetrofitResult<DecisionResult> {
        return getResult {
            // The event origin reaches the API as a JSON string, built with the injected Moshi
            // inside the same getResult block as the call.
            val eventOriginJson = EventOriginJsonAdapter(moshi).toJson(eventOrigin)
            service.registerSwipeResponseAsync(dto, eventOriginJson)
        }
    }

    /**
     * Keeps, in input order, only stickers that have a selectedPosition, pairing each id with that
     * position.
     */
    private fun toStickerDtos(stickers: List<Sticker>): List<StickerDTO> {
        val stickerDtos = mutableListOf<StickerDTO>()
        stickers.forEach {
            // Example: sticker A at position 1 and sticker B with no position give one DTO, A with
            // 1, and B is never sent.
            it.selectedPosition?.let { originalPosition ->
                stickerDtos.add(
                    StickerDTO(
                        it.id,
                        originalPosition
                    )
                )
            }
        }
        return stickerDtos
    }

    suspend fun updateStickers(stickers : List<Sticker>) : RetrofitResult<Void> {
        // Passing only unplaced stickers sends an empty list, the same request deleteSticker
        // makes.
        return getResult(true) {
            swipeApi.updateStickers(toStickerDtos(stickers))
        }
    }

    /** Clears the profile's sticker: an empty list leaves no sticker with a position. */
    suspend fun deleteSticker(): RetrofitResult<Void> = updateStickers(emptyList())
}
