/*
 * Component contract that injects dependencies into a SwlyPopupFragment.
 */
package com.aa.swipe.swly.popup.view;

public interface AssetPathResolver {
  void injectFragment(SwlyPopupFragment arg0);
}
