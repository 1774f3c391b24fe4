package com.aa.swipe.spotlight.match.view;

/**
 * Declares the one call that injects dependencies into a GemMatchActivity.
 */
public interface GemMatchActivityComponent {
  void injectActivity(GemMatchActivity gemMatchActivity);
}
