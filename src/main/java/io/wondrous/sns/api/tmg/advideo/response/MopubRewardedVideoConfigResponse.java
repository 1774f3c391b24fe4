package io.wondrous.sns.api.tmg.advideo.response;

import d.i.f.n.c_2;

@Deprecated
public class MopubRewardedVideoConfigResponse {

    /**
     * The annotation key here is "availableViews", which differs from this field's name.
     */
    @c_2("availableViews")
    public int availableVideosQuantity;

    @c_2("amount")
    public int amount;

    @c_2("blockedReason")
    public String blockedReason;

    @c_2("adUnitId")
    public String adUnitId;

    @c_2("rewardId")
    public String rewardId;

}
