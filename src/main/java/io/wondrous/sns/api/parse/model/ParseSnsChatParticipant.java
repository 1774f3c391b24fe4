/*
 * Participant in a chat, read from its SNSChatParticipant fields. Badge data sits in a single
 * badge map that is read in two shapes: a flat badge with type and tier keys, or nested maps keyed
 * by badge type, each holding its own tier. Profile pictures, verification badges and viewer level
 * come back as raw values or null, while chat, chatName and user must be present.
 */
package io.wondrous.sns.api.parse.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.parse.ParseClassName;
import com.parse.ParseUser;

import java.util.Date;
import java.util.List;
import java.util.Map;

@ParseClassName("SNSChatParticipant")
public class ParseSnsChatParticipant extends BaseSnsObject {

    /**
     * True when badge.type equals badgeType, or when the badge map holds a map under badgeType.
     * For example, {type: topGifter} and {topGifter: {tier: 2}} both match topGifter.
     */
    public boolean hasBadge(@NonNull String badgeType) {
        Map data = getOptionalMap("badge");
        if (data != null) {
            Object type = data.get("type");
            if (type instanceof String && type.equals(badgeType)) return true;
            return data.get(badgeType) instanceof Map;
        }
        return false;
    }

    public int getBadgeTier(@NonNull String badgeType) {
        Map data = getOptionalMap("badge");
        if (data != null) {
            Object type = data.get("type");
            // The flat shape is tried first and needs a tier key. Its tier is cast to Integer
            // directly, while a nested tier is returned only when it is already an Integer.
            if (type instanceof String && type.equals(badgeType) && data.containsKey("tier")) {
                return (Integer) data.get("tier");
            }
            // Example: {topStreamer: {tier: 3}} with badgeType topStreamer returns 3. A missing
            // map, a non-matching type or a non-Integer nested tier all give 0.
            Object badge = data.get(badgeType);
            if (badge instanceof Map) {
                Object tier = ((Map) badge).get("tier");
                if (tier instanceof Integer) {
                    return (Integer) tier;
                }
            }
        }
        return 0;
    }

    public ParseSnsChat getChat() {
        return getRequiredObject("chat");
    }

    public String getChatName() {
        return getRequiredString("chatName");
    }

    @Nullable
    public String getFirstName() {
        return getOptionalString("firstName");
    }

    @Nullable
    public String getLastName() {
        return getOptionalString("lastName");
    }

    @Nullable
    public String getProfilePicLarge() {
        Map<String, Object> profilePic = getProfilePic();
        return profilePic != null ? (String) profilePic.get("large") : null;
    }

    @Nullable
    public String getProfilePicSquare() {
        Map<String, Object> profilePic = getProfilePic();
        return profilePic != null ? (String) profilePic.get("square") : null;
    }

    public boolean hasSentGift() {
        return getBooleanOrFalse("hasSentGift");
    }

    @Nullable
    public Map<String, Object> getProfilePic() {
        return getMap("profilePic");
    }

    public ParseUser getUser() {
        return getRequiredUser("user");
    }

    @Nullable
    public List<Map<String, Object>> getVerificationBadges() {
        return getList("verificationBadges");
    }

    public boolean isLiveAdmin() {
        return getBooleanOrFalse("liveAdmin");
    }

    @Nullable
    public String getViewerLevelId() {
        // Uses getStringValue, so a numeric level id comes back as its text form.
        return getStringValue("viewerLevelId");
    }

    public boolean isBanned() {
        // Banned only while banExpirationDate lies after the current time; no date or a past date
        // means not banned.
        Date date = getDate("banExpirationDate");
        if (date != null) {
            return date.after(new Date(System.currentTimeMillis()));
        }
        return false;
    }

    public boolean isBouncer() {
        return getBooleanOrFalse("isBouncer");
    }

}
