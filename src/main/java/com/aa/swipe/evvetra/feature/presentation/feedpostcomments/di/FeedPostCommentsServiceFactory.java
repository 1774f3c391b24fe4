package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di;

import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostActions;
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostActionsImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Each get() call reads both providers, so a PostActionsImpl is obtained even when an override is
 * present.
 */
public final class FeedPostCommentsServiceFactory implements c_2<PostActions> {
    private final g_2<Optional<PostActions>> overrideProvider;

    private final g_2<PostActionsImpl> defaultProvider;

    private FeedPostCommentsServiceFactory(g_2<Optional<PostActions>> overrideProvider,
            g_2<PostActionsImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public PostActions get() {
        return proxyProvidePostActions(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Takes resolved values instead of providers, so no factory instance is needed.
     */
    public static PostActions proxyProvidePostActions(Optional<PostActions> override,
            PostActionsImpl defaultImpl) {
        return f_2.d(FeedPostCommentsModule.Companion.providePostActions(override, defaultImpl));
    }
}
