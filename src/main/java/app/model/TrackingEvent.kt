/*
 * Models tracking events as a closed set of immutable data classes, each carrying a UUID id, a
 * type string and the Instant it was generated. All other fields are nullable, so an event can be
 * built from whatever values are at hand. Because the interface is sealed, a when over
 * TrackingEvent can cover all six cases without an else branch. Each class overrides toString with
 * a short label in place of its class name.
 */
package app.model

import java.time.Instant
import java.util.UUID

sealed interface TrackingEvent {
    /**
     * Describes one display of a message or offer; message, campaign, variant and promoted brand
     * ids are UUIDs, while display, template, offer and consent ids stay plain strings.
     */
    data class DisplayEvent(
        val id: UUID,
        val type: String,
        val generatedAt: Instant,
        val surface: String?,
        val displayLocation: String?,
        val messageId: UUID?,
        val displayId: String?,
        val campaignId: UUID?,
        val campaignDescription: String?,
        val variantId: UUID?,
        val clientTemplateId: String?,
        val promotedBrandId: UUID?,
        val targetBrand: String?,
        val targetRoute: String?,
        val transferType: String?,
        val offerType: String?,
        val consentId: String?,
        val showcasePromotionUserId: String?,
        val offerId: String?,
        val presentationType: String?,
        val displayContentType: String?
    ) : TrackingEvent {
        /**
         * Prints all twenty-one fields in declaration order, in the generated data-class format
         * but under the Display label.
         */
        override fun toString(): String =
            "Display(id=$id, type=$type, generatedAt=$generatedAt, surface=$surface" +
                ", displayLocation=$displayLocation, messageId=$messageId, displayId=$displayId, campaignId=$campaignId" +
                ", campaignDescription=$campaignDescription, variantId=$variantId, clientTemplateId=$clientTemplateId" +
                ", promotedBrandId=$promotedBrandId, targetBrand=$targetBrand, targetRoute=$targetRoute, transferType=$transferType" +
                ", offerType=$offerType, consentId=$consentId, showcasePromotionUserId=$showcasePromotionUserId, offerId=$offerId" +
                ", presentationType=$presentationType, displayContentType=$displayContentType)"
    }

    /**
     * step is a nullable Int and durationMs a nullable Long; no range is enforced on either.
     */
    data class ModalEvent(
        val id: UUID,
        val type: String,
        val generatedAt: Instant,
        val modalAction: String?,
        val result: String?,
        val step: Int?,
        val durationMs: Long?,
        val nextModalAction: String?
    ) : TrackingEvent {
        override fun toString(): String =
            "Modal(id=$id, type=$type, generatedAt=$generatedAt, modalAction=$modalAction, result=$result" +
                ", step=$step, durationMs=$durationMs, nextModalAction=$nextModalAction)"
    }

    /**
     * Carries only the three fields shared by every event.
     */
    data class LifecycleEvent(
        val id: UUID,
        val type: String,
        val generatedAt: Instant
    ) : TrackingEvent {
        override fun toString(): String = "Lifecycle(id=$id, type=$type, generatedAt=$generatedAt)"
    }

    /**
     * Its campaign, variant, message, promoted brand, route and transfer fields have the same
     * names and types as in DisplayEvent.
     */
    data class BrandEvent(
        val id: UUID,
        val type: String,
        val generatedAt: Instant,
        val campaignId: UUID?,
        val variantId: UUID?,
        val messageId: UUID?,
        val promotedBrandId: UUID?,
        val targetRoute: String?,
        val transferType: String?
    ) : TrackingEvent {
        /**
         * The literal is split inside the variantId entry, but the joined text still reads
         * variantId=<value> with no gap.
         */
        override fun toString(): String =
            "Brand(id=$id, type=$type, generatedAt=$generatedAt, campaignId=$campaignId, variantId=" +
                "$variantId, messageId=$messageId, promotedBrandId=$promotedBrandId, targetRoute=$targetRoute, transferType=$transferType" +
                ")"
    }

    data class PerformanceEvent(
        val id: UUID,
        val type: String,
        val generatedAt: Instant,
        val durationMs: Long?,
        val result: String?
    ) : TrackingEvent {
        override fun toString(): String =
            "Performance(id=$id, type=$type, generatedAt=$generatedAt, durationMs=$durationMs, result=$result)"
    }

    /** An event whose type is not otherwise modelled; its payload is kept as raw key/value data. */
    data class UnknownEvent(
        val id: UUID,
        val type: String,
        val generatedAt: Instant,
        val data: Map<String, String>
    ) : TrackingEvent {
        /**
         * data prints through Map.toString, so entries appear as {key=value, ...}.
         */
        override fun toString(): String = "Unknown(id=$id, type=$type, generatedAt=$generatedAt, data=$data)"
    }
}
