/*
 * Supplies super-like upsell copy for a username; the return type allows null when there is no
 * copy.
 */
package com.app.swipe.v3.common.usecases

interface SuperLikeUpsellCopyProvider {
    suspend fun getSuperLikeUpsellCopy(
        username: String?,
    ): SuperLikeUpsellCopy?
}
