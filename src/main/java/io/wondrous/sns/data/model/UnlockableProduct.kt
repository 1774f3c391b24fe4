/*
 * Describes a Product that can be locked or unlocked, with display, sorting, requirement, tag,
 * date and image properties; only its downloaded source path is mutable.
 */
package io.wondrous.sns.data.model

interface UnlockableProduct : Product {
    val displayName: String
    val sortWeight: Int
    val requiresAny: Set<String>
    val tags: Set<String>
    val state: UnlockableProductState
    val productSku: String
    val productUrl: String
    val expirationDate: Long
    val liveDate: Long
    val requiresHint: UnlockableHint?
    val lockedProductImageUrl: String
    var pathToDownloadedSource: String?
    val isPurchasable: Boolean
    val isUnlocked: Boolean
}
