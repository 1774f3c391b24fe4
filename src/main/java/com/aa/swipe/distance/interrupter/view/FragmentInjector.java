/*
 * Lets a component inject dependencies into a DistanceInterrupterFragment instance.
 */
package com.aa.swipe.distance.interrupter.view;

public interface FragmentInjector {
  void inject(DistanceInterrupterFragment distanceInterrupterFragment);
}
