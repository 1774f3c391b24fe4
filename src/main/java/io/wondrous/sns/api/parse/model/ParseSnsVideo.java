/*
 * Live broadcast record with counters, an activity flag, a description, an end reason, linked user
 * details and social network, and two access tokens. Counters default to 0 when absent, and
 * broadcasterLifetimeDiamonds is read as a long here. The broadcaster and viewer tokens are each
 * built from a token string and an expiration, and each is tagged with this video's object id.
 */
package io.wondrous.sns.api.parse.model;

import androidx.annotation.Nullable;

import com.parse.ParseClassName;

@ParseClassName("SNSVideo")
public class ParseSnsVideo extends BaseSnsObject {

    public long getBroadcasterLifetimeDiamonds() {
        return getLongOrZero("broadcasterLifetimeDiamonds");
    }

    @Nullable
    public ParseDataSnsToken getBroadcasterToken() {
        long tokenExpired = getLongOrZero("broadcasterTokenExpiration");
        String tokenValue = getOptionalString("broadcasterToken");
        // Both parts must be present. A missing token, or an expiration of 0 or less (for example
        // when broadcasterTokenExpiration is absent), gives null instead of a token.
        if (tokenValue != null && tokenExpired > 0) {
            return new ParseDataSnsToken(getObjectId(), tokenValue, tokenExpired);
        }
        return null;
    }

    @Nullable
    public String getEndedReason() {
        return getString("endedReason");
    }

    public boolean isActive() {
        return getBooleanOrFalse("isActive");
    }

    public int getLifetimeFollowers() {
        return getIntOrZero("lifetimeFollowers");
    }

    @Nullable
    public ParseSnsSocialNetwork getSocialNetwork() {
        return getOptionalObject("socialNetwork");
    }

    @Nullable
    public String getStreamDescription() {
        return getString("streamDescription");
    }

    public int getTotalDiamonds() {
        return getIntOrZero("totalDiamonds");
    }

    public int getTotalFollowers() {
        return getIntOrZero("totalFollowers");
    }

    public int getTotalLikes() {
        return getIntOrZero("totalLikes");
    }

    public int getTotalViewers() {
        return getIntOrZero("totalViewers");
    }

    @Nullable
    public ParseSnsUserDetails getUserDetails() {
        return getOptionalObject("userDetails");
    }

    @Nullable
    public ParseDataSnsToken getViewerToken() {
        long tokenExpired = getLongOrZero("viewerTokenExpiration");
        String tokenValue = getOptionalString("viewerToken");
        // Same rule as the broadcaster token: a viewerToken string with an expiration of 0 or less
        // yields null.
        if (tokenValue != null && tokenExpired > 0) {
            return new ParseDataSnsToken(getObjectId(), tokenValue, tokenExpired);
        }
        return null;
    }
}
