package io.wondrous.sns.data;

import h.c.b_2;
import h.c.h_2;
import h.d.a.me.x1.MopubRewardedVideoConfig;

@Deprecated
public interface AdVideoRepository {
    b_2 mopubRewardedVideoClientCallback(String adUnitId, String reward);

    /**
     * TmgAdVideoRepository fails this stream when the response lacks adUnitId.
     */
    h_2<MopubRewardedVideoConfig> mopubRewardedVideoConfig();
}
