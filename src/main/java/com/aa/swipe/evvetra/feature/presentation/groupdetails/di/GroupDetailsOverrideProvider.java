package com.aa.swipe.evvetra.feature.presentation.groupdetails.di;

import java.util.Optional;

import app.groups.ui.GroupDetailsResources;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Unlike GroupDetailsProvider this takes no default: the Optional goes to provideOverride as is,
 * so an empty one is handled there.
 */
public final class GroupDetailsOverrideProvider implements c_2<GroupDetailsResources> {
  private final g_2<Optional<GroupDetailsResources>> overrideProvider;

  private GroupDetailsOverrideProvider(
      g_2<Optional<GroupDetailsResources>> overrideProvider) {
    this.overrideProvider = overrideProvider;
  }

  @Override
  public GroupDetailsResources get() {
    return provide(overrideProvider.get());
  }

  public static GroupDetailsResources provide(Optional<GroupDetailsResources> override) {
    return f_2.d(GroupDetailsDiModule.Companion.provideOverride(override));
  }
}
