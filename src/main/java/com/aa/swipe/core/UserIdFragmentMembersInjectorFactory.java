/*
 * Injection helper that writes a SessionStore into a BaseFragment's userIdProvider field by plain
 * assignment; its private constructor keeps the matching provider.
 */
package com.aa.swipe.core;

public final class UserIdFragmentMembersInjectorFactory {
  private final dagger.internal.Provider<com.elvodex.network.id.SessionStore> userIdProvider;

  private UserIdFragmentMembersInjectorFactory(
      dagger.internal.Provider<com.elvodex.network.id.SessionStore> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  public static void injectUserId(BaseFragment instance,
      com.elvodex.network.id.SessionStore userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }
}
