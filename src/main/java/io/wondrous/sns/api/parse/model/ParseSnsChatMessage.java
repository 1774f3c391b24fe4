/*
 * Chat message record whose chat, participant, text and chatName must be present; each of those
 * getters throws NullPointerException naming the key when it is absent. Classification, sender
 * network user id, source group and type return null when missing.
 */
package io.wondrous.sns.api.parse.model;

import androidx.annotation.Nullable;

import com.parse.ParseClassName;

@ParseClassName("SNSChatMessage")
public class ParseSnsChatMessage extends BaseSnsObject {

    public ParseSnsChat getChat() {
        return getRequiredObject("chat");
    }

    @Nullable
    public String getClassification() {
        return getOptionalString("classification");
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
     * Reads the message's own chatName field rather than loading the linked chat object.
     */
    public String getName() {
        return getRequiredString("chatName");
    }
}
