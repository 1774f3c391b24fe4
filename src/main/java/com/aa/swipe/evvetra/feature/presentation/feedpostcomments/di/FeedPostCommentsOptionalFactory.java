package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di;

import java.util.Optional;

import app.feed.postcomments.FeedPostCommentsResources;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * There is no default implementation here, so the result depends on the Optional alone, which may
 * be empty.
 */
public final class FeedPostCommentsOptionalFactory implements c_2<FeedPostCommentsResources> {
    private final g_2<Optional<FeedPostCommentsResources>> overrideProvider;

    private FeedPostCommentsOptionalFactory(
            g_2<Optional<FeedPostCommentsResources>> overrideProvider) {
        this.overrideProvider = overrideProvider;
    }

    @Override
    public FeedPostCommentsResources get() {
        return proxyProvideFeedPostCommentsResources(overrideProvider.get());
    }

    /**
     * Static, so callers can pass an already-resolved Optional without creating a factory instance
     * or reading a provider.
     */
    public static FeedPostCommentsResources proxyProvideFeedPostCommentsResources(
            Optional<FeedPostCommentsResources> override) {
        return f_2.d(FeedPostCommentsModule.Companion.provideFeedPostCommentsResources(override));
    }
}
