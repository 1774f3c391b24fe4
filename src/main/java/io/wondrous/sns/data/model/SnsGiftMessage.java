/*
 * Read-only view of a gift sent in a chat: name, text, type, creation time, sending participant,
 * sender and destination ids, and source group.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.Nullable;

import java.util.Date;

public interface SnsGiftMessage {

    String getName();

    String getText();

    @Nullable
    String getType();

    @Nullable
    String getCustomizableText();

    SnsChat getChat();

    Date getCreatedAt();

    SnsChatParticipant getParticipant();

    @Nullable
    String getSenderNetworkUserId();

    @Nullable
    String getDestinationUserId();

    @Nullable
    String getSourceGroupName();

    /**
     * Returns null by default, so implementations with no award need not override it.
     */
    @Nullable
    default SnsGiftAward getGiftAward() {
        return null;
    }
}
