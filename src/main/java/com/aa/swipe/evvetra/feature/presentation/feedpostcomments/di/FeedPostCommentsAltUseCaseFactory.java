/*
 * Supplies a LikeUseCase by reading an optional override and a FeedPostCommentsActionsImpl default
 * from providers and passing both to the FeedPostComments module's provideLikeUseCase.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di;

import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsActionsImpl;
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.LikeUseCase;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedPostCommentsAltUseCaseFactory implements Factory<LikeUseCase> {
    private final Provider<Optional<LikeUseCase>> overrideProvider;

    private final Provider<FeedPostCommentsActionsImpl> defaultProvider;

    private FeedPostCommentsAltUseCaseFactory(Provider<Optional<LikeUseCase>> overrideProvider,
            Provider<FeedPostCommentsActionsImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public LikeUseCase get() {
        // The default is obtained on every call, even when the override holds a value, since both
        // providers are read before the module runs.
        return proxyProvideLikeUseCase(overrideProvider.get(), defaultProvider.get());
    }

    public static LikeUseCase proxyProvideLikeUseCase(Optional<LikeUseCase> override,
            FeedPostCommentsActionsImpl defaultImpl) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(FeedPostCommentsModule.Companion.provideLikeUseCase(override, defaultImpl));
    }
}
