/*
 * Diamond totals for a broadcaster, with counts defaulting to 0 when absent and the recipient
 * network user id read as null when missing.
 */
package io.wondrous.sns.api.parse.model;

import androidx.annotation.Nullable;

import com.parse.ParseClassName;

@ParseClassName("SNSDiamond")
public class ParseSnsDiamond extends BaseSnsObject {

    public int getBroadcasterLifetimeDiamonds() {
        return getIntOrZero("broadcasterLifetimeDiamonds");
    }

    @Nullable
    public String getRecipientNetworkUserId() {
        return getOptionalString("recipientNetworkUserId");
    }

    public int getTotalDiamonds() {
        return getIntOrZero("totalDiamonds");
    }
}
