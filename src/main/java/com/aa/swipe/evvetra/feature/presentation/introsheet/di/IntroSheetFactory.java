/*
 * Dagger factory for IntroSheetResources: every get call fetches the optional override from its
 * provider and hands it to the static provideIntroSheet, which defers to IntroSheetModule for the
 * actual value.
 */
package com.aa.swipe.evvetra.feature.presentation.introsheet.di;

import java.util.Optional;

import social.playbook.intro.IntroSheetResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IntroSheetFactory implements Factory<IntroSheetResources> {
    private final Provider<Optional<IntroSheetResources>> overrideProvider;

    private IntroSheetFactory(Provider<Optional<IntroSheetResources>> provider) {
        this.overrideProvider = provider;
    }

    /**
     * Only an override source exists; a null from IntroSheetModule.provideIntroSheetDependency throws
     * NullPointerException instead of being injected.
     */
    public static IntroSheetResources provideIntroSheet(Optional<IntroSheetResources> optional) {
        return Preconditions.checkNotNullFromProvides(IntroSheetModule.Companion.provideIntroSheetDependency(optional));
    }

    @Override
    public IntroSheetResources get() {
        // No value is cached here, so each get repeats both the provider call and the module call.
        return provideIntroSheet(this.overrideProvider.get());
    }
}
