package com.aa.swipe.v3.onboarding.presentation.dordaria

import com.aa.swipe.network.domains.dordaria.model.CurrentInterest

/**
 * Maps a lazy grid item index to its content type.
 */
class ContentTypeMapper(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<CurrentInterest>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
