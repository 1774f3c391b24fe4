/*
 * Profile details of a user: names, gender, birth date, location parts, profile pictures, badge
 * and verification data, linked social network and user. Location and profilePic are maps whose
 * city, country, state, large and square entries are cast to String. The badge is read as a
 * JSONObject, and the promoted, promotedNew, topStreamer and topGifter checks all compare the type
 * string returned by getBadgeType. networkUserId, socialNetwork and user must be present; the
 * other getters return null or defaults.
 */
package io.wondrous.sns.api.parse.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.parse.ParseClassName;
import com.parse.ParseUser;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@ParseClassName("SNSUserDetails")
public class ParseSnsUserDetails extends BaseSnsObject {

    @Nullable
    public Date getBirthDate() {
        return getDate("birthDate");
    }

    @Nullable
    public String getCity() {
        Map<String, Object> location = getLocation();
        return location != null ? (String) location.get("city") : null;
    }

    @Nullable
    public String getCountry() {
        Map<String, Object> location = getLocation();
        return location != null ? (String) location.get("country") : null;

    }

    @Nullable
    public String getDisplayName() {
        return getOptionalString("displayName");
    }

    @Nullable
    public String getFirstName() {
        return getOptionalString("firstName");
    }

    @Nullable
    public String getGender() {
        return getOptionalString("gender");
    }

    @Nullable
    public String getLastName() {
        return getOptionalString("lastName");
    }

    public boolean isPromotedNew() {
        // Each badge check is an exact, case-sensitive match against a different constant, so at
        // most one of them is true for a given badge.
        return "promotedNew".equals(getBadgeType());
    }

    public boolean isPromoted() {
        return "promoted".equals(getBadgeType());
    }

    public boolean isTopStreamer() {
        return "topStreamer".equals(getBadgeType());
    }

    public boolean isTopGifter() {
        return "topGifter".equals(getBadgeType());
    }

    @Nullable
    public final String getBadgeType() {
        // Returns null when there is no badge. A badge without a type gives the empty string from
        // optString, which matches none of the badge checks.
        JSONObject badge = getJSONObject("badge");
        if (badge == null) {
            return null;
        } else {
            return badge.optString("type");
        }
    }

    public int getBadgeTier() {
        JSONObject badge = getJSONObject("badge");
        if (badge == null) {
            return 0;
        } else {
            // optInt gives 0 for a missing or non-numeric tier, the same result as having no badge
            // at all.
            return badge.optInt("tier");
        }
    }

    public boolean isBadgeEnabled() {
        JSONObject badgeSettings = getJSONObject("badgeSettings");
        if (badgeSettings == null) {
            return false;
        } else {
            // Enabled only when badgeSettings exists and its badge entry is true; optBoolean
            // returns false in every other case.
            return badgeSettings.optBoolean("badge");
        }
    }

    @Nullable
    public Map<String, Object> getLocation() {
        return getMap("location");
    }

    public String getNetworkUserId() {
        return getRequiredString("networkUserId");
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

    @Nullable
    public Map<String, Object> getProfilePic() {
        return getMap("profilePic");
    }

    @Nullable
    public String getSearchGender() {
        return getOptionalString("searchGender");
    }

    @NonNull
    public ParseSnsSocialNetwork getSocialNetwork() {
        return getRequiredObject("socialNetwork");
    }

    @Nullable
    public String getState() {
        Map<String, Object> location = getLocation();
        return location != null ? (String) location.get("state") : null;
    }

    @NonNull
    public ParseUser getUser() {
        return getRequiredUser("user");
    }

    @Nullable
    public List<Map<String, Object>> getVerificationBadges() {
        return getList("verificationBadges");
    }

    @Nullable
    public String getViewerLevelId() {
        // getStringValue turns a numeric level id into its text form.
        return getStringValue("viewerLevelId");
    }
}
