/*
 * Produces a SuperLikesRepo by passing an optional override repo and a default SuperLikeSaver to
 * SuperLikeFacadeModule.Companion.resolve, and rejects a null result through Dagger's
 * checkNotNullFromProvides.
 */
package com.aa.swipe.v3.galterex.di;

import app.superlike.SuperLikeSaver;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import superlike.repo.SuperLikesRepo;

public final class GalteRexConfigFactory implements Factory<SuperLikesRepo> {
  private final Provider<Optional<SuperLikesRepo>> overrideProvider;

  private final Provider<SuperLikeSaver> defaultProvider;

  private GalteRexConfigFactory(Provider<Optional<SuperLikesRepo>> overrideProvider,
      Provider<SuperLikeSaver> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SuperLikesRepo get() {
    // Both providers are called on every get(), before resolve runs, so the default saver is
    // obtained even when an override is present.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static SuperLikesRepo newInstance(Optional<SuperLikesRepo> override,
      SuperLikeSaver default_) {
    // resolve decides which of the two is returned.
    return Preconditions.checkNotNullFromProvides(SuperLikeFacadeModule.Companion.resolve(override, default_));
  }
}
