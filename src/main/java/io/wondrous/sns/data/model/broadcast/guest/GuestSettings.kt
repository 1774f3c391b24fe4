/*
 * Wraps the guest display choice used by guest realtime messages and guest features.
 */
package io.wondrous.sns.data.model.broadcast.guest

data class GuestSettings(
        val display: GuestDisplay
)
