/*
 * Ranks photo responses ascending by ordinal, with no other field used to order them.
 */
package com.aa.swipe.v3.onboarding.presentation

import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse

/**
 * Orders photos by ordinal.
 */
class PhotoOrdinalComparator : Comparator<UserPhotosV2GetResponse> {
    override fun compare(a: UserPhotosV2GetResponse, b: UserPhotosV2GetResponse): Int {
        // Equal ordinals give zero, so a stable sort keeps such photos in input order.
        return compareValues(a.ordinal, b.ordinal)
    }
}
