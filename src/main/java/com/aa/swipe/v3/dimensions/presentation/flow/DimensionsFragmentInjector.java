/*
 * HiltDimensionsFragment casts its component to this and calls injectFragment once.
 */
package com.aa.swipe.v3.dimensions.presentation.flow;

public interface DimensionsFragmentInjector {
  void injectFragment(DimensionsWrapperFragment fragment);
}
