/*
 * Holds two providers and a static setter that assigns an AffinityProfileRepo directly to a
 * CoreValuesExplanationFragment's profileRepo field.
 */
package com.aa.swipe.v3.corevalues.presentation.explanation.view;

import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class ExplanationFragmentMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityProfileRepo> profileRepoProvider;

  private ExplanationFragmentMembersInjector(Provider<SessionStore> userIdProvider,
      Provider<AffinityProfileRepo> profileRepoProvider) {
    this.userIdProvider = userIdProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  public static void injectProfileRepo(CoreValuesExplanationFragment instance,
      AffinityProfileRepo profileRepo) {
    // This is a plain field assignment, so a null argument is stored as is and any earlier value
    // is replaced.
    instance.profileRepo = profileRepo;
  }
}
