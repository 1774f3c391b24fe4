/*
 * Supplies the like-sending use case from an optional override and the default send-interaction
 * use case, with AttentionBindings choosing between them. Both inputs are obtained on every get
 * call and nothing is cached here.
 */
package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import com.aa.swipe.v3.attention.domain.usecases.SendInteractionUseCase;
import com.aa.swipe.v3.attention.domain.usecases.SendLikeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides SendLikeUseCase through AttentionBindings from an optional override and the default
 * SendInteractionUseCase.
 */
@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionUseCaseOverrideFactoryB implements Factory<SendLikeUseCase> {
    private final Provider<Optional<SendLikeUseCase>> overrideProvider;

    private final Provider<SendInteractionUseCase> defaultProvider;

    private AttentionUseCaseOverrideFactoryB(Provider<Optional<SendLikeUseCase>> overrideProvider,
            Provider<SendInteractionUseCase> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public SendLikeUseCase get() {
        // Evaluating both providers first means the default use case is obtained even when the
        // Optional holds an override.
        return provideAttentionUseCaseOverrideB(overrideProvider.get(), defaultProvider.get());
    }

    public static SendLikeUseCase provideAttentionUseCaseOverrideB(
            Optional<SendLikeUseCase> override,
            SendInteractionUseCase defaultSendInteractionUseCase) {
        // checkNotNullFromProvides throws a NullPointerException if bindSendLikeUseCase returns
        // null.
        return Preconditions.checkNotNullFromProvides(AttentionBindings.Companion.bindSendLikeUseCase(override, defaultSendInteractionUseCase));
    }
}
