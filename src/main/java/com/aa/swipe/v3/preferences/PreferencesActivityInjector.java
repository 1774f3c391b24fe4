/*
 * Contract that PreferencesActivityBase.inject calls on the generated component, at most once per
 * activity.
 */
package com.aa.swipe.v3.preferences;

public interface PreferencesActivityInjector {
  void injectActivity(PreferencesActivity activity);
}
