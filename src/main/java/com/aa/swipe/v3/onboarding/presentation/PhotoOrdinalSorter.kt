/*
 * Sorts photo responses into ascending ordinal order, without looking at any other field.
 */
package com.aa.swipe.v3.onboarding.presentation

import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse

/**
 * Orders photos by ordinal.
 */
class PhotoOrdinalSorter : Comparator<UserPhotosV2GetResponse> {
    override fun compare(a: UserPhotosV2GetResponse, b: UserPhotosV2GetResponse): Int {
        // A null ordinal, where the type allows one, sorts ahead of all others.
        return compareValues(a.ordinal, b.ordinal)
    }
}
