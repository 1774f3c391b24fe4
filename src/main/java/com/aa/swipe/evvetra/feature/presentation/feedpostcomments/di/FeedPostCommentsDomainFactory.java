package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di;

import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostCommentsActions;
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostCommentsRepositoryImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default is a PostCommentsRepositoryImpl, yet it is exposed as PostCommentsActions; both
 * providers are read on every get().
 */
public final class FeedPostCommentsDomainFactory implements c_2<PostCommentsActions> {
    private final g_2<Optional<PostCommentsActions>> overrideProvider;

    private final g_2<PostCommentsRepositoryImpl> defaultProvider;

    private FeedPostCommentsDomainFactory(
            g_2<Optional<PostCommentsActions>> overrideProvider,
            g_2<PostCommentsRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public PostCommentsActions get() {
        return proxyProvidePostCommentsRepository(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * The method name says repository, but the return type is PostCommentsActions; callers see
     * only that interface.
     */
    public static PostCommentsActions proxyProvidePostCommentsRepository(
            Optional<PostCommentsActions> override,
            PostCommentsRepositoryImpl defaultImpl) {
        return f_2.d(FeedPostCommentsModule.Companion.providePostCommentsRepository(override, defaultImpl));
    }
}
