/*
 * Sub-interface of RealtimeMessage that re-declares the inherited application string.
 */
package io.wondrous.sns.data.model.inventory.realtime

import io.wondrous.sns.data.realtime.RealtimeMessage

interface InventoryRealtimeMessage : RealtimeMessage {
    override val application: String
}
