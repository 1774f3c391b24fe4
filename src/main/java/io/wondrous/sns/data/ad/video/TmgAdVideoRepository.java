/*
 * Backs the ad-video repository with the API object taken once from the library at construction.
 * The client callback passes straight through, while the config response is mapped into the domain
 * model, and the stream fails when the ad unit id is absent.
 */
package io.wondrous.sns.data.ad.video;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.wondrous.sns.data.model.MopubRewardedVideoConfig;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.advideo.TmgAdVideoApi;
import io.wondrous.sns.api.tmg.advideo.response.MopubRewardedVideoConfigResponse;
import io.wondrous.sns.data.AdVideoRepository;

@Deprecated
public class TmgAdVideoRepository implements AdVideoRepository {

    public final TmgAdVideoApi adVideoApi;

    public TmgAdVideoRepository(TmgApiLibrary api) {
        this.adVideoApi = api.adVideoApi();
    }

    @Override
    public Completable mopubRewardedVideoClientCallback(String adUnitId, String reward) {
        return adVideoApi.mopubClientRewardCallback(adUnitId, reward);
    }

    @Override
    public Single<MopubRewardedVideoConfig> mopubRewardedVideoConfig() {
        return adVideoApi.mopubRewardedVideoConfig()
                .map((MopubRewardedVideoConfigResponse res) -> {
                    String adUnitId = res.adUnitId;
                    // Only adUnitId is checked: absent ints arrive as 0 from Gson and
                    // blockedReason may stay null, all copied unchanged.
                    if (adUnitId == null) {
                        // Throwing inside map makes the Single end with this error instead of a
                        // value; rewardId is never passed on.
                        throw new MopubRewardedVideoConfigException("Could not initialize mopub rewarded video provider because the following required config properties are missing: {adUnitId}.");
                    } else {
                        return new MopubRewardedVideoConfig(
                                res.availableVideosQuantity,
                                res.amount,
                                res.blockedReason,
                                adUnitId
                        );
                    }
                });
    }

    /**
     * A checked exception, which the RxJava mapper function may throw because its signature
     * declares Exception.
     */
    public static class MopubRewardedVideoConfigException extends Exception {
        public MopubRewardedVideoConfigException(String msg) {
            super(msg);
        }
    }

}
