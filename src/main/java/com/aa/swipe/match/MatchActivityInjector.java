/*
 * Component contract that injects the members of a MatchActivity.
 */
package com.aa.swipe.match;

public interface MatchActivityInjector {
  void injectMatchActivity(MatchActivity matchActivity);
}
