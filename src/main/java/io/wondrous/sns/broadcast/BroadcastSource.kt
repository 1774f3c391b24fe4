/*
 * Lists the string values allowed for parameters marked @BroadcastSource; with SOURCE retention
 * the check is made only by tooling at build time, never at run time.
 */
package io.wondrous.sns.broadcast

import androidx.annotation.StringDef

/**
 * Broadcast source
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    BroadcastSource.DIRECT,
    BroadcastSource.NEARBY_MARQUEE_BD,
    BroadcastSource.NEARBY_MARQUEE_DN,
    BroadcastSource.NEARBY_MARQUEE,
    BroadcastSource.NEARBY_MARQUEE_ND
)
annotation class BroadcastSource {
    companion object {
        const val DIRECT = "direct"
        const val NEARBY_MARQUEE_BD = "nearby_marquee_bd"
        const val NEARBY_MARQUEE_DN = "nearby_marquee_dn"
        const val NEARBY_MARQUEE = "nearbyMarquee"
        const val NEARBY_MARQUEE_ND = "nearbyMarqueeND"
    }
}
