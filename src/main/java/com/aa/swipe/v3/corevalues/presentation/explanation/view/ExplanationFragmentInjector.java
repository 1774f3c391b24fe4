/*
 * HiltExplanationFragment casts its component to this and calls injectFragment once.
 */
package com.aa.swipe.v3.corevalues.presentation.explanation.view;

public interface ExplanationFragmentInjector {
  void injectFragment(CoreValuesExplanationFragment fragment);
}
