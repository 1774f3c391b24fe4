/*
 * Turns a Connection into an InboxItem for the inbox list by deriving flags such as new match,
 * nudge, badge and a remaining-time label. toUiModel is the entry point and calls getBadgeType and
 * formatTimeRemaining, which uses parseInstant. Feature flags gate the Drameren state and its
 * timer, and string resources supply the time text.
 */
package com.aa.swipe.v3.inbox.domain.usecase

import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.profile.model.OnlineStatus
import badge.BadgeType
import app.featureflags.DramerenFeatureProvider
import inbox.InboxItem
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

class MapConnectionToItemUseCase(
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val resources: Resources
) {
    fun toUiModel(connection: Connection): InboxItem {
        // A null hasSentOrReceivedMessage does not count as a new match; only an explicit false
        // does.
        val isNewMatch = connection.hasSentOrReceivedMessage == false
        // A nudge needs an existing conversation, blank or missing message text, and a non-null
        // interaction context.
        val isNudge = !isNewMatch && connection.messageText.isNullOrBlank() && connection.interactionContext != null

        val isDramerenActive = dramerenFeatureProvider.isDramerenModeEnabled() &&
            connection.isDramerenModeActive == true

        // The timer stays null when the timer flag is off or messageByDate is null.
        val dramerenRemainingTime = if (dramerenFeatureProvider.isDramerenTimerEnabled()) {
            connection.messageByDate?.let { formatTimeRemaining(it) }
        } else {
            null
        }

        return InboxItem(
            userId = connection.userId.orEmpty(),
            name = connection.handle.orEmpty(),
            avatarUrl = connection.primaryPhotoThumbnailUri ?: connection.primaryPhotoUri,
            message = connection.matchText.orEmpty(),
            isStartChat = isNewMatch,
            isUnread = connection.isUnread == true,
            isSuperLiked = connection.isLikePlusReceived == true,
            isOnline = connection.onlineStatus == OnlineStatus.ONLINE,
            isVerified = connection.isSelfieVerified == true,
            thumbType = connection.primaryPhotoUriType,
            mutualIntent = connection.mutualIntent?.value,
            matchValue = connection.match.value,
            hasContextualMessage = isNudge,
            isDramerenModeActive = isDramerenActive,
            avatarBadge = getBadgeType(connection),
            dramerenExpiresTimer = dramerenRemainingTime
        )
    }

    /**
     * A super like wins over a boost when both are true; null means no badge.
     */
    fun getBadgeType(connection: Connection): BadgeType? =
        when {
            connection.isLikePlusReceived == true -> BadgeType.SuperLike
            connection.isFromTopSpot == true -> BadgeType.Boost
            else -> null
        }

    /**
     * Hours are truncated, so 90 minutes left gives 1 and 59 minutes gives 0, which shows the
     * unknown text. Past or unparseable times also fall back to the unknown text.
     */
    fun formatTimeRemaining(expiresAt: String): String {
        val expiresAtInstant = expiresAt.parseInstant()
        val hoursLeft = expiresAtInstant?.let {
            Duration.between(Instant.now(), it).toHours().coerceAtLeast(0L)
        } ?: 0L
        return if (hoursLeft > 0) {
            resources.getString(R.string.inbox_time_remaining_format, hoursLeft)
        } else {
            resources.getString(R.string.inbox_time_remaining_unknown)
        }
    }

    // Tries an offset date-time, then an ISO instant, then a local date-time taken as UTC.
    fun String.parseInstant(): Instant? =
        runCatching { OffsetDateTime.parse(this).toInstant() }
            .recoverCatching { Instant.parse(this) }
            .recoverCatching { LocalDateTime.parse(this).toInstant(ZoneOffset.UTC) }
            .getOrNull()
}
