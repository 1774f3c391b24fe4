/*
 * Defines the analytics events as a sealed set, each with a type name and a flat string attribute
 * map. Display builds its map from its display context and impression targets, skipping absent or
 * blank fields. Modal writes fixed keys. Performance always writes exactly two keys. Lifecycle and
 * Raw return the map they were given.
 */
package app.events3

import app.model.DomainDisplayContext
import app.model.ImpressionTarget

sealed interface AnalyticsEvent {
    val type: String

    fun toAttributes(): Map<String, String>

    data class Display(
        val context: DomainDisplayContext,
        val displayLocation: String?,
        val impressionTargets: List<ImpressionTarget>,
    ) : AnalyticsEvent {
        // Display alone fixes its type; every other event takes type from its caller.
        override val type: String = "modal_displayed"

        override fun toAttributes(): Map<String, String> = buildMap {
            // surface is the only context field always written; each putOptional below drops a
            // null or blank value.
            put("surface", context.surface.value)
            putOptional("display_location", displayLocation)
            putOptional("message_id", context.messageId?.toString())
            putOptional("display_id", context.displayId)
            putOptional("campaign_id", context.campaignId?.toString())
            putOptional("campaign_description", context.campaignDescription)
            putOptional("variant_id", context.variantId?.toString())
            putOptional("client_template_id", context.clientTemplateId)
            putOptional("promoted_brand_id", context.promotedBrandId?.toString())
            putOptional("target_brand", context.targetBrand)
            putOptional("target_route", context.targetRoute)
            putOptional("transfer_type", context.transferType)
            putOptional("offer_id", context.offerId)
            putOptional("offer_type", context.offerType)
            putOptional("presentation_type", context.presentationType)
            putOptional("display_content_type", context.displayContentType)
            putOptional("consent_id", context.consentId)
            putOptional("showcase_promotion_user_id", context.showcasePromotionUserId)
            // Impression keys are added only for a non-empty list; targets with message ids 3 and
            // 7 give impression_count "2" and impression_message_ids "3,7".
            if (impressionTargets.isNotEmpty()) {
                put("impression_count", impressionTargets.size.toString())
                put("impression_message_ids", impressionTargets.joinToString(",") { it.messageId.toString() })
            }
        }
    }

    data class Modal(
        override val type: String,
        val modalAction: String,
        val result: String,
        val step: Int,
        val durationMs: Long,
        val nextModalAction: String? = null,
    ) : AnalyticsEvent {
        override fun toAttributes(): Map<String, String> = buildMap {
            // These keys are written even when blank, because plain put is used rather than
            // putOptional.
            put("modal_action", modalAction)
            put("result", result)
            put("step", step.toString())
            put("duration_ms", durationMs.toString())
            // Omitted only when null; unlike putOptional, an empty string is still written.
            if (nextModalAction != null) put("next_modal_action", nextModalAction)
        }
    }

    data class Lifecycle(
        override val type: String,
        val data: Map<String, String>,
    ) : AnalyticsEvent {
        /**
         * The given map is returned directly, not copied here.
         */
        override fun toAttributes(): Map<String, String> = data
    }

    data class Performance(
        override val type: String,
        val durationMs: Long,
        val result: String,
    ) : AnalyticsEvent {
        /**
         * For example, durationMs 150 and result "ok" give duration_ms "150" and result "ok".
         */
        override fun toAttributes(): Map<String, String> = mapOf(
            "duration_ms" to durationMs.toString(),
            "result" to result,
        )
    }

    data class Raw(
        override val type: String,
        val data: Map<String, String>,
    ) : AnalyticsEvent {
        /**
         * Behaves like Lifecycle: the data map is returned as is.
         */
        override fun toAttributes(): Map<String, String> = data
    }
}
