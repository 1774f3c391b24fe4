/*
 * Contract for loading rewarded-video settings and reporting a rewarded view, each as a deferred
 * RxJava result.
 */
package io.wondrous.sns.data;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.wondrous.sns.data.model.MopubRewardedVideoConfig;

@Deprecated
public interface AdVideoRepository {
    Completable mopubRewardedVideoClientCallback(String adUnitId, String reward);

    Single<MopubRewardedVideoConfig> mopubRewardedVideoConfig();
}
