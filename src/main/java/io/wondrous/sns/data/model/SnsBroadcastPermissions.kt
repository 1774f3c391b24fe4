/*
 * Holds a stream timestamp in seconds plus links to the guidelines and terms.
 */
package io.wondrous.sns.data.model

data class SnsBroadcastPermissions(
    val canStreamTimestampInSeconds: Int,
    val guidelinesUrl: String,
    val termsOfServicesUrl: String?
) {
    /**
     * Fills guidelinesUrl from a fixed template with appName inserted, and leaves
     * termsOfServicesUrl null.
     */
    constructor(
        canStreamTimestampInSeconds: Int,
        appName: String
    ) : this(
        canStreamTimestampInSeconds,
        "https://terms.$appName.com/code-of-conduct",
        null
    )
}
