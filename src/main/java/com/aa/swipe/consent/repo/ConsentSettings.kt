package com.aa.swipe.consent.repo

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.aa.swipe.consent.category.model.ConsentCategory

/**
 * The consent result stored per user (table ConsentResults): whether the user still has to answer
 * the consent prompt, for which app version and consent response (by hash) it was last settled,
 * and whether "reject all" is offered.
 */
@Entity(tableName = "ConsentResults")
data class ConsentSettings(
    @PrimaryKey val userId: String,
    val requiresInput: Boolean,
    val currentAppVersion: String,
    val responseHash: String,
    val showRejectAll: Boolean,
    @Ignore val categories: List<ConsentCategory> = emptyList(),
)
