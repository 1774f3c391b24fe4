/*
 * Read-only view of a chat member: ids, names, chat, badge tier and verification badges, admin,
 * bouncer, ban and gift-sent flags, and profile pictures. Names, pictures and viewer level may be
 * null. isDataAvailable reports whether the data is loaded, and fetchIfNeeded returns an Rx Single
 * of the participant.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import io.reactivex.Single;

public interface SnsChatParticipant {
    String getObjectId();

    @Nullable
    String getFirstName();

    @Nullable
    String getLastName();

    @Nullable
    String getFullName();

    String getUserId();

    String getChatName();

    SnsBadgeTier getBadgeTier(@NonNull String badgeType);

    boolean isAdmin();

    boolean isBouncer();

    SnsChat getChat();

    @Nullable
    String getProfilePicLarge();

    @Nullable
    String getProfilePicSquare();

    boolean isDataAvailable();

    Single<SnsChatParticipant> fetchIfNeeded();

    boolean hasBadgeType(@NonNull String badgeType);

    boolean isBanned();

    boolean hasSentGift();

    @NonNull
    List<SnsVerificationBadge> getVerificationBadges();

    @Nullable
    String viewerLevelId();
}
