package io.wondrous.sns.api.tmg.metadata.model

/**
 * Common contract for broadcast features; each implementation reads incompatibleAction from JSON.
 */
interface TmgSnsBroadcastFeature {

    /**
     * Used to determine what app should do when incoming feature is not known.
     */
    val incompatibleAction: String
}
