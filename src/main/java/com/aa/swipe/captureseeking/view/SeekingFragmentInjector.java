/*
 * Hook that InjectableSeekingFragment.injectIfNeeded casts its own generatedComponent() to and
 * calls.
 */
package com.aa.swipe.captureseeking.view;

public interface SeekingFragmentInjector {
  void injectSeeking(CaptureSeekingFragment seekingFragment);
}
