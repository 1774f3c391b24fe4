/*
 * Supplies ActivityFeedResources to Dagger from a single optional binding, with no default
 * implementation, by passing it to OverridableProviders.Companion.provideUpdateFilter.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.di;

import app.activityfeed2.ActivityFeedResources;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityFeedResourcesFactory implements Factory<ActivityFeedResources> {
    private final Provider<Optional<ActivityFeedResources>> overrideProvider;
    
    private ActivityFeedResourcesFactory(Provider<Optional<ActivityFeedResources>> overrideProvider) {
        this.overrideProvider = overrideProvider;
    }
    
    /**
     * Only the Optional is resolved, because there is no default provider to call.
     */
    @Override
    public ActivityFeedResources get() {
        return provide(overrideProvider.get());
    }

    /**
     * With an empty Optional, the companion call receives nothing else; if it returns null,
     * checkNotNullFromProvides throws NullPointerException.
     */
    public static ActivityFeedResources provide(
                                                Optional<ActivityFeedResources> override) {
        return Preconditions.checkNotNullFromProvides(OverridableProviders.Companion.provideUpdateFilter(override));
    }
}
