package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import com.aa.swipe.v3.attention.domain.usecases.SendInteractionUseCase;
import com.aa.swipe.v3.attention.domain.usecases.SendLikeUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides SendLikeUseCase through AttentionBindings from an optional override and the default
 * SendInteractionUseCase.
 */
@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionUseCaseOverrideFactoryB implements c_2<SendLikeUseCase> {
    private final g_2<Optional<SendLikeUseCase>> overrideProvider;

    private final g_2<SendInteractionUseCase> defaultProvider;

    private AttentionUseCaseOverrideFactoryB(g_2<Optional<SendLikeUseCase>> overrideProvider,
            g_2<SendInteractionUseCase> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public SendLikeUseCase get() {
        // The default SendInteractionUseCase is fetched on every call, even when an override is
        // present.
        return provideAttentionUseCaseOverrideB(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * SendInteractionUseCase serves as the fallback for SendLikeUseCase;
     * AttentionBindings.selectSendLike picks between them.
     */
    public static SendLikeUseCase provideAttentionUseCaseOverrideB(
            Optional<SendLikeUseCase> override,
            SendInteractionUseCase defaultSendInteractionUseCase) {
        return f_2.d(AttentionBindings.Companion.selectSendLike(override, defaultSendInteractionUseCase));
    }
}
