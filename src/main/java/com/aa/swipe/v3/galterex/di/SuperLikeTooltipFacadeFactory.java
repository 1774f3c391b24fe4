/*
 * Turns a SuperLikeTooltipTracker into a SuperLikeTooltipState through
 * SuperLikeTooltipModule.INSTANCE.provideTooltipFacade, and fails Dagger's null check if the
 * module returns null.
 */
package com.aa.swipe.v3.galterex.di;

import swipe.tooltip.SuperLikeTooltipState;
import swipe.tooltip.SuperLikeTooltipTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SuperLikeTooltipFacadeFactory implements Factory<SuperLikeTooltipState> {
  private final Provider<SuperLikeTooltipTracker> defaultSuperLikeTooltipFacadeProvider;

  private SuperLikeTooltipFacadeFactory(
      Provider<SuperLikeTooltipTracker> defaultSuperLikeTooltipFacadeProvider) {
    this.defaultSuperLikeTooltipFacadeProvider = defaultSuperLikeTooltipFacadeProvider;
  }

  @Override
  public SuperLikeTooltipState get() {
    // Each call fetches a tracker from the provider and asks the module again; nothing is stored
    // here, so any single-instance behaviour must come from the provider or the component.
    return newInstance(defaultSuperLikeTooltipFacadeProvider.get());
  }

  public static SuperLikeTooltipState newInstance(SuperLikeTooltipTracker defaultTracker) {
    return Preconditions.checkNotNullFromProvides(SuperLikeTooltipModule.INSTANCE.provideTooltipFacade(defaultTracker));
  }
}
