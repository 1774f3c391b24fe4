/*
 * Classifies a nullable source string, such as a BroadcastSource constant, through extension
 * properties that give false for null. isDirectOrPushSource and isNearbyMarquee also give false
 * for an empty string before comparing; isDirect needs no such check because equality with DIRECT
 * already fails for null.
 */
@file:JvmName("BroadcastSourceKt")

package io.wondrous.sns.broadcast

import io.wondrous.sns.broadcast.BroadcastSource.Companion.DIRECT
import io.wondrous.sns.broadcast.BroadcastSource.Companion.NEARBY_MARQUEE
import io.wondrous.sns.broadcast.BroadcastSource.Companion.NEARBY_MARQUEE_BD
import io.wondrous.sns.broadcast.BroadcastSource.Companion.NEARBY_MARQUEE_DN
import io.wondrous.sns.broadcast.BroadcastSource.Companion.NEARBY_MARQUEE_ND

val String?.isDirectOrPushSource: Boolean get() {
    if (this == null || this.isEmpty()) {
        return false
    }
    return this == DIRECT || this.isPushRelated()
}

val String?.isNearbyMarquee: Boolean get() {
    if (this == null || this.isEmpty()) {
        return false
    }
    // Exact, case-sensitive match, so "Nearby_Marquee_BD" gives false.
    return when (this) {
        NEARBY_MARQUEE_BD -> true
        NEARBY_MARQUEE_DN -> true
        NEARBY_MARQUEE -> true
        NEARBY_MARQUEE_ND -> true
        else -> false
    }
}

val String?.isDirect: Boolean get() = this == DIRECT
