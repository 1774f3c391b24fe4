/*
 * Declares the one call that injects members into a PortalsActivity.
 */
package com.aa.swipe.portals.view;

public interface PortalsActivityComponent {
  void injectPortalsActivity(PortalsActivity portalsActivity);
}
