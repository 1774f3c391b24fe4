/*
 * Gift message in a chat, with the same required chat, participant, text and chatName fields as a
 * chat message, plus a destination user id and a free-form metadata map. Optional fields read as
 * null when missing.
 */
package io.wondrous.sns.api.parse.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.parse.ParseClassName;

import java.util.Map;

@ParseClassName("SNSGiftMessage")
public class ParseSnsGiftMessage extends BaseSnsObject {

    public ParseSnsChat getChat() {
        return getRequiredObject("chat");
    }

    @Nullable
    public String getDestinationUserId() {
        return getOptionalString("destinationUserId");
    }

    @Nullable
    public Object getMetadata(@NonNull Object key) {
        Map map = getOptionalMap("metadata");
        return map != null ? map.get(key) : null;
    }

    public ParseSnsChatParticipant getParticipant() {
        return getRequiredObject("participant");
    }

    @Nullable
    public String getSenderNetworkUserId() {
        return getOptionalString("senderNetworkUserId");
    }

    @Nullable
    public String getSourceGroupName() {
        return getOptionalString("sourceGroupName");
    }

    public String getText() {
        return getRequiredString("text");
    }

    @Nullable
    public String getType() {
        return getOptionalString("type");
    }

    /**
     * Reads the message's own chatName field rather than loading the linked chat.
     */
    public String getName() {
        return getRequiredString("chatName");
    }
}
