package com.aa.swipe.evvetra.feature.presentation.activity.di;

import app.activityfeed2.ActivityFeedResources;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Unlike its siblings this factory has no default, so the result rests only on the Optional, which
 * may be empty.
 */
public final class ActivityFeedResourcesFactory implements c_2<ActivityFeedResources> {
    private final g_2<Optional<ActivityFeedResources>> overrideProvider;
    
    private ActivityFeedResourcesFactory(g_2<Optional<ActivityFeedResources>> overrideProvider) {
        this.overrideProvider = overrideProvider;
    }
    
    @Override
    public ActivityFeedResources get() {
        return provide(overrideProvider.get());
    }

    /**
     * Takes only the override. Whatever OverridableProviders does with an empty Optional decides
     * the result.
     */
    public static ActivityFeedResources provide(
                                                Optional<ActivityFeedResources> override) {
        return f_2.d(OverridableProviders.Companion.provideActivityFeedResources(override));
    }
}
