/*
 * Declares the call BaseSmartSortFragment.inject makes on its component, passing a
 * SmartSortLaunchDrawerFragment.
 */
package com.aa.swipe.bode.telmelix.smartsort.view;

public interface SmartSortInjector {
  void injectSmartSort(SmartSortLaunchDrawerFragment smartSortLaunchDrawerFragment);
}
