/*
 * Holds one portal's display content, counters and trigger settings as a single serializable
 * value; every property is nullable and defaults to null.
 */
package com.aa.swipe.portals.model

import kotlinx.serialization.Serializable

/**
 * With the generated serializer, any key absent from the input decodes to null rather than raising
 * an error.
 */
@Serializable
data class Portal(
    val resultCount: Int? = null,
    val availableReactionCount: Int? = null,
    val noThanksText: String? = null,
    val siteId: Int? = null,
    val documentId: Int? = null,
    val priority: Int? = null,
    val id: String? = null,
    val name: String? = null,
    val version: Int? = null,
    val header: String? = null,
    val subText: String? = null,
    val ctaText: String? = null,
    val ctaurl: String? = null,
    val ctaType: String? = null,
    val imageURL: String? = null,
    val frequencyType: String? = null,
    val emptyStateHeader: String? = null,
    val emptyStateText: String? = null,
    val emptyStateCTAText: String? = null,
    val templateType: String? = null,
    val displayCountMax: Int? = null,
    val swipeCountTrigger: Int? = null
) {
    /**
     * Declares no members, but lets extension functions be written on Portal.Companion.
     */
    companion object
}
