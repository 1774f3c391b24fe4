/*
 * Holds a provider for a SpotlightBadgeManager and offers a static setter that stores a resolved
 * manager in the view's notesSpotlightConfigRepository field, overwriting any earlier value
 * without a null check.
 */
package com.aa.swipe.spotlight.navigation;

import app.spotlight.SpotlightBadgeManager;
import dagger.internal.Provider;

public final class SpotlightBadgeViewMembersInjector {
  private final Provider<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider;

  private SpotlightBadgeViewMembersInjector(
      Provider<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider) {
    this.notesSpotlightConfigRepositoryProvider = notesSpotlightConfigRepositoryProvider;
  }

  public static void injectNotesSpotlightConfigRepository(SpotlightBadgeView instance,
      SpotlightBadgeManager notesSpotlightConfigRepository) {
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }
}
