/*
 * Contract that PhoenixIntroActivityBase.inject calls on the generated component, at most once per
 * activity.
 */
package com.aa.swipe.v3.phoenixintro.presentation;

public interface PhoenixIntroActivityInjector {
  void injectActivity(PhoenixIntroActivity activity);
}
