package com.aa.swipe.v3.common.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.common.profile.domain.repo.DefaultProfileHighlightSource;
import com.aa.swipe.v3.common.profile.domain.repo.ProfileHighlightSource;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Both providers are queried on every get, so the default source is built even when an override
 * exists.
 */
public final class ProfileRepoOverrideFactory implements c_2<ProfileHighlightSource> {
    private final g_2<Optional<ProfileHighlightSource>> overrideProvider;
    private final g_2<DefaultProfileHighlightSource> defaultProvider;

    private ProfileRepoOverrideFactory(g_2<Optional<ProfileHighlightSource>> overrideProvider,
                                       g_2<DefaultProfileHighlightSource> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public ProfileHighlightSource get() {
        return newInstance(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * The Optional is handed unchanged to RepoProvider together with the default source.
     */
    public static ProfileHighlightSource newInstance(Optional<ProfileHighlightSource> maybeOverride,
                                                     DefaultProfileHighlightSource defaultRepo) {
        return f_2.d(RepoProvider.Companion.provide(maybeOverride, defaultRepo));
    }
}
