/*
 * Sorts photo responses from the lowest ordinal to the highest, looking at nothing else.
 */
package com.aa.swipe.v3.onboarding.presentation

import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse

/**
 * Orders photos by ordinal.
 */
class PhotoOrdinalOrder : Comparator<UserPhotosV2GetResponse> {
    override fun compare(a: UserPhotosV2GetResponse, b: UserPhotosV2GetResponse): Int {
        // For example, photos with ordinals 3, 1 and 2 sort to 1, 2, 3.
        return compareValues(a.ordinal, b.ordinal)
    }
}
