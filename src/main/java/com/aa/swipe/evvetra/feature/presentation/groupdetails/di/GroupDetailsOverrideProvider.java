/*
 * Dagger factory for GroupDetailsResources that has no default dependency. get() reads an Optional
 * override from its provider and hands it to the static provide. provide asks the module companion
 * for the resources and throws NullPointerException if that call returns null.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.di;

import java.util.Optional;

import app.groups.ui.GroupDetailsResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GroupDetailsOverrideProvider implements Factory<GroupDetailsResources> {
  private final Provider<Optional<GroupDetailsResources>> overrideProvider;

  private GroupDetailsOverrideProvider(
      Provider<Optional<GroupDetailsResources>> overrideProvider) {
    this.overrideProvider = overrideProvider;
  }

  @Override
  public GroupDetailsResources get() {
    return provide(overrideProvider.get());
  }

  public static GroupDetailsResources provide(Optional<GroupDetailsResources> override) {
    return Preconditions.checkNotNullFromProvides(GroupDetailsDiModule.Companion.provideGroupDetailsResources(override));
  }
}
