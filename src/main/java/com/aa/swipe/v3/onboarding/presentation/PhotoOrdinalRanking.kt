/*
 * Gives photo responses an ascending ordinal order and ignores every other field.
 */
package com.aa.swipe.v3.onboarding.presentation

import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse

/**
 * Orders photos by ordinal.
 */
class PhotoOrdinalRanking : Comparator<UserPhotosV2GetResponse> {
    override fun compare(a: UserPhotosV2GetResponse, b: UserPhotosV2GetResponse): Int {
        // Ordinals 2 and 5 give a negative result, placing the photo with 2 first.
        return compareValues(a.ordinal, b.ordinal)
    }
}
