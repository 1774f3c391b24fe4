package com.aa.swipe.v3.common.profile.di;

import com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCase;
import com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCaseImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Both providers are queried on every get, so the default use case is built even when an override
 * exists.
 */
public final class ProfileUseCaseFactory implements c_2<SaveDecisionResultUseCase> {
    private final g_2<Optional<SaveDecisionResultUseCase>> overrideProvider;
    private final g_2<SaveDecisionResultUseCaseImpl> defaultProvider;

    private ProfileUseCaseFactory(
            g_2<Optional<SaveDecisionResultUseCase>> overrideProvider,
            g_2<SaveDecisionResultUseCaseImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public SaveDecisionResultUseCase get() {
        return newInstance(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * The Optional is handed unchanged to UseCaseProvider.provideSaveDecisionResultUseCase
     * together with the default.
     */
    public static SaveDecisionResultUseCase newInstance(
            Optional<SaveDecisionResultUseCase> maybeOverride,
            SaveDecisionResultUseCaseImpl defaultRepo) {
        return f_2.d(UseCaseProvider.Companion.provideSaveDecisionResultUseCase(maybeOverride, defaultRepo));
    }
}
