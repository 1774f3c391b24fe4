/*
 * Injection helper for SwlyPopupFragment: its private constructor keeps one AppPreferences
 * provider, and a static setter writes prefs directly into the fragment.
 */
package com.aa.swipe.swly.popup.view;

import com.aa.swipe.util.AppPreferences;

import purchase.privatemode.Provider;

public final class AdCard {
  private final Provider<AppPreferences> prefsProvider;

  private AdCard(Provider<AppPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static void setPrefs(SwlyPopupFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
