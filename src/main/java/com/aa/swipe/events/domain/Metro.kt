/*
 * Holds a metro's id and two display names. The companion supplies a fixed Nearby entry whose id
 * marks the nearby choice.
 */
package com.aa.swipe.events.domain

data class Metro(
    val id: String,
    val displayName: String,
    val shortName: String,
) {
    companion object {
        const val NEARBY_ID = "nearby"

        val NEARBY = Metro(
            id = NEARBY_ID,
            displayName = "Nearby",
            shortName = "Nearby",
        )
    }
}
