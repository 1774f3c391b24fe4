package io.wondrous.sns.data;

import io.reactivex.Completable;
import io.reactivex.Single;
import h.d.a.me.x1.MopubRewardedVideoConfig;

@Deprecated
public interface AdVideoRepository {
    Completable mopubRewardedVideoClientCallback(String adUnitId, String reward);

    /**
     * TmgAdVideoRepository fails this stream when the response lacks adUnitId.
     */
    Single<MopubRewardedVideoConfig> mopubRewardedVideoConfig();
}
