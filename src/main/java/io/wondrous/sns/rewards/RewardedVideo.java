/*
 * Fans reward video requests out to a list of providers and merges their callbacks into single
 * events for the reward listener. load() and playVideoOnProviders() ask every provider for
 * availability through a shared flag and countdown: the first provider to answer "available" wins.
 * Every other answer is dropped, and "unavailable" is reported only after all providers have said
 * so. Immediate-availability checks and reward-value lookups scan the list in order and stop at
 * the first provider that has ads.
 */
package io.wondrous.sns.rewards;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.config.RewardConfigContainer;
import io.wondrous.sns.data.model.rewards.RewardType;
import io.wondrous.sns.data.model.rewards.RewardedVideoConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import sns.rewards.AbstractRewardProvider;

/**
 * An ad provider for networks with rewarded videos support
 */
@Deprecated
public class RewardedVideo extends AbstractRewardProvider {

    /**
     * Marker class for a video reward that network could digest.
     */
    public static class Reward {}

    public interface ProviderListener {
        void onVideoStarted();
        void onVideoClosed();
        void onRewardReceived(@NonNull Reward reward);
        void onAdsAvailable();
        void onAdsUnavailable(RewardListener.AdUnavailabilityReason reason);
    }

    public interface Provider {
        void destroy(@NonNull Context context);

        void areAdsAvailable(@NonNull ProviderListener listener, @Nullable String placement);
        boolean areAdsImmediatelyAvailable(@Nullable String placement);
        @Nullable Integer rewardValue();

        void playVideo(@NonNull ProviderListener listener, boolean offerswall, @Nullable String placement, @Nullable String secondPlacement, @Nullable String secondOrigin);
    }

    /**
     * Read by every method below without a null check, so it must be set before any of them is
     * called; list order decides which provider is asked first.
     */
    public List<Provider> providers;

    protected RewardedVideo() {
        // The parent constructor is given null here.
        super(null);
    }

    public List<Provider> getProviders() {
        return providers;
    }

    /**
     * Returns the reward value of the first provider, in list order, that has ads ready for this
     * placement. The result is null if none does, if the list is empty, or if that provider itself
     * returns null.
     */
    @Nullable
    public Integer findRewardValue(@Nullable String placementId) {
        for (Provider provider : providers) {
            if (provider.areAdsImmediatelyAvailable(placementId)) {
                return provider.rewardValue();
            }
        }
        return null;
    }

    @Override
    @NonNull
    public RewardType getType() {
        return RewardType.REWARDED_VIDEO;
    }

    @Override
    public void load(@Nullable final String placement) {
        // With no providers no callback would ever arrive, so NO_PROVIDERS is reported right away.
        if (providers.isEmpty()) {
            if (getRewardListener() != null) {
                getRewardListener().onAdsUnavailable(this, RewardListener.AdUnavailabilityReason.NO_PROVIDERS);
            }
        } else {
            // Both values are shared by the listeners created below for every provider: handled
            // records that one provider already answered "available", and count holds how many
            // "unavailable" answers are still outstanding.
            final AtomicBoolean handled = new AtomicBoolean(false);
            final AtomicInteger count = new AtomicInteger(providers.size());
            for (final Provider provider : providers) {
                provider.areAdsAvailable(new ProviderListener() {
                    @Override
                    public void onVideoStarted() {
                    }

                    @Override
                    public void onVideoClosed() {
                    }

                    @Override
                    public void onRewardReceived(@NonNull Reward reward) {
                        // During load() a reward only shows a short toast with the reward's text;
                        // it is not forwarded to the reward listener.
                        Toast.makeText(getApplicationContext(), "Reward received: " + reward, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdsAvailable() {
                        // compareAndSet lets only the first "available" answer reach the listener,
                        // even if several providers answer, possibly on different threads.
                        if (handled.compareAndSet(false, true)
                                && getRewardListener() != null) {
                            getRewardListener().onAdsAvailable(RewardedVideo.this);
                        }
                    }

                    @Override
                    public void onAdsUnavailable(RewardListener.AdUnavailabilityReason reason) {
                        if (handled.get()) {
                            return;
                        }
                        // Only the answer that brings the count to zero is reported, with that
                        // last provider's reason. With 3 providers, the counts go 2, 1, 0, and
                        // only the third call notifies.
                        if (count.decrementAndGet() == 0
                                && getRewardListener() != null) {
                            getRewardListener().onAdsUnavailable(RewardedVideo.this, reason);
                        }
                    }
                }, placement);
            }
        }
    }

    @Override
    public boolean areAdsImmediatelyAvailable() {
        // Same check with no placement.
        return areAdsImmediatelyAvailable(null);
    }

    @Override
    public boolean areAdsImmediatelyAvailable(@Nullable String placement) {
        // True as soon as any provider has ads ready; false for an empty list.
        for (Provider provider : providers) {
            if (provider.areAdsImmediatelyAvailable(placement)) {
                return true;
            }
        }
        return false;
    }

    public final void playVideoOnProviders(@Nullable final String toast,
                                           @Nullable final String placement,
                                           @Nullable final String secondContext,
                                           @Nullable final String secondOrigin) {
        // With an empty list the loop never runs, so unlike load() nothing is reported at all.
        final AtomicBoolean handled = new AtomicBoolean(false);
        final AtomicInteger count = new AtomicInteger(providers.size());
        for (final Provider provider : providers) {
            provider.areAdsAvailable(new ProviderListener() {
                @Override
                public void onVideoStarted() {
                    if (getRewardListener() != null) {
                        // The listener learns the ad was shown when the provider starts playback.
                        getRewardListener().onShown(RewardedVideo.this);
                    }
                }

                @Override
                public void onVideoClosed() { }

                @Override
                public void onRewardReceived(@NonNull Reward reward) {
                    // A toast appears only when a text was given; the reward object itself is not
                    // shown.
                    if (toast != null) {
                        Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onAdsAvailable() {
                    if (handled.compareAndSet(false, true)) {
                        // The first available provider plays, and this same listener is passed
                        // along, so its onVideoStarted and onRewardReceived handle that playback.
                        // The second argument is always true here.
                        provider.playVideo(this, true, placement, secondContext, secondOrigin);
                    }
                }

                @Override
                public void onAdsUnavailable(RewardListener.AdUnavailabilityReason reason) {
                    // Once a provider is playing, later "unavailable" answers from the others are
                    // ignored.
                    if (handled.get()) {
                        return;
                    }
                    if (count.decrementAndGet() == 0
                            && getRewardListener() != null) {
                        getRewardListener().onAdsUnavailable(RewardedVideo.this, reason);
                    }
                }
            }, placement);
        }
    }

    @Override
    public void open(@Nullable final String toast, @Nullable final String placement) {
        // Plain opening: no second placement or origin.
        playVideoOnProviders(toast, placement, null, null);
    }

    @Override
    public void openForChatGift(@NonNull Activity context, @Nullable String toast, @Nullable String placementForName, @NonNull String placementForData, @NonNull String origin) {
        // The data placement goes in the second-placement slot and the name placement in the main
        // one; the Activity argument is not passed on.
        playVideoOnProviders(toast, placementForName, placementForData, origin);
    }

    @Override
    public boolean takeConfig(@NonNull RewardConfigContainer config) {
        // The container is always wrapped and stored. The return value is true only when the
        // stored config exists and has an ad unit id.
        setConfig(new RewardedVideoConfig(config));
        return getConfig() != null && getConfig().getAdUnitId() != null;
    }
}
