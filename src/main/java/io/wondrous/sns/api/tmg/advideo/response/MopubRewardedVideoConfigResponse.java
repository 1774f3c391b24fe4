/*
 * Gson-mapped server reply on rewarded-video limits and setup; the JSON key availableViews fills
 * availableVideosQuantity, and every other key matches its field name.
 */
package io.wondrous.sns.api.tmg.advideo.response;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class MopubRewardedVideoConfigResponse {

    @SerializedName("availableViews")
    public int availableVideosQuantity;

    @SerializedName("amount")
    public int amount;

    @SerializedName("blockedReason")
    public String blockedReason;

    @SerializedName("adUnitId")
    public String adUnitId;

    @SerializedName("rewardId")
    public String rewardId;

}
