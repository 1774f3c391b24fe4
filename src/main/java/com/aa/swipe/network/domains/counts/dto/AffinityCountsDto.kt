/*
 * Holds the optional integer counts decoded from a serialized payload, all as nullable fields in
 * one flat data class with no logic of its own.
 */
package com.aa.swipe.network.domains.counts.dto

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a payload that omits a key still decodes, with that count
 * left null; callers must tell null (not sent) apart from 0.
 */
@Serializable
data class AffinityCountsDto(
    val receivedPending: Int? = null,
    val likesReceivedHiddenMatchCount: Int? = null,
    val messageReceivedHiddenMatchCount: Int? = null,
    val likesReceivedTotalCount: Int? = null,
    val messageReceivedTotalCount: Int? = null,
    val noteReceivedTotalCount: Int? = null,
    val matches: Int? = null,
    val unreadMatches: Int? = null,
    val activeMatches: Int? = null,
    val inactiveMatches: Int? = null,
    val matchesWithoutMessages: Int? = null,
    val newMatchesWithoutMessages: Int? = null,
    val matchesWithMessages: Int? = null,
    val newMatchesWithMessages: Int? = null,
    val freeMatches: Int? = null,
    val unreadFreeMatches: Int? = null,
    val freeActiveMatches: Int? = null,
    val freeInactiveMatches: Int? = null,
    val freeMatchesWithoutMessages: Int? = null,
    val newFreeMatchesWithoutMessages: Int? = null,
    val freeMatchesWithMessages: Int? = null,
    val newFreeMatchesWithMessages: Int? = null,
    val newProfileViewsReceived: Int? = null,
    val profileViewsReceived: Int? = null,
    val matchesWithoutDates: Int? = null,
    val newMatchesWithoutDates: Int? = null,
    val freeMatchesWithoutDates: Int? = null,
    val newFreeMatchesWithoutDates: Int? = null,
    val dateMatches: Int? = null,
    val newDateMatches: Int? = null,
    val freeDateMatches: Int? = null,
    val newFreeDateMatches: Int? = null,
) {
    /**
     * An empty companion still lets extension functions be declared on
     * AffinityCountsDto.Companion, and the serialization plugin places serializer() there.
     */
    companion object
}
