/*
 * Gives every promotions realtime message the default application name "promotions".
 */
package io.wondrous.sns.data.model.promotion

import io.wondrous.sns.data.realtime.RealtimeMessage

interface PromotionsRealtimeMessage: RealtimeMessage {
    override val application: String
        get() = "promotions"
}
