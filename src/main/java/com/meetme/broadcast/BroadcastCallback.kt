/*
 * A deprecated interface that extends io.wondrous.sns.BroadcastCallback and adds no members.
 */
package com.meetme.broadcast

@Deprecated(
    message = "No longer used",
    ReplaceWith("BroadcastCallback", "io.wondrous.sns.BroadcastCallback"),
    level = DeprecationLevel.WARNING
)
interface BroadcastCallback : io.wondrous.sns.BroadcastCallback
