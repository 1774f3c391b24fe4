/*
 * Holds one interest with a required id and integer category, nullable display fields, and
 * suggestions that default to empty.
 */
package com.aa.swipe.v3.discovery.domain.model

/**
 * Because isLiked is nullable, a missing value stays distinct from false.
 */
data class DordaRiaInterest(
    val id: String,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val categoryTitle: String?,
    val categoryIconUrl: String?,
    val category: Int,
    val contextTrackingId: String?,
    val isLiked: Boolean?,
    val suggestions: List<String> = emptyList()
)
