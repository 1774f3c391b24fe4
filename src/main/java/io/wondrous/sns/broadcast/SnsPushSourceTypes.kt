/*
 * String extensions that mark a source name as a legacy push source or as push-related.
 */
package io.wondrous.sns.broadcast

fun String.isLegacyPush() = this in arrayOf(
    "nearby_push",
    "favorite_push", "favorite_blast",
    "nd_push", "ng_followers_push", "push"
)

/**
 * Push-related means a legacy name or any string that starts with "push:", such as "push:abc".
 */
fun String.isPushRelated() = isLegacyPush() || startsWith("push:")
