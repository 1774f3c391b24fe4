package io.wondrous.sns.data.model

/** A broadcast's (or a battle side's) top fans, as a realtime update carries them. */
interface SnsTopFansList {
    val topFans: List<SnsTopFan>
}
