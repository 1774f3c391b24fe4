package io.wondrous.sns.push

/**
 * Whether this push type is one of the legacy push types.
 */
val String.isLegacyPush: Boolean
    get() = arrayOf(
            "nearby_push",
            "favorite_push",
            "favorite_blast",
            "nd_push",
            "ng_followers_push",
            "push"
    ).contains(this)

/**
 * Whether this type is a legacy push type or starts with "push:".
 */
val String.isPushRelated: Boolean
    get() =
        if (isLegacyPush) {
            // Legacy types match exactly and case-sensitively, so "push" is true but "Push" is
            // false.
            true
        } else {
            // Any other type needs the literal prefix, so "push:chat" is true and "pushchat" is
            // false.
            startsWith("push:")
        }
