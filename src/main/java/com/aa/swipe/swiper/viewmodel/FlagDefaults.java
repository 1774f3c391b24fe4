/*
 * Offers one static flag check that always returns true and cannot be instantiated.
 */
package com.aa.swipe.swiper.viewmodel;

public final class FlagDefaults {
  private FlagDefaults() {}

  public static boolean isEnabled() {
    return true;
  }
}
