/*
 * Component contract that injects dependencies into a PopularLikesFragment.
 */
package com.aa.swipe.swly.popularlikes.view;

public interface BlankUiModel {
  void injectFragment(PopularLikesFragment arg0);
}
