/*
 * A viewer of a broadcast, with required broadcast and user details, diamond and like totals
 * defaulting to 0, and blocked and following flags defaulting to false.
 */
package io.wondrous.sns.api.parse.model;

import com.parse.ParseClassName;

@ParseClassName("SNSVideoViewer")
public class ParseSnsVideoViewer extends BaseSnsObject {

    public ParseSnsVideo getBroadcast() {
        return getRequiredObject("broadcast");
    }

    public int getTotalDiamonds() {
        return getIntOrZero("totalDiamonds");
    }

    public int getTotalLikes() {
        return getIntOrZero("totalLikes");
    }

    public ParseSnsUserDetails getUserDetails() {
        return getRequiredObject("userDetails");
    }

    public boolean isBlocked() {
        return getBooleanOrFalse("isBlocked");
    }

    public boolean isFollowing() {
        return getBooleanOrFalse("isFollowing");
    }
}
