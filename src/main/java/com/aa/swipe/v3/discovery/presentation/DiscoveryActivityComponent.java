/*
 * Injection entry point that InjectableDiscoveryActivity calls, passing itself as
 * DiscoveryMatchedActivity.
 */
package com.aa.swipe.v3.discovery.presentation;

public interface DiscoveryActivityComponent {
  void injectActivity(DiscoveryMatchedActivity activity);
}
