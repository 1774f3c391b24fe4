package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di;

import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsActionsImpl;
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.LikeUseCase;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default is a FeedPostCommentsActionsImpl exposed only as LikeUseCase; both providers are
 * read on every get().
 */
public final class FeedPostCommentsAltUseCaseFactory implements c_2<LikeUseCase> {
    private final g_2<Optional<LikeUseCase>> overrideProvider;

    private final g_2<FeedPostCommentsActionsImpl> defaultProvider;

    private FeedPostCommentsAltUseCaseFactory(g_2<Optional<LikeUseCase>> overrideProvider,
            g_2<FeedPostCommentsActionsImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public LikeUseCase get() {
        return proxyProvideLikeUseCase(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so callers can build the use case from already-resolved values without a factory
     * instance.
     */
    public static LikeUseCase proxyProvideLikeUseCase(Optional<LikeUseCase> override,
            FeedPostCommentsActionsImpl defaultImpl) {
        return f_2.d(FeedPostCommentsModule.Companion.provideLikeUseCase(override, defaultImpl));
    }
}
