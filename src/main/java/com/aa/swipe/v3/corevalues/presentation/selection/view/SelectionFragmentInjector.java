/*
 * HiltSelectionFragment casts its component to this and calls injectFragment once.
 */
package com.aa.swipe.v3.corevalues.presentation.selection.view;

public interface SelectionFragmentInjector {
  void injectFragment(CoreValuesSelectionFragment fragment);
}
